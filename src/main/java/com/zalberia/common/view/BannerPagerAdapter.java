package com.zalberia.common.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * One page per banner image, loaded from its URL. A tap on a page goes to the click listener with
 * the page's view, which carries the page's tag (if any) under R.id.data; the pages are described
 * by the banner's id.
 */
public class BannerPagerAdapter extends PagerAdapter {
    private final BaseActivity activity;
    private List<String> imageUrls = new ArrayList<>();
    private List<?> tags;
    private String bannerId;
    private View.OnClickListener clickListener;

    public BannerPagerAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    /**
     * A null list shows no pages.
     */
    public void setImageUrls(List<String> imageUrls) {
        this.imageUrls = imageUrls == null ? new ArrayList<String>() : imageUrls;
        notifyDataSetChanged();
    }

    /**
     * The tags of the pages, in the order of the URLs.
     */
    public void setTags(List<?> tags) {
        this.tags = tags;
    }

    public void setBannerId(String bannerId) {
        this.bannerId = bannerId;
    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(activity);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        imageView.setContentDescription(bannerId);
        if (tags != null) {
            imageView.setTag(R.id.data, tags.get(position));
        }
        ImageLoader.with(activity).load(imageUrls.get(position)).into(imageView);
        if (clickListener != null) {
            imageView.setOnClickListener(clickListener);
        }
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
