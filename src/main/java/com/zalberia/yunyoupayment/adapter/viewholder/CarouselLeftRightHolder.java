/*
 * Fills a fixed layout of five tiles from the first five entries of a bean's item list; each tile
 * has a title, an image and a clickable container. The constructor looks the views up into three
 * parallel arrays indexed 0 to 4 and makes each container call back into this holder. bind stores
 * each item's tag on its container, and onClick forwards that tag as an ItemTag to the
 * PayDataCallback taken in setListener.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.HolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeftRightBean;
import com.zalberia.yunyoupayment.handler.PayDataCallback;

@HolderLayout(bean = LeftRightBean.class, layout = R.layout.item_home_buy_back_carousel_left1_right4)
public class CarouselLeftRightHolder extends BaseViewHolder<LeftRightBean> implements View.OnClickListener {
    /**
     * The three arrays are parallel: index k of each belongs to the same tile, so the lookups
     * below must keep the same order.
     */
    private final TextView[] titleViews = new TextView[5];
    private final ImageView[] imageViews;
    private final LinearLayout[] containers;

    private PayDataCallback listener;

    public CarouselLeftRightHolder(View itemView) {
        super(itemView);

        titleViews[0] = (TextView) findView(R.id.item_home_buy_back_carousel_left1_right4_title1_textView);
        titleViews[1] = (TextView) findView(R.id.item_home_buy_back_carousel_left1_right4_title2_textView);
        titleViews[2] = (TextView) findView(R.id.item_home_buy_back_carousel_left1_right4_title3_textView);
        titleViews[3] = (TextView) findView(R.id.item_home_buy_back_carousel_left1_right4_title4_textView);
        titleViews[4] = (TextView) findView(R.id.item_home_buy_back_carousel_left1_right4_title5_textView);

        imageViews = new ImageView[5];
        imageViews[0] = (ImageView) findView(R.id.item_home_buy_back_carousel_left1_right4_1_imageView);
        imageViews[1] = (ImageView) findView(R.id.item_home_buy_back_carousel_left1_right4_2_imageView);
        imageViews[2] = (ImageView) findView(R.id.item_home_buy_back_carousel_left1_right4_3_imageView);
        imageViews[3] = (ImageView) findView(R.id.item_home_buy_back_carousel_left1_right4_4_imageView);
        imageViews[4] = (ImageView) findView(R.id.item_home_buy_back_carousel_left1_right4_5_imageView);

        containers = new LinearLayout[5];
        containers[0] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_left1_right4_title1_linearLayout);
        containers[1] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_left1_right4_title2_linearLayout);
        containers[2] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_left1_right4_title3_linearLayout);
        containers[3] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_left1_right4_title4_linearLayout);
        containers[4] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_left1_right4_title5_linearLayout);

        // Click listeners are set once here; which item a tap means is decided later by the tag
        // that bind puts on the container.
        for (LinearLayout container : containers) {
            container.setOnClickListener(this);
        }
    }

    @Override
    public void bind(int i, LeftRightBean data) {
        // Loops over the five tiles, not over the data, so the item list must hold at least five
        // entries; any extra entries are not shown.
        for (int idx = 0; idx < titleViews.length; ++idx) {
            LeftRightBean.LeftRightItem item = data.getItems().get(idx);

            titleViews[idx].setText(item.getTitle());
            ImageLoader.with(itemView.getContext()).load(item.getImageUrl()).into(imageViews[idx]);
            // The tag is read back in onClick, and setting it on every bind replaces the previous
            // row's tag when the holder is reused.
            containers[idx].setTag(item.getTag());
        }
    }

    @Override
    public void setListener(AdapterListener listener) {
        super.setListener(listener);
        if (listener instanceof PayDataCallback) {
            this.listener = (PayDataCallback) listener;
        }
    }

    @Override
    public void onClick(View v) {
        // A container with a null tag sends nothing.
        if (v.getTag() != null) {
            this.listener.onDataReady((ItemTag) v.getTag());
        }
    }
}
