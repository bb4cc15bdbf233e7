/*
 * Request adding a list of time-data strings to BankCardListRequest's fields. Its accessors use
 * the concrete ArrayList type.
 */
package com.zalberia.api.request;

import java.util.ArrayList;

public class TimeSlotRequest extends BankCardListRequest {

    private ArrayList<String> timeDataArray;

    public ArrayList<String> getTimeDataArray() {
        return timeDataArray;
    }

    public void setTimeDataArray(ArrayList<String> timeDataArray) {
        this.timeDataArray = timeDataArray;
    }
}
