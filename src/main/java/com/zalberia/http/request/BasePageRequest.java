package com.zalberia.http.request;

import com.zalberia.api.request.PageRequest;

/**
 * The old layer's paged request (ListRequestLoader): the page to load (currentNum, 1 is the
 * first) and pageSize, beside the user's session. Sent bare where a list needs nothing more.
 */
public class BasePageRequest extends PageRequest {
}
