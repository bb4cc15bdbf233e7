/*
 * Shows a paged transaction history. A date range chosen in an end-side drawer filters it, and for
 * the leader type a toggle switches between day and month record lists. PagedLoader runs the
 * requests with the shared DealRequest. The drawer's confirm button is the only place that copies
 * the chosen dates into that request before refreshing. Two date pickers write yyyy-MM-dd text and
 * keep the start no later than the end and the end no later than today. onDealsLoaded merges
 * per-day actual totals into the day heading rows of the month list.
 */
package com.zalberia.common.activity;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.DailyActual;
import com.zalberia.api.entity.TransactionRecord;
import com.zalberia.api.request.DealRequest;
import com.zalberia.api.response.DealListResponse;
import com.zalberia.api.response.ProductPage;
import com.zalberia.common.R;
import com.zalberia.common.adapter.DealHistoryAdapter;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.net.PagedLoader;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.IntentExtras;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

@TrackPage(pageName = "6.7")
public class DealHistoryActivity extends BaseActivity implements DatePickerDialog.OnDateSetListener, View.OnClickListener, CompoundButton.OnCheckedChangeListener, ResponseCallback<DealListResponse> {

    private DealHistoryType historyType;
    private DrawerLayout drawerLayout;
    private CheckBox dayToggle;
    private ImageButton filterButton;
    private Button sureButton;
    private TextView startTimeView;
    private TextView endTimeView;

    private PagedLoader dataLoader;
    private DealRequest dealRequest;
    /**
     * Day, month and by-date collections are created here and handed to DealHistoryAdapter, which
     * reads them directly.
     */
    private List<TransactionRecord> dayRecords;
    /**
     * Keyed by each actual's date string; it grows across loads, and a repeated date overwrites
     * the earlier entry.
     */
    private HashMap<String, DailyActual> recordsByDate;
    private List<TransactionRecord> monthRecords;
    private RecyclerView recordList;
    private LoadMoreAdapter<DealHistoryAdapter> recordAdapter;

    private DatePickerDialog startPicker, endPicker;
    /**
     * Both pickers call the same onDateSet, so this flag tells it which text view to fill.
     */
    private boolean pickingStart;

    @Override
    public void doBack(DealListResponse value) {
        onDealsDone(value);
    }

    @Override
    public void onSuccess(DealListResponse value) {
        onDealsLoaded(value);
    }

    public static void start(Context context, DealHistoryType historyType) {
        Intent starter = new Intent(context, DealHistoryActivity.class);
        starter.putExtra(IntentExtras.EXTRA_TYPE, historyType);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_deal_history_layout);
        setTitle(getString(R.string.deal_history));

        dealRequest = new DealRequest();
        dayRecords = new ArrayList<>();
        recordsByDate = new HashMap<>();
        monthRecords = new ArrayList<>();

