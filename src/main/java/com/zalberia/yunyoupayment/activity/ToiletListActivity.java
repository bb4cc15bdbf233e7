/*
 * Lists toilets for a region in a paged, pull-to-refresh list. onCreate reads the region and its
 * title from the HomeTitleBean in the launching intent, builds a RegionRequest from it and hands
 * it, together with the refresh layout and a load-more wrapper around the adapter, to a
 * PagedLoader that fetches ToiletList pages. Each page arrives in onLoaded and is mapped to
 * LeaderToiletBean rows; a region result in onActivityResult updates the request and reloads, and
 * tapping a row opens it in WebViewActivity.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.RegionRequest;
import com.zalberia.api.response.ToiletList;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.HomeTitleBean;
import com.zalberia.yunyoupayment.adapter.bean.LeaderToiletBean;
import com.zalberia.yunyoupayment.adapter.viewholder.LeaderToiletHolder;

import java.util.ArrayList;
import java.util.List;

public class ToiletListActivity extends BaseActivity implements View.OnClickListener, PagedLoader.Listener<ToiletList>, com.zalberia.yunyoupayment.adapter.viewholder.LeaderToiletHolder.LeaderToiletListener {
    private TextView cityView;
    private SwipeRefreshLayout refreshLayout;
    private BaseRecyclerAdapter adapter;
    private RegionRequest regionParams;
    private PagedLoader loader;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_toilet_list);
        setTitle(getString(R.string.toilet_list));
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_toilet_list_swipeRefreshLayout);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_toilet_list_recyclerView);
        cityView = (TextView) findViewById(R.id.activity_toilet_list_currentCity_textView);
        adapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{LeaderToiletHolder.class};
            }
        };
        adapter.setListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration.Builder()
                .height(1)
                .color(0xFFF0F0F0)
                .setLeftMargin(10)
                .setRightMargin(10)
                .left(24)
                .right(24)
                .setSpace(20)
                .bottom(20)
                .build());
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter<>(adapter);
        recyclerView.setAdapter(loadMoreAdapter);
        regionParams = new RegionRequest();
        // The intent must carry a HomeTitleBean under its class name; without it the next lines
        // throw a NullPointerException.
        HomeTitleBean homeTitleBean = (HomeTitleBean) getIntent().getSerializableExtra(HomeTitleBean.class.getName());
        regionParams = new RegionRequest();
        regionParams.setRegionId(homeTitleBean.getRegionId());
        regionParams.setRegionLevel(homeTitleBean.getRegionLevel());
        cityView.setOnClickListener(this);
        cityView.setText(homeTitleBean.getTitle());
        // The loader gets regionParams, the load-more adapter and the refresh layout, and reports
        // each page to this activity through setListener.
        loader = new PagedLoader<ToiletList>(this, refreshLayout, loadMoreAdapter, regionParams, ToiletList.class, ApiPaths.TOILET_LIST);
        loader.setListener(this);
        loader.load();
    }

    @Override
    public void onError(ErrorInfo info, Object requestTag) {

    }

    @Override
    public boolean onPreLoad(ToiletList body) {
        return false;
    }


    /**
     * Each toilet becomes an unhighlighted bean holding its name, position and id; missing page
     * data yields no rows. Page 1 replaces the list, so a refresh or region change starts over,
     * while later pages append, so page 2's rows follow page 1's.
     */
    @Override
    public boolean onLoaded(ToiletList body) {
        List<LeaderToiletBean> toiletBeans = new ArrayList<>();
        if (body.getPageData() != null) {
            for (ToiletList.Toilet toilet : body.getPageData()) {
                LeaderToiletBean bean = new LeaderToiletBean();
                bean.setHighlighted(false);
                bean.setTitle(toilet.getToiletName());
                bean.setMarker(toilet.getToiletPosition());
                bean.setId(toilet.getToiletId());
                toiletBeans.add(bean);
            }
        }
        if (body.getCurrentPage() == 1) {
            adapter.getData().clear();
        }
        adapter.getData().addAll(toiletBeans);
        return true;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 20001 with RESULT_OK is handled; the region id arrives as a string,
        // the level as an int defaulting to 0 and turned into a string (3 becomes "3"), and the
        // RegionBean extra supplies the new title.
        if(resultCode == RESULT_OK && requestCode == 20001){
            regionParams.setRegionId(data.getStringExtra("RegionId"));
            regionParams.setRegionLevel(data.getIntExtra("regionLevel",0) + "");
            cityView.setText(data.getStringExtra("RegionBean"));
            // Reloads with the changed regionParams object; the first page returned clears the old
            // rows in onLoaded.
            loader.load();
        }
    }


    /**
     * Opens the toilet's page by its id in share mode.
     */
    @Override
    public void onToiletClick(LeaderToiletBean data) {
        WebViewActivity.start(this, data.getId(), WebViewActivity.WebViewMode.SHARE);
    }
}
