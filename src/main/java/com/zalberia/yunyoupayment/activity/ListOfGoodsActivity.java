/*
 * Shows a two-column paged grid of a shop's goods, filtered by keyword, by three checkbox flags
 * and by an optional classification. The search request comes as a JSON string in the starting
 * Intent, together with the search text, and is parsed into goodsQuery. That one object is then
 * changed by the checkboxes, the search box and the classification picker before each
 * loader.load(). GoodsListCallback turns each response page into GoodsBean items in the shared
 * adapter, and tapping an item opens the goods details.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.ShopSearchRequest;
import com.zalberia.api.response.CommodityListResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.SearchInputListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.GoodsBean;
import com.zalberia.yunyoupayment.adapter.viewholder.GoodsItemHolder;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "2.4")
public class ListOfGoodsActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener,SearchInputListener.SearchCallback,
        GoodsItemHolder.GoodsItemListener
{
  /**
   * The same request object the loader was built with, so changing it here changes what the next
   * load() fetches.
   */
  private ShopSearchRequest goodsQuery;
  private CheckBox goodsDrawbackCheckBox;
  private CheckBox goodsToTheCheckBox;
  private CheckBox goodsDirectMailCheckBox;

  private BaseRecyclerAdapter adapter;

  private SwipeRefreshLayout swipeRefreshLayout;
  private PagedLoader loader;

  /**
   * The query travels as a fastjson JSON string. The search text is passed as its own extra and
   * overwrites the query's keyword in onCreate.
   */
  public static void start (Context context,ShopSearchRequest query,String content){
    Intent intent = new Intent(context,ListOfGoodsActivity.class);
    intent.putExtra(ShopSearchRequest.class.getName(), com.alibaba.fastjson.JSON.toJSONString(query));
    intent.putExtra("searchContext", content);
    context.startActivity(intent);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Parsed before setContentView, because the views below are set up from its values.
    goodsQuery = com.alibaba.fastjson.JSON.parseObject(this.getIntent().getStringExtra(ShopSearchRequest.class.getName()), ShopSearchRequest.class);
    goodsQuery.setKeyword(getIntent().getStringExtra("searchContext"));
    setContentView(R.layout.activity_list_of_goods);
    EditText searchEdit = (EditText) findViewById(R.id.head_search_editText);
    searchEdit.setText(goodsQuery.getKeyword(  ));
    // Registers this activity as the search callback, so a submitted search reaches onSubmit.
    new SearchInputListener(this,this,searchEdit,null,null);
    // The classification button opens the picker; the chosen id returns through onActivityResult.
    findViewById(R.id.activity_shop_details_classification_textView).setOnClickListener(this);
    swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_list_of_goods_swipeRefreshLayout);
    RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_list_of_goods_recyclerView);
    goodsDrawbackCheckBox = (CheckBox) findViewById(R.id.goods_type_drawbackGoods_checkBox);
    goodsToTheCheckBox = (CheckBox) findViewById(R.id.goods_type_toTheGoods_checkBox);
    goodsDirectMailCheckBox = (CheckBox) findViewById(R.id.goods_type_directMailGoods_checkBox);
    // A flag value of 1 checks its box; any other value leaves it unchecked. The states are set
    // before the listeners are attached, so restoring them does not fire a reload.
    goodsDrawbackCheckBox.setChecked(goodsQuery.getTax() == 1);
    goodsToTheCheckBox.setChecked(goodsQuery.getSelfSupport() == 1);
    goodsDirectMailCheckBox.setChecked(goodsQuery.getDirectMail() == 1);
    goodsDrawbackCheckBox.setOnCheckedChangeListener(this);
    goodsToTheCheckBox.setOnCheckedChangeListener(this);
    goodsDirectMailCheckBox.setOnCheckedChangeListener(this);
    adapter = new BaseRecyclerAdapter(this)
    {
      @Override public Class[] getHolderClasses ()
      {
        return new Class[] {
            GoodsItemHolder.class
        };
      }
    };
    adapter.setListener(this);
    // Two columns per row.
    recyclerView.setLayoutManager(new GridLayoutManager(this,2));

    final LoadMoreAdapter<BaseRecyclerAdapter> realAdapter = new LoadMoreAdapter<>(adapter);
    recyclerView.setAdapter(realAdapter);
    loader = new PagedLoader(this, swipeRefreshLayout, realAdapter, goodsQuery,
        CommodityListResponse.class, ApiPaths.COMMODITY_LIST);
    // The page callback is a separate static class that writes into this adapter.
    loader.setListener(new GoodsListCallback(this, adapter));
    loader.load();
  }

  /**
   * Any change re-reads all three boxes, so the order of toggling does not matter. For example,
   * with only direct mail checked, the query becomes directMail=1, selfSupport=0 and tax=0. The
   * list is cleared before reloading, so old results are not shown under the new filter.
   */
  @Override public void onCheckedChanged ( final CompoundButton buttonView, final boolean isChecked )
  {
    goodsQuery.setDirectMail((goodsDirectMailCheckBox.isChecked() ? 1 : 0));
    goodsQuery.setSelfSupport(goodsToTheCheckBox.isChecked() ? 1 : 0);
    goodsQuery.setTax((goodsDrawbackCheckBox.isChecked() ? 1 : 0));
    adapter.getData().clear();
    adapter.notifyDataSetChanged();
    loader.load();
  }

  @Override public void onGoodsClick ( final GoodsBean goodsBean )
  {
    GoodsDetailsActivity.start(this,goodsBean.getId());
  }

  /**
   * Unlike the checkbox path, the list is not cleared first; the old items stay until the response
   * replaces them.
   */
  @Override public void onSubmit ( final String content )
  {
     goodsQuery.setKeyword(content);
     loader.load();
  }

  @Override public void onClear (  )
  {

  }

  @Override  public void onClick (final View v)
  {
    // The shop id comes from the query passed in at start.
    ShopClassificationActivity.start(this, goodsQuery.getShopId());
  }

  /**
   * ShopClassificationActivity.handleResult checks the request and result codes; the callback it
   * gets stores the chosen classification id and reloads.
   */
  @Override  protected void onActivityResult (final int requestCode, final int resultCode, final Intent data)
  {
    super.onActivityResult(requestCode, resultCode, data);
    ShopClassificationActivity.OnIdSelectedListener callBack =
        new ShopClassificationActivity.OnIdSelectedListener() {
          @Override public void onIdSelected(String classificationId) {
            goodsQuery.setClassificationId(classificationId);
            loader.load();
          }
        };
    ShopClassificationActivity.handleResult(requestCode, resultCode, data, callBack);
  }

  /**
   * Maps CommodityListResponse pages into GoodsBean items for an adapter supplied by the caller.
   */
  public static class GoodsListCallback implements PagedLoader.Listener<CommodityListResponse>
  {
    private final BaseActivity activity;
    private final BaseRecyclerAdapter adapter;

    public GoodsListCallback ( BaseActivity activity, BaseRecyclerAdapter adapter )
    {
      this.activity = activity;
      this.adapter = adapter;
    }

    @Override public void onError ( ErrorInfo errorInfo, Object data )
    {

    }

    @Override  public boolean onPreLoad ( CommodityListResponse data )
    {
      return false;
    }

    /**
     * A null pageData gives an empty list, but page 1 still clears the adapter. Only the item
     * fields copied below reach the grid.
     */
    @Override public boolean onLoaded ( CommodityListResponse response )
    {
      final List<GoodsBean> list = new ArrayList<>();

      if (response.getPageData() != null)
      {
        for (final CommodityListResponse.CommodityItem item : response.getPageData())
        {
          final GoodsBean formatted = new GoodsBean();
          formatted.setName(item.getCommodityName());
          formatted.setDirectMailPrice(item.getDirectMailPrice());
          formatted.setSelfSupportPrice(item.getSelfSupportPrice());
          formatted.setCurrency(item.getCurrency());
          formatted.setImage(item.getCommodityBigImage());
          formatted.setId(item.getCommodityId());
          list.add(formatted);
        }
      }

      // Page 1 replaces the list; any later page is appended.
      if (response.getCurrentPage() == 1)
        adapter.getData().clear();
      adapter.getData().addAll(list);
      return true;
    }
  }

}
