/*
 * Shows the pickup city row of an order preview. @ItemLayout registers it for PickupCity beans,
 * and each bind copies the bean's city into a single text view; it handles no taps.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.PickupCity;

@ItemLayout(bean = PickupCity.class, layout = R.layout.item_order_preview_pickup_city)
public class OrderPreviewPickupCityHolder extends BaseViewHolder<PickupCity> {

    private final TextView cityView;

    public OrderPreviewPickupCityHolder(View itemView) {
        super(itemView);
        cityView = (TextView) findView(R.id.item_order_preview_pickup_city_textView);
    }

    @Override
    public void bind(int position, PickupCity item) {
        cityView.setText(item.getCity());
    }
}
