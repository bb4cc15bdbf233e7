/*
 * Lists the goods of one classification within a region, with sort toggles, an in-stock toggle and
 * a side drawer of filters. onCreate fills a GoodsListClassicRequest from the intent extras and
 * hands it to one ListRequestLoader. Every later change edits that same request object and calls
 * load again, so the request holds the current sort, stock and filter state. Responses reach
 * onGoodsLoaded, which rebuilds the drawer's filter list, and onSure writes the selected filters
 * into the request as JSON and reloads.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.bean.SelectTypeBean;
import com.zalberia.http.request.GoodsListClassicRequest;
import com.zalberia.http.response.GoodsListClassicResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.FilterAdapter;
import com.zalberia.yunyoupayment.adapter.GoodsAdapter;
import com.zalberia.yunyoupayment.view.ColorSpacingDecoration;
import com.zalberia.yunyoupayment.view.GridSpacingDecoration;
import com.zalberia.yunyoupayment.view.GridSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

public class ClassCommodityActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, GoodsAdapter.OnGoodsActionListener {

    private DrawerLayout drawerLayout;
    private CheckBox allCheckBox;
    private CheckBox numberCheckBox;
    private CheckBox judgeCheckBox;
    private RecyclerView recycler;
    /**
     * Shared with requestHelper, which reads it on every load, so mutate it before calling load.
     */
    private GoodsListClassicRequest goodsRequest;
    private ListRequestLoader requestHelper;
    /**
     * Flat list backing FilterAdapter: one type 0 entry per filter group, followed by type 1
     * entries for that group's options.
     */
    private List<SelectTypeBean> filterList;
    private RecyclerView filterRecycler;
    private FilterAdapter filterAdapter;
    private Handler handler;

    /**
     * Both ids go in as string extras and are read back into the request in onCreate.
     */
    public static void start(BaseActivity activity, String regionID, String classificationId) {
        Intent intent = new Intent(activity, ClassCommodityActivity.class);
        intent.putExtra("RegionId", regionID);
        intent.putExtra("classificationId", classificationId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_class_commodity);
        setTitle(getResources().getString(R.string.classification));
        findViewById(R.id.head_right).setOnClickListener(this);
        drawerLayout = (DrawerLayout) findViewById(R.id.activity_class_commodity_drawer);
        allCheckBox = (CheckBox) findViewById(R.id.activity_class_commodity_all);
        numberCheckBox = (CheckBox) findViewById(R.id.activity_class_commodity_number);
        judgeCheckBox = (CheckBox) findViewById(R.id.activity_class_commodity_judge);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_class_commodity_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);
        recycler = (RecyclerView) findViewById(R.id.activity_class_commodity_recycler);
        numberCheckBox.setOnCheckedChangeListener(this);
        allCheckBox.setOnCheckedChangeListener(this);
        // Set after the listener is attached, but isPressed is false for this programmatic call,
        // so it triggers no load; it only marks the default sort 1 given to the request below.
        allCheckBox.setChecked(true);
        judgeCheckBox.setOnCheckedChangeListener(this);
        recycler.setLayoutManager(new LinearLayoutManager(this));
        recycler.addItemDecoration(new ColorSpacingDecoration(Color.parseColor("#f7f7f7"), 10, 10, 10));
        filterList = new ArrayList<>();
        filterRecycler = (RecyclerView) findViewById(R.id.popupwindow_screen_recycler);
        filterRecycler.addItemDecoration(new GridSpacingDecoration());
        filterRecycler.setHasFixedSize(true);
        filterAdapter=new FilterAdapter(this, filterList);
        // Three vertically scrolling columns (orientation 1, not reversed).
        GridLayoutManager filterLayoutManager = new GridLayoutManager(this, 3, 1, false);
        filterLayoutManager.setSpanSizeLookup(new GridSpanSizeLookup(filterAdapter));
        filterRecycler.setLayoutManager(filterLayoutManager);
        filterRecycler.setAdapter(filterAdapter);
        GoodsAdapter goodsAdapter = new GoodsAdapter(this, false);
        goodsAdapter.onGoodsActionListener = this;
        LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter<>(goodsAdapter);
        recycler.setAdapter(wrapperAdapter);
        goodsRequest = new GoodsListClassicRequest();
        goodsRequest.setIsStock(0);
        goodsRequest.setRegionId(getIntent().getStringExtra("RegionId"));
        goodsRequest.setClassificationId(getIntent().getStringExtra("classificationId"));
        goodsRequest.setSort(1);
        // Init 1 marks only the first request; onGoodsLoaded sets it back to 0 for every later
        // load.
        goodsRequest.setInit(1);
        requestHelper = new ListRequestLoader(this, refreshLayout, wrapperAdapter, goodsRequest, GoodsListClassicResponse.class, "https://service.example/v1/rest/goodsRestController/getGoodsListClassificationBy");
        requestHelper.load();
        // Built on the main thread, so the filter refresh posted from onGoodsLoaded runs on the UI
        // thread.
        handler = new Handler(new Handler.Callback(){
            @Override
            public final boolean handleMessage(Message msg) {
                filterAdapter.notifyDataSetChanged();
                return false;
            }
        });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only user presses count, so the setChecked calls made here to uncheck the other box do
        // not fire a second load.
        if (buttonView.isPressed()) {
            // Sort codes: the all box gives 1 when checked and 2 when unchecked; the count box
            // gives 3 and 4. Checking one box unchecks the other, and the most recent sort value
            // wins.
            if (buttonView.getId() == R.id.activity_class_commodity_all) {
                goodsRequest.setSort(isChecked ? 1 : 2);
                numberCheckBox.setChecked(false);
            } else if (buttonView.getId() == R.id.activity_class_commodity_number) {
                goodsRequest.setSort(isChecked ? 3 : 4);
                allCheckBox.setChecked(false);
            } else if (buttonView.getId() == R.id.activity_class_commodity_judge) {
                // The stock toggle is independent of sorting and keeps the current sort code.
                goodsRequest.setIsStock(isChecked ? 1 : 0);
            }
            // Reloads with the edited request after any pressed box, unchecks included.
            requestHelper.load();
        }
    }

    /**
     * Only the header's right button registers this listener, so any click opens the filter drawer
     * on the end side.
     */
    @Override
    public void onClick(View v) {
        // 点击了筛选按钮
        drawerLayout.openDrawer(GravityCompat.END);
    }

    /**
     * Closes the drawer and collects every selected entry as a {"filterId", "filterTypeId"}
     * object. With nothing selected the filter becomes "[]", which clears an earlier filter on
     * reload.
     */
    public void onSure(View v) {
        drawerLayout.closeDrawer(GravityCompat.END);
        JSONArray j = new JSONArray();
        JSONObject jo;
        for (int i = 0; i < filterList.size(); i++) {
            if (filterList.get(i).isSelect()) {
                jo = new JSONObject();
                jo.put("filterId", filterList.get(i).getId());
                jo.put("filterTypeId", filterList.get(i).getFilterTypeId());
                j.add(jo);
            }
        }
        // Replaces any earlier filter string, so each confirm sends the full current selection.
        goodsRequest.setFilter(j
                .toJSONString());
        requestHelper.load();
    }

    @Override
    public final void onGoodsLoaded(GoodsListClassicResponse response) {
        // Clearing init after the first response means later loads, whether from sorting or
        // filters, are sent with init 0.
        goodsRequest.setInit(0);
        // A response with a null or empty filter list keeps the previous drawer contents and their
        // selections.
        if (response.getFilterList() != null && response.getFilterList().size() != 0) {
            // Rebuilding creates every option unselected, so selections made before this response
            // are dropped.
            filterList.clear();
            for (int i = 0; i < response.getFilterList().size(); i++) {
                SelectTypeBean typeBean = new SelectTypeBean();
                typeBean.setType(0);
                typeBean.setName(response.getFilterList().get(i).getFilterTypeName());
                typeBean.setId(response.getFilterList().get(i).getFilterTypeId());
                filterList.add(typeBean);
                for (int j = 0; j < response.getFilterList().get(i).getFilterSortlList().size(); j++) {
                    SelectTypeBean bean = new SelectTypeBean();
                    bean.setType(1);
                    bean.setName(response.getFilterList().get(i).getFilterSortlList().get(j).getFilterName());
                    bean.setId(response.getFilterList().get(i).getFilterSortlList().get(j).getFilterId());
                    bean.setSelect(false);
                    // Each option stores its group's id, so onSure can send it as filterTypeId.
                    bean.setFilterTypeId(response.getFilterList().get(i).getFilterTypeId());
                    filterList.add(bean);
                }
            }
            // The adapter is notified through the handler rather than directly, so the refresh
            // runs on the main thread.
            handler.sendEmptyMessage(0);
        }
    }

}
