/*
 * Binds an AttractionBean into a card with an image, title, content, view count and like count,
 * styled as a left or right card by the bean's isLeft flag. A placeholder bean clears every view
 * and hides both counts, and clicks on it are dropped. A real bean is kept in a field so that
 * onClick can pass the bound bean to the ScenicSpotListener received through bindCallback.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.callback.HolderCallback;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.AttractionBean;

@ItemLayout(bean = AttractionBean.class, layout = R.layout.item_home_scenic_spot)
public class ScenicSpotHolder2 extends BaseViewHolder<AttractionBean> implements View.OnClickListener{
    private final ImageView image;
    private final TextView title;
    private final TextView content;
    private final TextView viewNumber;
    private final TextView fabulous;
    /**
     * Holds the bean from the latest bind; onClick reads it, so a click refers to the item the
     * holder currently shows.
     */
    private AttractionBean item;
    private ScenicSpotListener listener;

    public ScenicSpotHolder2(View view) {
        super(view);
        this.image = (ImageView) findView(R.id.item_home_scenic_spot_imageView);
        this.title = (TextView) findView(R.id.item_home_scenic_spot_title_textView);
        this.content = (TextView) findView(R.id.item_home_scenic_spot_content_textView);
        this.viewNumber = (TextView) findView(R.id.item_home_scenic_spot_viewNumber_textView);
        this.fabulous = (TextView) findView(R.id.item_home_scenic_spot_fabulous_textView);
        // The whole card takes clicks, not just the image or the title.
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, AttractionBean item) {
        this.item = item;
        // Background and padding are both reset on every bind, because a recycled holder may have
        // shown the opposite side before.
        this.itemView.setBackgroundResource(item.isLeft() ? R.drawable.home_white_round_shadow_background_middle_left : R.drawable.home_white_round_shadow_background_middle_right);
        //步骤1: 首先取得设备的像素密度
        float density = this.itemView.getResources().getDisplayMetrics().density;
        //步骤2: 再依照像素密度正确地进行单位转换
        if(item.isLeft()){
            // Dp values are scaled by density and rounded to pixels. At density 3.0 a left card
            // gets 60 px on the left and 15 px on the right; a right card mirrors this.
            this.itemView.setPadding( Math.round( 20 * density), 0,Math.round( 5 * density ), 0);
        }else{
            this.itemView.setPadding( Math.round( 5 * density), 0,Math.round( 20 * density ), 0);
        }

        // Every view is written in both branches, so no text or visibility left from an earlier
        // item survives recycling.
        if(!item.isPlaceholder()){
            ImageLoader.with(this.image.getContext())
                    .load(item.getImageUrl())
                    .into(this.image);
            this.title.setText(item.getTitle());
            this.content.setText(item.getContent());
            this.viewNumber.setText(item.getViewNumber());
            this.viewNumber.setVisibility(View.VISIBLE);
            this.fabulous.setText(item.getFabulous());
            this.fabulous.setVisibility(View.VISIBLE);
        }else{
            // Starts a new Glide request on the image in place of the URL load, so it takes the
            // place of any image request left from the previous item.
            Glide.with(this.image.getContext())
                    .load(0)
                    .into(this.image);
            this.title.setText("");
            this.content.setText("");
            this.viewNumber.setText("");
            this.viewNumber.setVisibility(View.GONE);
            this.fabulous.setText("");
            this.fabulous.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View view) {
        // Clicks on placeholder cards are ignored.
        if(!this.item.isPlaceholder()){
            this.listener.onItemClick(this.item);
        }
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);
        if(callback instanceof ScenicSpotListener){
            this.listener = (ScenicSpotListener) callback;
        }
    }

    public interface ScenicSpotListener extends HolderCallback{
        void onItemClick(AttractionBean item);
    }
}
