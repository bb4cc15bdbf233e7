/*
 * Item listener that also receives an ItemTag once its data is ready.
 */
package com.zalberia.yunyoupayment.handler;

import com.manymobi.ljj.adapter.listener.ItemListener;
import com.zalberia.api.entity.ItemTag;

public interface PayDataCallback extends ItemListener {

    void onDataReady(ItemTag itemTag);
}
