/*
 * Binds a Transverse2Bean into two side-by-side slots, each a clickable layout holding a title and
 * an image. bind fills slot i from entry i of the bean's items and stores that entry's tag on the
 * layout. onClick passes the clicked layout's tag to the PayDataCallback saved by bindCallback.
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
import com.zalberia.yunyoupayment.adapter.bean.Transverse2Bean;
import com.zalberia.yunyoupayment.handler.PayDataCallback;

@ItemLayout(bean = Transverse2Bean.class, layout = R.layout.item_home_buy_back_carousel_transverse2)
public class Transverse2Holder extends BaseViewHolder<Transverse2Bean> implements View.OnClickListener{
    private final TextView[] titles;
    private final ImageView[] images;
    private final LinearLayout[] layouts;
    private PayDataCallback callback;

    public Transverse2Holder(View view) {
        super(view);
        // The three arrays share one index: slot 0 and slot 1 each have a title, an image and the
        // layout that takes clicks.
        this.titles = new TextView[2];
        this.titles[0] = (TextView) findView(R.id.item_home_buy_back_carousel_transverse2_title1_textView);
        this.titles[1] = (TextView) findView(R.id.item_home_buy_back_carousel_transverse2_title2_textView);

        this.images = new ImageView[2];
        this.images[0] = (ImageView) findView(R.id.item_home_buy_back_carousel_transverse2_1_imageView);
        this.images[1] = (ImageView) findView(R.id.item_home_buy_back_carousel_transverse2_2_imageView);

        this.layouts = new LinearLayout[2];
        this.layouts[0] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_transverse2_title1_linearLayout);
        this.layouts[1] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_transverse2_title2_linearLayout);
        for(LinearLayout layout : this.layouts){
            layout.setOnClickListener(this);
        }
    }

    @Override
    public void bind(int position, Transverse2Bean item) {
        // The loop covers the two slots, so getItems() must hold at least two entries or get(i)
        // throws. Any further entries are not shown.
        for(int i = 0; i < this.titles.length; ++i){
            LeftRightBean.LeftRightItem itemOfPosition = item.getItems().get(i);
            this.titles[i].setText(itemOfPosition.getTitle());
            ImageLoader.with(itemView.getContext())
                    .load(itemOfPosition.getImageUrl())
                    .into(this.images[i]);
            // The tag is overwritten on each bind so that clicks on a recycled holder refer to the
            // current item. A null tag leaves that slot inert.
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
        // A non-null tag is cast to ItemTag, so bind may store only ItemTag values.
        if( view.getTag() != null){
            this.callback.onDataReady((ItemTag)view.getTag());
        }
    }
}
