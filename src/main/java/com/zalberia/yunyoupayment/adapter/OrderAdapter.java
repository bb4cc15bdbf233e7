/*
 * Shows orders in item_order rows through an inner holder that fills in the shop name, the
 * prefixed order number, the commodity image, the name with its quantity, and the formatted total
 * with its currency code. dataList and BaseAdapter's items are kept as one and the same list: the
 * constructor and every setItems call store a single list in both. Because of this, screens can
 * edit dataList in place and then notify.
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
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.http.bean.OrderListBean;
import com.zalberia.yunyoupayment.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Orders of one status: shop, order number, commodity with quantity, and total.
 */
public class OrderAdapter extends BaseAdapter<OrderListBean, OrderAdapter.OrderHolder> {

    /**
     * The shown orders; the order screens update them in place and then notify.
     */
    public List<OrderListBean> dataList = new ArrayList<>();

    private BaseActivity activity;

    public OrderAdapter(BaseActivity activity) {
        this.activity = activity;
        // Hands the empty starting list to BaseAdapter, so both fields point at the same object
        // before any page loads.
        setItems(dataList);
    }

    /**
     * A loaded first page becomes dataList; a page without orders leaves it empty, never null.
     */
    @Override
    public void setItems(List<OrderListBean> items) {
        // A null page becomes a fresh empty list, so binding and counting never read null.
        dataList = items == null ? new ArrayList<OrderListBean>() : items;
        super.setItems(dataList);
    }

    @Override
    public OrderHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new OrderHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_order, parent, false));
    }

    @Override
    public void onBindViewHolder(OrderHolder holder, int position) {
        // Reads dataList instead of getItems. This works only because setItems keeps the two as
        // the same list.
        holder.bind(dataList.get(position));
    }

    /**
     * This is a non-static inner class so that bind can reach the adapter's activity for strings
     * and image loading.
     */
    class OrderHolder extends RecyclerView.ViewHolder {
        private TextView shopText;
        private TextView numberText;
        private ImageView image;
        private TextView nameText;
        private TextView totalText;

        OrderHolder(View itemView) {
            super(itemView);
            shopText = (TextView) itemView.findViewById(R.id.item_order_shop);
            numberText = (TextView) itemView.findViewById(R.id.item_order_number);
            image = (ImageView) itemView.findViewById(R.id.item_order_image);
            nameText = (TextView) itemView.findViewById(R.id.item_order_name);
            totalText = (TextView) itemView.findViewById(R.id.item_order_total);
        }

        void bind(OrderListBean order) {
            shopText.setText(order.getShopName());
            // The order number is appended directly to the order_number_ string, so any separator
            // has to be part of that resource.
            numberText.setText(activity.getString(R.string.order_number_) + order.getOrderNo());
            ImageLoader.with(activity).load(order.getCommodityImageUrl()).into(image);
            // For example, a commodity named Tea with quantity 2 shows as "Tea x2".
            nameText.setText(order.getCommodityName() + " x" + order.getCommodityNum());
            // The amount goes through StringUtils.formatAmount and is followed by one space and
            // the value of getCurrencyEn.
            totalText.setText(StringUtils.formatAmount(order.getTotal()) + " " + order.getCurrencyEn());
        }
    }
}
