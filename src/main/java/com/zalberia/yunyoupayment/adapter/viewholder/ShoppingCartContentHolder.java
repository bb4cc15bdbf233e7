/*
 * Shows one product line of the shopping cart. It switches between a display layout with price and
 * quantity and an edit layout with a CountView and a delete button. bind stores the position and
 * item, then calls ShoppingCartItemViewHolder's bind. Counter changes are written straight into
 * the bound CartGoods before onCartChanged fires, so the item object already holds the new
 * quantity when the listener is told. Through ShoppingCartContentListener, row taps report the
 * item and delete taps report the position.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CartGoods;
import com.zalberia.yunyoupayment.widget.CountView;

@ItemLayout(bean = CartGoods.class, layout = R.layout.item_shopping_cart_content)
public class ShoppingCartContentHolder extends ShoppingCartItemViewHolder<CartGoods> implements View.OnClickListener, CountView.OnNumericalVariationListener {

    private final ImageView imageView;
    private final TextView titleView;
    private final TextView contentView;
    private final TextView specificationView;
    private final TextView unitPriceView;
    private final TextView numberView;
    private final View displayLayout;
    private final View editLayout;
    private final CountView countView;
    private ShoppingCartContentListener listener;
    /**
     * Item and position from the latest bind; onValueChanged changes the item, and onClick reports
     * the position.
     */
    private CartGoods item;
    private int position;


    public ShoppingCartContentHolder(View view) {
        super(view);
        imageView = (ImageView) findView(R.id.item_shopping_cart_content_imageView);
        titleView = (TextView) findView(R.id.item_shopping_cart_content_title_textView);
        contentView = (TextView) findView(R.id.item_shopping_cart_content_content_textView);
        specificationView = (TextView) findView(R.id.item_shopping_cart_content_content_2_textView);
        unitPriceView = (TextView) findView(R.id.item_shopping_cart_content_unitPrice_textView);
        numberView = (TextView) findView(R.id.item_shopping_cart_content_number_textView);
        displayLayout = findView(R.id.item_shopping_cart_content_display_relativeLayout);
        editLayout = findView(R.id.item_shopping_cart_content_edit_relativeLayout);
        countView = (CountView) findView(R.id.item_shopping_cart_content_countView);
        // Registered once here; later counter changes arrive in onValueChanged.
        countView.setOnNumericalVariation(this);
        View deleteBtn = findView(R.id.item_shopping_cart_content_delete_button);
        deleteBtn.setOnClickListener(this);
        // The holder also listens to the row itself, and onClick tells the two sources apart by
        // comparing the view with itemView.
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, CartGoods item) {
        this.position = position;
        this.item = item;

        // The fields are stored before the superclass bind runs.
        super.bind(position, item);

        ImageLoader.with(imageView.getContext())
                .load(item.getImage())
                .into(imageView);
        titleView.setText(item.getName());
        // Both text views show the specification.
        contentView.setText(item.getSpecification());
        specificationView.setText(item.getSpecification());

        // If formatting the price fails, the price is blanked and the bind continues.
        try {
            unitPriceView.setText(MoneyUtils.formatWithPrefix(item.getPrice(), item.getCurrency()));
        } catch (Exception e) {
            unitPriceView.setText("");
        }

        // The quantity shows with an "x" prefix, so 3 becomes "x3".
        numberView.setText("x" + item.getNumber());

        // The editing flag picks which layout is visible; both are set so that a recycled view is
        // correct.
        if (item.isEditing()) {
            editLayout.setVisibility(View.VISIBLE);
            displayLayout.setVisibility(View.GONE);
        } else {
            displayLayout.setVisibility(View.VISIBLE);
            editLayout.setVisibility(View.GONE);
        }
        // Keeps the counter in the edit layout in step with the item's quantity.
        countView.setValue(item.getNumber());
    }

    @Override
    public void onValueChanged(int value) {
        // The shared CartGoods is updated before the listener is notified, so the listener reads
        // the new number.
        item.setNumber(value);
        if (listener != null) {
            listener.onCartChanged();
        }
    }

    @Override
    public void setListener(AdapterListener adapterListener) {
        super.setListener(adapterListener);
        if (adapterListener instanceof ShoppingCartContentListener) {
            listener = (ShoppingCartContentListener) adapterListener;
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // Any click not from the row itself came from the delete button, the only other view
            // this holder listens to.
            if (v == itemView) {
                listener.onItemClicked(item);
            } else {
                // This is the position captured at bind time, not one read again from the adapter.
                listener.onDeleteClicked(position);
            }
        }
    }

    public interface ShoppingCartContentListener extends AdapterListener {

        void onDeleteClicked(int position);

        void onItemClicked(CartGoods item);

        void onCartChanged();
    }
}
