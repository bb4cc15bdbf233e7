/*
 * Holds five nested records keyed by the currency codes CHF, EUR, USD, SEK and CNY, one per
 * top-level field. Each nested record has four String fields named after the other four codes and
 * never one for its own code, so ChfPrice has EUR, USD, SEK and CNY but no CHF. No conversion or
 * arithmetic happens here. Values are stored and returned as text exactly as set, and every field
 * is null until its setter runs.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

public class ProductPriceInfo extends ApiResponse {

    /**
     * Each top-level field has its own nested type, so each nested class can leave out its own
     * code. A lookup such as CHF to EUR reads getCHF().getEUR(), which throws NullPointerException
     * if CHF was never set.
     */
    private ChfPrice CHF;

    private EurPrice EUR;

    private UsdPrice USD;

    private SekPrice SEK;

    private CnyPrice CNY;

    public ChfPrice getCHF() {
        return CHF;
    }

    public void setCHF(ChfPrice CHF) {
        this.CHF = CHF;
    }

    public EurPrice getEUR() {
        return EUR;
    }

    public void setEUR(EurPrice EUR) {
        this.EUR = EUR;
    }

    public UsdPrice getUSD() {
        return USD;
    }

    public void setUSD(UsdPrice USD) {
        this.USD = USD;
    }

    public SekPrice getSEK() {
        return SEK;
    }

    public void setSEK(SekPrice SEK) {
        this.SEK = SEK;
    }

    public CnyPrice getCNY() {
        return CNY;
    }

    public void setCNY(CnyPrice CNY) {
        this.CNY = CNY;
    }

    /**
     * Values are Strings, so using one as a number needs parsing, and a missing or non-numeric
     * value only shows up at that point.
     */
    public static class ChfPrice {
        private String EUR;

        private String USD;

        private String SEK;

        private String CNY;

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getSEK() {
            return SEK;
        }

        public void setSEK(String SEK) {
            this.SEK = SEK;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }
    }

    /**
     * Same shape as the other four nested classes, with CNY left out. Adding a sixth currency
     * means adding a field and accessor pair to every nested class, plus a new nested class and a
     * new top-level field here.
     */
    public static class CnyPrice {

        private String CHF;

        private String EUR;

        private String USD;

        private String SEK;

        public String getCHF() {
            return CHF;
        }

        public void setCHF(String CHF) {
            this.CHF = CHF;
        }

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getSEK() {
            return SEK;
        }

        public void setSEK(String SEK) {
            this.SEK = SEK;
        }

    }

    /**
     * EurPrice leaves out EUR, so getEUR().getEUR() does not exist and the caller has to handle a
     * same-currency value.
     */
    public static class EurPrice {
        private String CHF;

        private String USD;

        private String SEK;

        private String CNY;

        public String getCHF() {
            return CHF;
        }

        public void setCHF(String CHF) {
            this.CHF = CHF;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getSEK() {
            return SEK;
        }

        public void setSEK(String SEK) {
            this.SEK = SEK;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }
    }

    public static class SekPrice {

        private String CHF;

        private String EUR;

        private String USD;

        private String CNY;

        public String getCHF() {
            return CHF;
        }

        public void setCHF(String CHF) {
            this.CHF = CHF;
        }

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }

        public String getUSD() {
            return USD;
        }

        public void setUSD(String USD) {
            this.USD = USD;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }
    }

    /**
     * The last of the five nested classes. UsdPrice has no USD field.
     */
    public static class UsdPrice {

        private String CHF;

        private String EUR;

        private String SEK;

        private String CNY;

        public String getCHF() {
            return CHF;
        }

        public void setCHF(String CHF) {
            this.CHF = CHF;
        }

        public String getEUR() {
            return EUR;
        }

        public void setEUR(String EUR) {
            this.EUR = EUR;
        }

        public String getSEK() {
            return SEK;
        }

        public void setSEK(String SEK) {
            this.SEK = SEK;
        }

        public String getCNY() {
            return CNY;
        }

        public void setCNY(String CNY) {
            this.CNY = CNY;
        }


    }


}
