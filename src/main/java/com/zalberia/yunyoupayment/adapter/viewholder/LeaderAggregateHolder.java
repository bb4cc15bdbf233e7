/*
 * Shows the sign button of an aggregate message row and forwards presses to a
 * LeaderAggregateListener with the last bound bean. Each bind takes the button's text and enabled
 * state from the bean.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.Button;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeaderAggregateBean;

@ItemLayout(bean = LeaderAggregateBean.class,
        layout = R.layout.item_leader_message_aggregate
)
public class LeaderAggregateHolder extends BaseHolder<LeaderAggregateBean> implements View.OnClickListener {
    private final Button signButton;

    private LeaderAggregateListener listener;
    private LeaderAggregateBean aggregate;

    public LeaderAggregateHolder(View view) {
        super(view);

        signButton = (Button) findView(R.id.item_leader_message_aggregate_button);
        signButton.setOnClickListener(this);
    }

    @Override
    public void bind(int position, LeaderAggregateBean aggregate) {
        this.aggregate = aggregate;
        // The signed state is checked first, so a bean that is both signed and over shows the
        // signed-in text. Only a bean that is neither signed nor over gets an enabled sign button.
        if (aggregate.isSigned()) {
            signButton.setText(R.string.signedIn);
            signButton.setEnabled(false);
        } else if (aggregate.isOver()) {
            signButton.setText(R.string.is_over);
            signButton.setEnabled(false);
        } else {
            signButton.setText(R.string.sign);
            signButton.setEnabled(true);
        }
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);

        if (callback instanceof LeaderAggregateListener) {
            this.listener = (LeaderAggregateListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        // A disabled button does not deliver clicks, so in practice this runs only for beans bound
        // in the sign state.
        if (listener != null) {
            listener.onSignClick(aggregate);
        }
    }

    public interface LeaderAggregateListener extends HolderCallback {
        void onSignClick(LeaderAggregateBean aggregate);
    }
}
