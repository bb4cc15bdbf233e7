/*
 * Shows one shipment package: the carrier name, a 1-based package label, the tracking URL, the
 * courier number, a formatted time, and a remark area that shows either text or an image. Taps on
 * the remark area reach a LogisticsListener with the remark image URL, but only when the bound
 * bean has one.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.manymobi.ljj.recycler.annotation.ItemLayout;
import com.manymobi.ljj.recycler.callback.HolderCallback;
import com.manymobi.ljj.recycler.holder.BaseHolder;
import com.zalberia.common.utils.DateUtils;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.LogisticsBean;

@ItemLayout(bean = LogisticsBean.class,
        layout = R.layout.item_logistics
)
public class LogisticsHolder extends BaseHolder<LogisticsBean> implements View.OnClickListener {
    private TextView nameText;
    private TextView numberText;
    private TextView urlText;
    private TextView courierNumberText;
    private TextView timeText;
    private LinearLayout remarkLayout;
    private TextView remarkText;
    private ImageView remarkImage;

    private LogisticsListener listener;
    private LogisticsBean logistics;


    public LogisticsHolder(View view) {
        super(view);
        nameText = (TextView) findView(R.id.item_logistics_name);
        numberText = (TextView) findView(R.id.item_logistics_number);
        urlText = (TextView) findView(R.id.item_logistics_url);
        courierNumberText = (TextView) findView(R.id.item_logistics_courier_number);
        timeText = (TextView) findView(R.id.item_logistics_time);
        remarkLayout = (LinearLayout) findView(R.id.item_logistics_remark_layout);
        remarkText = (TextView) findView(R.id.item_logistics_remark);
        remarkImage = (ImageView) findView(R.id.item_logistics_remark_image);

        // Only the remark area listens for clicks; the rest of the row does not respond to taps.
        remarkLayout.setOnClickListener(this);
    }

    @Override
    public void bind(int position, LogisticsBean logistics) {
        this.logistics = logistics;
        nameText.setText(logistics.getName());
        // The package number is the position plus one, so the first row reads the package prefix
        // followed by 1.
        numberText.setText(numberText.getContext().getString(R.string.package_) + (position + 1));
        urlText.setText(logistics.getUrl());
        courierNumberText.setText(logistics.getCourierNumber());
        // DateUtils turns the bean's time value into display text.
        timeText.setText(DateUtils.formatDateTime(logistics.getTime()));

        // Without a remark image URL the remark text is shown; with one, the image is shown in its
        // place.
        if (TextUtils.isEmpty(logistics.getRemarkImageUrl())) {
            remarkImage.setVisibility(View.GONE);
            remarkText.setVisibility(View.VISIBLE);
        } else {
            remarkImage.setVisibility(View.VISIBLE);
            remarkText.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        // This follows the same rule as bind: a tap does nothing when the remark is text only.
        if (!TextUtils.isEmpty(logistics.getRemarkImageUrl())) {
            listener.onRemarkImageClick(logistics.getRemarkImageUrl());
        }
    }

    @Override
    public void bindCallback(HolderCallback callback) {
        super.bindCallback(callback);

        if (callback instanceof LogisticsListener) {
            this.listener = (LogisticsListener) callback;
        }
    }

    public interface LogisticsListener extends HolderCallback {
        void onRemarkImageClick(String url);
    }
}
