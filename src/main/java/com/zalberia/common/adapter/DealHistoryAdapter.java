/*
 * Turns pages of transaction records into two flat row lists: one with month and day title rows,
 * one with day title rows only. It shows whichever list the constructor or setRecords picks.
 * setPage appends each page to both lists, inserting a title whenever the month or the date
 * changes from the record before, then asks the server for that page's date range. Day titles are
 * single objects shared by both lists and take their paid amount from recordsByDate when built.
 * Rows are told apart by the ItemType each record carries, whose ordinal is the RecyclerView view
 * type.
 */
package com.zalberia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.DailyActual;
import com.zalberia.api.entity.TransactionRecord;
import com.zalberia.api.request.DealRequest;
import com.zalberia.api.response.DealListResponse;
import com.zalberia.common.R;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.activity.DealInfoActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.enums.PaymentStatus;
import com.zalberia.common.enums.TransactionType;
import com.zalberia.common.net.PageResult;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.StringUtils;

import java.util.HashMap;
import java.util.List;

/**
 * The transactions of the deal history, newest first, in two lists that share their rows: the
 * month list heads each month and each day with a title row, the day list each day only. Day titles
 * show what was paid that day once the screen has the day totals (DealHistoryActivity.onDealsLoaded),
 * which each page asks for. A tap on a transaction opens its details.
 */
public class DealHistoryAdapter extends BaseAdapter<TransactionRecord, RecyclerView.ViewHolder> {

    /**
     * The kind of a row; title rows are TransactionRecords that carry only their date or month.
     */
    public enum ItemType {
        TITLE_MONTH_ITEM, TITLE_DAY_ITEM, RECORD_ITEM
    }

    /**
     * Serves as the context and the response callback of each page's request, and as the starting
     * point for the detail screen.
     */
    private DealHistoryActivity activity;
    private List<TransactionRecord> dayRecords;
    private List<TransactionRecord> monthRecords;
    /**
     * Day totals keyed by the same date strings the records carry; read only when a day title is
     * built.
     */
    private HashMap<String, DailyActual> recordsByDate;

    /**
     * The lists are the screen's own; they are filled here page by page. The checked toggle shows
     * the day list.
     */
    public DealHistoryAdapter(DealHistoryActivity activity, CheckBox dayToggle, List<TransactionRecord> dayRecords,
                              List<TransactionRecord> monthRecords, HashMap<String, DailyActual> recordsByDate,
                              DealHistoryActivity.DealHistoryType historyType) {
        this.activity = activity;
        this.dayRecords = dayRecords;
        this.monthRecords = monthRecords;
        this.recordsByDate = recordsByDate;
        // The shown list is one of the two held lists itself, so later setPage calls change it in
        // place.
        setItems(dayToggle.isChecked() ? dayRecords : monthRecords);
    }

    public void setRecords(List<TransactionRecord> records) {
        setItems(records);
    }

    /**
     * Page 1 starts both lists again. The day totals of the page's days are asked for with the
     * screen as the callback.
     */
    @Override
    public void setPage(PageResult<TransactionRecord> page) {
        // Page 1 empties both lists before adding, so a reload does not append to old rows.
        if (page.getCurrentPage() == 1) {
            dayRecords.clear();
            monthRecords.clear();
        }
        List<TransactionRecord> records = page.getPageData();
        if (records == null || records.isEmpty()) {
            return;
        }
        // The previous record is the last entry of the day list, so titles continue across pages:
        // a page whose first record has the same date as the previous page's last adds no new
        // title.
        TransactionRecord last = dayRecords.isEmpty() ? null : dayRecords.get(dayRecords.size() - 1);
        for (TransactionRecord record : records) {
            String date = record.getDate();
            // The first seven characters of the date are what a month title shows; a new month
            // title is added when they differ from the previous record's, or when there is no
            // previous record.
            if (last == null || !date.substring(0, 7).equals(last.getDate().substring(0, 7))) {
                monthRecords.add(title(ItemType.TITLE_MONTH_ITEM, date));
            }
            // Traced from empty lists, records dated A, A, B in one month give the month list a
            // month title, day title A, record, record, day title B, record (six rows). The day
            // list gets the same rows without the month title (five rows).
            if (last == null || !date.equals(last.getDate())) {
                // One title object goes into both lists, so whatever is set on it shows in either
                // grouping.
                TransactionRecord dayTitle = title(ItemType.TITLE_DAY_ITEM, date);
                monthRecords.add(dayTitle);
                dayRecords.add(dayTitle);
            }
            // Page records are tagged here so getItemViewType picks the bill layout for them.
            record.setItemType(ItemType.RECORD_ITEM);
            monthRecords.add(record);
            dayRecords.add(record);
            last = record;
        }
        DealRequest request = new DealRequest();
        // Records come newest first, so the last one's date starts the range and the first one's
        // ends it.
        request.setStartTime(records.get(records.size() - 1).getDate());
        request.setEndTime(records.get(0).getDate());
        // No loading indicator is shown, and the screen itself receives the reply.
        RequestBuilder.with(activity).setRequest(request).responseType(DealListResponse.class)
                .setShowLoading(false).callback(activity).send(ApiPaths.DEAL_HISTORY_URL);
    }

