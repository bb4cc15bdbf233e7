/*
 * Shows an advance-purchase prompt in one list row and passes taps on the tax-refund instruction
 * view to the host. bind builds the prompt from two string resources with the item's group period
 * between them. setListener keeps the callback only if it implements the nested listener
 * interface, and onClick passes the tap on to it.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.ItemListener;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.AdvancePurchaseTips;

/**
 * 提前购提示ViewHolder
 */
@ViewHolderLayout(bean = AdvancePurchaseTips.class, layout = R.layout.item_advance_purchase_tips)
public class AdvancePurchaseTipsViewHolder extends BaseViewHolder<AdvancePurchaseTips> implements View.OnClickListener {

    private final TextView promptTextView;

    /**
     * Set only by setListener, when the callback implements AdvancePurchaseTipsListener.
     */
    private AdvancePurchaseTipsListener listener;

    public AdvancePurchaseTipsViewHolder(View itemView) {
        super(itemView);

        promptTextView = (TextView) findView(R.id.item_advance_purchase_tips_prompt_textView);
        // The click listener goes on the tax-refund instruction view, not on the whole row, so
        // only taps there reach onClick.
        findView(R.id.item_leader_message_buyInAdvance_taxRefundInstruction_textView).setOnClickListener(this);
    }

    @Override
    public void bind(int position, AdvancePurchaseTips item) {
        // The text is prefix resource, then period, then suffix resource; a period of 12 gives
        // prefix + "12" + suffix.
        promptTextView.setText(promptTextView.getResources().getString(R.string.current_group_period_) + item.getGroupPeriod() + promptTextView.getResources().getString(R.string.advance_purchase_tips__));
    }

    @Override
    public void setListener(ItemListener callback) {
        super.setListener(callback);

        if (callback instanceof AdvancePurchaseTipsListener) {
            listener = (AdvancePurchaseTipsListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        listener.onTipsClicked();
    }

    public interface AdvancePurchaseTipsListener extends ItemListener {
        void onTipsClicked();
    }
}
