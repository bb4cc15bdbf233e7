/*
 * BaseResponse carrying a list of LanguageListBean under languageList; the getter returns the
 * stored list itself, and null until set.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.LanguageListBean;

import java.util.List;

public class PhraseResponse extends BaseResponse {
    private List<LanguageListBean> languageList;

    public List<LanguageListBean> getLanguageList() {
        return languageList;
    }

    public void setLanguageList(List<LanguageListBean> languageList) {
        this.languageList = languageList;
    }
}
