/*
 * View holder for the footer row of a paged list. It switches between a loading state with a
 * spinner and a tappable message.
 */
package com.zalberia.common.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.zalberia.common.R;

public class FootViewHolder extends RecyclerView.ViewHolder {

    private TextView label;
    private ProgressBar progressBar;

    public FootViewHolder(View itemView) {
        super(itemView);
        float density = itemView.getResources().getDisplayMetrics().density;
        // Fixes the footer at full width and 40dp tall, converted to pixels with the screen
        // density, e.g. 40 × 2.0 = 80 px.
        itemView.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, Math.round((40 * density))));
        label = (TextView) itemView.findViewById(R.id.foot_loading_textView);
        progressBar = (ProgressBar) itemView.findViewById(R.id.foot_loading_progressBar);
    }

    public void showLoading() {
        label.setText("正在加载中");
        progressBar.setVisibility(View.VISIBLE);
        // While loading, taps on the footer do nothing.
        itemView.setOnClickListener(null);
    }

    /**
     * hasNodata picks the empty-list text over the retry text. In both cases the spinner is hidden
     * and a tap calls the given listener.
     */
    public void bindFootState(View.OnClickListener onClickListener, boolean hasNodata) {
        label.setText(hasNodata ? "请原谅，我们还没来得及提交内容" : "加载失败，点击重试");
        progressBar.setVisibility(View.GONE);
        itemView.setOnClickListener(onClickListener);
    }
}
