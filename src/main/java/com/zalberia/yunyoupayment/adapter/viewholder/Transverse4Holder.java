/*
 * Follows the same flow as Transverse2Holder but with four slots. Each slot has a title, an image
 * and a clickable layout at the same index of the three arrays. bind copies entry i of the bean's
 * items into slot i and stores its tag on the layout, and onClick forwards the clicked layout's
 * tag to the PayDataCallback kept by bindCallback.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.callback.HolderCallback;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeftRightBean;
import com.zalberia.yunyoupayment.adapter.bean.Transverse4Bean;
import com.zalberia.yunyoupayment.handler.PayDataCallback;

@ItemLayout(bean = Transverse4Bean.class, layout = R.layout.item_home_buy_back_carousel_transverse4)
public class Transverse4Holder extends BaseViewHolder<Transverse4Bean> implements View.OnClickListener{
    private final TextView[] titles;
    private final ImageView[] images;
    private final LinearLayout[] layouts;
    /**
     * Set by bindCallback only when the callback implements PayDataCallback.
     */
    private PayDataCallback callback;
    public Transverse4Holder(View view) {
        super(view);
        this.titles = new TextView[4];
        this.titles[0] = (TextView) findView(R.id.item_home_buy_back_carousel_transverse4_title1_textView);
        this.titles[1] = (TextView) findView(R.id.item_home_buy_back_carousel_transverse4_title2_textView);
        this.titles[2] = (TextView) findView(R.id.item_home_buy_back_carousel_transverse4_title3_textView);
        this.titles[3] = (TextView) findView(R.id.item_home_buy_back_carousel_transverse4_title4_textView);

        this.images = new ImageView[4];
        this.images[0] = (ImageView) findView(R.id.item_home_buy_back_carousel_transverse4_1_imageView);
        this.images[1] = (ImageView) findView(R.id.item_home_buy_back_carousel_transverse4_2_imageView);
        this.images[2] = (ImageView) findView(R.id.item_home_buy_back_carousel_transverse4_3_imageView);
        this.images[3] = (ImageView) findView(R.id.item_home_buy_back_carousel_transverse4_4_imageView);

        this.layouts = new LinearLayout[4];
        this.layouts[0] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_transverse4_1_linearLayout);
        this.layouts[1] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_transverse4_2_linearLayout);
        this.layouts[2] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_transverse4_3_linearLayout);
        this.layouts[3] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_transverse4_4_linearLayout);
        // Listeners are attached once; later binds only swap the tags the listener reads.
        for(LinearLayout layout : this.layouts){
            layout.setOnClickListener(this);
        }
    }

    @Override
    public void bind(int position, Transverse4Bean item) {
        // The loop bound is the four-element titles array, so getItems() must return at least four
        // entries. A shorter list makes get(i) throw, and extra entries are not shown.
        for(int i = 0; i < this.titles.length; ++i){
            LeftRightBean.LeftRightItem itemOfPosition = item.getItems().get(i);
            this.titles[i].setText(itemOfPosition.getTitle());
            // Each slot loads from its own entry; for example, slot 2 loads the image URL of
            // items.get(2) into images[2].
            ImageLoader.with(itemView.getContext())
                    .load(itemOfPosition.getImageUrl())
                    .into(this.images[i]);
            // Rewriting the tag on every bind keeps clicks tied to the current item after
            // recycling. A null tag makes the slot ignore clicks.
            this.layouts[i].setTag(itemOfPosition.getTag());
        }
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
        // Non-null tags are cast to ItemTag, so bind may store only ItemTag values.
        if( view.getTag() != null){
            this.callback.onDataReady((ItemTag)view.getTag());
        }
    }
}
