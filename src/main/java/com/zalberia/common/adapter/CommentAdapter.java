/*
 * Binds each evaluation in a list to an item_comment row. The avatar is loaded from
 * getEvaluateHead, and the name, minute-precision time and text are written; every row uses the
 * same layout.
 */
package com.zalberia.common.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zalberia.api.response.EvaluationList;
import com.zalberia.common.R;
import com.zalberia.common.base.BaseAdapter;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.common.utils.ImageLoader;

import java.util.List;

/**
 * The comments on one article: avatar, name, time and text of each.
 */
public class CommentAdapter extends BaseAdapter<EvaluationList.Evaluation, CommentAdapter.CommentHolder> {

    /**
     * softTextId is the article the comments belong to.
     */
    public CommentAdapter(List<EvaluationList.Evaluation> comments, String softTextId) {
        setItems(comments);
    }

    @Override
    public CommentHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CommentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_comment, parent, false));
    }

    @Override
    public void onBindViewHolder(CommentHolder holder, int position) {
        // Each call rebinds all four views, so nothing from a recycled row's earlier comment stays
        // visible.
        EvaluationList.Evaluation comment = getItems().get(position);
        ImageLoader.with(holder.itemView.getContext()).load(comment.getEvaluateHead()).into(holder.headImage);
        holder.nameText.setText(comment.getEvaluateName());
        holder.timeText.setText(DateUtils.formatDateMinutes(comment.getEvaluateTime()));
        holder.contentText.setText(comment.getEvaluateContext());
    }

    /**
     * A static holder that keeps only the four views found once at creation, so binding does no
     * view lookups.
     */
    static class CommentHolder extends RecyclerView.ViewHolder {

        private ImageView headImage;
        private TextView nameText;
        private TextView timeText;
        private TextView contentText;

        CommentHolder(View itemView) {
            super(itemView);
            headImage = (ImageView) itemView.findViewById(R.id.item_comment_head);
            nameText = (TextView) itemView.findViewById(R.id.item_comment_name);
            timeText = (TextView) itemView.findViewById(R.id.item_comment_time);
            contentText = (TextView) itemView.findViewById(R.id.item_comment_content);
        }
    }
}
