/*
 * Binds one order card in the order list. The card shows the store name, a delivery-type label and
 * the status. Below them come up to four commodity thumbnails, the first commodity's details, the
 * piece count with the total, a remaining-time hint and action buttons picked by status and
 * delivery type. bind saves the item in currentItem, and onClick then routes taps on the four
 * buttons or on the whole card to the matching OrderListListener method with that item. The
 * listener arrives through setListener, which also passes the callback to the base class.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.manymobi.ljj.adapter.annotation.BindItem;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.ViewHolderListener;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderItem;
import com.zalberia.yunyoupayment.enums.DeliveryType;
import com.zalberia.yunyoupayment.enums.OrderStatus;

/**
 * 订单列表
 */
@BindItem(data = OrderItem.class, layout = R.layout.item_order_list)
public class OrderListHolder extends BaseViewHolder<OrderItem> implements View.OnClickListener {
    /**
     * Each callback receives the OrderItem currently bound to the tapped card.
     */
    public interface OrderListListener extends ViewHolderListener {
        /** 订单Item点击 */
        void onItemClick(OrderItem item);

        /** 去支付按钮点击 */
        void onGoPaymentClick(OrderItem item);

        /** 配送二维码按钮点击 */
        void onTwoDimensionalCodeClick(OrderItem item);

        /** 提醒按钮点击 */
        void onReminderClick(OrderItem item);

        /** 确认收货按钮点击 */
        void onConfirmReceiptClick(OrderItem item);
    }

    private OrderListListener listener;

    /**
     * The item from the latest bind; every click callback reports this item.
     */
    private OrderItem currentItem;

    private final TextView storefrontNameView;
    private final TextView sinceView;
    private final TextView directMailView;
    private final TextView orderStatusView;
    private final RelativeLayout contentLayout;
    private final TextView remainingTimeView;
    /**
     * Four fixed thumbnail slots filled in the constructor from four layout ids; bind always
     * writes exactly these four.
     */
    private final ImageView[] imageViews = new ImageView[4];
    private final TextView commodityNameView;
    private final TextView contentView;
    private final TextView numberView;
    private final TextView totalView;
    private final RelativeLayout buttonLayout;
    private final TextView expressOrderView;
    private final View goPaymentButton;
    private final View twoDimensionalCodeButton;
    private final View reminderButton;
    private final View confirmReceiptButton;

