/*
 * Fixes PageResult's element type to OrderItem, adding no members.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.OrderItem;
import com.zalberia.common.net.PageResult;

public class OrderPage extends PageResult<OrderItem>{

}
