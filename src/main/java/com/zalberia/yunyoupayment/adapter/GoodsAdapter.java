package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.net.PageResult;
import com.zalberia.http.response.GoodsListClassicResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.CommodityDetailsActivity;
import com.zalberia.yunyoupayment.adapter.bean.GoodsBean;
import com.zalberia.yunyoupayment.adapter.viewholder.GoodsItemHolder;

/**
 * Goods (GoodsItemHolder rows). A tap opens the commodity. A classification's goods also come
 * with its filters, which go to onGoodsActionListener with each page.
 */
public class GoodsAdapter extends BaseAdapter<GoodsBean, RecyclerView.ViewHolder> {

    public interface OnGoodsActionListener {
        void onGoodsLoaded(GoodsListClassicResponse response);
    }

    /**
     * Set only for pages of GoodsListClassicResponse.
     */
    public OnGoodsActionListener onGoodsActionListener;

    private GoodsItemHolder.GoodsItemListener itemListener;

    /**
     * @param collection whether the goods are the user's favourites; they show the same
     */
    public GoodsAdapter(final BaseActivity activity, boolean collection) {
        itemListener = new GoodsItemHolder.GoodsItemListener() {
            @Override
            public void onGoodsClick(GoodsBean goods) {
                CommodityDetailsActivity.start(activity, goods.getId());
            }
        };
    }

    @Override
    public void setPage(PageResult<GoodsBean> data) {
        super.setPage(data);
        if (onGoodsActionListener != null) {
            onGoodsActionListener.onGoodsLoaded((GoodsListClassicResponse) data);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        GoodsItemHolder holder = new GoodsItemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_goods, parent, false));
        holder.setListener(itemListener);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((GoodsItemHolder) holder).bind(position, getItems().get(position));
    }
}
