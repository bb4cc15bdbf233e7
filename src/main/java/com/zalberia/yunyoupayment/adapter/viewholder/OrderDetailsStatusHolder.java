/*
 * Builds the status block of the order details: a styled multi-line text, an optional
 * remaining-time line and a clickable logistics entry. bind branches first on delivery type (SINCE
 * or DIRECT_MAIL) and then on order status. Each branch assembles its text with SpanBuilder,
 * putting key values and closing messages in bold runs. SINCE branches start with a pick-up city
 * line that DIRECT_MAIL branches lack. The holder keeps the last bound item so that a tap on the
 * logistics view can pass its order number to an OrderStatusListener supplied through setListener.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.BindItem;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.ViewHolderListener;
import com.manymobi.ljj.text.SpanBuilder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsStatus;

/**
 * 订单的状态
 */
@BindItem(data = OrderDetailsStatus.class, layout = R.layout.item_order_details_status)
public class OrderDetailsStatusHolder extends BaseViewHolder<OrderDetailsStatus> implements View.OnClickListener {
    /**
     * The adapter's listener must implement this interface to receive logistics taps; setListener
     * ignores any other ViewHolderListener.
     */
    public interface OrderStatusListener extends ViewHolderListener {
        /** 点击物流信息时回调，传入订单号 */
        void onOrderNumberClick(String orderNumber);
    }

    /**
     * Built once per holder and reused for every bold run: bold font in opaque black (ARGB
     * 0xff000000).
     */
    private final SpanBuilder.Style boldBlackStyle = new SpanBuilder.Style.Builder()
            .fontStyle(SpanBuilder.Style.FontStyle.BOLD).color(0xff000000).build();
    /**
     * A bold style with another opaque ARGB colour, used only for the middle phrase of the
     * reserved pending-payment message.
     */
    private final SpanBuilder.Style boldRedStyle = new SpanBuilder.Style.Builder()
            .fontStyle(SpanBuilder.Style.FontStyle.BOLD).color(0xfffe4847).build();

    /**
     * Assigned only by setListener when the callback implements OrderStatusListener; taps are
     * ignored while it is null.
     */
    private OrderStatusListener listener;
    private final TextView contentView;
    private final TextView remainingTimeView;
    private final TextView logisticsView;
    /**
     * The item from the latest bind; onClick reads its order number.
     */
    private OrderDetailsStatus item;

