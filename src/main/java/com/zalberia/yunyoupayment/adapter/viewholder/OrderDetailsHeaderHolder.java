/*
 * Shows the header of an order's details: the status text and colour, a reserve marker, and which
 * delivery mode the order uses. The status text and colour come from the order-status enum and
 * both depend on the delivery type, so the same status can read differently for SINCE and
 * DIRECT_MAIL orders. The delivery type also picks which of the two mode labels is visible and
 * which string resource the order-type view shows.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.BindItem;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsHeader;

/**
 * 订单详情头部
 */
@BindItem(data = OrderDetailsHeader.class, layout = R.layout.item_order_details_header)
public class OrderDetailsHeaderHolder extends BaseViewHolder<OrderDetailsHeader> {
    private final TextView orderTypeView;
    private final TextView reserveView;
    private final TextView sinceView;
    private final TextView directMailView;
    private final TextView orderStatusView;

    public OrderDetailsHeaderHolder(View itemView) {
        super(itemView);
        orderTypeView = (TextView) findView(R.id.item_order_details_header_orderType_textView);
        reserveView = (TextView) findView(R.id.item_order_details_header_reserve_textView);
        sinceView = (TextView) findView(R.id.item_order_details_header_since_textView);
        directMailView = (TextView) findView(R.id.item_order_details_header_directMail_textView);
        orderStatusView = (TextView) findView(R.id.item_order_details_header_orderStatus_textView);
    }

    @Override
    public void bind(int position, OrderDetailsHeader data) {
        // The delivery type is passed into both lookups, so the status label and its colour follow
        // the pair (status, delivery type), not the status alone.
        orderStatusView.setText(data.getOrderStatus().getTextRes(data.getDeliveryType()));
        orderStatusView.setTextColor(data.getOrderStatus().getTextColor(data.getDeliveryType()));

        // Visibility is set on every bind in both directions, so a recycled holder never keeps the
        // reserve marker from an earlier order.
        reserveView.setVisibility(data.isReserve() ? View.VISIBLE : View.GONE);

        // The two cases set opposite visibility on the two mode labels, so exactly one of them
        // shows; a delivery type outside these cases leaves both labels and the order-type text as
        // an earlier bind left them.
        switch (data.getDeliveryType()) {
            case DIRECT_MAIL:
                directMailView.setVisibility(View.VISIBLE);
                sinceView.setVisibility(View.GONE);
                orderTypeView.setText(R.string.direct_mail_order);
                break;
            case SINCE:
                directMailView.setVisibility(View.GONE);
                sinceView.setVisibility(View.VISIBLE);
                orderTypeView.setText(R.string.to_order_from_the_store);
                break;
        }
    }
}
