/*
 * Fills a notice row with its content, its creation time and a prefixed required-time line. That
 * line is hidden when the bean has no required time.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeaderNoticeBean;

@ItemLayout(bean = LeaderNoticeBean.class,
        layout = R.layout.item_leader_message_notice
)
public class LeaderNoticeHolder extends BaseHolder<LeaderNoticeBean> {
    /**
     * Protected, unlike the other views, so subclasses can reach the content view.
     */
    protected final TextView contentText;
    private final TextView creationTimeText;
    private final TextView requiredTimeText;

    public LeaderNoticeHolder(View view) {
        super(view);
        contentText = (TextView) findView(R.id.item_leader_message_notice_content_textView);
        creationTimeText = (TextView) findView(R.id.item_leader_message_notice_creationTime_textView);
        requiredTimeText = (TextView) findView(R.id.item_leader_message_notice_requiredTime_textView);
    }

    @Override
    public void bind(int position, LeaderNoticeBean notice) {
        contentText.setText(notice.getContent());
        creationTimeText.setText(notice.getCreationTime());
        // The prefix and value are joined before the emptiness check. When the value is empty or
        // null, the joined text is still set, but the view is hidden just below.
        requiredTimeText.setText(requiredTimeText.getResources().getString(R.string.required_time_) + notice.getRequiredTime());
        if (TextUtils.isEmpty(notice.getRequiredTime())) {
            requiredTimeText.setVisibility(View.GONE);
        } else {
            requiredTimeText.setVisibility(View.VISIBLE);
        }
    }
}
