/*
 * RecyclerView adapter over BaseAdapter's list of EntertainmentBean. onCreateViewHolder inflates
 * item_activity into an ActivityHolder, and onBindViewHolder hands that holder the item at the
 * position. The holder keeps the bound item, so its click starts ActivityDetailsActivity with that
 * item's id and name. The screen given to the constructor is shared by every holder, for image
 * loading and as the start context.
 */
package com.zalberia.yunyoupayment.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.http.bean.EntertainmentBean;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.ActivityDetailsActivity;

/**
 * Activities (the user's favourites, or a city's activities of one type): picture, name and
 * introduction. A tap opens the activity's page.
 */
public class ActivityAdapter extends BaseAdapter<EntertainmentBean, RecyclerView.ViewHolder> {

    private BaseActivity activity;

    public ActivityAdapter(BaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ActivityHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_activity, parent, false), activity);
    }

    /**
     * The cast holds because onCreateViewHolder builds nothing but ActivityHolder.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ActivityHolder) holder).bind(getItems().get(position));
    }

    /**
     * Static, so the screen reaches it through its own field rather than through the adapter.
     */
    private static class ActivityHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private ImageView image;
        private TextView nameText;
        private TextView introText;
        private BaseActivity activity;
        /**
         * Replaced on each bind, because a recycled holder shows a new item; onClick reads it, so
         * a tap always targets the item currently shown.
         */
        private EntertainmentBean item;

        ActivityHolder(View itemView, BaseActivity activity) {
            super(itemView);
            this.activity = activity;
            image = (ImageView) itemView.findViewById(R.id.item_activity_image);
            nameText = (TextView) itemView.findViewById(R.id.item_activity_name);
            introText = (TextView) itemView.findViewById(R.id.item_activity_intro);
            // The listener is set once per holder here, not in bind, so recycling never stacks
            // extra listeners on a view.
            itemView.setOnClickListener(this);
        }

        void bind(EntertainmentBean item) {
            this.item = item;
            ImageLoader.with(activity).load(item.getImage()).into(image);
            nameText.setText(item.getName());
            introText.setText(item.getIntroduction());
        }

        @Override
        public void onClick(View v) {
            ActivityDetailsActivity.start(activity, item.getActivityId(), false, item.getName());
        }
    }
}
