/*
 * Shows the cart footer row with a formatted total and a checkout button. bind stores the position
 * and formats the total with its currency. A tap on the button reports that position to
 * ShoppingCartFooterListener.onCheckoutClicked.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CartStoreFooter;

@ItemLayout(bean = CartStoreFooter.class, layout = R.layout.item_shopping_cart_footer)
public class ShoppingCartFooterHolder extends ShoppingCartItemViewHolder<CartStoreFooter> implements View.OnClickListener {

    private final TextView moneyView;
    private ShoppingCartFooterListener listener;
    /**
     * Position from the latest bind, passed to onCheckoutClicked.
     */
    private int position;

    public ShoppingCartFooterHolder(View view) {
        super(view);
        moneyView = (TextView) findView(R.id.item_shopping_cart_footer_money_textView);
        findView(R.id.item_shopping_cart_footer_button).setOnClickListener(this);
    }

    @Override
    public void bind(int position, CartStoreFooter item) {
        this.position = position;
        super.bind(position, item);
        // An AmountException shows its message in place of the total. Any other exception leaves
        // the text from the previous bind.
        try {
            moneyView.setText(MoneyUtils.formatWithPrefix(item.getTotalPrice(), item.getCurrency()));
        } catch (Exception e) {
            if(e instanceof MoneyUtils.AmountException){
                moneyView.setText(((MoneyUtils.AmountException) e).getMessage());
            }
        }
    }

    @Override
    public void setListener(AdapterListener adapterListener) {
        super.setListener(adapterListener);
        if (adapterListener instanceof ShoppingCartFooterListener) {
            listener = (ShoppingCartFooterListener) adapterListener;
        }
    }

    @Override
    public void onClick(View v) {
        // Taps do nothing until setListener receives a ShoppingCartFooterListener.
        if (listener != null) {
            listener.onCheckoutClicked(position);
        }
    }


    public interface ShoppingCartFooterListener extends AdapterListener {
        void onCheckoutClicked(int position);
    }

}
