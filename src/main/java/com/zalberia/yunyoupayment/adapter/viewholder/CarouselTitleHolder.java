/*
 * Shows a CarouselTitleBean's title in one text view. The view is looked up once in the
 * constructor, and each bind only changes its text.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CarouselTitleBean;

@ItemLayout(bean = CarouselTitleBean.class, layout = R.layout.item_home_buy_back_carousel_title)
public class CarouselTitleHolder extends BaseViewHolder<CarouselTitleBean> {
    private final TextView title;

    public CarouselTitleHolder(View view) {
        super(view);
        // Looking the view up here rather than in bind lets a recycled holder keep the same
        // reference for every item it shows.
        this.title = (TextView) findView(R.id.item_home_buy_back_carousel_title_title_textView);
    }

    @Override
    public void bind(int position, CarouselTitleBean item) {
        this.title.setText(item.getTitle());
    }
}
