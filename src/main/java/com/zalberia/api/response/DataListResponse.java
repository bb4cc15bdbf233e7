package com.zalberia.api.response;

import com.alibaba.fastjson.JSONObject;
import com.zalberia.common.net.PageResult;

/**
 * A PageResult whose items are JSONObjects, used as they stand.
 */
public class DataListResponse extends PageResult<JSONObject> {
}
