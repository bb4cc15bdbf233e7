/*
 * Displays one order-history card with an image, a title and a sentence whose middle part, the
 * bean's content, is highlighted in a fixed colour, and sends taps to a RecordListener. A bean
 * with a null title is treated as an empty spacer card: it is shrunk horizontally and made
 * invisible but still takes up its place.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.HolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.manymobi.ljj.text.Format;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.HistoricalRecordBean;

@HolderLayout(bean = HistoricalRecordBean.class, layout = R.layout.item_home_buy_back_carousel_historical_record_details)
public class HistoricalRecordHolder extends BaseViewHolder<HistoricalRecordBean> implements View.OnClickListener {
    private final ImageView imageView = (ImageView) findView(R.id.item_home_buy_back_carousel_historical_record_details_imageView);
    private final TextView titleText = (TextView) findView(R.id.item_home_buy_back_carousel_historical_record_details_title_textView);
    private final TextView contentText = (TextView) findView(R.id.item_home_buy_back_carousel_historical_record_details_content_textView);

    private RecordListener listener;
    private HistoricalRecordBean record;

    public HistoricalRecordHolder(View itemView) {
        super(itemView);
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int i, HistoricalRecordBean data) {
        this.record = data;

        if (data.getTitle() != null) {
            // Visibility and scale are both restored here because a holder last used for a spacer
            // card keeps its 0.5 scale and its INVISIBLE state.
            itemView.setVisibility(View.VISIBLE);
            itemView.setScaleX(1.0f);
            ImageLoader.with(imageView.getContext()).load(data.getImageUrl()).into(imageView);
            this.titleText.setText(data.getTitle());

            // Built as string resource, highlighted content, then string resource, so the content
            // sits between the two fixed phrases.
            this.contentText.setText(new Format()
                    .append(contentText.getResources().getString(R.string.you_ve_been_down_at_the_store))
                    .append(data.getContent(), new Format.Style.Builder().setTextColor(0xfffa635b).build())
                    .append(contentText.getResources().getString(R.string.pen_order))
                    .build());
        } else {
            // INVISIBLE rather than GONE keeps the card's layout space, which lets the real cards
            // sit away from the list edges.
            itemView.setScaleX(0.5f);
            itemView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void setListener(AdapterListener listener) {
        super.setListener(listener);
        if (listener instanceof RecordListener) {
            this.listener = (RecordListener) listener;
        }
    }

    @Override
    public void onClick(View v) {
        listener.onRecordClick(record);
    }

    public interface RecordListener extends AdapterListener {
        void onRecordClick(HistoricalRecordBean record);
    }
}
