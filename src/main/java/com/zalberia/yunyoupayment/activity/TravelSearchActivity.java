/*
 * Searches travel content in a region and shows it as one sectioned list. The adapter is built
 * over the results list, and each search goes out through RequestBuilder with a loading indicator.
 * onSuccess clears that list, appends a title entry plus the items for each non-empty category,
 * and tells the adapter to redraw. Keywords are saved in the same HistoryBean JSON under
 * "shopHistory" in "hotAndHistory" that the shopping search uses, with this screen filling its
 * travel list.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.HistoryBean;
import com.zalberia.http.bean.TravelSearchBean;
import com.zalberia.http.request.TravelSearchRequest;
import com.zalberia.http.response.TravelSearchResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.TravelSearchAdapter;
import com.zalberia.common.view.SpacingDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 旅游搜索页面
 */
public class TravelSearchActivity extends BaseActivity implements TextView.OnEditorActionListener,
        ResponseListener2 {

    /**
     * Kept as a field so onSuccess can reach the adapter to notify it.
     */
    private RecyclerView recyclerView;

    /**
     * This list is shared with the adapter by reference. onSuccess refills this same list rather
     * than creating a new one.
     */
    private List<TravelSearchBean> results;

    private TravelSearchRequest request;

    // 记录搜索历史
    private SharedPreferences preferences;
    private HistoryBean history;
    /**
     * Working copy of the saved travel keywords, set back into history before each save.
     */
    private List<String> his;

    public static void start(BaseActivity context, String regionId, String keyword) {
        Intent intent = new Intent(context, TravelSearchActivity.class);
        intent.putExtra("RegionId", regionId);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_travel_search);
        EditText searchInput = (EditText) findViewById(R.id.head_search);
        searchInput.setOnEditorActionListener(this);
        results = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.activity_travel_search_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new SpacingDecoration());
        request = new TravelSearchRequest();
        request.setRegionId(getIntent().getStringExtra("RegionId"));
        request.setKeyword(getIntent().getStringExtra("keyword"));
        // adapter是跟着数组列表的全局变量来的，所以不用重新绑定
        TravelSearchAdapter adapter = new TravelSearchAdapter(this, results);
        recyclerView.setAdapter(adapter);
        // The first search is sent at once with a loading indicator, and its results arrive in
        // onSuccess.
        RequestBuilder builder = RequestBuilder.with(this);
        builder.showLoading = true;
        builder.listener = this;
        builder.request = request;
        builder.responseClass = TravelSearchResponse.class;
        builder.send("https://api.service.example/v1/rest/tools/searchTravel", FastJsonRequest.class);

        //初始化要用到的对象
        preferences = getSharedPreferences("hotAndHistory", Context.MODE_PRIVATE);
        //等待查询的历史记录，在编辑框那里做出修改
        his = new ArrayList<>();
        if (preferences.getString("shopHistory", null) != null) {
            // Stored JSON is parsed once, and only a non-empty travel list is copied into his;
            // with no stored value, a new bean starts and his stays empty.
            history = JSON.parseObject(preferences.getString("shopHistory", null), HistoryBean.class);
            //判断是否存在历史记录，避免空指针异常
            if (history.getTravelList() != null && history.getTravelList().size() > 0) {
                his.addAll(history.getTravelList());
            }
        } else {
            history = new HistoryBean();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 用输入框的内容去请求
        String keyword = v.getText().toString().trim();
        // The untrimmed text is sent even when blank; only a trimmed, non-empty keyword goes into
        // history.
        request.setKeyword(v.getText().toString());
        // A new builder is made for each search with the same settings as in onCreate, so the
        // results again arrive in onSuccess and replace the list.
        RequestBuilder builder = RequestBuilder.with(this);
        builder.showLoading = true;
        builder.listener = this;
        builder.request = request;
        builder.responseClass = TravelSearchResponse.class;
        builder.send("https://api.service.example/v1/rest/tools/searchTravel", FastJsonRequest.class);
        // 存入历史
        if (!TextUtils.isEmpty(keyword)) {
            PasswordEncoder.addToHistory(his, keyword);
            // The entire bean, including the shop list loaded with it, is serialized and saved
            // back under the shared key; apply() writes asynchronously.
            history.setTravelList(his);
            String json = JSON.toJSONString(history);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("shopHistory", json);
            editor.apply();
        }
        return true;
    }

    /**
     * Failures leave results untouched, so the previous list stays on screen.
     */
    @Override
    public final void onRequestFailed(Object response) {

    }

    @Override
    public final void onSuccess(Object response) {
        TravelSearchResponse searchResponse = (TravelSearchResponse) response;
        // 删除原来的数据，重新装填进去
        results.clear();
        // 区域
        if (searchResponse.getRegionList() != null && searchResponse.getRegionList().size() != 0) {
            // Each section starts with a title entry whose type marks the category: 0 region, 1
            // food, 2 shopping, 3 landscape, 4 entertainment. For example, a response with two
            // regions, no food and one shopping item yields five entries: region title, two
            // regions, shopping title, one shopping item.
            TravelSearchBean regionTitle = new TravelSearchBean();
            regionTitle.setTitle(true);
            regionTitle.setType(0);
            results.add(regionTitle);
            // 添加不同类型的数据
            for (int i = 0; i < searchResponse.getRegionList().size(); i++) {
                TravelSearchBean searchBean = new TravelSearchBean();
                searchBean.setRegionBean(searchResponse.getRegionList().get(i));
                searchBean.setTitle(false);
                // Region items also carry type 0; item entries in the other sections set only the
                // title flag and their bean.
                searchBean.setType(0);
                results.add(searchBean);
            }
        }
        // 美食
        if (searchResponse.getFoodList() != null && searchResponse.getFoodList().size() != 0) {
            TravelSearchBean foodTitle = new TravelSearchBean();
            foodTitle.setTitle(true);
            foodTitle.setType(1);
            results.add(foodTitle);
            for (int i = 0; i < searchResponse.getFoodList().size(); i++) {
                TravelSearchBean searchBean = new TravelSearchBean();
                // Food, shopping, landscape and entertainment items all use setEntertainmentBean;
                // the title entry before them carries the category type.
                searchBean.setEntertainmentBean(searchResponse.getFoodList().get(i));
                searchBean.setTitle(false);
                results.add(searchBean);
            }
        }
        // 购物
        if (searchResponse.getBuyList() != null && searchResponse.getBuyList().size() != 0) {
            TravelSearchBean buyTitle = new TravelSearchBean();
            buyTitle.setTitle(true);
            buyTitle.setType(2);
            results.add(buyTitle);
            for (int i = 0; i < searchResponse.getBuyList().size(); i++) {
                TravelSearchBean searchBean = new TravelSearchBean();
                searchBean.setEntertainmentBean(searchResponse.getBuyList().get(i));
                searchBean.setTitle(false);
                results.add(searchBean);
            }
        }
        // 景观
        if (searchResponse.getLandscapeList() != null && searchResponse.getLandscapeList().size() != 0) {
            TravelSearchBean landscapeTitle = new TravelSearchBean();
            landscapeTitle.setTitle(true);
            landscapeTitle.setType(3);
            results.add(landscapeTitle);
            for (int i = 0; i < searchResponse.getLandscapeList().size(); i++) {
                TravelSearchBean searchBean = new TravelSearchBean();
                searchBean.setEntertainmentBean(searchResponse.getLandscapeList().get(i));
                searchBean.setTitle(false);
                results.add(searchBean);
            }
        }
        // 娱乐
        if (searchResponse.getEntertainmentList() != null && searchResponse.getEntertainmentList().size() != 0) {
            TravelSearchBean entertainmentTitle = new TravelSearchBean();
            entertainmentTitle.setTitle(true);
            entertainmentTitle.setType(4);
            results.add(entertainmentTitle);
            for (int i = 0; i < searchResponse.getEntertainmentList().size(); i++) {
                TravelSearchBean searchBean = new TravelSearchBean();
                searchBean.setEntertainmentBean(searchResponse.getEntertainmentList().get(i));
                searchBean.setTitle(false);
                results.add(searchBean);
            }
        }
        // 刷新
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public final boolean onError(int statusCode, Object response) {
        // Returns false and does no handling of its own.
        return false;
    }
}
