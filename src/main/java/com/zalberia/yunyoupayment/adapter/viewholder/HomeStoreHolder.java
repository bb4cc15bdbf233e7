/*
 * Shows a store card with image, title, content and tags that spans two grid columns, and reports
 * a tap anywhere on the card to a HomeStoreListener with the last bound bean. The image is loaded
 * through ImageLoader from the bean's URL. The tag views are styled by one TagStyler, built once
 * over the title and buy-in-advance views and reused on every bind.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.annotation.SpanSize;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.TagStyler;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.HomeStoreBean;

@ItemLayout(bean = HomeStoreBean.class,
        layout = R.layout.item_home_store
)
@SpanSize(size = 2)
public class HomeStoreHolder extends BaseHolder<HomeStoreBean> implements View.OnClickListener {
    private final ImageView imageView;
    private final TextView titleText;
    private final TextView contentText;
    private final TextView buyInAdvanceText;
    private HomeStoreListener listener;
    private HomeStoreBean store;
    private TagStyler tagStyler;

    public HomeStoreHolder(View view) {
        super(view);
        imageView = (ImageView) findView(R.id.item_home_store_imageView);
        titleText = (TextView) findView(R.id.item_home_store_title_textView);
        contentText = (TextView) findView(R.id.item_home_store_content_textView);
        buyInAdvanceText = (TextView) findView(R.id.item_home_store_buyInAdvance_textView);
        itemView.setOnClickListener(this);

        // A single styler per holder, reused on every bind; its third and fourth views are passed
        // as null.
        tagStyler = new TagStyler(titleText, buyInAdvanceText, null, null);
    }

    @Override
    public void bind(int position, HomeStoreBean store) {
        this.store = store;
        ImageLoader.with(imageView.getContext()).load(store.getImageUrl()).into(imageView);
        titleText.setText(store.getTitle());
        contentText.setText(store.getContent());
        // The store's flags go to the styler in the order signable, self-support, direct mail.
        tagStyler.apply(store.isSignable(), store.isSelfSupport(), store.isDirectMail());
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);
        if (callback instanceof HomeStoreListener) {
            this.listener = (HomeStoreListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        // Calls whatever listener bindCallback stored, passing the bean from the most recent bind.
        listener.onStoreClick(store);
    }

    public interface HomeStoreListener extends HolderCallback {
        void onStoreClick(HomeStoreBean storeBean);
    }
}
