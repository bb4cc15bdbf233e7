/*
 * Shows the store name and postage threshold of an order in two text views. bind copies both
 * values from the data bean with no formatting, and the constructor looks up the views once for
 * reuse across binds.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.BindItem;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsStore;

/**
 * 店铺信息
 */
@BindItem(data = OrderDetailsStore.class, layout = R.layout.item_order_details_the_store)
public class OrderDetailsStoreHolder extends BaseViewHolder<OrderDetailsStore> {
    private final TextView shopNameView;
    private final TextView postageThresholdView;

    public OrderDetailsStoreHolder(View itemView) {
        super(itemView);
        shopNameView = (TextView) findView(R.id.item_order_details_the_store_shopName_textView);
        postageThresholdView = (TextView) findView(R.id.item_order_details_the_store_postageThreshold_textView);
    }

    @Override
    public void bind(int position, OrderDetailsStore data) {
        shopNameView.setText(data.getShopName());
        // The threshold is displayed as the bean supplies it; any currency or wording must already
        // be in that value.
        postageThresholdView.setText(data.getPostageThreshold());
    }
}
