/*
 * Response listing logistics entries, extending ApiResponse with a single list of LogisticsItem.
 * Each item holds an express company name, a query link, a courier number, a delivery timestamp
 * and merchant remarks. All values pass through plain accessors without checks.
 */
package com.zalberia.api.response;

import com.zalberia.common.net.ApiResponse;

import java.util.List;

public class LogisticsResponse extends ApiResponse {

    /**
     * Null until setLogisticsList is called, which differs from an empty list of shipments.
     */
    private List<LogisticsItem> logisticsList;

    /**
     * Returns the stored list itself, so a caller's edits change this response.
     */
    public List<LogisticsItem> getLogisticsList() {
        return logisticsList;
    }

    public void setLogisticsList(List<LogisticsItem> logisticsList) {
        this.logisticsList = logisticsList;
    }

    /**
     * One shipment record. It is static, so it is built without an outer response instance.
     */
    public static class LogisticsItem {

        /**
         * 快递公司名称
         */
        private String expressCompanyName;

        /**
         * 物流查询链接
         */
        private String queryLogisticsUrl;

        /**
         * 快递单号
         */
        private String courierNumber;

        /**
         * 发货时间
         */
        private long deliveryTime;

        /**
         * 商家备注
         */
        private String merchantRemarks;

        public String getExpressCompanyName() {
            return expressCompanyName;
        }

        public void setExpressCompanyName(String expressCompanyName) {
            this.expressCompanyName = expressCompanyName;
        }

        public String getQueryLogisticsUrl() {
            return queryLogisticsUrl;
        }

        public void setQueryLogisticsUrl(String queryLogisticsUrl) {
            this.queryLogisticsUrl = queryLogisticsUrl;
        }

        public String getCourierNumber() {
            return courierNumber;
        }

        public void setCourierNumber(String courierNumber) {
            this.courierNumber = courierNumber;
        }

        /**
         * deliveryTime is a long whose unit this class does not fix. It reads 0 when the value was
         * never set.
         */
        public long getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(long deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getMerchantRemarks() {
            return merchantRemarks;
        }

        public void setMerchantRemarks(String merchantRemarks) {
            this.merchantRemarks = merchantRemarks;
        }
    }
}
