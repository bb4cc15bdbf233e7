/*
 * Shows one product in a list with its image, its name and two optional prices, and reports a tap
 * on the whole row to a GoodsItemListener with the bean from the last bind. Each price is
 * formatted with the item's currency prefix, and the row holding that price is hidden when
 * formatting fails.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.HolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.utils.MoneyUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.GoodsBean;

@HolderLayout(bean = GoodsBean.class, layout = R.layout.item_goods)
public class GoodsItemHolder extends BaseViewHolder<GoodsBean> implements View.OnClickListener{

    private ImageView imageView;
    private TextView nameText;
    private LinearLayout sinceLayout;
    private TextView sinceText;
    private LinearLayout directMailLayout;
    private TextView directMailText;

    private GoodsItemListener listener;
    private GoodsBean goods;

    public GoodsItemHolder(View itemView) {
        super(itemView);

        imageView = (ImageView) findView(R.id.item_goods_imageView);
        nameText = (TextView) findView(R.id.item_goods_goodsName_textView);
        sinceLayout = (LinearLayout) findView(R.id.item_goods_since_linearLayout);
        sinceText = (TextView) findView(R.id.item_goods_since_textView);
        directMailLayout = (LinearLayout) findView(R.id.item_goods_directMail_linearLayout);
        directMailText = (TextView) findView(R.id.item_goods_directMail_textView);

        // The whole item view is the tap target, so one listener covers the image, the name and
        // the prices.
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int index, GoodsBean data) {
        // Kept so that onClick reports the product currently shown by this reused holder.
        goods = data;

        ImageLoader.with(imageView.getContext())
                .load(data.getImageUrl())
                .into(imageView);
        nameText.setText(data.getName());

        // Any exception from formatWithPrefix hides the since-price row instead of ending the
        // bind. On success the row is made visible again, which matters when a reused holder hid
        // it before.
        try {
            sinceText.setText(MoneyUtils.formatWithPrefix(data.getSincePrice(), data.getCurrency()));
            sinceLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            sinceLayout.setVisibility(View.GONE);
        }

        // Handled separately, so one price that fails to format does not hide the other.
        try {
            directMailText.setText(MoneyUtils.formatWithPrefix(data.getDirectMailPrice(), data.getCurrency()));
            directMailLayout.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            directMailLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void setListener(AdapterListener listener) {
        super.setListener(listener);

        // Only a GoodsItemListener is kept; other types leave the field unchanged.
        if (listener instanceof GoodsItemListener) {
            this.listener = (GoodsItemListener) listener;
        }
    }

    @Override
    public void onClick(View v) {
        listener.onGoodsClick(goods);
    }

    public interface GoodsItemListener extends AdapterListener{
        void onGoodsClick(GoodsBean goods);
    }
}
