/*
 * Holds the translated texts as a list of TransItem; the field and its accessors keep the
 * underscored name trans_result, and a reply without it leaves the list null.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.TransItem;
import com.zalberia.common.net.ApiResponse;

import java.util.List;

/**
 * A translation reply; trans_result holds the translated texts.
 */
public class TranslationResponse extends ApiResponse {

    private List<TransItem> trans_result;

    public List<TransItem> getTrans_result() {
        return trans_result;
    }

    public void setTrans_result(List<TransItem> trans_result) {
        this.trans_result = trans_result;
    }
}
