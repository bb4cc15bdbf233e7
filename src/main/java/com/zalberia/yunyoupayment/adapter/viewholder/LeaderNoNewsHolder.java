/*
 * Shows a fixed "no news" placeholder row for an EmptyNoticeBean. The layout holds all of the
 * content, so bind has nothing to set.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.EmptyNoticeBean;

@ItemLayout(bean = EmptyNoticeBean.class,
        layout = R.layout.item_leader_message_no_news
)
public class LeaderNoNewsHolder extends BaseHolder<EmptyNoticeBean> {
    public LeaderNoNewsHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int position, EmptyNoticeBean emptyNotice) {

    }
}
