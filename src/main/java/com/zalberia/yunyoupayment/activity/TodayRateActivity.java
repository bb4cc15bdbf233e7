/*
 * Shows a currency converter: a header for one base currency and a list of the other four with
 * their rates, each row carrying the amount typed in the header. onCreate wires the views and
 * adapter and calls loadRates, and a successful response lands in onRatesLoaded, which stores it
 * in rateData, draws the base currency through showCurrency and caches it as JSON in shared
 * preferences. Typing updates the amount on the existing rows in afterTextChanged, tapping a row
 * redraws with that row's currency as base, and onClick redraws from the cached JSON.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.ProductPriceInfo;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.ExchangeRate;
import com.zalberia.yunyoupayment.adapter.viewholder.ExchangeRateViewHolder;
import com.zalberia.common.helper.MoneyInputFilter;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "4.4")
public class TodayRateActivity extends BaseActivity implements TextWatcher, View.OnClickListener, ResponseCallback, com.zalberia.yunyoupayment.adapter.viewholder.ExchangeRateViewHolder.ExchangeRateListener {
    /**
     * Last rate table from the server or the cache; null until one arrives, and showCurrency draws
     * nothing while it is null.
     */
    private ProductPriceInfo rateData;
    private ImageView flagView;
    private TextView shortNameView;
    private TextView fullNameView;
    private EditText moneyInput;
    private TextView moneyTypeView;
    private RecyclerView recyclerView;
    private BaseRecyclerAdapter adapter;
    /**
     * Rows currently shown; after showCurrency the adapter's list holds these same ExchangeRate
     * objects, which is why afterTextChanged can change amounts here and then only needs
     * notifyDataSetChanged.
     */
    private List<ExchangeRate> rateList;
    /**
     * Base currency used after a load or cache read; it starts as USD and nothing in this class
     * reassigns it, so onRateClicked changes only what is drawn, and a later onRatesLoaded or
     * onClick redraws with USD as base.
     */
    private Currency selectedCurrency = Currency.USD;
    /**
     * Holds the error dialog from onError; each failure replaces it with a new one.
     */
    private UpdateDialog dialog;

    /**
     * Launches the screen with no extras, since all rate data is fetched in onCreate.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TodayRateActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_today_rate_layout);
        setTitle(getString(R.string.rate));
        rateList = new ArrayList<>();
        flagView = (ImageView) findViewById(R.id.activity_today_rate_title_flag);
        shortNameView = (TextView) findViewById(R.id.activity_today_rate_title_country_short);
        fullNameView = (TextView) findViewById(R.id.activity_today_rate_title_country_money);
        moneyInput = (EditText) findViewById(R.id.activity_today_rate_title_money);
        moneyTypeView = (TextView) findViewById(R.id.activity_today_rate_title_money_type);
        recyclerView = (RecyclerView) findViewById(R.id.activity_today_rate_recycler_view);
        moneyInput.addTextChangedListener(this);
        // MoneyInputFilter runs first, then input is capped at 9 characters, so the amount
        // passed to each row is never longer than that.
        moneyInput.setFilters(new InputFilter[]{new MoneyInputFilter(), new InputFilter.LengthFilter(9)});
        // Only one holder type is registered, so every row is an ExchangeRateViewHolder; the
        // activity is set as listener so row taps reach onRateClicked.
        adapter = new BaseRecyclerAdapter(this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{ExchangeRateViewHolder.class};
            }
        };
        adapter.setListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new DividerDecoration.Builder()
                .top(10)
                .bottom(10)
                .left(10)
                .right(10)
                .build());
        recyclerView.setAdapter(adapter);
        // The list stays empty until onRatesLoaded or the cached fallback in onClick fills
        // rateData.
        loadRates();
    }

    /**
     * Rebuilds header and rows for one base currency. Each branch fills the header with that
     * currency's flag, code, local label and English name, then lists the other four with rates
     * taken from the base's entry in rateData; for EUR the rows are CNY, CHF, USD and SEK, the
     * first using rateData.getEUR().getCNY(). The adapter's list is then cleared, refilled from
     * rateList and refreshed.
     */
    private void showCurrency(Currency currency) {
        if (rateData != null) {
            // The current text is passed to the rows as is, so an empty field gives them an empty
            // amount until the next edit, when afterTextChanged substitutes 0.
            String money = moneyInput.getText().toString();
            if (currency == Currency.CNY) {
                flagView.setImageDrawable(getResources().getDrawable(R.drawable.flag_china));
                shortNameView.setText("CNY");
                moneyTypeView.setText("人民币¥");
                fullNameView.setText("Chinese Yuan");
                // Cleared before refilling so rows never pile up across redraws; the adapter's
                // list is cleared the same way below.
                rateList.clear();
                rateList.add(new ExchangeRate(rateData.getCNY().getEUR(), "EUR", "Euro", "欧元€", money));
                rateList.add(new ExchangeRate(rateData.getCNY().getCHF(), "CHF", "Swiss Franc", "瑞士法郎CHF", money));
                rateList.add(new ExchangeRate(rateData.getCNY().getUSD(), "USD", "United States Dollar", "美元$", money));
                rateList.add(new ExchangeRate(rateData.getCNY().getSEK(), "SEK", "Swedish krona", "瑞典克朗SEK", money));
                adapter.getData().clear();
                adapter.getData().addAll(rateList);
                adapter.notifyDataSetChanged();
            }
            if (currency == Currency.USD) {
                flagView.setImageDrawable(getResources().getDrawable(R.drawable.flag_usg));
                shortNameView.setText("USD");
                moneyTypeView.setText("美元$");
                fullNameView.setText("United States Dollar");
                rateList.clear();
                rateList.add(new ExchangeRate(rateData.getUSD().getCNY(), "CNY", "Chinese Yuan", "人民币¥", money));
                rateList.add(new ExchangeRate(rateData.getUSD().getEUR(), "EUR", "Euro", "欧元€", money));
                rateList.add(new ExchangeRate(rateData.getUSD().getCHF(), "CHF", "Swiss Franc", "瑞士法郎CHF", money));
                rateList.add(new ExchangeRate(rateData.getUSD().getSEK(), "SEK", "Swedish krona", "瑞典克朗SEK", money));
                adapter.getData().clear();
                adapter.getData().addAll(rateList);
                adapter.notifyDataSetChanged();
            }
            if (currency == Currency.CHF) {
                flagView.setImageDrawable(getResources().getDrawable(R.drawable.flag_chf));
                shortNameView.setText("CHF");
                moneyTypeView.setText("瑞士法郎CHF");
                fullNameView.setText("Swiss Franc");
                rateList.clear();
                rateList.add(new ExchangeRate(rateData.getCHF().getCNY(), "CNY", "Chinese Yuan", "人民币¥", money));
                rateList.add(new ExchangeRate(rateData.getCHF().getEUR(), "EUR", "Euro", "欧元€", money));
                rateList.add(new ExchangeRate(rateData.getCHF().getUSD(), "USD", "United States Dollar", "美元$", money));
                rateList.add(new ExchangeRate(rateData.getCHF().getSEK(), "SEK", "Swedish krona", "瑞典克朗SEK", money));
                adapter.getData().clear();
                adapter.getData().addAll(rateList);
                adapter.notifyDataSetChanged();
            }
            if (currency == Currency.EUR) {
                flagView.setImageDrawable(getResources().getDrawable(R.drawable.flag_eur));
                shortNameView.setText("EUR");
                moneyTypeView.setText("欧元€");
                fullNameView.setText("Euro");
                rateList.clear();
                rateList.add(new ExchangeRate(rateData.getEUR().getCNY(), "CNY", "Chinese Yuan", "人民币¥", money));
                rateList.add(new ExchangeRate(rateData.getEUR().getCHF(), "CHF", "Swiss Franc", "瑞士法郎CHF", money));
                rateList.add(new ExchangeRate(rateData.getEUR().getUSD(), "USD", "United States Dollar", "美元$", money));
                rateList.add(new ExchangeRate(rateData.getEUR().getSEK(), "SEK", "Swedish krona", "瑞典克朗SEK", money));
                adapter.getData().clear();
                adapter.getData().addAll(rateList);
                adapter.notifyDataSetChanged();
            }
            if (currency == Currency.SEK) {
                flagView.setImageDrawable(getResources().getDrawable(R.drawable.flag_sek));
                shortNameView.setText("SEK");
                moneyTypeView.setText("瑞典克朗SEK");
                fullNameView.setText("Swedish krona");
                rateList.clear();
                rateList.add(new ExchangeRate(rateData.getSEK().getCNY(), "CNY", "Chinese Yuan", "人民币¥", money));
                rateList.add(new ExchangeRate(rateData.getSEK().getEUR(), "EUR", "Euro", "欧元€", money));
                rateList.add(new ExchangeRate(rateData.getSEK().getCHF(), "CHF", "Swiss Franc", "瑞士法郎CHF", money));
                rateList.add(new ExchangeRate(rateData.getSEK().getUSD(), "USD", "United States Dollar", "美元$", money));
                adapter.getData().clear();
                adapter.getData().addAll(rateList);
                adapter.notifyDataSetChanged();
            }
        }

    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        //不需要做任何操作，忽略即可
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        //不需要做任何操作，忽略即可
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Updates every shown row in place instead of rebuilding from rateData, so the current
        // base currency and row order are kept.
        for (int i = 0; i < rateList.size(); i++) {
            String money = s.toString();
            // Blank or whitespace-only text becomes "0"; other text is passed untrimmed, so typing
            // 12.5 sets "12.5" on each of the four rows.
            if (TextUtils.isEmpty(s.toString().trim())) {
                money = "0";
            }
            rateList.get(i).setMoney(money);
        }
        // Runs even while rateList is still empty, before any rates have arrived.
        adapter.notifyDataSetChanged();
    }

    /**
     * 加载所有货币汇率
     */
    public void loadRates() {
        // The activity is its own callback, so the body reaches onSuccess or doBack cast to
        // ProductPriceInfo, and failures reach onError.
        RequestBuilder.with(this)
                .setRequest(new BankCardListRequest())
                .callback(this)
                .responseType(ProductPriceInfo.class)
                .send(ApiPaths.EXCHANGE_RATE);
    }

    public void onRatesLoaded(ProductPriceInfo productPriceInfo) {
        rateData = productPriceInfo;
        // Draws before caching, so the screen updates while the preference write below runs in the
        // background through apply().
        showCurrency(selectedCurrency);
        // File name and key must match the ones onClick reads, since that is the only reader of
        // this cache here.
        SharedPreferences.Editor editor = getSharedPreferences("todayRote", MODE_PRIVATE).edit();
        editor.putString("todayRoteList_3.0", com.alibaba.fastjson.JSON.toJSONString(productPriceInfo));
        editor.apply();
    }

    /**
     * Bodies routed through doBack end here and change nothing on screen.
     */
    public void onRatesReset(ProductPriceInfo productPriceInfo) {
    }

    @Override
    public boolean onError(ErrorInfo info, Object requestTag) {
        // Each failure builds and shows a new dialog with the activity passed as its second
        // argument, next to the cancel and confirm labels.
        dialog = new UpdateDialog(this, this, getString(R.string.fail), getString(R.string.get_rate_fail), getString(R.string.cancel), getString(R.string.sure));
        dialog.show();
        return false;
    }

    @Override
    public void doBack(Object result) {
        onRatesReset((ProductPriceInfo) result);
    }

    @Override
    public void onSuccess(Object result) {
        onRatesLoaded((ProductPriceInfo) result);
    }

    /**
     * Makes the tapped row's currency the base by matching its code to a Currency constant; a code
     * outside the five is ignored.
     */
    @Override
    public void onRateClicked(ExchangeRate rate) {
        if ("CNY".equals(rate.getCountry())) {
            showCurrency(Currency.CNY);
        } else if ("EUR".equals(rate.getCountry())) {
            showCurrency(Currency.EUR);
        } else if ("CHF".equals(rate.getCountry())) {
            showCurrency(Currency.CHF);
        } else if ("USD".equals(rate.getCountry())) {
            showCurrency(Currency.USD);
        } else if ("SEK".equals(rate.getCountry())) {
            showCurrency(Currency.SEK);
        }
    }

    /**
     * Each constant has its own branch in showCurrency and its own code string in onRateClicked,
     * so adding one needs both.
     */
    public enum Currency {
        CNY,
        USD,
        CHF,
        EUR,
        SEK
    }

    /**
     * Reads the JSON stored by onRatesLoaded and redraws with selectedCurrency; showCurrency still
     * draws nothing unless the parse yields a table.
     */
    @Override
    public void onClick(View v) {
        // Falls back to the last cached rates
        String data = getSharedPreferences("todayRote", Context.MODE_PRIVATE).getString("todayRoteList_3.0", "");
        rateData = com.alibaba.fastjson.JSON.parseObject(data, ProductPriceInfo.class);
        showCurrency(selectedCurrency);
    }

}
