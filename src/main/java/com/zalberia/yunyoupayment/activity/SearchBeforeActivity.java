/*
 * Shows hot searches and search history for one of two search kinds, and sends a submitted query
 * on to the matching search screen. The "type" extra holds a SearchType constant minus one, so 0
 * means travel and 1 means shop. onCreate reads cached hot terms and history JSON from the
 * "hotAndHistory" preferences. It builds historyItems as an optional hot header with its terms,
 * then a history header with the stored terms, and records where the hot block ends. A keyboard
 * submit stores the text in history, saves the whole HistoryBean back, and calls onSearch, which
 * opens the travel or shopping search and finishes. onSuccess caches a hot-term response under
 * "hot" for the next onCreate.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.fastjson.JSON;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.HistoryBean;
import com.zalberia.http.response.HotInfoResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.SearchBeforeAdapter;
import com.zalberia.yunyoupayment.holder.SearchHolder;
import com.zalberia.yunyoupayment.view.GridSpacingDecoration;
import com.zalberia.yunyoupayment.view.GridSpanSizeLookup;

import java.util.ArrayList;
import java.util.List;

public class SearchBeforeActivity extends BaseActivity implements TextView.OnEditorActionListener, ResponseListener2,
        SearchBeforeAdapter.Listener, SearchHolder.Listener{

    /**
     * Search types; the "type" extra holds the constant minus one.
     */
    public static final class SearchType {
        protected SearchType() {}
        public static final int TRAVEL = 1;
        public static final int SHOP = 2;
        private static final int[] ALL_TYPES = new int[] {TRAVEL, SHOP};
    }

    /**
     * type should be a SearchType constant minus one; regionId passes unchanged to the search
     * screen chosen in onSearch.
     */
    public static void start(BaseActivity activity, int type, String regionId) {
        Intent intent = new Intent(activity, SearchBeforeActivity.class);
        intent.putExtra("type", type);
        intent.putExtra("RegionId", regionId);
        activity.startActivity(intent);
    }
    private RecyclerView resultRecycler;
    private EditText searchInput;
    private SearchBeforeAdapter adapter;
    /**
     * This is the adapter's backing list: the optional hot header and terms, then the history
     * header and terms.
     */
    private List<String> historyItems;
    /**
     * This counts the hot block, header included. For example, a cached shop list of 4 terms with
     * type 1 gives a header plus 4 entries, so hotCount is 5. It stays 0 when there is no cache or
     * the list for this type is empty.
     */
    private int hotCount;
    private HistoryBean history;
    /**
     * These are only the stored terms for the current type, with no header; this list is written
     * back into the HistoryBean.
     */
    private List<String> historyList;
    private SharedPreferences prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_before);
        historyItems = new ArrayList<>();
        historyList = new ArrayList<>();
        // One preferences file holds both the hot cache ("hot") and the history ("shopHistory").
        // "shopHistory" stores the travel and shop lists together in one JSON object.
        prefs = getSharedPreferences("hotAndHistory", MODE_PRIVATE);
        historyList = new ArrayList<>();
        if (prefs.getString("hot", null) != null) {
            HotInfoResponse hot = JSON.parseObject(prefs.getString("hot", null), HotInfoResponse.class);
            // getIntExtra defaults to 0, which equals TRAVEL - 1, so a missing extra is treated as
            // travel.
            if (getIntent().getIntExtra("type", 0) == SearchType.SHOP - 1 && hot.getHotSearchShop()
                    != null && hot.getHotSearchShop().size() > 0) {
                historyItems.add(getString(R.string.hot_search));
                historyItems.addAll(hot.getHotSearchShop());
            } else if (getIntent().getIntExtra("type", 0) == SearchType.TRAVEL - 1 && hot.getHotSearchActivity
                    () != null && hot.getHotSearchActivity().size() > 0) {
                historyItems.add(getString(R.string.hot_search));
                historyItems.addAll(hot.getHotSearchActivity());
            }
            // This is measured before the history header is added, so it covers only the hot
            // header and hot terms.
            hotCount = historyItems.size();
        }
        // The history header is added even when nothing is saved, so the list always contains it.
        historyItems.add(getString(R.string.search_history));
        if (prefs.getString("shopHistory", null) != null) {
            history = JSON.parseObject(prefs.getString("shopHistory", null), HistoryBean.class);
            if (getIntent().getIntExtra("type", 0) == SearchType.SHOP - 1 && history.getShopList() != null &&
                    history.getShopList().size() > 0) {
                historyItems.addAll(history.getShopList());
                historyList.addAll(history.getShopList());
            } else if (getIntent().getIntExtra("type", 0) == SearchType.TRAVEL - 1 && history.getTravelList() !=
                    null && history.getTravelList().size() > 0) {
                historyItems.addAll(history.getTravelList());
                historyList.addAll(history.getTravelList());
            }
        } else {
            // A fresh bean lets a later save work when no history has been stored yet.
            history = new HistoryBean();
        }
        resultRecycler = (RecyclerView) findViewById(R.id.activity_search_before_recycler);
        searchInput = (EditText) findViewById(R.id.head_search);
        searchInput.setOnEditorActionListener(this);
        adapter = new SearchBeforeAdapter(this, this, historyItems, hotCount, this);
        // Three-column grid. GridSpanSizeLookup takes the per-row span from the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridSpanSizeLookup(adapter));
        resultRecycler.setLayoutManager(layoutManager);
        resultRecycler.addItemDecoration(new GridSpacingDecoration());

        resultRecycler.setAdapter(adapter);
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(Object response) {
        // The response is cast to HotInfoResponse and stored as JSON; onCreate parses it back into
        // that class.
        String result =  JSON.toJSONString((HotInfoResponse) response);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString("hot", result);
        editor.apply();
    }

    @Override
    public final void onRequestFailed(Object response) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Input that is empty after trimming does nothing, but true is still returned, so the
        // editor action is always consumed.
        String info = v.getText().toString().trim();
        if (!TextUtils.isEmpty(info)) {
            PasswordEncoder.addToHistory(historyList, info);
            // Any type other than travel goes into the shop list. Only this kind's list is
            // replaced on the bean, so the other kind's saved history survives the save.
            if (getIntent().getIntExtra("type", 0) == SearchType.TRAVEL - 1) {
                history.setTravelList(historyList);
            } else {
                history.setShopList(historyList);
            }
            String result =  JSON.toJSONString(history);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("shopHistory", result);
            editor.apply();
            // The save comes before onSearch because onSearch finishes the activity.
            onSearch(info);
        }
        return true;
    }

    @Override
    public final void onSearch(String key) {
        // Same split as above: travel opens TravelSearchActivity, every other type opens
        // ShoppingSearchActivity. Finishing drops this screen from the back stack.
        if (getIntent().getIntExtra("type", 0) == SearchType.TRAVEL - 1) {
            TravelSearchActivity.start(this, getIntent().getStringExtra("RegionId"), key);
        } else {
            ShoppingSearchActivity.start(this, getIntent().getStringExtra("RegionId"), key);
        }
        finish();
    }

    @Override
    public final void onDeleteHistory() {
        // The clearing work lives in the click listener given to UpdateDialog; nothing is cleared
        // until that listener runs.
        UpdateDialog clearDialog = new UpdateDialog(this, new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // The displayed list is rebuilt as just the history header, which also hides the
                // hot block until the screen is recreated.
                historyItems.clear();
                historyList.clear();
                historyItems.add(getString(R.string.search_history));
                adapter.notifyDataSetChanged();
                if (getIntent().getIntExtra("type", 0) == SearchType.TRAVEL - 1) {
                    // Only this type's stored list is set to null; the other kind's list stays in
                    // the saved JSON.
                    history.setTravelList(null);
                } else {
                    history.setShopList(null);
                }
                String result =  JSON.toJSONString(history);
                SharedPreferences.Editor editor = prefs.edit();
                editor.putString("shopHistory", result);
                editor.apply();
            }
        }, getString(R.string.sure_delete_history), getString(R.string.cancel), getString(R.string.sure));
        clearDialog.show();
    }
}
