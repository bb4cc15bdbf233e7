/*
 * Binds each search result as a single text row. Title rows show the group name on grey and take
 * no taps; other rows show a region or activity name on white and open the matching screen when
 * tapped.
 */
package com.zalberia.yunyoupayment.adapter;

import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.TravelSearchBean;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.ActivityDetailsActivity;
import com.zalberia.yunyoupayment.activity.TravelLisActivity;

import java.util.List;

/**
 * The travel search results in groups, each under its title (type 0 cities, 1 food, 2 shopping,
 * 3 sights, 4 entertainment). A city opens its activities, an activity its page.
 */
public class TravelSearchAdapter extends OneLineAdapter<TravelSearchBean> {

    /**
     * Indexed by a title row's type, so a type outside 0 to 4 throws
     * ArrayIndexOutOfBoundsException.
     */
    private static final int[] TITLES = {R.string.region, R.string.delicious_food, R.string.shopping,
            R.string.item_scenery, R.string.item_happy};

    private BaseActivity activity;

    public TravelSearchAdapter(BaseActivity activity, List<TravelSearchBean> results) {
        super(results);
        this.activity = activity;
    }

    @Override
    protected void bind(RecyclerView.ViewHolder holder, TextView text, final TravelSearchBean result) {
        if (result.isTitle()) {
            text.setText(TITLES[result.getType()]);
            holder.itemView.setBackgroundColor(Color.parseColor("#f7f7f7"));
            // Rows are recycled, so the listener is cleared; otherwise a title row could keep the
            // tap of a result row it was bound as before.
            holder.itemView.setOnClickListener(null);
            return;
        }
        // The white background is set again for the same reason, undoing a grey title bind.
        holder.itemView.setBackgroundColor(Color.WHITE);
        // A region takes precedence; without one, the entertainment bean must be present.
        text.setText(result.getRegionBean() != null ? result.getRegionBean().getRegionName() : result.getEntertainmentBean().getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (result.getRegionBean() != null) {
                    TravelLisActivity.start(activity, result.getRegionBean().getRegionId(), 1);
                } else {
                    ActivityDetailsActivity.start(activity, result.getEntertainmentBean().getActivityId(), false,
                            result.getEntertainmentBean().getName());
                }
            }
        });
    }
}
