/*
 * Fills the single address text view of an order-details row with a three-line block. The first
 * line holds the addressee name and contact, the second an ID number or else a passport number,
 * and the third the mailing address. The BindItem annotation pairs this holder with its data class
 * and layout. The constructor looks up the view once, and bind rebuilds the whole text on every
 * call, so no earlier text survives.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.BindItem;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderDetailsAddress;

/**
 * 包裹地址信息
 */
@BindItem(data = OrderDetailsAddress.class, layout = R.layout.item_order_details_address)
public class OrderDetailsAddressHolder extends BaseViewHolder<OrderDetailsAddress> {
    private final TextView addressView;

    public OrderDetailsAddressHolder(View itemView) {
        super(itemView);
        addressView = (TextView) findView(R.id.item_order_details_address_textView);
    }

    @Override
    public void bind(int position, OrderDetailsAddress data) {
        StringBuilder builder = new StringBuilder();
        builder.append(addressView.getResources().getString(R.string.addressee_))
                .append(data.getAddresseeName())
                .append("    ")
                .append(data.getAddresseeContact());
        builder.append("\n");

        // TextUtils.isEmpty treats null and "" alike, so either one sends the row to the passport
        // branch; a non-empty ID number always wins over the passport number.
        if (TextUtils.isEmpty(data.getIdNumber())) {
            builder.append(addressView.getResources().getString(R.string.passport_no_))
                    .append(data.getPassportNo());
        } else {
            builder.append(addressView.getResources().getString(R.string.id_number_))
                    .append(data.getIdNumber());
        }
        builder.append("\n");
        // Region and detailed address are joined with no separator between them, so any spacing
        // has to come from the values themselves.
        builder.append(addressView.getResources().getString(R.string.mailing_address_))
                .append(data.getRegion() + data.getDetailedAddress());
        // The StringBuilder is passed as a CharSequence; it holds plain text only, with no spans.
        addressView.setText(builder);
    }
}
