package com.zalberia.api.response;

import com.zalberia.common.net.PageResult;

/**
 * A PageResult whose item type is com.alibaba.fastjson.JSONObject, used as it stands.
 */
public class DataListResponse extends PageResult<com.alibaba.fastjson.JSONObject> {
}
