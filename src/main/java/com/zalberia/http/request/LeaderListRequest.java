/*
 * Adds nothing: it sends only the fields BasePageRequest already carries.
 */
package com.zalberia.http.request;

public class LeaderListRequest extends BasePageRequest {
}
