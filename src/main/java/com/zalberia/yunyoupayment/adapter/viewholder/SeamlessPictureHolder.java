/*
 * Shows three pictures of a TopicItem, each inside its own clickable frame. bind loads each image
 * and stores the matching tag on its frame. onClick reads the clicked frame's tag back and hands
 * it to the PayDataCallback received through bindCallback, so the tag on each frame is the only
 * link between a click and the item's data.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.callback.HolderCallback;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.TopicItem;
import com.zalberia.yunyoupayment.handler.PayDataCallback;

@ItemLayout(bean = TopicItem.class, layout = R.layout.item_home_buy_back_carousel_seamless_picture)
public class SeamlessPictureHolder extends BaseViewHolder<TopicItem> implements View.OnClickListener{
    private final View firstFrame;
    private final View secondFrame;
    private final View thirdFrame;
    private final ImageView firstImage;
    private final ImageView secondImage;
    private final ImageView thirdImage;
    /**
     * Set by bindCallback only if the callback implements PayDataCallback.
     */
    private PayDataCallback callback;

    public SeamlessPictureHolder(View view) {
        super(view);
        this.firstImage = (ImageView) findView(R.id.item_home_buy_back_carousel_seamless_picture_1_imageView);
        this.firstFrame = findView(R.id.item_home_buy_back_carousel_seamless_picture_1_percentFrameLayout);
        // The listener goes on each frame, not on the image inside it, and bind stores the tag on
        // that same frame, which is what onClick reads.
        this.firstFrame.setOnClickListener(this);
        this.secondImage = (ImageView) findView(R.id.item_home_buy_back_carousel_seamless_picture_2_imageView);
        this.secondFrame = findView(R.id.item_home_buy_back_carousel_seamless_picture_2_percentFrameLayout);
        this.secondFrame.setOnClickListener(this);
        this.thirdImage = (ImageView) findView(R.id.item_home_buy_back_carousel_seamless_picture_3_imageView);
        this.thirdFrame = findView(R.id.item_home_buy_back_carousel_seamless_picture_3_percentFrameLayout);
        this.thirdFrame.setOnClickListener(this);
    }

    @Override
    public void bind(int position, TopicItem item) {
        ImageLoader.with(this.firstImage.getContext())
                .load(item.getFirstImageUrl())
                .into(this.firstImage);
        // Tags are rewritten on every bind so that a recycled holder reports the current item. A
        // null tag makes that frame's click do nothing.
        this.firstFrame.setTag(item.getFirstTag());
        ImageLoader.with(this.secondImage.getContext())
                .load(item.getSecondImageUrl())
                .into(this.secondImage);
        this.secondFrame.setTag(item.getSecondTag());
        ImageLoader.with(this.thirdImage.getContext())
                .load(item.getThirdImageUrl())
                .into(this.thirdImage);
        this.thirdFrame.setTag(item.getThirdTag());
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);
        if (callback instanceof PayDataCallback) {
            this.callback = (PayDataCallback) callback;
        }
    }

    @Override
    public void onClick(View view) {
       // Any non-null tag is cast to ItemTag, so bind must set only ItemTag values.
       if( view.getTag() != null){
           this.callback.onDataReady((ItemTag)view.getTag());
       }
    }
}
