/*
 * Title row of the shopping page. Its label is fixed to the duty_free string, and its "more" view
 * reports a tap through ShopListener.
 */
package com.zalberia.yunyoupayment.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.yunyoupayment.R;

/**
 * The title row over the shopping page's shops; "more" opens the region's whole shop list.
 */
public class ShoppingCallbacks extends RecyclerView.ViewHolder implements View.OnClickListener {

    public interface ShopListener {
        void onMoreClicked();
    }

    private ShopListener listener;

    public ShoppingCallbacks(View itemView, ShopListener listener) {
        super(itemView);
        this.listener = listener;
        ((TextView) itemView.findViewById(R.id.item_shopping_title_text)).setText(R.string.duty_free);
        // Only the "more" view listens for taps; the rest of the row does not react.
        itemView.findViewById(R.id.item_shopping_title_more).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        listener.onMoreClicked();
    }
}