    public OrderDetailsStatusHolder(View itemView) {
        super(itemView);
        contentView = (TextView) findView(R.id.item_order_details_status_content_textView);
        remainingTimeView = (TextView) findView(R.id.item_order_details_status_remainingTime_textView);
        logisticsView = (TextView) findView(R.id.item_order_details_status_logistics_textView);
        // The holder itself is the click listener, registered once here rather than on each bind.
        logisticsView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, OrderDetailsStatus data) {
        // Stored first so that a later tap reports the order currently displayed.
        this.item = data;

        // Any view of the item gives the same Resources; every label below is read from it.
        Resources resources = remainingTimeView.getResources();

        // The nested switch picks a layout by (delivery type, status). A status not listed in the
        // inner switch, such as SHIPPED for SINCE, leaves contentView and remainingTimeView as an
        // earlier bind set them.
        switch (data.getDeliveryType()) {
            case SINCE: {
                switch (data.getOrderStatus()) {
                    case IN_BOOK: {
                        // The label and the remaining time are concatenated with no separator, so
                        // any spacing must come from the string resource or from the value.
                        remainingTimeView.setText(resources.getString(R.string.remaining_time) + data.getRemainingTime());
                        remainingTimeView.setVisibility(View.VISIBLE);

                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.pick_up_city_))
                                .append(data.getPickUpCity(), boldBlackStyle)
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime())
                                .append("\n");
                        // The last line is three bold runs with no trailing newline: the prefix,
                        // the waiting-for value and the suffix, read together as one sentence.
                        textBuilder.append(resources.getString(R.string.wait_for), boldBlackStyle)
                                .append(data.getWaitingFor(), boldBlackStyle)
                                .append(resources.getString(R.string.make_sure_you_can_book), boldBlackStyle);
                        contentView.setText(textBuilder.build());
                    }
                    break;
                    // This case does not touch remainingTimeView up front; each of its two
                    // sub-branches sets the view's visibility itself.
                    case PENDING_PAYMENT: {
                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.pick_up_city_))
                                .append(data.getPickUpCity(), boldBlackStyle).append("\n");
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime())
                                .append("\n");

                        // The reserve flag picks the closing message. Reserved orders show the
                        // countdown and a three-part message whose middle part uses the second
                        // style; other orders hide the countdown and show one bold message.
                        if (data.isReserve()) {
                            remainingTimeView.setText(resources.getString(R.string.remaining_time) + data.getRemainingTime());
                            remainingTimeView.setVisibility(View.VISIBLE);

                            textBuilder.append(resources.getString(R.string.business), boldBlackStyle)
                                    .append(resources.getString(R.string.have_been_determined), boldRedStyle)
                                    .append(resources.getString(R.string.please_pay_within_24_hours____), boldBlackStyle);
                        } else {
                            remainingTimeView.setVisibility(View.GONE);
                            textBuilder.append(resources.getString(R.string.please_pay_within_half_an_hour_of_order_otherwise_the_order_will_be_invalid), boldBlackStyle);
                        }
                        contentView.setText(textBuilder.build());
                    }
                    break;
                    // Only the SINCE layout of this status adds the place-of-delivery line; the
                    // final order-time line has no trailing newline.
                    case SHIPMENT_PENDING: {
                        remainingTimeView.setVisibility(View.GONE);

                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.pick_up_city_))
                                .append(data.getPickUpCity(), boldBlackStyle)
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.place_of_delivery_))
                                .append(data.getPlaceOfDelivery(), boldBlackStyle)
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime());
                        contentView.setText(textBuilder.build());
                    }
                    break;
                    // Adds the delivery time as a fourth line, after order time.
                    case COMPLETE: {
                        remainingTimeView.setVisibility(View.GONE);

                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.pick_up_city_))
                                .append(data.getPickUpCity(), boldBlackStyle)
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.delivery_time_))
                                .append(data.getDeliveryTime());
                        contentView.setText(textBuilder.build());
                    }
                    break;
                    // A closed order shows only the city, order number and order time, and hides
                    // the countdown.
                    case CLOSE: {
                        remainingTimeView.setVisibility(View.GONE);

                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.pick_up_city_))
                                .append(data.getPickUpCity(), boldBlackStyle)
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime());
                        contentView.setText(textBuilder.build());
                    }
                    break;
                }
            }
            break;
            // The DIRECT_MAIL branches follow the SINCE ones but leave out the pick-up city line;
            // the bold styles are used only in the waiting-for and payment messages.
            case DIRECT_MAIL: {
                switch (data.getOrderStatus()) {
                    case IN_BOOK: {
                        // The countdown text is built the same way as in the SINCE IN_BOOK case.
                        remainingTimeView.setText(resources.getString(R.string.remaining_time) + data.getRemainingTime());
                        remainingTimeView.setVisibility(View.VISIBLE);

                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.wait_for), boldBlackStyle)
                                .append(data.getWaitingFor(), boldBlackStyle)
                                .append(resources.getString(R.string.make_sure_you_can_book), boldBlackStyle);
                        contentView.setText(textBuilder.build());
                    }
                    break;
                    case PENDING_PAYMENT: {
                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime())
                                .append("\n");

                        // This is the same reserve split as in the SINCE pending-payment case,
                        // minus the city line.
                        if (data.isReserve()) {
                            remainingTimeView.setText(resources.getString(R.string.remaining_time) + data.getRemainingTime());
                            remainingTimeView.setVisibility(View.VISIBLE);

                            textBuilder.append(resources.getString(R.string.business), boldBlackStyle)
                                    .append(resources.getString(R.string.have_been_determined), boldRedStyle)
                                    .append(resources.getString(R.string.please_pay_within_24_hours____), boldBlackStyle);
                        } else {
                            remainingTimeView.setVisibility(View.GONE);
                            textBuilder.append(resources.getString(R.string.please_pay_within_half_an_hour_of_order_otherwise_the_order_will_be_invalid), boldBlackStyle);
                        }
                        contentView.setText(textBuilder.build());
                    }
                    break;
                    case SHIPMENT_PENDING: {
                        remainingTimeView.setVisibility(View.GONE);

                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime());
                        contentView.setText(textBuilder.build());
                    }
                    break;
                    // SHIPPED and COMPLETE share this branch. Unlike the other cases, the text
                    // ends with a trailing newline, and the logistics layout is looked up by id
                    // and made visible.
                    case SHIPPED:
                    case COMPLETE: {
                        remainingTimeView.setVisibility(View.GONE);

                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime())
                                .append("\n");
                        contentView.setText(textBuilder.build());

                        // The layout is fetched through findView on each bind rather than held in
                        // a field; its visibility is set only in this branch.
                        findView(R.id.item_order_details_status_logistics_layout).setVisibility(View.VISIBLE);
                    }
                    break;
                    // A closed direct-mail order shows just the order number and order time.
                    case CLOSE: {
                        remainingTimeView.setVisibility(View.GONE);

                        SpanBuilder textBuilder = new SpanBuilder();
                        textBuilder.append(resources.getString(R.string.order_number_))
                                .append(data.getOrderNumber())
                                .append("\n");
                        textBuilder.append(resources.getString(R.string.order_time_))
                                .append(data.getOrderTime());
                        contentView.setText(textBuilder.build());
                    }
                    break;
                }
            }
            break;
        }
    }

    @Override
    public void setListener(ViewHolderListener callback) {
        // The instanceof check filters callbacks, so a non-matching callback leaves any earlier
        // listener in place.
        if (callback instanceof OrderStatusListener) {
            this.listener = (OrderStatusListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        // Without a matching listener, a tap on the logistics view does nothing.
        if (listener != null) {
            listener.onOrderNumberClick(item.getOrderNumber());
        }
    }
}
