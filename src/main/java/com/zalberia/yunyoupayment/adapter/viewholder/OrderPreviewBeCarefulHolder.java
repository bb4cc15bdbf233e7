/*
 * Shows the notice block of an order preview: a title, explanatory text and one confirm button
 * whose tap reaches OrderPreviewBeCarefulListener.onOrderClicked. bind chooses all three texts
 * from the order type. Direct-mail orders get fixed resource strings. Store-pickup orders get
 * styled text with the passport number in red and the local time in bold. For store pickup, the
 * reserve flag picks the extra closing sentence and the button label. The schedule flag picks
 * either a travel-time reminder or a warning that pickup may not fit the schedule, which makes
 * four content variants.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.manymobi.ljj.text.SpannableTextBuilder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderPreviewNotice;

@ItemLayout(bean = OrderPreviewNotice.class, layout = R.layout.item_order_preview_be_careful)
public class OrderPreviewBeCarefulHolder extends BaseViewHolder<OrderPreviewNotice> implements View.OnClickListener {

    private final TextView titleView;
    private final TextView contentView;
    private final Button button;

    /**
     * Null until setListener receives an OrderPreviewBeCarefulListener.
     */
    private OrderPreviewBeCarefulListener listener;

    public OrderPreviewBeCarefulHolder(View itemView) {
        super(itemView);

        titleView = (TextView) findView(R.id.item_order_preview_be_careful_title_textView);
        contentView = (TextView) findView(R.id.item_order_preview_be_careful_content_textView);
        button = (Button) findView(R.id.item_order_preview_be_careful_button);
        button.setOnClickListener(this);
    }

    @Override
    public void bind(int position, OrderPreviewNotice item) {
        // An order type that matches neither case changes no text, so the views keep whatever they
        // showed before.
        switch (item.getOrderType()) {
            case DIRECT_MAIL:
                titleView.setText(R.string.matters_needing_attention);
                // Reserve orders get the scheduled notice; other direct-mail orders get the plain
                // order note.
                if (item.isReserve()) {
                    contentView.setText(R.string.scheduled_attention______);
                } else {
                    contentView.setText(R.string.order_note___);
                }
                button.setText(R.string.place_an_order);
                break;
            case SINCE:
                // The title is the passport prompt followed by the passport number in opaque red
                // (ARGB 0xffff1f1e).
                titleView.setText(new SpannableTextBuilder()
                        .append(titleView.getResources().getString(R.string.your_passport_number_please_))
                        .append(item.getPassportNumber(), new SpannableTextBuilder.Style.Builder()
                                .setColor(0xffff1f1e)
                                .build())
                        .build());
                // One style shared by the local-time label and its value: near-black and bold.
                SpannableTextBuilder.Style style = new SpannableTextBuilder.Style.Builder()
                        .setColor(0xff0d0d0d)
                        .setTextStyle(SpannableTextBuilder.Style.TextStyle.BOLD)
                        .build();
                // Reserve variants add the waiting-for-booking sentence at the end and use the
                // reservation button label.
                if (item.isReserve()) {
                    // An available schedule gets the travel-time reminder; an unavailable one gets
                    // the may-not-pick-up warning.
                    if (item.isScheduleAvailable()) {
                        contentView.setText(new SpannableTextBuilder()
                                .append(contentView.getResources().getString(R.string.please_make_sure_your_passport_number_is_correct___))
                                .append(contentView.getResources().getString(R.string._local_time_), style)
                                .append(item.getLocalTime(), style)
                                .append(contentView.getResources().getString(R.string._please_pay_attention_to_travel_time_and_avoid_taking_delivery_at_the_store))
                                .append(contentView.getResources().getString(R.string._wait_for_the_goods_to_be_booked__))
                                .build());
                    } else {
                        contentView.setText(new SpannableTextBuilder()
                                .append(contentView.getResources().getString(R.string.please_make_sure_your_passport_number_is_correct___))
                                .append(contentView.getResources().getString(R.string._local_time_), style)
                                .append(item.getLocalTime(), style)
                                .append(contentView.getResources().getString(R.string._your_current_schedule_may_not_be_able_to_pick_up_the_goods_at_the_store_))
                                .append(contentView.getResources().getString(R.string._wait_for_the_goods_to_be_booked__))
                                .build());
                    }
                    button.setText(R.string.my_trip_can_go_to_the_store_i_have_to_make_a_reservation);
                } else {
                    // The non-reserve variants match the reserve ones without the
                    // waiting-for-booking sentence.
                    if (item.isScheduleAvailable()) {
                        contentView.setText(new SpannableTextBuilder()
                                .append(contentView.getResources().getString(R.string.please_make_sure_your_passport_number_is_correct___))
                                .append(contentView.getResources().getString(R.string._local_time_), style)
                                .append(item.getLocalTime(), style)
                                .append(contentView.getResources().getString(R.string._please_pay_attention_to_travel_time_and_avoid_taking_delivery_at_the_store))
                                .build());
                    } else {
                        contentView.setText(new SpannableTextBuilder()
                                .append(contentView.getResources().getString(R.string.please_make_sure_your_passport_number_is_correct___))
                                .append(contentView.getResources().getString(R.string._local_time_), style)
                                .append(item.getLocalTime(), style)
                                .append(contentView.getResources().getString(R.string._your_current_schedule_may_not_be_able_to_pick_up_the_goods_at_the_store_))
                                .build());
                    }
                    button.setText(R.string.i_can_go_to_the_store_and_i_want_to_order);
                }
                break;
        }
    }

    @Override
    public void onClick(View v) {
        // There is no null check here, so setListener must have supplied an
        // OrderPreviewBeCarefulListener before any tap.
        listener.onOrderClicked();
    }

    @Override
    public void setListener(AdapterListener adapterListener) {
        super.setListener(adapterListener);
        if (adapterListener instanceof OrderPreviewBeCarefulListener) {
            listener = (OrderPreviewBeCarefulListener) adapterListener;
        }
    }

    public interface OrderPreviewBeCarefulListener extends AdapterListener {
        void onOrderClicked();
    }

}
