/*
 * Shows an EndTextBean's text in one text view, which is found once at construction; each bind
 * only replaces the text.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.annotation.ItemSpan;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.EndTextBean;

/**
 * Like EndHolder and InPreparationHolder, this row is given a span of 2, while ScenicSpotHolder2
 * declares none.
 */
@ItemLayout(bean = EndTextBean.class, layout = R.layout.item_home_lovely_to_the_end)
@ItemSpan(span = 2)
public class LovelyToTheEndHolder extends BaseViewHolder<EndTextBean> {
    private TextView text;

    public LovelyToTheEndHolder(View view) {
        super(view);
        this.text = (TextView) findView(R.id.item_home_lovely_to_the_end_textView);
    }

    @Override
    public void bind(int position, EndTextBean item) {
        this.text.setText(item.getText());
    }
}
