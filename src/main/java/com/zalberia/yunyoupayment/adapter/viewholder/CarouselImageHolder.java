/*
 * Binds one image bean to an ImageView loaded by URL and, when the image is tapped, hands the
 * bean's target to the PayDataCallback captured in setListener. bind keeps the bean so that the
 * click handler reports the item currently shown, since holders are reused for other rows.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;

import com.manymobi.ljj.adapter.annotation.HolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CarouselImageBean;
import com.zalberia.yunyoupayment.handler.PayDataCallback;

@HolderLayout(bean = CarouselImageBean.class, layout = R.layout.item_home_buy_back_carousel_image)
public class CarouselImageHolder extends BaseViewHolder<CarouselImageBean> implements View.OnClickListener {
    private final ImageView imageView = (ImageView) findView(R.id.item_home_buy_back_carousel_image_imageView);

    private PayDataCallback listener;
    private CarouselImageBean data;

    public CarouselImageHolder(View itemView) {
        super(itemView);
        imageView.setOnClickListener(this);
    }

    @Override
    public void bind(int i, CarouselImageBean data) {
        this.data = data;

        ImageLoader.with(imageView.getContext()).load(data.getImageUrl()).into(imageView);
    }

    @Override
    public void setListener(AdapterListener listener) {
        super.setListener(listener);
        // Only a listener that implements PayDataCallback is kept; any other type leaves the field
        // as it was.
        if (listener instanceof PayDataCallback) {
            this.listener = (PayDataCallback) listener;
        }
    }

    @Override
    public void onClick(View v) {
        listener.onDataReady(data.getTarget());
    }
}
