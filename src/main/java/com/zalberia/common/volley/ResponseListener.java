package com.zalberia.common.volley;

import com.zalberia.common.net.PageResult;

/**
 * The base of the old layer's paged replies (ListRequestLoader): currentPage, totalPage and the
 * page's items in pageData.
 */
public class ResponseListener<T> extends PageResult<T> {
}
