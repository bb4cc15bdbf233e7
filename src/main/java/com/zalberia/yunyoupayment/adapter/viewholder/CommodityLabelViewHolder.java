/*
 * Shows one commodity label row. The constructor looks up the title and content views once, and
 * each bind overwrites both with the item's values, so a reused holder shows only the latest item.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CommodityLabel;

/**
 * 商品标签ViewHolder
 */
@ViewHolderLayout(bean = CommodityLabel.class, layout = R.layout.item_commodity_label)
public class CommodityLabelViewHolder extends BaseViewHolder<CommodityLabel> {

    private final TextView titleTextView;
    private final TextView contentTextView;

    public CommodityLabelViewHolder(View itemView) {
        super(itemView);

        titleTextView = (TextView) findView(R.id.item_commodity_label_title_textView);
        contentTextView = (TextView) findView(R.id.item_commodity_label_content_textView);
    }

    /**
     * Keeps no item reference and takes no listener, so nothing but the two texts depends on the
     * bound item.
     */
    @Override
    public void bind(int position, CommodityLabel item) {
        titleTextView.setText(item.getTitle());
        contentTextView.setText(item.getContent());
    }
}
