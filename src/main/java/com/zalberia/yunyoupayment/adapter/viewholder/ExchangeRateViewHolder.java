/*
 * Shows one row of today's rates: a flag chosen by the currency code, the code and currency name,
 * and a converted amount. The converted amount is the item's money times its rate, formatted to
 * two decimals. bind keeps the item so that a row tap can report it through ExchangeRateListener,
 * which setListener keeps when the callback implements it.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.ItemListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.ExchangeRate;

import java.math.BigDecimal;
import java.text.DecimalFormat;

/**
 * 今日汇率ViewHolder
 */
@ViewHolderLayout(bean = ExchangeRate.class, layout = R.layout.item_today_rate_layout)
public class ExchangeRateViewHolder extends BaseViewHolder<ExchangeRate> implements View.OnClickListener {

    private ImageView flagImageView;
    private TextView countryTextView;
    private TextView countryMoneyTextView;
    private TextView moneyTextView;
    private TextView moneyTypeTextView;

    private ExchangeRateListener listener;
    /**
     * Inside bind, a local BigDecimal with the same name hides this field. The field is set first,
     * and it is what onClick reports.
     */
    private ExchangeRate rate;

    public ExchangeRateViewHolder(View itemView) {
        super(itemView);

        flagImageView = (ImageView) itemView.findViewById(R.id.item_today_rate_flag);
        countryTextView = (TextView) itemView.findViewById(R.id.item_today_rate_country);
        countryMoneyTextView = (TextView) itemView.findViewById(R.id.item_today_rate_country_money);
        moneyTextView = (TextView) itemView.findViewById(R.id.item_today_rate_money);
        moneyTypeTextView = (TextView) itemView.findViewById(R.id.item_today_rate_money_type);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, ExchangeRate item) {
        this.rate = item;
        // Each code is checked on its own. Codes other than these five leave the flag image as it
        // was.
        if ("USD".equals(item.getCountry())) {
            flagImageView.setImageResource(R.drawable.flag_usg);
        }
        if ("CHF".equals(item.getCountry())) {
            flagImageView.setImageResource(R.drawable.flag_chf);
        }
        if ("EUR".equals(item.getCountry())) {
            flagImageView.setImageResource(R.drawable.flag_eur);
        }
        if ("CNY".equals(item.getCountry())) {
            flagImageView.setImageResource(R.drawable.flag_china);
        }
        if ("SEK".equals(item.getCountry())) {
            flagImageView.setImageResource(R.drawable.flag_sek);
        }
        String cny = item.getMoney();
        // A null, empty or whitespace-only amount becomes "0", so the row shows 0.00.
        if (cny == null || TextUtils.isEmpty(cny.trim())) {
            cny = "0";
        }
        BigDecimal CNY = new BigDecimal(cny);
        BigDecimal rate = new BigDecimal(item.getRate());//汇率
        // Example: money "100" and rate "0.1456" multiply to 14.5600, which the "0.00" pattern
        // prints as 14.56. DecimalFormat rounds half-even by default.
        DecimalFormat df = new DecimalFormat("0.00");
        moneyTextView.setText(df.format(CNY.multiply(rate)));
        moneyTypeTextView.setText(item.getCountryMoneyChinese());
        countryTextView.setText(item.getCountry());
        countryMoneyTextView.setText(item.getCountryMoney());
    }

    @Override
    public void onClick(View v) {
        listener.onRateClicked(rate);
    }

    @Override
    public void setListener(ItemListener callback) {
        super.setListener(callback);

        if (callback instanceof ExchangeRateListener) {
            listener = (ExchangeRateListener) callback;
        }
    }

    public interface ExchangeRateListener extends ItemListener {
        void onRateClicked(ExchangeRate item);
    }
}
