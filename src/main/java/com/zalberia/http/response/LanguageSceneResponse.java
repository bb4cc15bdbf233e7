/*
 * BaseResponse carrying a list of ScenesListBean under scenesList; the getter returns the stored
 * list itself, and null until set.
 */
package com.zalberia.http.response;

import com.zalberia.common.volley.BaseResponse;
import com.zalberia.http.bean.ScenesListBean;

import java.util.List;

public class LanguageSceneResponse extends BaseResponse {
    private List<ScenesListBean> scenesList;

    public List<ScenesListBean> getScenesList() {
        return scenesList;
    }

    public void setScenesList(List<ScenesListBean> scenesList) {
        this.scenesList = scenesList;
    }
}
