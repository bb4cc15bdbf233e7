/*
 * Binds a two-span divider row that shows either its top piece or its bottom piece, then asks an
 * UpAndDownListener to scroll. The scroll request is posted to the item view, so it runs on the UI
 * thread after bind has returned rather than during it.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.annotation.SpanSize;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.DividerBean;

@ItemLayout(bean = DividerBean.class,
        layout = R.layout.item_home_up_and_down
)
@SpanSize(size = 2)
public class HomeUpAndDownHolder extends BaseHolder<DividerBean> implements Runnable {
    private final View topView;
    private final View bottomView;

    private UpAndDownListener listener;

    public HomeUpAndDownHolder(View view) {
        super(view);
        topView = findView(R.id.item_home_up_and_down_top_view);
        bottomView = findView(R.id.item_home_up_and_down_bottom_view);
    }

    @Override
    public void bind(int position, DividerBean divider) {
        if (divider.isTop()) {
            topView.setVisibility(View.VISIBLE);
            bottomView.setVisibility(View.GONE);
        } else {
            topView.setVisibility(View.GONE);
            bottomView.setVisibility(View.VISIBLE);
        }

        // Each bind posts another request, so run() fires once per bind.
        itemView.post(this);
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);

        if (callback instanceof UpAndDownListener) {
            this.listener = (UpAndDownListener) callback;
        }
    }

    @Override
    public void run() {
        if (listener != null) {
            // Passes -1 as the position; the listener decides what that value means.
            listener.scrollTo(-1);
        }
    }
}
