/*
 * Shows shops in item_shop_list rows through a private holder that loads the logo, sets the name
 * and, on a tap, opens ShopPageActivity with the shop id. setPage lets BaseAdapter take the page
 * first and then passes the same page object to the listener, if one is set.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.net.PageResult;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.volley.ResponseListener;
import com.zalberia.http.bean.ShopBean;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.ShopPageActivity;

/**
 * Shops: logo and name. A tap opens the shop's page. The listener, if set, gets each loaded page.
 */
public class ShopAdapter extends BaseAdapter<ShopBean, RecyclerView.ViewHolder> {

    public interface ShopAdapterListener {
        void onShopListLoaded(ResponseListener<ShopBean> response);
    }

    public ShopAdapterListener listener;

    private BaseActivity activity;

    public ShopAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void setPage(PageResult<ShopBean> data) {
        super.setPage(data);
        if (listener != null) {
            // The page is cast to ResponseListener<ShopBean>, so a listener should only be set
            // while pages are of that type; any other PageResult throws ClassCastException here.
            listener.onShopListLoaded((ResponseListener<ShopBean>) data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ShopHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shop_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ShopHolder) holder).bind(getItems().get(position));
    }

    /**
     * This is a non-static inner class so it can use the adapter's activity for image loading and
     * for starting the shop page.
     */
    private class ShopHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView logo;
        private TextView nameText;
        private ShopBean shop;

        ShopHolder(View itemView) {
            super(itemView);
            logo = (ImageView) itemView.findViewById(R.id.item_shop_list_logo);
            nameText = (TextView) itemView.findViewById(R.id.item_shop_list_name);
            // The click listener is set once per holder. The shop field, which is replaced on
            // every bind, decides which shop a tap opens.
            itemView.setOnClickListener(this);
        }

        void bind(ShopBean shop) {
            // Stored so that onClick uses the shop most recently bound to this recycled holder.
            this.shop = shop;
            ImageLoader.with(activity).load(shop.getShopLogo()).into(logo);
            nameText.setText(shop.getShopName());
        }

        @Override
        public void onClick(View v) {
            ShopPageActivity.launch(activity, shop.getShopId());
        }
    }
}
