/*
 * Renders a section header. When its "more" label is tapped, it opens the activity class named by
 * the bound HomeTitleBean. The bean travels to that activity as an extra keyed by the
 * HomeTitleBean class name, so the target has to read it back with that same key.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.annotation.SpanSize;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.HomeTitleBean;

@ItemLayout(bean = HomeTitleBean.class,
        layout = R.layout.item_home_title
)
@SpanSize(size = 2)
public class HomeTitleHolder extends BaseHolder<HomeTitleBean> implements View.OnClickListener {
    private HomeTitleBean title;

    private final TextView titleText;
    private final TextView moreText;

    private final View titleLine;

    public HomeTitleHolder(View view) {
        super(view);

        titleText = (TextView) findView(R.id.item_home_title_title_textView);
        moreText = (TextView) findView(R.id.item_home_title_more_textView);
        moreText.setOnClickListener(this);

        titleLine = findView(R.id.item_home_title_view);
    }

    @Override
    public void bind(int position, HomeTitleBean bean) {
        this.title = bean;
        titleText.setText(bean.getTitle());
        // The label's text is set even when it is hidden, so it is already right if a later bean
        // shows it.
        moreText.setVisibility(bean.hasMore() ? View.VISIBLE : View.GONE);
        moreText.setText(bean.getMoreText());
        HomeTitleBean.HomeTitleStyle style = bean.getStyle();
        // The icons are drawable resource ids taken from the style. A 0 on either side means no
        // drawable there, and the top and bottom slots are always empty.
        titleText.setCompoundDrawablesWithIntrinsicBounds(style.getLeftIcon(), 0, style.getRightIcon(), 0);
        titleLine.setVisibility(bean.isShowLine() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // Uses the tapped view's own context to start the target activity.
        Intent i = new Intent(v.getContext(), title.getTargetClass());
        i.putExtra(HomeTitleBean.class.getName(), title);
        v.getContext().startActivity(i);
    }
}
