/*
 * Shows the user's bill records in a pull-to-refresh list that can be narrowed to one month.
 * onCreate wires up the list and calls loadBills, which hands a BillRequest to a
 * ListRequestLoader; the loader fills the shared adapter and reports back through onDataLoaded.
 * That callback stores the response and posts a message, so handleMessage runs on the main looper
 * and switches between the list and the empty-state text. The calendar button builds a popup of
 * month labels, and the chosen label comes back to onMonthSelected, which turns it into a
 * "YYYY-MM" month and reloads.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageButton;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.EmptyStateListener;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.request.BillRequest;
import com.zalberia.http.response.CollectionRecordResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.BillAdapter;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.view.MonthPopupWindow;

import java.util.ArrayList;
import java.util.List;

public class BillActivity extends BaseActivity implements Handler.Callback ,View.OnClickListener,EmptyStateListener,ListRequestLoader.DataListener, MonthPopupWindow.OnMonthSelectedListener {

    /**
     * Load-more wrapper around BillAdapter. The same instance is handed to every
     * ListRequestLoader, so each reload fills this one list.
     */
    private LoadMoreAdapter<BillAdapter> billAdapter;
    private SwipeRefreshLayout refreshLayout;
    private Handler handler;
    private ImageButton rightHeadButton;
    /**
     * Latest response from the loader, kept between onDataLoaded and handleMessage so the handler
     * can read its page data.
     */
    private ResponseListener pageResponse;

    public static void start(Context context) {
        context.startActivity(new Intent(context, BillActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bill_layout);
        setTitle(getString(R.string.my_bill));
        rightHeadButton=(ImageButton) findViewById(R.id.head_right);
        rightHeadButton.setImageResource(R.drawable.icon_calendar);
        rightHeadButton.setOnClickListener(this);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_bill_layout_recycler);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_bill_layout_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new DividerDecoration());
        // Created here on the main thread, so messages sent from onDataLoaded are handled on the
        // UI thread, where views can be touched.
        handler=new Handler(this);
        billAdapter = new LoadMoreAdapter<BillAdapter>(new BillAdapter(this));
        recyclerView.setAdapter(billAdapter);
        // 加载数据
        loadBills(null);
        billAdapter.notifyDataSetChanged();
        billAdapter.notifyDataSetChanged();

    }


    /**
     * A null month asks for all records; otherwise month is "YYYY-MM" as built in onMonthSelected.
     * Each call creates a new loader, bound to the same refresh layout and adapter.
     */
    private void loadBills(String month) {
        BillRequest request = new BillRequest();
        request.setMonth(month);
        ListRequestLoader helper = new ListRequestLoader(this,refreshLayout, billAdapter, request, CollectionRecordResponse.class, "https://service.example/v1/rest/mine/getPayInfo");
        // Without this listener the activity would never learn the page size and could not toggle
        // the empty state.
        helper.listener = this;
        helper.load();

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.head_right:{
                List<String> data = new ArrayList<>();
                // Relies on getCurrentDate putting the four-digit year at characters 0–3 and the
                // two-digit month at characters 5–6.
                int currentYear= Integer.valueOf(DateUtils.getCurrentDate().substring(0,4));
                int currentMonth= Integer.valueOf(DateUtils.getCurrentDate().substring(5,7));
                // The list always holds seven labels: "all", the current month, then the five
                // months before it.
                data.add(getString(R.string.all));
                data.add(currentYear+"年"+DateUtils.getCurrentDate().substring(5,7)+"月");
                // Steps back one month per pass and wraps from 1 to 12 of the previous year;
                // starting from month 02, the passes yield 01, then 12, 11, 10 and 09 of the year
                // before.
                for(int i=0;i<5;i++){
                    currentMonth--;
                    if(currentMonth==0){
                        currentYear--;
                        currentMonth=12;
                    }
                    // Zero-padding keeps the month at two digits, which onMonthSelected needs when
                    // it cuts characters 5–6 out of the label.
                    if(currentMonth<=9){
                        data.add(currentYear+"年"+"0"+currentMonth+"月");
                    }else{
                        data.add(currentYear+"年"+currentMonth+"月");
                    }
                }

                MonthPopupWindow dialog = new MonthPopupWindow(this, data, this);
                View v1 = rightHeadButton;

                if (!dialog.isShowing()) {
                    // On API level 24 the popup is placed at a fixed offset of 64dp from the top
                    // of the window (64 × density pixels, e.g. 192px at density 3); other levels
                    // drop it below the calendar button.
                    if (Build.VERSION.SDK_INT == Build.VERSION_CODES.N) {
                        // Android 7.0 上按固定位置显示
                        DisplayMetrics dm = v1.getContext().getResources()
                                .getDisplayMetrics();
                        dialog.showAtLocation(v1, Gravity.NO_GRAVITY, 0,
                                (int) (64 * dm.density));
                    } else {
                        dialog.showAsDropDown(v1, 0, 0);
                    }
                } else {
                    dialog.dismiss();
                }
                break;
            }
        }
    }

    @Override
    public final void onMonthSelected(String month) {
        // The "all" label maps to a null month. Any other label has the form "YYYY年MM月", so
        // characters 0–3 and 5–6 give year and month; a March label gives the year followed by
        // "-03".
        if(getString(R.string.all).equals(month)){
            loadBills(null);
        }else{
            StringBuilder sb=new StringBuilder();
            sb=sb.append(month.substring(0,4)).append("-").append(month.substring(5,7));
            loadBills(sb.toString());
        }
    }

    @Override
    public final void onDataLoaded(ResponseListener responseListener) {
        pageResponse = responseListener;
        handler.sendEmptyMessage(0);
    }

    @Override
    public boolean handleMessage(Message msg) {
        // An empty page shows the empty-state text and hides the list; otherwise the text is
        // hidden and the list is shown again, undoing an earlier empty state. Returning false also
        // lets the Handler's own handleMessage run.
        if(pageResponse.getPageData().size()==0)showEmptyState();else{
            findViewById(R.id.activity_bill_layout_text).setVisibility(View.GONE);
            refreshLayout.setVisibility(View.VISIBLE);
        }


        return false;
    }

    @Override
    public final void showEmptyState() {
        // Hides the whole refresh layout, so pull-to-refresh is unavailable while the empty text
        // is shown.
        findViewById(R.id.activity_bill_layout_text).setVisibility(View.VISIBLE);
        refreshLayout.setVisibility(View.GONE);
    }


}
