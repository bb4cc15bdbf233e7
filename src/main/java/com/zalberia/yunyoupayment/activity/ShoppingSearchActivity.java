/*
 * Shows a region's goods for a search keyword and keeps the keywords the user searched. onCreate
 * builds a GoodsListAreaRequest from the launch extras and gives it, with the adapter and refresh
 * layout, to a ListRequestLoader that loads the first results. After that, a search or a sort or
 * stock change edits that same request object and calls loader.refresh() again. Search history is
 * a HistoryBean kept as JSON under "shopHistory" in the "hotAndHistory" preferences; it is read
 * once into his, and onEditorAction adds to his and writes the whole bean back.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.bean.HistoryBean;
import com.zalberia.http.request.GoodsListAreaRequest;
import com.zalberia.http.response.GoodsListAreaResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.ShoppingGoodsAdapter;
import com.zalberia.yunyoupayment.holder.SortHeaderHolder;
import com.zalberia.common.view.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

public class ShoppingSearchActivity extends BaseActivity implements TextView.OnEditorActionListener, SortHeaderHolder.OnSortChangeListener {

    private EditText searchInput;

    private RecyclerView recyclerView;

    private ListRequestLoader loader;

    /**
     * The one request object the loader resends on every refresh; the setters below change its
     * parameters in place, so a new query needs no new loader.
     */
    private GoodsListAreaRequest request;

    // 记录搜索历史
    private SharedPreferences preferences;
    private HistoryBean history;
    /**
     * Working copy of the stored shop keywords; it is the list set back into history before each
     * save.
     */
    private List<String> his;

    public static void start(BaseActivity context, String regionId, String keyword) {
        Intent intent = new Intent(context, ShoppingSearchActivity.class);
        intent.putExtra("RegionId", regionId);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_search);
        searchInput = (EditText) findViewById(R.id.head_search);
        searchInput.setOnEditorActionListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.activity_shopping_search_recycler);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_shopping_search_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingDecoration());
        final LoadMoreAdapter adapter = new LoadMoreAdapter<>(new ShoppingGoodsAdapter(this, this));
        request = new GoodsListAreaRequest();
        request.setRegionId(getIntent().getStringExtra("RegionId"));
        request.setKeyword(getIntent().getStringExtra("keyword"));
        // Sort starts at 1, the value onComprehensiveSort sends for a checked box; the stock flag
        // starts at 0, the value onStockFilter sends for an unchecked one.
        request.setSort(1);
        request.setIsStock(0);
        recyclerView.setAdapter(adapter);
        loader = new ListRequestLoader(this, refreshLayout, adapter, request, GoodsListAreaResponse.class,
                "https://api.service.example/v1/rest/goodsRestController/getGoodsListAreaBy");
        loader.refresh();

        //初始化要用到的对象
        preferences = getSharedPreferences("hotAndHistory", Context.MODE_PRIVATE);
        //等待查询的历史记录，在编辑框那里做出修改
        his = new ArrayList<>();
        if (preferences.getString("shopHistory", null) != null) {
            // When stored JSON exists it is parsed into the bean, and only a non-empty shop list
            // is copied into his; with no stored value a fresh bean starts with an empty his.
            history = JSON.parseObject(preferences.getString("shopHistory", null), HistoryBean.class);
            //判断是否存在历史记录，避免空指针异常
            if (history.getShopList() != null && history.getShopList().size() > 0) {
                his.addAll(history.getShopList());
            }
        } else {
            history = new HistoryBean();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 用输入框的内容去请求
        String keyword = v.getText().toString().trim();
        // The untrimmed text is sent and the list is refreshed even for blank input; only a
        // trimmed, non-empty keyword is recorded in history below.
        request.setKeyword(v.getText().toString());
        loader.refresh();
        // 存入历史
        if (!TextUtils.isEmpty(keyword)) {
            PasswordEncoder.addToHistory(his, keyword);
            // The whole bean is written back, so any other lists it held when loaded are stored
            // again unchanged; apply() saves asynchronously.
            history.setShopList(his);
            String json = JSON.toJSONString(history);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("shopHistory", json);
            editor.apply();
        }
        // Every editor action is reported as handled.
        return true;
    }

    @Override
    public final void onComprehensiveSort(boolean isCheck, CheckBox checkBox) {
        // 修改排序条件
        request.setSort(isCheck ? 1 : 2);
        // The checkbox handed in is unchecked after the sort code is set; e.g. checking
        // comprehensive sort sends 1 and unchecking sends 2.
        checkBox.setChecked(false);
        // 开始加载数据
        loader.refresh();
    }

    @Override
    public final void onSalesSort(boolean isCheck, CheckBox checkBox) {
        // 修改排序条件
        request.setSort(isCheck ? 3 : 4);
        checkBox.setChecked(false);
        loader.refresh();
    }

    @Override
    public final void onStockFilter(boolean isCheck) {
        // 筛选库存
        request.setIsStock(isCheck ? 1 : 0);
        // Checked sends isStock 1 and unchecked sends 0; the current sort is kept.
        loader.refresh();
    }
}
