/*
 * Search landing page listing past searches, newest first, above the hot search words in a
 * three-column grid. Both lists are stored as JSON string arrays in the
 * "hotSearchAndHistoricalSearch" preferences under "hotSearch" and "historySearch". onResume
 * reloads them and rebuilds the adapter, and the hot-words request sent in onCreate replaces the
 * hot list. Each submitted term moves to the end of the history, which is capped at nine, and then
 * SearchListActivity opens. SearchListActivity writes the same history key with the same rule.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.HotWordsResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.SearchInputListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.SearchContentBean;
import com.zalberia.yunyoupayment.adapter.bean.SearchTitleBean;
import com.zalberia.yunyoupayment.adapter.viewholder.SearchContentHolder;
import com.zalberia.yunyoupayment.adapter.viewholder.SearchTitleHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Stack;

@TrackPage(pageName = "1.1")
public class SearchActivity extends BaseActivity implements ResponseCallback, SearchInputListener.SearchCallback, SearchContentHolder.SearchContentListener, SearchTitleHolder.SearchTitleListener {
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter searchAdapter;
    /**
     * Both lists are assigned in loadSearchHistory from onResume; refreshLists and every later
     * change assume they are non-null.
     */
    private List<String> hotList;
    private List<String> historyList;

    public static void start(Context context) {
        Intent intent = new Intent(context, SearchActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        new SearchInputListener(this, this, (EditText) findViewById(R.id.head_search_editText), null, (TextView) findViewById(R.id.head_search_cancel_textView));
        recyclerView = (RecyclerView) findViewById(R.id.activity_search_recyclerView);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        searchAdapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{SearchTitleHolder.class, SearchContentHolder.class};
            }
        };
        searchAdapter.setListener(this);
        recyclerView.setAdapter(searchAdapter);
        // The hot-word request is sent quietly, without a loading view or error toast; its result
        // reaches onSuccess or doBack.
        RequestBuilder.with((BaseActivity) this).callback((ResponseCallback) this).setRequest(new BankCardListRequest())
                .responseType(HotWordsResponse.class).setShowLoading(false).setShowToast(false).send(ApiPaths.HOT_WORDS_URL);
    }

    @Override
    protected void onResume() {
        super.onResume();
        loadSearchHistory();
        refreshLists();
    }

    private void refreshLists() {
        // The adapter's own list is rebuilt in place: deletable history title, history entries,
        // non-deletable hot title, then the hot words.
        List<AdapterItem> list = searchAdapter.getData();
        list.clear();
        SearchTitleBean titleBean = new SearchTitleBean();
        titleBean.setDeletable(true);
        titleBean.setTitle(getString(R.string.historical_record));
        list.add(titleBean);
        // newest history entries are shown first
        Stack<SearchContentBean> stack = new Stack<>();
        for (String s : historyList) {
            SearchContentBean contentBean = new SearchContentBean();
            contentBean.setText(s);
            stack.add(contentBean);
        }
        // Entries are stored oldest first, and the stack reverses them; stored ["a","b","c"] is
        // shown as c, b, a.
        while (!stack.empty())
            list.add(stack.pop());
        titleBean = new SearchTitleBean();
        titleBean.setDeletable(false);
        titleBean.setTitle(getString(R.string.everybody_searching));
        searchAdapter.getData().add(titleBean);
        for (String s : hotList) {
            SearchContentBean contentBean = new SearchContentBean();
            contentBean.setText(s);
            searchAdapter.getData().add(contentBean);
        }
        searchAdapter.notifyDataSetChanged();
    }

    private void loadSearchHistory() {
        SharedPreferences preferences = getSharedPreferences("hotSearchAndHistoricalSearch", 0);
        try {
            // A missing key defaults to "[]", and a parse failure falls back to an empty list, so
            // the page still renders.
            hotList = JSON.parseArray(preferences.getString("hotSearch", "[]"), String.class);
        } catch (Exception e) {
            hotList = new ArrayList<>();
        }
        try {
            historyList = JSON.parseArray(preferences.getString("historySearch", "[]"), String.class);
        } catch (Exception e) {
            historyList = new ArrayList<>();
        }
    }

    private void saveSearchHistory() {
        SharedPreferences preferences = getSharedPreferences("hotSearchAndHistoricalSearch", 0);
        // Both lists are always written together, and apply stores them without blocking.
        preferences.edit().putString("hotSearch", JSON.toJSONString(hotList))
                .putString("historySearch", JSON.toJSONString(historyList)).apply();
    }

    @Override
    public void onSubmit(String str) {
        SearchListActivity.start(this, str);
        hideKeyboard();
        // Removing before adding moves a repeated term to the end: [a,b,c] plus "a" gives [b,c,a].
        // Beyond nine entries only the first, oldest one is dropped, so a tenth term brings the
        // list back to nine.
        historyList.remove(str);
        historyList.add(str);
        if (historyList.size() > 9) {
            Iterator<String> iterator = historyList.iterator();
            if (iterator.hasNext()) {
                iterator.next();
                iterator.remove();
            }
        }
        saveSearchHistory();
        refreshLists();
    }

    @Override
    public void onClear() {
        // Clearing the search input closes the page.
        finish();
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object response) {
        return false;
    }

    @Override
    public void doBack(Object response) {
        onHotWordsEmpty((HotWordsResponse) response);
    }

    @Override
    public void onSuccess(Object response) {
        showHotWords((HotWordsResponse) response);
    }

    @Override
    public void onContentClicked(String word) {
        // Tapping a history or hot word takes the same path as typing it, so it also moves to the
        // newest history slot.
        onSubmit(word);
    }

    @Override
    public void onDeleteClicked() {
        // Only the history is cleared; the hot words stay and are saved again unchanged.
        historyList.clear();
        refreshLists();
        saveSearchHistory();
    }

    public void showHotWords(HotWordsResponse response) {
        // The server's array replaces the hot list entirely and is saved, so the next onResume
        // reload shows the same words.
        hotList.clear();
        for (int i = 0; i < response.getHotArray().size(); i ++) {
            hotList.add(response.getHotArray().get(i));
        }
        saveSearchHistory();
        refreshLists();
    }

    public void onHotWordsEmpty(HotWordsResponse response) {

    }
}
