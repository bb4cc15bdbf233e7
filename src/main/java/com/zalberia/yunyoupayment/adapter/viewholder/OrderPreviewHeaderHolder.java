/*
 * Shows the header of an order preview. A reserve badge follows the reserve flag, and the order
 * type chooses between the direct-mail and store-pickup markers and sets a matching title. The
 * holder has no listener and reads only the bound item.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderPreviewHeader;

@ItemLayout(bean = OrderPreviewHeader.class, layout = R.layout.item_order_preview_header)
public class OrderPreviewHeaderHolder extends BaseViewHolder<OrderPreviewHeader> {

    private final TextView orderTypeView;
    private final TextView reserveView;
    private final TextView sinceView;
    private final TextView directMailView;

    public OrderPreviewHeaderHolder(View itemView) {
        super(itemView);

        orderTypeView = (TextView) findView(R.id.item_order_preview_header_orderType_textView);
        reserveView = (TextView) findView(R.id.item_order_preview_header_reserve_textView);
        sinceView = (TextView) findView(R.id.item_order_preview_header_since_textView);
        directMailView = (TextView) findView(R.id.item_order_preview_header_directMail_textView);
    }

    @Override
    public void bind(int position, OrderPreviewHeader item) {
        // Set on every bind so a recycled view does not keep the previous row's badge.
        reserveView.setVisibility(item.isReserve() ? View.VISIBLE : View.GONE);

        // Each case sets both markers, so after a DIRECT_MAIL or SINCE bind exactly one is
        // visible. Any other type leaves the markers and title as they were.
        switch (item.getOrderType()) {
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
