package com.zalberia.api.response;

import com.zalberia.common.net.PageResult;

/**
 * A PageResult whose item type is com.a.a.e, used as it stands.
 */
public class DataListResponse extends PageResult<com.a.a.e> {
}
