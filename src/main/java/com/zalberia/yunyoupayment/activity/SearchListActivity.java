/*
 * Search results page that loads attractions matching a keyword page by page and opens a tapped
 * result in a share-mode web view. The keyword comes from the intent or from the search box. It is
 * set on the request object shared with PagedLoader, and the loader is then refreshed. onLoaded
 * maps each page into ScenicSpotBean items on resultAdapter, which is wrapped by LoadMoreAdapter.
 * A submitted term is also written into the search history preferences that SearchActivity reads.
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
import android.view.View;
import android.widget.EditText;

import com.alibaba.fastjson.JSON;
import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.manymobi.ljj.adapter.listener.OnItemClickListener;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.AttractionListRequest;
import com.zalberia.api.response.AttractionListResponse;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.SearchInputListener;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.ScenicSpotBean;
import com.zalberia.yunyoupayment.adapter.viewholder.ScenicSpotHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@TrackPage(pageName = "1.2")
public class SearchListActivity extends BaseActivity implements OnItemClickListener, PagedLoader.Listener<AttractionListResponse>, SearchInputListener.SearchCallback {
    private SwipeRefreshLayout refreshLayout;
    private EditText searchInput;
    private BaseRecyclerAdapter resultAdapter;
    private PagedLoader listPager;
    /**
     * The same request object is handed to listPager, so setting its keyword before refresh
     * changes what the next load asks for.
     */
    private AttractionListRequest searchRequest;

    public static void start(Context context, String content) {
        Intent intent = new Intent(context, SearchListActivity.class);
        intent.putExtra("searchContent", content);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_list);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_search_list_swipeRefreshLayout);
        searchInput = (EditText) findViewById(R.id.activity_search_list_search_editText);
        // Keyword passed by SearchActivity; when it is empty, nothing loads until the user submits
        // a term.
        String keyword = getIntent().getStringExtra("searchContent");
        new SearchInputListener(this, this, searchInput, null, null);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_search_list_recyclerView);
        resultAdapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{ScenicSpotHolder.class};
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration.Builder().height(1).color(0xFFF5F5F5)
                .setSpace(10).left(23).top(15).right(23)
                .bottom(15).build());
        resultAdapter.setListener(this);
        // The RecyclerView and the pager work with the wrapper, while onLoaded writes straight
        // into resultAdapter's data.
        LoadMoreAdapter loadMoreAdapter = new LoadMoreAdapter(resultAdapter);
        recyclerView.setAdapter(loadMoreAdapter);
        searchRequest = new AttractionListRequest();
        listPager = new PagedLoader(this, refreshLayout, loadMoreAdapter, searchRequest,
                AttractionListResponse.class, ApiPaths.ATTRACTION_LIST);
        listPager.setListener(this);

        if (!TextUtils.isEmpty(keyword)) {
            searchInput.setText(keyword);
            searchRequest.setKeyword(keyword);
            listPager.refresh();
        }
    }

    @Override
    public void onSubmit(String str) {
        searchRequest.setKeyword(str);
        listPager.refresh();
        hideKeyboard();
        // There is no in-memory history here, so the list is read from the shared preferences,
        // updated and written back; SearchActivity picks the change up on its next onResume.
        SharedPreferences preferences = getSharedPreferences("hotSearchAndHistoricalSearch", 0);
        List<String> historyList;
        try {
            historyList = JSON.parseArray(preferences.getString("historySearch", "[]"), String.class);
        } catch (Exception e) {
            historyList = new ArrayList<>();
        }
        // Same rule as SearchActivity: a repeated term moves to the end, and above nine entries
        // the oldest is dropped, so [a..i] plus "j" gives [b..j].
        historyList.remove(str);
        historyList.add(str);
        if (historyList.size() > 9) {
            Iterator<String> iterator = historyList.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
        preferences.edit().putString("historySearch", JSON.toJSONString(historyList)).apply();
    }

    @Override
    public void onClear() {

    }

    @Override
    public void onItemClick(View v, int position, int type, String param) {
        // The param string reported by the clicked item is passed to WebViewActivity in SHARE
        // mode.
        WebViewActivity.start(this, param, WebViewActivity.WebViewMode.SHARE);
    }

    @Override
    public boolean onPreLoad(AttractionListResponse response) {
        return false;
    }

    @Override
    public void onError(ErrorInfo error, Object response) {

    }

    @Override
    public boolean onLoaded(AttractionListResponse response) {
        // Each AttractionDetail becomes one ScenicSpotBean; null page data yields an empty batch.
        List<AdapterItem> list = new ArrayList<>();

        if (response.getPageData() != null) {
            for (AttractionListResponse.AttractionDetail attractionDetail : response.getPageData()) {
                ScenicSpotBean spotBean = new ScenicSpotBean();
                spotBean.setName(attractionDetail.getAttractionsName());
                spotBean.setNameEn(attractionDetail.getAttractionsNameEn());
                spotBean.setIntroduction(attractionDetail.getIntroduction());
                spotBean.setPageviews(attractionDetail.getPageviews());
                spotBean.setLikeNum(attractionDetail.getLikeNum());
                spotBean.setImage(attractionDetail.getAttractionsImage());
                spotBean.setId(attractionDetail.getAttractionsId());
                list.add(spotBean);
            }
        }
        // Page 1 replaces the old results and later pages append, so page 1 with 10 items followed
        // by page 2 with 10 items leaves 20.
        if (response.getCurrentPage() == 1)
            resultAdapter.getData().clear();
        resultAdapter.getData().addAll(list);
        return true;
    }
}
