/*
 * Fixes PageResult's element type to TransactionRecord, adding no members.
 */
package com.zalberia.api.response;

import com.zalberia.api.entity.TransactionRecord;
import com.zalberia.common.net.PageResult;

public class ProductPage extends PageResult<TransactionRecord>{
}
