/*
 * An abstract base for cart rows that carry a selection check box. bind records the position and
 * item and copies the item's checked flag onto the box. When the user toggles the box, the new
 * state is written back to the item, and then ShoppingCartItemListener is told which position
 * changed. Subclasses such as the store header call super.bind first.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.ItemListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CartItem;

/**
 * 购物车ViewHolder基类
 */
public abstract class ShoppingCartItemViewHolder<T extends CartItem> extends BaseViewHolder<T> implements CompoundButton.OnCheckedChangeListener {

    protected final CheckBox checkBox;

    private ShoppingCartItemListener listener;
    private int position;
    /**
     * The item from the latest bind; onCheckedChanged writes the new checked state into it.
     */
    private T item;

    public ShoppingCartItemViewHolder(View itemView) {
        super(itemView);

        checkBox = (CheckBox) findView(R.id.item_shopping_cart_checkBox);
    }

    @Override
    public void bind(int position, T item) {
        this.position = position;
        // 先移除监听，避免设置选中状态时触发回调
        checkBox.setOnCheckedChangeListener(null);
        this.item = item;
        checkBox.setChecked(item.isChecked());
        // The listener is attached again only after setChecked, so a bind alone never reaches
        // onItemChecked.
        checkBox.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The item is updated before the listener runs, so the host already sees the new state
        // when onItemChecked is called.
        item.setChecked(isChecked);

        if (listener != null) {
            listener.onItemChecked(position);
        }
    }

    @Override
    public void setListener(ItemListener callback) {
        super.setListener(callback);

        if (callback instanceof ShoppingCartItemListener) {
            listener = (ShoppingCartItemListener) callback;
        }
    }

    public interface ShoppingCartItemListener extends ItemListener {
        void onItemChecked(int position);
    }
}
