/*
 * Shows one user review: an avatar loaded from its URL, the reviewer's name, the review text and a
 * star rating. The rating bar's maximum is set once in the constructor. Each bind refills all four
 * views, so a reused holder shows only the current review.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.EvaluateItem;

/**
 * 用户评价ViewHolder
 */
@ViewHolderLayout(bean = EvaluateItem.class, layout = R.layout.item_goods_details_evaluate)
public class GoodsEvaluateViewHolder extends BaseViewHolder<EvaluateItem> {

    private final ImageView avatarImageView;
    private final TextView nameTextView;
    private final TextView contentTextView;
    private final RatingBar ratingBar;

    public GoodsEvaluateViewHolder(View itemView) {
        super(itemView);

        avatarImageView = (ImageView) findView(R.id.item_goods_details_evaluate_userAvatar_textView);
        nameTextView = (TextView) findView(R.id.item_goods_details_evaluate_name_textView);
        contentTextView = (TextView) findView(R.id.item_goods_details_evaluate_content_textView);
        ratingBar = (RatingBar) findView(R.id.item_goods_details_evaluate_ratingBar);

        // Set once here because the maximum does not change from one review to the next.
        ratingBar.setMax(5);
    }

    @Override
    public void bind(int position, EvaluateItem item) {
        ImageLoader.with(avatarImageView.getContext()).load(item.getAvatarUrl()).into(avatarImageView);
        nameTextView.setText(item.getName());
        contentTextView.setText(item.getContent());
        // The item's rating is shown on the maximum-5 scale set in the constructor.
        ratingBar.setRating(item.getRating());
    }
}
