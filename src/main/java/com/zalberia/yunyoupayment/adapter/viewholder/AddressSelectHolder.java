/*
 * Shows one region row in a RecyclerView list and reports taps to the RegionSelectListener given
 * at construction. bind stores the region that the next tap reports and shows the separator line
 * only on the first row. onClick passes that region's id and name to the listener. bind must run
 * before a tap, because onClick reads the stored region.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zalberia.api.response.RegionData;
import com.zalberia.yunyoupayment.R;

public class AddressSelectHolder extends RecyclerView.ViewHolder implements View.OnClickListener{

    private TextView nameView;
    private View lineView;
    private RegionSelectListener listener;
    /**
     * Region from the latest bind; onClick reads it.
     */
    private RegionData.Region region;

    public AddressSelectHolder(View itemView,RegionSelectListener listener) {
        super(itemView);
        nameView = (TextView) itemView.findViewById(R.id.item_address_select_name);
        lineView = itemView.findViewById(R.id.item_express_selection_line);

        this.listener = listener;

        itemView.setOnClickListener(this);
    }

    public void bind(RegionData.Region region, int position){
        this.region = region;

        // The line shows only at position 0, so position 0 shows it and position 3 hides it. The
        // else branch also resets a recycled view that last showed row 0.
        if (position == 0) {
            lineView.setVisibility(View.VISIBLE);
        } else {
            lineView.setVisibility(View.GONE);
        }

        nameView.setText(region.getRegionName());
    }

    @Override
    public void onClick(View v) {
        // With a null listener, taps are ignored.
        if (listener != null) {
            listener.onRegionSelected(region.getRegionId(),region.getRegionName());
        }
    }

    public interface RegionSelectListener{
        void onRegionSelected(String id, String name);
    }

}
