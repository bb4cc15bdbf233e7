/*
 * Request adding an int scene-usage state to SceneBaseRequest's fields. The state is 0 until set.
 */
package com.zalberia.api.request;

public class UsageScenesRequest extends SceneBaseRequest {

    /**
     * 场景使用状态
     */
    private int usingScenes;

    public int getUsingScenes() {
        return usingScenes;
    }

    public void setUsingScenes(int usingScenes) {
        this.usingScenes = usingScenes;
    }
}
