/*
 * Shows one node of a collapsible category tree: its name, an arrow icon for expanded or
 * collapsed, and left padding that grows with the node's level.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.ClassificationBean;

@ItemLayout(bean = ClassificationBean.class, layout =R.layout.item_shop_classification)
public class ShopClassificationHolder extends BaseViewHolder<ClassificationBean> {

    private final TextView textView;
    private final ImageView imageView;

    public ShopClassificationHolder(View itemView) {
        super(itemView);
        textView = (TextView) findView(R.id.item_shop_classification_textView);
        imageView = (ImageView) findView(R.id.item_shop_classification_imageView);
    }

    @Override
    public void bind(int position, ClassificationBean item) {
        textView.setText(item.getName());
        //设置间隔的空白部分 -> padding 巧用
        int space = item.getLevel() * Math.round(30 * (itemView.getContext().getResources().getDisplayMetrics().density));//密度 = dpi/160
        // Top, right and bottom padding are reset to 0 on every bind.
        itemView.setPadding(space, 0, 0, 0);
        // select_top marks expanded nodes and select_right collapsed ones.
        imageView.setImageResource(item.isExpanded() ? R.drawable.select_top : R.drawable.select_right);
    }
}