        dayToggle = (CheckBox) findViewById(R.id.head_right_text);
        startTimeView = (TextView) findViewById(R.id.drawer_deal_history_start_time);
        endTimeView = (TextView) findViewById(R.id.drawer_deal_history_end_time);
        sureButton = (Button) findViewById(R.id.drawer_deal_history_sure);
        filterButton = (ImageButton) findViewById(R.id.head_right_button);
        recordList = (RecyclerView) findViewById(R.id.activity_deal_history_recycler);
        SwipeRefreshLayout pullToRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_deal_history_swipe);
        drawerLayout = (DrawerLayout) findViewById(R.id.activity_deal_history_drawer);
        // Both pickers open on today's date. The end picker is rebuilt on every end-time click, so
        // only the start picker keeps its last selection.
        startPicker = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
        endPicker = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));

        filterButton.setOnClickListener(this);
        sureButton.setOnClickListener(this);
        startTimeView.setOnClickListener(this);
        endTimeView.setOnClickListener(this);
        dayToggle.setOnCheckedChangeListener(this);

        historyType = (DealHistoryType) getIntent().getSerializableExtra(IntentExtras.EXTRA_TYPE);

        // Only the leader history shows the day/month toggle; the tourist history hides it.
        if (DealHistoryType.DEAL_LEADER == historyType) {
            dayToggle.setText(R.string.for_day);
            dayToggle.setVisibility(View.VISIBLE);

        } else {
            dayToggle.setVisibility(View.GONE);
        }

        // The first request uses whatever text the drawer's date views hold at creation.
        dealRequest.setStartTime(startTimeView.getText().toString());
        dealRequest.setEndTime(endTimeView.getText().toString());
        recordAdapter = new LoadMoreAdapter<>(new DealHistoryAdapter(this, dayToggle, dayRecords, monthRecords, recordsByDate, historyType));
        recordList.setLayoutManager(new LinearLayoutManager(this));
        recordList.setAdapter(recordAdapter);

        // PagedLoader receives the swipe layout, adapter, request, the ProductPage type and the
        // URL; refresh starts the first page.
        dataLoader = new PagedLoader(this, pullToRefreshLayout, recordAdapter, dealRequest, ProductPage.class, ApiPaths.DEAL_HISTORY_URL);
        dataLoader.refresh();
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            dayToggle.setText(R.string.for_day);
            recordAdapter.getWrappedAdapter().setRecords(dayRecords);
        } else {
            dayToggle.setText(R.string.for_month);
            recordAdapter.getWrappedAdapter().setRecords(monthRecords);
        }
        recordAdapter.getWrappedAdapter().notifyDataSetChanged();
        recordList.getLayoutManager().scrollToPosition(0);
    }

    @Override
    public void onClick(View v) {
        // The filter button opens or closes the drawer on the end side.
        if (v.getId() == R.id.head_right_button) {

            if (drawerLayout.isDrawerOpen(Gravity.END)) {
                drawerLayout.closeDrawer(Gravity.END);
            } else {
                drawerLayout.openDrawer(Gravity.END);
            }

        } else if (v.getId() == R.id.drawer_deal_history_sure) {

            drawerLayout.closeDrawer(Gravity.END);
            // Dates reach the request only here, so picking a date without confirming does not
            // change the query.
            dealRequest.setStartTime(startTimeView.getText().toString());
            dealRequest.setEndTime(endTimeView.getText().toString());
            dataLoader.refresh();

        } else if (v.getId() == R.id.drawer_deal_history_start_time) {
            pickingStart = true;
            // The start date may go back to the epoch and no later than the chosen end date, or
            // today if no end date is set.
            startPicker.getDatePicker().setMinDate(0);

            if (TextUtils.isEmpty(endTimeView.getText().toString())) {
                startPicker.getDatePicker().setMaxDate(System.currentTimeMillis());

            } else {
                startPicker.getDatePicker().setMaxDate(DateUtils.parseDate(endTimeView.getText().toString()));
            }

            startPicker.show();

        } else if (v.getId() == R.id.drawer_deal_history_end_time) {
            // Rebuilt so each opening starts at today with fresh bounds: no earlier than the start
            // date (or the epoch), no later than now.
            endPicker = new DatePickerDialog(this, this, Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.MONTH), Calendar.getInstance().get(Calendar.DAY_OF_MONTH));
            pickingStart = false;

            if (TextUtils.isEmpty(startTimeView.getText().toString())) {
                endPicker.getDatePicker().setMinDate(0);

            } else {
                endPicker.getDatePicker().setMinDate(DateUtils.parseDate(startTimeView.getText().toString()));
            }

            endPicker.getDatePicker().setMaxDate(System.currentTimeMillis());
            endPicker.show();
        }
    }

    public void onDealsLoaded(DealListResponse response) {
        // First records each daily actual by its date, overwriting any earlier entry with the same
        // date.
        for (int i = 0; i < response.getActualArray().size(); i++) {
            recordsByDate.put(response.getActualArray().get(i).getTimeData(), response.getActualArray().get(i));
        }

        // Then every day heading row in the month list whose date has an actual takes that
        // actual's money and currency. For example, a TITLE_DAY_ITEM dated D picks up the values
        // of the actual whose timeData is D, while other row types are left as they are.
        for (int i = 0; i < monthRecords.size(); i++) {
            TransactionRecord record = monthRecords.get(i);
            DailyActual actual = recordsByDate.get(record.getDate());
            if (record.getItemType() == DealHistoryAdapter.ItemType.TITLE_DAY_ITEM && actual != null) {
                record.setActualMoney(actual.getActualMoney());
                record.setCurrency(actual.getCurrency());
            }
        }

        recordAdapter.getWrappedAdapter().notifyDataSetChanged();
    }

    /**
     * Left empty; merging happens only in onDealsLoaded.
     */
    public void onDealsDone(DealListResponse value) {

    }

    @Override
    public boolean onError(ErrorInfo error, Object handle) {
        return false;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // DatePicker months start at 0, so one is added and single digits are padded. Month 0 with
        // day 7 gives "01" and "07", while month 9 gives "10".
        String monthS = (month + 1 < 10) ? "0" + (month + 1) : (month + 1) + "";
        String dayS = (dayOfMonth < 10) ? "0" + dayOfMonth : dayOfMonth + "";

        if (pickingStart) {
            startTimeView.setText(year + "-" + monthS + "-" + dayS);
        } else {
            endTimeView.setText(year + "-" + monthS + "-" + dayS);
        }
    }

    /**
     * Passed through start() as the EXTRA_TYPE extra; only DEAL_LEADER enables the day/month
     * toggle.
     */
    public enum DealHistoryType {
        DEAL_LEADER, DEAL_TOURIST
    }
}
