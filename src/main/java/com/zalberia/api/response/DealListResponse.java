package com.zalberia.api.response;

import com.zalberia.api.entity.DailyActual;
import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * The actual amount of each day of the deal history.
 */
public class DealListResponse extends ApiResponse {

    private List<DailyActual> actualArray;

    public List<DailyActual> getActualArray() {
        return actualArray;
    }

    public void setActualArray(List<DailyActual> actualArray) {
        this.actualArray = actualArray;
    }
}
