/*
 * Adds no fields: it sends exactly what BasePageRequest carries.
 */
package com.zalberia.http.request;

public class GetGoodsListRequest extends BasePageRequest {
}
