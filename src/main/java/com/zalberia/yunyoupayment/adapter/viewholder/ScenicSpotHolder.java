/*
 * Shows one scenic-spot card: an image loaded through ImageLoader, a title, a description and two
 * count texts. @ItemLayout makes the adapter library create it for ScenicSpotBean items. It has no
 * listener, and each bind copies the bean's values into the views.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.ScenicSpotBean;

@ItemLayout(bean = ScenicSpotBean.class, layout = R.layout.item_scenic_spot)
public class ScenicSpotHolder extends BaseViewHolder<ScenicSpotBean> {

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView titleEnView;
    private final TextView contentView;
    private final TextView viewNumberView;
    private final TextView fabulousView;

    public ScenicSpotHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) findView(R.id.item_scenic_spot_imageView);
        titleView = (TextView) findView(R.id.item_scenic_spot_title_textView);
        titleEnView = (TextView) findView(R.id.item_scenic_spot_titleEn_textView);
        contentView = (TextView) findView(R.id.item_scenic_spot_content_textView);
        viewNumberView = (TextView) findView(R.id.item_scenic_spot_viewNumber_textView);
        fabulousView = (TextView) findView(R.id.item_scenic_spot_fabulous_textView);
    }

    @Override
    public void bind(int position, ScenicSpotBean item) {
        // Loads the item's image URL into imageView through ImageLoader, using the view's own
        // context.
        ImageLoader.with(imageView.getContext())
                .load(item.getImageUrl())
                .into(imageView);
        titleView.setText(item.getTitle());
        contentView.setText(item.getContent());
        // The counts are shown as the bean returns them; this holder does no formatting.
        viewNumberView.setText(item.getViewNumber());
        fabulousView.setText(item.getFabulousNumber());
    }
}
