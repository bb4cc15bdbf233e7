/*
 * Fills the order-totals row, and its layout depends on delivery type. SINCE orders show a single
 * amount and hide the freight and actual-amount rows. DIRECT_MAIL orders fill freight, actual
 * amount and total and show all three rows. Each branch sets visibility both ways, so a recycled
 * holder switches correctly between the two types.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.BindItem;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsTotal;

/**
 * 订单的合计数据
 */
@BindItem(data = OrderDetailsTotal.class, layout = R.layout.item_order_details_total)
public class OrderDetailsTotalHolder extends BaseViewHolder<OrderDetailsTotal> {
    private final TextView totalView;
    private final TextView freightView;
    private final TextView actualAmountView;
    private final TextView totalRemarkView;

    public OrderDetailsTotalHolder(View itemView) {
        super(itemView);
        totalView = (TextView) findView(R.id.item_order_details_total_textView);
        freightView = (TextView) findView(R.id.item_order_details_the_freight_textView);
        actualAmountView = (TextView) findView(R.id.item_order_details_the_actual_amount_textView);
        totalRemarkView = (TextView) findView(R.id.item_order_details_total_remark_textView);
    }

    @Override
    public void bind(int position, OrderDetailsTotal data) {
        switch (data.getDeliveryType()) {
            case SINCE:
                // For SINCE the total view shows getActualAmount, not getTotal; the freight and
                // actual-amount text views are not updated, but their containing layouts are
                // hidden.
                totalView.setText(data.getActualAmount());
                // The containing layouts are looked up by id on every bind rather than cached as
                // fields.
                findView(R.id.item_order_details_the_actual_amount_layout)
                        .setVisibility(View.GONE);
                findView(R.id.item_order_details_the_freight_layout)
                        .setVisibility(View.GONE);
                break;
            // Direct-mail rows show all three amounts, so the freight and actual-amount layouts
            // are made visible again after a SINCE bind hid them.
            case DIRECT_MAIL:
                freightView.setText(data.getFreight());
                actualAmountView.setText(data.getActualAmount());
                totalView.setText(data.getTotal());
                findView(R.id.item_order_details_the_actual_amount_layout)
                        .setVisibility(View.VISIBLE);
                findView(R.id.item_order_details_the_freight_layout)
                        .setVisibility(View.VISIBLE);
                break;
        }
    }
}
