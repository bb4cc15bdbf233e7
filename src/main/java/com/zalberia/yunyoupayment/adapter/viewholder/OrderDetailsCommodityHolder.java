/*
 * Binds one commodity row of the order details. It loads the item's image by URL through the
 * shared ImageLoader and fills the title, content, unit price and quantity text. The five views
 * are looked up once in the constructor and reused each time the list recycles the holder and
 * calls bind with another item.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.BindItem;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CommodityItem;

/**
 * 商品信息
 */
@BindItem(data = CommodityItem.class, layout = R.layout.item_order_details_commodity)
public class OrderDetailsCommodityHolder extends BaseViewHolder<CommodityItem> {
    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView unitPriceView;
    private final TextView numberView;

    public OrderDetailsCommodityHolder(View itemView) {
        super(itemView);
        imageView = (ImageView) findView(R.id.item_order_details_commodity_imageView);
        titleView = (TextView) findView(R.id.item_order_details_commodity_title_textView);
        contentView = (TextView) findView(R.id.item_order_details_commodity_content_textView);
        unitPriceView = (TextView) findView(R.id.item_order_details_commodity_unitPrice_textView);
        numberView = (TextView) findView(R.id.item_order_details_commodity_number_textView);
    }

    @Override
    public void bind(int position, CommodityItem data) {
        // The image request is built from the ImageView's own context and targets that same view.
        ImageLoader.with(imageView.getContext())
                .load(data.getImageUrl())
                .into(imageView);
        titleView.setText(data.getTitle());
        contentView.setText(data.getContent());
        // The unit price is shown exactly as the bean returns it, with no formatting or currency
        // handling here.
        unitPriceView.setText(data.getUnitPrice());
        // The quantity gets an "x" prefix, so a number of 3 is shown as "x3".
        numberView.setText("x" + data.getNumber());
    }
}
