package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeaderCommodityBean;

/**
 * The home page's row for the latest leader notice when it is about a commodity or an attractions
 * group. It shows and opens it as LeaderCommodityHolder does on the leader message screen.
 */
@ItemLayout(bean = LeaderCommodityBean.class,
        layout = R.layout.item_leader_message_commodity
)
public class LeaderInfoHolder extends LeaderCommodityHolder {
    public LeaderInfoHolder(View view) {
        super(view);
    }
}