    private TransactionRecord title(ItemType itemType, String date) {
        TransactionRecord title = new TransactionRecord();
        title.setItemType(itemType);
        title.setDate(date);
        // A date without a known total leaves actualMoney null, which TitleHolder shows as an
        // empty amount.
        DailyActual actual = recordsByDate.get(date);
        if (actual != null) {
            title.setActualMoney(actual.getActualMoney());
            title.setCurrency(actual.getCurrency());
        }
        return title;
    }

    @Override
    public int getItemViewType(int position) {
        // The ordinal is the view type: month title 0, day title 1, record 2.
        return getItems().get(position).getItemType().ordinal();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == ItemType.RECORD_ITEM.ordinal()) {
            return new RecordHolder(inflater.inflate(R.layout.item_bill, parent, false));
        }
        // Both title kinds share one layout; TitleHolder.bind tells them apart by the item's type.
        return new TitleHolder(inflater.inflate(R.layout.item_deal_history_title, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TransactionRecord record = getItems().get(position);
        if (holder instanceof RecordHolder) {
            ((RecordHolder) holder).bind(record);
        } else {
            ((TitleHolder) holder).bind(record);
        }
    }

    private static class TitleHolder extends RecyclerView.ViewHolder {

        private TextView dateText;
        private TextView moneyText;

        TitleHolder(View itemView) {
            super(itemView);
            dateText = (TextView) itemView.findViewById(R.id.item_deal_history_title_date);
            moneyText = (TextView) itemView.findViewById(R.id.item_deal_history_title_money);
        }

        void bind(TransactionRecord title) {
            if (title.getItemType() == ItemType.TITLE_MONTH_ITEM) {
                // A month title shows only the first seven characters of its date and never an
                // amount.
                dateText.setText(title.getDate().substring(0, 7));
                moneyText.setText("");
            } else {
                dateText.setText(title.getDate());
                // The day total is the formatted amount, then the currency name; an unknown or
                // null currency code shows the renminbi name.
                moneyText.setText(title.getActualMoney() == null ? ""
                        : StringUtils.formatAmount(title.getActualMoney()) + " " + Currency.fromCode(title.getCurrency()).getName());
            }
        }
    }

    private class RecordHolder extends RecyclerView.ViewHolder {

        private TextView traderText;
        private TextView timeText;
        private TextView moneyText;
        private TextView stateText;

        RecordHolder(View itemView) {
            super(itemView);
            // The bill row, without the payee's picture.
            itemView.findViewById(R.id.item_bill_head).setVisibility(View.GONE);
            traderText = (TextView) itemView.findViewById(R.id.item_bill_payee);
            timeText = (TextView) itemView.findViewById(R.id.item_bill_time);
            moneyText = (TextView) itemView.findViewById(R.id.item_bill_money);
            stateText = (TextView) itemView.findViewById(R.id.item_bill_state);
        }

        void bind(final TransactionRecord record) {
            traderText.setText(record.getTrader());
            timeText.setText(DateUtils.formatDateMinutesGmt8(record.getPayTime()));
            // Only a collection gets a plus; a payment or an unknown type value gets a minus.
            String sign = TransactionType.fromValue(record.getTransactionType()) == TransactionType.COLLECTION ? "+" : "-";
            moneyText.setText(sign + StringUtils.formatAmount(record.getMoney()) + " " + Currency.fromCode(record.getCurrency()).getName());
            PaymentStatus status = PaymentStatus.fromValue(record.getPaymentStatus());
            // In-progress and success have their own labels; failure and any unknown status value
            // both show the failure label.
            stateText.setText(status == PaymentStatus.TRADING_IN ? R.string.pay_ing
                    : status == PaymentStatus.A_SUCCESSFUL_DEAL ? R.string.pay_success : R.string.pay_failure);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DealInfoActivity.start(activity, record.getSerialNum(), record.getTrader(), record.getTransactionType(),
                            record.getPaymentStatus(), record.getPayTime(), record.getMoney(), record.getMoneyRMB(),
                            record.getFee(), record.getCurrency());
                }
            });
        }
    }
}
