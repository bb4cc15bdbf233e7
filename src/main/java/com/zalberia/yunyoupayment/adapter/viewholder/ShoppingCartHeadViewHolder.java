/*
 * The header row for one store in the shopping cart. It extends the cart base holder, so it also
 * has the shared check box. bind shows the shop name, then either a postage-threshold line or a
 * tax-rebate line, then an edit or complete label. A tap on that label reports the bound position;
 * a tap elsewhere on the row reports the header object.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.listener.ItemListener;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreHeader;

/**
 * 购物车店铺头部ViewHolder
 */
@ViewHolderLayout(bean = CartStoreHeader.class, layout = R.layout.item_shopping_cart_head)
public class ShoppingCartHeadViewHolder extends ShoppingCartItemViewHolder<CartStoreHeader> implements View.OnClickListener {

    private final TextView shopNameTextView;
    private final TextView postageThresholdTextView;
    private final TextView editTextView;

    private ShoppingCartHeadListener headListener;
    /**
     * The position from the latest bind, passed to onEditClicked.
     */
    private int headPosition;

    private CartStoreHeader cartHead;

    public ShoppingCartHeadViewHolder(View itemView) {
        super(itemView);

        shopNameTextView = (TextView) findView(R.id.item_shopping_cart_head_shopName_textView);
        postageThresholdTextView = (TextView) findView(R.id.item_shopping_cart_head_postageThreshold_textView);
        editTextView = (TextView) findView(R.id.item_shopping_cart_head_edit_textView);

        editTextView.setOnClickListener(this);
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, CartStoreHeader cartHead) {
        // Lets the base class store the position and item and set the check box without firing its
        // change listener.
        super.bind(position, cartHead);

        headPosition = position;
        this.cartHead = cartHead;
        shopNameTextView.setText(cartHead.getShopName());
        // A non-empty threshold is shown with its currency suffix; otherwise the line shows the
        // daily tax rebate instead. If formatting throws, the line is blanked so that no text from
        // an earlier item remains.
        if (!TextUtils.isEmpty(cartHead.getPostageThreshold())) {
            try {
                postageThresholdTextView.setText(postageThresholdTextView.getResources().getString(R.string.postage_threshold_) + MoneyUtils.formatWithSuffix(cartHead.getPostageThreshold(), cartHead.getCurrency()));
            } catch (Exception e1) {
                postageThresholdTextView.setText("");
            }
        } else {
            try {
                postageThresholdTextView.setText(postageThresholdTextView.getResources().getString(R.string.refer_to_the_daily_tax_rebate_) + MoneyUtils.formatWithSuffix(cartHead.getDrawback(), cartHead.getCurrency()));
            } catch (Exception e) {
                postageThresholdTextView.setText("");
            }
        }

        // The label follows the header's editing flag: the complete string while editing, the edit
        // string otherwise.
        if (cartHead.isEditing()) {
            editTextView.setText(R.string.complete);
        } else {
            editTextView.setText(R.string.edit);
        }
    }

    @Override
    public void setListener(ItemListener callback) {
        // The base call also lets the check-box listener be taken from the same callback.
        super.setListener(callback);

        if (callback instanceof ShoppingCartHeadListener) {
            headListener = (ShoppingCartHeadListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        // Views are compared by reference; the edit label and the row are the only views wired to
        // this listener.
        if (v == editTextView) {
            headListener.onEditClicked(headPosition);
        } else if (itemView == v) {
            headListener.onShopClicked(cartHead);
        }
    }

    public interface ShoppingCartHeadListener extends ItemListener {
        void onEditClicked(int position);

        void onShopClicked(CartStoreHeader item);
    }
}
