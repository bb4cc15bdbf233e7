/*
 * Shows activities through an ActivityAdapter under a header of four type buttons. Each button's
 * click reports its type number to the listener given to the constructor.
 */
package com.zalberia.yunyoupayment.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.http.bean.EntertainmentBean;
import com.zalberia.yunyoupayment.R;

/**
 * The travel page: the four activity types over the city's activities. A type reports its number
 * (1 entertainment, 2 sights, 3 food, 4 shopping); an activity opens its page.
 */
public class TravelAdapter extends HeaderAdapter<EntertainmentBean> {

    public interface ItemClickListener {
        void onItemClicked(int position);
    }

    /**
     * Order matters: the button at index i reports type i + 1.
     */
    private static final int[] TYPE_IDS = {R.id.item_travel_types_happy, R.id.item_travel_types_scenery,
            R.id.item_travel_types_food, R.id.item_travel_types_shopping};

    private ItemClickListener listener;

    public TravelAdapter(Context context, ItemClickListener listener) {
        // The Context must be a BaseActivity; any other throws ClassCastException.
        super(new ActivityAdapter((BaseActivity) context));
        this.listener = listener;
    }

    @Override
    protected RecyclerView.ViewHolder createHeader(ViewGroup parent) {
        View types = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_travel_types, parent, false);
        for (int i = 0; i < TYPE_IDS.length; i++) {
            // Copied into a final local so each anonymous listener keeps its own value; with i = 2
            // the food button reports 3.
            final int type = i + 1;
            types.findViewById(TYPE_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onItemClicked(type);
                }
            });
        }
        // ViewHolder is abstract, so an empty anonymous subclass wraps the header view.
        return new RecyclerView.ViewHolder(types) {
        };
    }
}
