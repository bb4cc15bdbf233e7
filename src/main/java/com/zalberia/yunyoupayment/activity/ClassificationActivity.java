/*
 * Two-pane category browser: the left list shows top-level sorts and the right grid shows the
 * items of the selected sort. onCreate sets up the grid on an empty itemList and requests the
 * region's sort list. onSuccess fills sortList, selects the first entry, loads its items and
 * builds the left list. Picking a sort refills itemList in place, and tapping an item opens
 * ClassCommodityActivity for it.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.ItemSortListBean;
import com.zalberia.http.bean.SortListBean;
import com.zalberia.http.request.ClassifyRequest;
import com.zalberia.http.response.ClassifyResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.ItemAdapter;
import com.zalberia.yunyoupayment.adapter.SortAdapter;
import com.zalberia.yunyoupayment.view.ColorSpacingDecoration;
import com.zalberia.yunyoupayment.view.GridSpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class ClassificationActivity extends BaseActivity implements ResponseListener2, SortAdapter.OnSortListener, ItemAdapter.OnItemClickListener {
    // 列表数据
    private List<SortListBean> sortList;
    /**
     * The same list object is given to ItemAdapter, so it is cleared and refilled in place rather
     * than reassigned; assigning a new list would leave the adapter showing old data.
     */
    private List<ItemSortListBean> itemList;
    private ItemAdapter loader;

    @Override
    public final boolean onError(int responseCode, Object response) {
        return false;
    }

    @Override
    public final void onRequestFailed(Object error) {

    }

    @Override
    public final void onSuccess(Object response) {
        ClassifyResponse classifyResponse=(ClassifyResponse) response;
        // Appends to whatever sortList already holds.
        sortList.addAll(classifyResponse.getSortList());
        if(sortList!=null&&sortList.size()>0){
            // Marks the first sort as selected, matching the items the grid is filled with just
            // below.
            sortList.get(0).setSelect(true);
        }
        // 初始化二级列表数据
        itemList.clear();
        // Uses the first sort's items from the response; a null item list leaves the grid empty.
        if(sortList.size()>0&&classifyResponse.getSortList().get(0).getItemSortlList()!=null)itemList.addAll(classifyResponse.getSortList().get(0).getItemSortlList());
        // 初始化一级列表
        RecyclerView leftRecycler=(RecyclerView) findViewById(R.id.activity_classification_left_recycler);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        leftRecycler.setLayoutManager(linearLayoutManager);
        leftRecycler.addItemDecoration(new ColorSpacingDecoration(Color.parseColor("#f7f7f7"),0,0,0));
        // The left list is built only once data arrives, with this activity receiving sort picks.
        SortAdapter adapter=new SortAdapter(this,sortList,this);
        leftRecycler.setAdapter(adapter);
        loader.notifyDataSetChanged();
    }

    public static void start(BaseActivity activity,String regionID){
        Intent intent=new Intent(activity,ClassificationActivity.class);
        intent.putExtra("RegionId",regionID);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_classsification);
        setTitle(getString(R.string.classification));
        // 初始化数据
        itemList=new ArrayList<>();
        sortList=new ArrayList<>();
        // 初始化右边列表
        RecyclerView rightRecycler=(RecyclerView) findViewById(R.id.activity_classification_right_recycler);
        loader=new ItemAdapter(itemList,this,this);
        // Three columns per row for the item grid.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,3);
        rightRecycler.setLayoutManager(gridLayoutManager);
        rightRecycler.addItemDecoration(new GridSpacingDecoration());
        rightRecycler.setAdapter(loader);
        ClassifyRequest request=new ClassifyRequest();
        request.setRegionId(getIntent().getStringExtra("RegionId"));
        // 网络请求更新一级列表
        RequestBuilder builder = RequestBuilder.with(this);
        builder.listener = this;
        builder.responseClass = ClassifyResponse.class;
        builder.request = request;
        // Shows a loading indicator while the sort list is fetched, since both panes stay empty
        // until onSuccess.
        builder.showLoading = true;
        builder.send("https://service.example/v1/rest/goodsRestController/getGoodsClassList",FastJsonRequest.class);

    }

    @Override
    public final void onSortSelected(int position) {
        itemList.clear();
        // A sort with no item list leaves the grid empty instead of showing the previous sort's
        // items.
        if(sortList.get(position).getItemSortlList()!=null)itemList.addAll(sortList.get(position).getItemSortlList());
        loader.notifyDataSetChanged();
    }

    @Override
    public final void onItemClicked(int position) {
        // The item's sortId becomes the goods screen's classificationId, and the same region id is
        // passed through.
        ClassCommodityActivity.start(this,getIntent().getStringExtra("RegionId"),itemList.get(position).getSortId());
    }
}
