package com.zalberia.yunyoupayment.adapter.bean;

import com.manymobi.ljj.adapter.bean.AdapterItem;
import com.zalberia.yunyoupayment.bean.RateBean;

/**
 * A rate row of the exchange rate screen: a RateBean whose country is the currency code and whose
 * money is the amount typed in.
 */
public class ExchangeRate extends RateBean implements AdapterItem {

    public ExchangeRate(String rate, String country, String countryMoney, String countryMoneyChinese, String money) {
        super(rate, country, countryMoney, countryMoneyChinese, money);
    }

    /**
     * The currency code.
     */
    @Override
    public String getId() {
        return getCountry();
    }
}
