/*
 * Shows a commodity row with image, name, price and an optional buy-in-advance tag, and passes
 * taps on the row to a LeaderCommodityListener with the last bound bean. The image comes from a
 * bundled drawable when the bean carries one, and otherwise from its URL through ImageLoader.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeaderCommodityBean;

@ItemLayout(bean = LeaderCommodityBean.class,
        layout = R.layout.item_leader_message_commodity
)
public class LeaderCommodityHolder extends BaseHolder<LeaderCommodityBean> implements View.OnClickListener {
    private ImageView imageView;
    private TextView nameText;
    private TextView moneyText;
    private TextView buyInAdvanceText;
    private LeaderCommodityListener listener;

    private LeaderCommodityBean commodity;

    public LeaderCommodityHolder(View view) {
        super(view);
        imageView = (ImageView) findView(R.id.item_leader_message_commodity_imageView);
        nameText = (TextView) findView(R.id.item_leader_message_name_textView);
        moneyText = (TextView) findView(R.id.item_leader_message_money_textView);
        buyInAdvanceText = (TextView) findView(R.id.item_leader_message_buyInAdvance_textView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, LeaderCommodityBean commodity) {
        this.commodity = commodity;
        // An image resource of 0 means the bean has none, so the URL is loaded. Any non-zero id is
        // shown directly and the URL is ignored.
        if (commodity.getImageRes() == 0) {
            ImageLoader.with(imageView.getContext()).load(commodity.getImageUrl()).into(imageView);
        } else {
            imageView.setImageResource(commodity.getImageRes());
        }
        nameText.setText(commodity.getName());
        moneyText.setText(commodity.getMoney());
        // Visibility is set on every bind, so a recycled row never keeps the tag of the previous
        // bean.
        buyInAdvanceText.setVisibility(commodity.isBuyInAdvance() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);
        if (callback instanceof LeaderCommodityListener) {
            this.listener = (LeaderCommodityListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        // Receives the bean stored by the most recent bind.
        listener.onCommodityClick(commodity);
    }

    public interface LeaderCommodityListener extends HolderCallback {
        void onCommodityClick(LeaderCommodityBean commodity);
    }
}