    public OrderListHolder(View itemView) {
        super(itemView);
        storefrontNameView = (TextView) findView(R.id.item_order_list_storefrontName_textView);
        sinceView = (TextView) findView(R.id.item_order_list_since_textView);
        directMailView = (TextView) findView(R.id.item_order_list_directMail_textView);
        orderStatusView = (TextView) findView(R.id.item_order_list_orderStatus_textView);
        imageViews[0] = (ImageView) findView(R.id.item_order_list_0_imageView);
        imageViews[1] = (ImageView) findView(R.id.item_order_list_1_imageView);
        imageViews[2] = (ImageView) findView(R.id.item_order_list_2_imageView);
        imageViews[3] = (ImageView) findView(R.id.item_order_list_3_imageView);
        contentLayout = (RelativeLayout) findView(R.id.item_order_list_content_relativeLayout);
        remainingTimeView = (TextView) findView(R.id.item_order_list_remainingTime_textView);
        commodityNameView = (TextView) findView(R.id.item_order_list_commodityName_textView);
        contentView = (TextView) findView(R.id.item_order_list_content_textView);
        numberView = (TextView) findView(R.id.item_order_list_number_textView);
        totalView = (TextView) findView(R.id.item_order_list_total_textView);
        buttonLayout = (RelativeLayout) findView(R.id.item_order_list_button_relativeLayout);
        expressOrderView = (TextView) findView(R.id.item_order_list_expressOrder_textView);
        goPaymentButton = findView(R.id.item_order_list_goPayment_button);
        goPaymentButton.setOnClickListener(this);
        twoDimensionalCodeButton = findView(R.id.item_order_list_twoDimensionalCodeForDelivery_button);
        twoDimensionalCodeButton.setOnClickListener(this);
        reminderButton = findView(R.id.item_order_list_reminder_button);
        reminderButton.setOnClickListener(this);
        confirmReceiptButton = findView(R.id.item_order_list_confirmReceipt_button);
        confirmReceiptButton.setOnClickListener(this);

        // The card root shares the same click listener; its id matches no button case in onClick,
        // so it reaches the default branch as an item tap.
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, OrderItem data) {
        this.currentItem = data;

        storefrontNameView.setText(data.getStorefrontName());
        // Sums the quantities over all commodities: quantities 2 and 3 give 5 pieces, and an empty
        // list gives 0.
        int totalNumber = 0;
        for (OrderItem.OrderListCommodity commodity : data.getCommodities()) {
            totalNumber += commodity.getNumber();
        }
        switch (data.getDeliveryType()) {
            case SINCE:
                sinceView.setVisibility(View.VISIBLE);
                directMailView.setVisibility(View.GONE);
                // The text is prefix + count + unit word + space + total label + total; the
                // DIRECT_MAIL case adds the freight in full-width parentheses.
                totalView.setText(totalView.getResources().getString(R.string.common) + totalNumber + totalView.getResources().getString(R.string.piece_goods) + " "
                        + totalView.getResources().getString(R.string.total_) + data.getTotal());
                break;
            case DIRECT_MAIL:
                sinceView.setVisibility(View.GONE);
                directMailView.setVisibility(View.VISIBLE);
                totalView.setText(totalView.getResources().getString(R.string.common) + totalNumber + totalView.getResources().getString(R.string.piece_goods) + " "
                        + totalView.getResources().getString(R.string.total_) + data.getTotal() + "（" + totalView.getResources().getString(R.string.freight_included_) + data.getFreight() + "）");
                break;
        }

        // Status text and colour depend on both status and delivery type, as in the details
        // header.
        orderStatusView.setText(data.getOrderStatus().getTextRes(data.getDeliveryType()));
        orderStatusView.setTextColor(data.getOrderStatus().getTextColor(data.getDeliveryType()));

        // The detail block for a single commodity appears only with zero or one commodity; with
        // several, the card shows thumbnails only.
        if (data.getCommodities().size() > 1) {
            contentLayout.setVisibility(View.GONE);
        } else {
            contentLayout.setVisibility(View.VISIBLE);
        }

        // The loop covers all four image views; slots beyond the list size are cleared.
        for (int index = 0; index < 4; index++) {
            // With 2 commodities, slots 0 and 1 load images while slots 2 and 3 go through
            // Glide.clear, which cancels any pending load into the view and drops its image.
            // Commodities past the fourth are not shown.
            if (index < data.getCommodities().size()) {
                ImageLoader.with(imageViews[index].getContext()).load(data.getCommodities().get(index).getImageUrl()).into(imageViews[index]);
            } else {
                Glide.clear(imageViews[index]);
            }
        }
        // The detail fields come from the first commodity; an empty list blanks them so that text
        // from a recycled card does not linger.
        if (data.getCommodities().size() > 0) {
            OrderItem.OrderListCommodity commodity = data.getCommodities().get(0);
            commodityNameView.setText(commodity.getName());
            contentView.setText(commodity.getContent());
            numberView.setText("x" + commodity.getNumber());
        } else {
            commodityNameView.setText("");
            contentView.setText("");
            numberView.setText("");
        }

        /* 按钮部分开始 */
        expressOrderView.setVisibility(View.GONE);
        // Every view in the button area is hidden first and the checks below show only what
        // applies, so bind does not depend on what the recycled card showed. buttonLayout becomes
        // visible only if something inside it is shown.
        confirmReceiptButton.setVisibility(View.GONE);
        reminderButton.setVisibility(View.GONE);
        twoDimensionalCodeButton.setVisibility(View.GONE);
        goPaymentButton.setVisibility(View.GONE);
        buttonLayout.setVisibility(View.GONE);

        // The express order number appears only for DIRECT_MAIL orders that have a non-empty
        // number and status SHIPPED or COMPLETE.
        if (!TextUtils.isEmpty(data.getExpressOrder()) && data.getDeliveryType() == DeliveryType.DIRECT_MAIL) {
            switch (data.getOrderStatus()) {
                case SHIPPED:
                case COMPLETE:
                    expressOrderView.setVisibility(View.VISIBLE);
                    expressOrderView.setText(data.getExpressOrder());
                    buttonLayout.setVisibility(View.VISIBLE);
                    break;
            }
        }

        // At most one action button per status: SHIPPED shows confirm receipt, PENDING_PAYMENT
        // shows go-payment, and SHIPMENT_PENDING shows the two-dimensional-code button for SINCE
        // or the reminder for DIRECT_MAIL; other statuses add none.
        switch (data.getOrderStatus()) {
            case SHIPPED:
                confirmReceiptButton.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            case PENDING_PAYMENT:
                goPaymentButton.setVisibility(View.VISIBLE);
                buttonLayout.setVisibility(View.VISIBLE);
                break;
            case SHIPMENT_PENDING:
                if (data.getDeliveryType() == DeliveryType.SINCE) {
                    twoDimensionalCodeButton.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                } else if (data.getDeliveryType() == DeliveryType.DIRECT_MAIL) {
                    reminderButton.setVisibility(View.VISIBLE);
                    buttonLayout.setVisibility(View.VISIBLE);
                }
                break;
        }
        /* 按钮部分结束 */

        /* 提示部分开始 */
        if (data.getOrderStatus() == OrderStatus.IN_BOOK
                || data.getOrderStatus() == OrderStatus.PENDING_PAYMENT) {
            // Only IN_BOOK and PENDING_PAYMENT orders show the countdown; every other status
            // clears the text and hides the view.
            remainingTimeView.setText(remainingTimeView.getResources().getString(R.string.remaining_time) + data.getRemainingTime());
            remainingTimeView.setVisibility(View.VISIBLE);
        } else {
            remainingTimeView.setText(null);
            remainingTimeView.setVisibility(View.GONE);
        }
        /* 提示部分结束 */
    }

    @Override
    public void onClick(View v) {
        // Button ids map to their own callbacks, and any other id, including the card root, falls
        // through to onItemClick.
        switch (v.getId()) {
            case R.id.item_order_list_confirmReceipt_button:
                listener.onConfirmReceiptClick(currentItem);
                break;
            case R.id.item_order_list_goPayment_button:
                listener.onGoPaymentClick(currentItem);
                break;
            case R.id.item_order_list_reminder_button:
                listener.onReminderClick(currentItem);
                break;
            case R.id.item_order_list_twoDimensionalCodeForDelivery_button:
                listener.onTwoDimensionalCodeClick(currentItem);
                break;
            default:
                listener.onItemClick(currentItem);
                break;
        }
    }

    @Override
    public void setListener(ViewHolderListener callback) {
        // The base class receives the callback first; the holder keeps its own reference only when
        // the callback implements OrderListListener.
        super.setListener(callback);

        if (callback instanceof OrderListListener) {
            this.listener = (OrderListListener) callback;
        }
    }
}
