/*
 * Searches goods inside one shop and lets the user re-sort or filter the results. onCreate fills a
 * GoodsListRequest from the shopId and keyword extras and gives it to a ListRequestLoader, which
 * loads the first page. After that, the three checkboxes and the search box only change fields on
 * that same request and call loader.refresh().
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.http.request.GoodsListRequest;
import com.zalberia.http.response.GoodListResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.GoodsAdapter;
import com.zalberia.yunyoupayment.view.ColorSpacingDecoration;

/**
 * 店内搜索
 */
public class StoreSearchActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, TextView.OnEditorActionListener {

    private EditText searchInput;

    private CheckBox allCheckBox;

    private CheckBox numberCheckBox;

    private CheckBox judgeCheckBox;

    private RecyclerView recyclerView;

    private ListRequestLoader loader;

    private GoodsListRequest request;

    public static void start(BaseActivity context, String shopId, String keyword) {
        Intent intent = new Intent(context, StoreSearchActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("keyword", keyword);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_search);
        searchInput = (EditText) findViewById(R.id.head_search);
        allCheckBox = (CheckBox) findViewById(R.id.activity_store_search_all);
        numberCheckBox = (CheckBox) findViewById(R.id.activity_store_search_number);
        judgeCheckBox = (CheckBox) findViewById(R.id.activity_store_search_judge);
        recyclerView = (RecyclerView) findViewById(R.id.activity_store_search_recycler);
        searchInput.setOnEditorActionListener(this);
        // The all box is checked before any listener is attached, so this starting state sends no
        // extra request.
        allCheckBox.setChecked(true);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_store_search_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);
        numberCheckBox.setOnCheckedChangeListener(this);
        allCheckBox.setOnCheckedChangeListener(this);
        judgeCheckBox.setOnCheckedChangeListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new ColorSpacingDecoration(Color.parseColor("#f7f7f7"), 10, 10, 10));
        final LoadMoreAdapter adapter = new LoadMoreAdapter<>(new GoodsAdapter(this, false));
        recyclerView.setAdapter(adapter);
        request = new GoodsListRequest();
        request.setShopId(getIntent().getStringExtra("shopId"));
        request.setKeyword(getIntent().getStringExtra("keyword"));
        //sort：1、2 按综合，3、4 按销量
        request.setSort(1);
        request.setIsStock(0);
        loader = new ListRequestLoader(this, refreshLayout, adapter, request,
                GoodListResponse.class, "https://api.service.example/v1/rest/goodsRestController/getGoodsListBy");
        loader.refresh();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // isPressed() is true only for a user's touch, so the setChecked(false) calls below, which
        // fire this listener for the other box, are skipped and cause no second refresh.
        if (buttonView.isPressed()) {
            if (buttonView.getId() == R.id.activity_store_search_all) {
                // All and number share the sort field and clear each other: checking all sends 1
                // and unchecking it 2, checking number sends 3 and unchecking it 4, and the other
                // box is unchecked.
                request.setSort(isChecked ? 1 : 2);
                numberCheckBox.setChecked(false);
            } else if (buttonView.getId() == R.id.activity_store_search_number) {
                request.setSort(isChecked ? 3 : 4);
                allCheckBox.setChecked(false);
            } else if (buttonView.getId() == R.id.activity_store_search_judge) {
                // The judge box changes only the stock flag (1 checked, 0 unchecked) and leaves
                // the sort as it is.
                request.setIsStock(isChecked ? 1 : 0);
            }
            loader.refresh();
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        String keyword = v.getText().toString().trim();
        // A blank or whitespace-only entry is ignored and the shown list stays; otherwise the
        // untrimmed text becomes the keyword.
        if (!TextUtils.isEmpty(keyword)) {
            request.setKeyword(v.getText().toString());
            loader.refresh();
        }
        // The action is reported as handled even when nothing was sent.
        return true;
    }
}
