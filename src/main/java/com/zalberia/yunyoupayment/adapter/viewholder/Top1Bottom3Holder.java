/*
 * Binds a Top1Bottom3Bean: one large image on top and three commodity slots below, each with an
 * image, a title and a formatted price. Every clickable area carries a tag set in bind, and
 * onClick hands the clicked area's tag to the PayDataCallback that bindCallback stored. The
 * constructor fills the arrays in matching order, so index i in each array refers to the same
 * slot.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.support.percent.PercentFrameLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.callback.HolderCallback;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.Top1Bottom3Bean;
import com.zalberia.yunyoupayment.handler.PayDataCallback;
import com.zalberia.api.entity.ItemTag;

@ItemLayout(bean = Top1Bottom3Bean.class, layout = R.layout.item_home_buy_back_carousel_top1_bottom3)
public class Top1Bottom3Holder extends BaseViewHolder<Top1Bottom3Bean> implements View.OnClickListener{
    private final ImageView topImage;
    /**
     * The top frame, not the image inside it, is the click target and holds the top tag.
     */
    private final PercentFrameLayout topFrame;
    private final ImageView[] commodityImages;
    private final LinearLayout[] commodityLayouts;
    private final TextView[] titles;
    private final TextView[] prices;
    /**
     * Set by bindCallback only when the callback implements PayDataCallback.
     */
    private PayDataCallback callback;

    public Top1Bottom3Holder(View view) {
        super(view);
        this.topImage = (ImageView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_imageView);
        this.topFrame = (PercentFrameLayout) findView(R.id.item_home_buy_back_carousel_top1_bottom3_percentFrameLayout);
        this.topFrame.setOnClickListener(this);

        // Each array has exactly three slots. bind loops over that length, so the bean must supply
        // at least three commodities.
        this.commodityLayouts = new LinearLayout[3];
        this.commodityLayouts[0] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_top1_bottom3_commodity1_linearLayout);
        this.commodityLayouts[1] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_top1_bottom3_commodity2_linearLayout);
        this.commodityLayouts[2] = (LinearLayout) findView(R.id.item_home_buy_back_carousel_top1_bottom3_commodity3_linearLayout);
        // Listeners are attached once here; bind only changes the tags they read later.
        for(LinearLayout layout: commodityLayouts){
            layout.setOnClickListener(this);
        }

        this.commodityImages = new ImageView[3];
        this.commodityImages[0] = (ImageView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_commodity1_imageView);
        this.commodityImages[1] = (ImageView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_commodity2_imageView);
        this.commodityImages[2] = (ImageView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_commodity3_imageView);

        this.titles = new TextView[3];
        this.titles[0] = (TextView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_title1_textView);
        this.titles[1] = (TextView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_title2_textView);
        this.titles[2] = (TextView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_title3_textView);

        this.prices = new TextView[3];
        this.prices[0] = (TextView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_price1_textView);
        this.prices[1] = (TextView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_price2_textView);
        this.prices[2] = (TextView) findView(R.id.item_home_buy_back_carousel_top1_bottom3_price3_textView);
    }

    @Override
    public void bind(int position, Top1Bottom3Bean item) {
        ImageLoader.with(this.topImage.getContext())
                .load(item.getTopImageUrl())
                .into(this.topImage);
        this.topFrame.setTag(item.getTopTag());
        for(int i = 0; i < this.commodityImages.length; ++i){
            // Index i comes from the array length, so a commodity list shorter than three makes
            // get(i) throw. Entries beyond the third are never shown.
            Top1Bottom3Bean.CommodityItem itemOfPosition = item.getCommodities().get(i);
            ImageLoader.with(itemView.getContext())
                    .load(itemOfPosition.getImageUrl())
                    .into(this.commodityImages[i]);
            this.titles[i].setText(itemOfPosition.getTitle());
            // Any exception thrown while formatting leaves this price blank rather than stopping
            // bind, so the remaining slots are still filled.
            try {
                this.prices[i].setText(MoneyUtils.formatWithPrefix(itemOfPosition.getPrice(), itemOfPosition.getPricePrefix()));
            }catch (Exception e){
                this.prices[i].setText("");
            }
            // The tag is replaced on every bind so that a recycled holder reports the current
            // commodity. A null tag makes that slot ignore clicks.
            this.commodityLayouts[i].setTag(itemOfPosition.getTag());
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
