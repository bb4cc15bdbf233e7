/*
 * Shows a two-span row with a toilet's title and landmark, and passes row taps to a
 * LeaderToiletListener. A highlighted bean also gets a rounded shadow background and padding.
 * Because holders are recycled, bind sets the background and padding in both branches, so a
 * highlight never carries over to another bean.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.annotation.SpanSize;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeaderToiletBean;

@ItemLayout(bean = LeaderToiletBean.class,
        layout = R.layout.item_leader_message_toilet
)
@SpanSize(size = 2)
public class LeaderToiletHolder extends BaseHolder<LeaderToiletBean> implements View.OnClickListener {
    private final TextView titleText;
    private final TextView markerText;

    private LeaderToiletListener listener;
    private LeaderToiletBean toilet;

    public LeaderToiletHolder(View view) {
        super(view);

        titleText = (TextView) findView(R.id.item_leader_message_toilet_title_textView);
        markerText = (TextView) findView(R.id.item_leader_message_toilet_marker_textView);
        itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, LeaderToiletBean toilet) {
        this.toilet = toilet;

        titleText.setText(toilet.getTitle());
        // An empty marker clears the text instead of showing the landmark prefix on its own.
        if (TextUtils.isEmpty(toilet.getMarker())) {
            markerText.setText(null);
        } else {
            markerText.setText(markerText.getResources().getString(R.string.landmark_position_) + toilet.getMarker());
        }

        if (toilet.isHighlighted()) {
            itemView.setBackgroundResource(R.drawable.home_white_round_shadow_background_middle);

            // The padding is converted from dp through the density; at density 2 that is 40 px
            // left and right and 10 px top and bottom.
            float density = itemView.getResources().getDisplayMetrics().density;
            itemView.setPadding((int) (20 * density), (int) (5 * density), (int) (20 * density), (int) (5 * density));
        } else {
            // Resource 0 removes the background, and the padding is zeroed to match.
            itemView.setBackgroundResource(0);
            itemView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);

        if (callback instanceof LeaderToiletListener) {
            this.listener = (LeaderToiletListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onToiletClick(toilet);
        }
    }

    public interface LeaderToiletListener extends HolderCallback {
        void onToiletClick(LeaderToiletBean toilet);
    }
}
