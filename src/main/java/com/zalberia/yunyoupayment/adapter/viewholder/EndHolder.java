/*
 * Binds the closing list item for a LoadingBean. It fills a tip text whose middle part is bold,
 * reports its own height through a posted runnable, and forwards button clicks. Both the height
 * report and the click go through listeners that bindCallback stores in fields, so those fields
 * must be set before either can reach anyone.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.annotation.ItemSpan;
import com.manymobi.ljj.adapter.callback.HolderCallback;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.utils.SpanBuilder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LoadingBean;

@ItemLayout(bean = LoadingBean.class, layout = R.layout.item_home_end)
@ItemSpan(span = 2)
public class EndHolder extends BaseViewHolder<LoadingBean> implements View.OnClickListener, Runnable{

    private UpAndDownListener heightListener;
    private EndListener buttonListener;

    public EndHolder(View view) {
        super(view);
    }

    @Override
    public void bind(int position, LoadingBean item) {
        // Posting this runnable defers run() until after bind returns, so the height is read from
        // the laid-out view rather than at bind time.
        itemView.post(this);
        TextView bottom = (TextView) findView(R.id.item_home_end_content_textView);
        // Three string resources are joined in order, and only the second gets the bold style, so
        // the middle phrase stands out.
        bottom.setText(new SpanBuilder().append(itemView.getResources().getString(R.string.home_shopping_tips___0))
                .append(itemView.getResources().getString(R.string.home_shopping_tips___1),
                        new SpanBuilder.Style.Builder().setTextStyle(SpanBuilder.Style.TextStyle.BOLD).build())
                .append(itemView.getResources().getString(R.string.home_shopping_tips___2))
                .build());
        findView(R.id.item_home_end_button).setOnClickListener(this);
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);
        // The two checks are separate, so one callback object that implements both interfaces
        // fills both fields.
        if(callback instanceof UpAndDownListener){
            this.heightListener = (UpAndDownListener) callback;
        }
        if(callback instanceof EndListener){
            this.buttonListener = (EndListener) callback;
        }
    }

    @Override
    public void run() {
        // With no height listener bound, the height is simply not reported.
        if(this.heightListener != null){
            this.heightListener.scrollTo(itemView.getHeight());
        }
    }

    @Override
    public void onClick(View view) {
        this.buttonListener.onButtonClick();
    }

    public interface EndListener extends HolderCallback{
        void onButtonClick();
    }
}
