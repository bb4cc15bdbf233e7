/*
 * Reuses the parent notice holder's binding for LeaderNoticeBean items with its own layout. In the
 * constructor it limits the inherited content text to four lines.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeaderNoticeBean;

@ItemLayout(bean = LeaderNoticeBean.class, layout = R.layout.item_leader_message_notice)
public class LeaderMessageNoticeHolder extends LeaderNoticeHolder{
    public LeaderMessageNoticeHolder(View view) {
        super(view);
        this.contentText.setMaxLines(4);
    }
}
