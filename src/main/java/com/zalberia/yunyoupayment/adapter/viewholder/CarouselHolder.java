/*
 * Shows a bean's banner images in an auto-advancing ViewPager with a dot indicator, and reports
 * page clicks to a PayDataCallback. The constructor wires one BannerPagerAdapter to the pager and
 * the indicator. bind compares the bean's URL list with the last one it stored. Only when they
 * differ does it reload the adapter with tags, URLs, banner id and this holder as click listener,
 * then start a new BannerHelper. onClick reads an ItemTag off the clicked view and passes it to
 * the listener that setListener captured.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;

import com.manymobi.ljj.adapter.annotation.HolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.api.entity.ItemTag;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.view.BannerHelper;
import com.zalberia.common.view.BannerPagerAdapter;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.BannerItem;
import com.zalberia.yunyoupayment.handler.PayDataCallback;

import java.util.ArrayList;
import java.util.List;

import me.relex.circleindicator.CircleIndicator;

@HolderLayout(bean = BannerItem.class, layout = R.layout.item_home_buy_back_carousel_figure)
public class CarouselHolder extends BaseViewHolder<BannerItem> implements View.OnClickListener {
    /**
     * Field initializers run after the super constructor, so findView already has the item view
     * here.
     */
    private ViewPager viewPager = (ViewPager) findView(R.id.item_home_buy_back_carousel_figure_viewpager);
    private CircleIndicator indicator = (CircleIndicator) findView(R.id.item_home_buy_back_carousel_figure_indicator);
    private List<String> imageUrls;
    private BannerPagerAdapter adapter;
    private PayDataCallback listener;

    public CarouselHolder(View itemView) {
        super(itemView);

        adapter = new BannerPagerAdapter((BaseActivity) itemView.getContext());
        viewPager.setAdapter(adapter);
        indicator.setViewPager(viewPager);
    }

    @Override
    public void bind(int index, BannerItem data) {
        // A rebuild is needed when the list goes from null to a list or back, when the size
        // changes, or when any element differs by TextUtils.equals; e.g. stored [a, b] against [a,
        // c] stops at index 1 and rebuilds.
        boolean needUpdate = false;
        if (data.getImageUrls() == null) {
            if (imageUrls != null) {
                needUpdate = true;
                imageUrls = null;
            }
        } else if (imageUrls == null) {
            needUpdate = true;
        } else {
            if (data.getImageUrls().size() == imageUrls.size()) {
                for (int i = 0; i < data.getImageUrls().size(); ++i) {
                    if (!TextUtils.equals(data.getImageUrls().get(i), imageUrls.get(i))) {
                        needUpdate = true;
                        break;
                    }
                }
            } else {
                needUpdate = true;
            }
        }

        if (needUpdate) {
            // Stores its own copy rather than the bean's list, so the next comparison is made
            // against the URLs actually shown.
            imageUrls = new ArrayList<>();
            if (data.getImageUrls() != null) {
                for (String s : data.getImageUrls()) {
                    imageUrls.add(s);
                }
            }

            adapter.setTags(data.getBannerImages());
            adapter.setImageUrls(imageUrls);
            adapter.setBannerId(data.getId());
            adapter.setClickListener(this);
            viewPager.setAdapter(adapter);
            indicator.setViewPager(viewPager);

            BannerHelper helper = new BannerHelper(viewPager, imageUrls);
            helper.start();
        }


    }

    @Override
    public void onClick(View v) {
        // Clicks do nothing if the holder has no PayDataCallback, or if the clicked page carries
        // no ItemTag under the R.id.data key.
        if (listener != null) {
            ItemTag tag = (ItemTag) v.getTag(R.id.data);
            if (tag != null) {
                listener.onDataReady(tag);
            }
        }
    }

    @Override
    public void setListener(AdapterListener listener) {
        super.setListener(listener);
        if (listener instanceof PayDataCallback) {
            this.listener = (PayDataCallback) listener;
        }
    }
}
