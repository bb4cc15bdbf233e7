/*
 * Holds five related String values for one rate entry, filled by the constructor and changeable
 * through setters; nothing is parsed or validated, so numeric-looking fields stay as the text
 * given.
 */
package com.zalberia.yunyoupayment.bean;

public class RateBean {
    private String rate;
    private String country;
    private String countryMoney;
    private String countryMoneyChinese;
    private String money;

    /**
     * All five parameters are Strings, so callers must pass them in the order rate, country,
     * countryMoney, countryMoneyChinese, money; swapping two arguments still compiles and stores
     * them under the wrong getters.
     */
    public RateBean(String rate, String country, String countryMoney, String countryMoneyChinese, String money) {

        this.rate = rate;
        this.country = country;
        this.countryMoney = countryMoney;
        this.countryMoneyChinese = countryMoneyChinese;
        this.money = money;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getCountryMoney() {

        return countryMoney;
    }

    public void setCountryMoney(String countryMoney) {
        this.countryMoney = countryMoney;
    }

    public String getCountryMoneyChinese() {
        return countryMoneyChinese;
    }

    public void setCountryMoneyChinese(String countryMoneyChinese) {
        this.countryMoneyChinese = countryMoneyChinese;
    }
}
