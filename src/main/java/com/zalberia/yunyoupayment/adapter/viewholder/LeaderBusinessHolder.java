/*
 * Renders a business card in the leader message list. It shows an image, a title, optional content
 * and a label whose look depends on the article type, and a tap on the row goes to a
 * LeaderBusinessListener. bind sets the label's background, text and padding, then hands the flags
 * to a shared TagStyler, and only after that decides the label's visibility from isBuyInAdvance,
 * so that last step has the final say.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.TagStyler;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LeaderBusinessBean;
import com.zalberia.yunyoupayment.enums.ArticleType;

@ItemLayout(bean = LeaderBusinessBean.class,
        layout = R.layout.item_leader_message_business
)
public class LeaderBusinessHolder  extends BaseHolder<LeaderBusinessBean> implements View.OnClickListener {
    private final ImageView imageView;
    private final TextView titleText;
    private final TextView buyInAdvanceText;
    private final TextView contentText;
    private LeaderBusinessListener listener;
    private LeaderBusinessBean business;
    private TagStyler tagStyler;

    public LeaderBusinessHolder(View view) {
        super(view);
        imageView = (ImageView) findView(R.id.item_leader_message_business_imageView);
        titleText = (TextView) findView(R.id.item_leader_message_title_textView);
        buyInAdvanceText = (TextView) findView(R.id.item_leader_message_buyInAdvance_textView);

        contentText = (TextView) findView(R.id.item_leader_message_content_textView);
        itemView.setOnClickListener(this);

        tagStyler = new TagStyler(titleText, buyInAdvanceText, null, null);
    }

    @Override
    public void bind(int position, LeaderBusinessBean business) {
        this.business = business;
        ImageLoader.with(imageView.getContext()).load(business.getImageUrl()).into(imageView);
        titleText.setText(business.getTitle());
        // Restaurants get the exclusive-cooperation label; every other type gets the
        // buy-in-advance label in the same view.
        if (business.getType() == ArticleType.RESTAURANT) {
            buyInAdvanceText.setBackgroundResource(R.drawable.exclusive_collaboration_label_background);
            buyInAdvanceText.setText(R.string.exclusive_cooperation);
        } else {
            buyInAdvanceText.setBackgroundResource(R.drawable.buy_tag_background_in_advance);
            buyInAdvanceText.setText(R.string.buy_in_advance);
        }
        // Padding is set after setBackgroundResource, which may replace the view's padding with
        // the drawable's own. The dp values are converted through the screen density: at density
        // 3, the padding is 36 px on the left and 18 px on the right.
        float density = itemView.getContext().getResources().getDisplayMetrics().density;
        buyInAdvanceText.setPadding((int) (12 * density), 0, (int) (6 * density), 0);
        // Empty or null content hides the line instead of leaving a blank gap.
        if (TextUtils.isEmpty(business.getContent())) {
            contentText.setVisibility(View.GONE);
        } else {
            contentText.setText(business.getContent());
            contentText.setVisibility(View.VISIBLE);
        }

        // The sign, self-support and direct-mail flags go to the styler in that order.
        tagStyler.apply(business.isSign(), business.isSelfSupport(), business.isDirectMail());

        // This runs after the styler, so isBuyInAdvance alone decides whether the label is shown,
        // whatever apply did to this view.
        buyInAdvanceText.setVisibility(business.isBuyInAdvance() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);
        if (callback instanceof LeaderBusinessListener) {
            this.listener = (LeaderBusinessListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        listener.onBusinessClick(business);
    }

    public interface LeaderBusinessListener extends HolderCallback {
        void onBusinessClick(LeaderBusinessBean business);
    }
}
