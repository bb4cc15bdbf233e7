/*
 * Lists travel activities for a region and an activity type, with popups to change the city, the
 * type and a mode. onCreate reads the regions for the launch RegionId from RegionLoader, shows the
 * matching city and type names, then builds an ActivityListRequest that a ListRequestLoader loads.
 * Each choice made in a FilterPopupWindow comes back through onFilterSelected, which updates the
 * header text and the shared request before refreshing.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.utils.RegionLoader;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.bean.RegionBean;
import com.zalberia.http.request.ActivityListRequest;
import com.zalberia.http.response.ActivityListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.ActivityAdapter;
import com.zalberia.yunyoupayment.view.FilterPopupWindow;
import com.zalberia.common.view.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游列表页面
 */
public class TravelLisActivity extends BaseActivity implements View.OnClickListener, FilterPopupWindow.OnFilterSelectedListener {

    private TextView cityText;

    private TextView typeText;

    private TextView modeText;

    private RecyclerView recyclerView;

    private ListRequestLoader loader;

    private ActivityListRequest request;

    /**
     * Regions offered by the city popup, filled once in onCreate with level-1 regions moved to the
     * front.
     */
    private List<RegionBean> regions;

    /**
     * The receiving side reads activityType with a default of 1 when the extra is absent.
     */
    public static void start(Context context, String rigionId, int activityType) {
        Intent intent = new Intent(context, TravelLisActivity.class);
        intent.putExtra("RegionId", rigionId);
        intent.putExtra("activityType", activityType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_list);
        setTitle(getString(R.string.activity_travel_list_title));
        findViewById(R.id.activity_travel_list_city_layout).setOnClickListener(this);
        findViewById(R.id.activity_travel_list_type_layout).setOnClickListener(this);
        findViewById(R.id.activity_travel_list_mode_layout).setOnClickListener(this);
        cityText = (TextView) findViewById(R.id.activity_travel_list_city);
        typeText = (TextView) findViewById(R.id.activity_travel_list_type);
        modeText = (TextView) findViewById(R.id.activity_travel_list_mode);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_travel_list_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);
        refreshLayout.setRefreshing(false);
        // 地区列表，一级地区放在最前
        regions = new ArrayList<>();
        RegionLoader regionLoader = RegionLoader.getInstance(this);
        // The loader is opened before getRegions and closed once the list has been copied, so it
        // stays open only during this part of onCreate.
        regionLoader.open();
        List<RegionBean> allRegions = regionLoader.getRegions(getIntent().getStringExtra("RegionId"));
        for (int i = 0; i < allRegions.size(); i++) {
            // 如果是选定的数据源就显示
            if (getIntent().getStringExtra("RegionId").equals(
                    allRegions.get(i).getRegionId())) {
                // The header shows the name of the region whose id equals the launch RegionId; if
                // none matches, the layout's own text stays.
                cityText.setText(allRegions.get(i).getRegionName());
            }
            // 把所有数据源放进来
            if (allRegions.get(i).getRegionLevel() == 1) {
                // Each level-1 region is inserted at index 0, so these regions end up in reverse
                // order ahead of the rest: for A (level 2), B (level 1), C (level 1) the list
                // becomes C, B, A.
                regions.add(0, allRegions.get(i));
            } else {
                regions.add(allRegions.get(i));
            }
        }
        regionLoader.close();
        // Types 1 to 4 map to the happy, scenery, food and shopping labels; any other value leaves
        // the type text as it is but is still sent in the request below.
        if (getIntent().getIntExtra("activityType", 1) == 1) {
            typeText.setText(R.string.item_happy);
        } else if (getIntent().getIntExtra("activityType", 1) == 2) {
            typeText.setText(R.string.item_scenery);
        } else if (getIntent().getIntExtra("activityType", 1) == 3) {
            typeText.setText(R.string.delicious_food);
        } else if (getIntent().getIntExtra("activityType", 1) == 4) {
            typeText.setText(R.string.shopping);
        }
        final ActivityAdapter activityAdapter = new ActivityAdapter(this);
        // 创建新的Wrapper适配器
        final LoadMoreAdapter activityAdapterWrapper = new LoadMoreAdapter<>(activityAdapter);
        // 获取页面控件
        recyclerView = (RecyclerView) findViewById(R.id.activity_travel_list_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingDecoration());
        // 设置适配器
        recyclerView.setAdapter(activityAdapterWrapper);
        request = new ActivityListRequest();
        request.setRegionId(getIntent().getStringExtra("RegionId"));
        // The request carries the type as a string, e.g. 2 becomes "2".
        request.setActivityType(getIntent().getIntExtra("activityType", 1) + "");
        loader = new ListRequestLoader(this, refreshLayout, activityAdapterWrapper, request,
                ActivityListResponse.class, "https://api.service.example/v1/rest/travel/getActivityList");
        loader.refresh();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_travel_list_city_layout) {
            // Every popup gets the regions list and is anchored to cityText; the FilterType
            // constant minus one is passed as its type argument.
            new FilterPopupWindow(this, FilterPopupWindow.FilterType.CITY - 1, this, regions).show(cityText);
        } else if (v.getId() == R.id.activity_travel_list_type_layout) {
            new FilterPopupWindow(this, FilterPopupWindow.FilterType.TYPE - 1, this, regions).show(cityText);
        } else if (v.getId() == R.id.activity_travel_list_mode_layout) {
            // The mode popup opens only when the shown type text equals the localized shopping or
            // food string; for other types the tap does nothing.
            if (typeText.getText().equals(getString(R.string.shopping))) {
                new FilterPopupWindow(this, FilterPopupWindow.FilterType.SHOPPING_MODE - 1, this, regions).show(cityText);
            }
            if (typeText.getText().equals(getString(R.string.delicious_food))) {
                new FilterPopupWindow(this, FilterPopupWindow.FilterType.FOOD_MODE - 1, this, regions).show(cityText);
            }
        }
    }

    @Override
    public final void onFilterSelected(String id, String name, int type) {
        // Type 0 changes the region, type 1 changes the activity type and resets the mode label to
        // unlimited, and any other type writes the mode's id into the same activityType field,
        // replacing the type id.
        if (type == 0) {
            cityText.setText(name);
            request.setRegionId(id);
        } else if (type == 1) {
            typeText.setText(name);
            request.setActivityType(id);
            modeText.setText(getString(R.string.unlimited));
        } else {
            modeText.setText(name);
            request.setActivityType(id);
        }
        // Each selection triggers one reload with the updated request.
        loader.refresh();
    }
}
