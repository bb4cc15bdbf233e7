/*
 * Shows one customs-clearance document row: the holder's name, an identity line, the first photo
 * and the audit state. bind stores the document for onClick. onClick sends taps on the button to
 * onFeedbackClicked and any other tap on the row to onDocumentClicked. Approved documents clear
 * the state text and hide the button; all others show the failed-audit message and the button.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.ItemListener;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CustomsDocument;

/**
 * 通关文件反馈表ViewHolder
 */
@ViewHolderLayout(bean = CustomsDocument.class, layout = R.layout.item_customs_clearance_document_feedback)
public class CustomsDocumentViewHolder extends BaseViewHolder<CustomsDocument> implements View.OnClickListener {

    private final TextView nameTextView;
    private final TextView idNumberTextView;
    private final ImageView imageView;
    private final TextView stateTextView;
    private final Button button;

    private CustomsDocumentListener listener;

    /**
     * The document from the latest bind; both listener callbacks receive this object.
     */
    private CustomsDocument document;

    public CustomsDocumentViewHolder(View itemView) {
        super(itemView);

        nameTextView = (TextView) findView(R.id.item_customs_clearance_document_feedback_name_textView);
        idNumberTextView = (TextView) findView(R.id.item_customs_clearance_document_feedback_idNumber_textView);
        imageView = (ImageView) findView(R.id.item_customs_clearance_document_feedback_imageView);
        stateTextView = (TextView) findView(R.id.item_customs_clearance_document_feedback_state_textView);
        button = (Button) findView(R.id.item_customs_clearance_document_feedback_button);

        // The button and the row share one listener, so onClick tells them apart by view id.
        button.setOnClickListener(this);
        this.itemView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, CustomsDocument item) {
        document = item;
        nameTextView.setText(item.getName());
        // A non-empty ID number takes priority. Only when it is null or empty is the passport
        // number shown, under its own label.
        if (!TextUtils.isEmpty(item.getIdNumber())) {
            idNumberTextView.setText(idNumberTextView.getResources().getString(R.string.id_number_) + item.getIdNumber());
        } else {
            idNumberTextView.setText(idNumberTextView.getResources().getString(R.string.passport_no_) + item.getPassportNumber());
        }
        // Only the first photo is shown; the photo array must hold at least one entry.
        ImageLoader.with(imageView.getContext()).load(item.getPhotos()[0]).into(imageView);
        if (item.isApproved()) {
            // The text is cleared because a reused holder may still show a failed state from an
            // earlier item.
            stateTextView.setText("");
            button.setVisibility(View.GONE);
        } else {
            stateTextView.setText(R.string.the_audit_failed);
            button.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setListener(ItemListener callback) {
        super.setListener(callback);

        if (callback instanceof CustomsDocumentListener) {
            listener = (CustomsDocumentListener) callback;
        }
    }

    @Override
    public void onClick(View v) {
        // Any clicked view other than the button, which means the row itself, counts as opening
        // the document.
        if (v.getId() == R.id.item_customs_clearance_document_feedback_button) {
            listener.onFeedbackClicked(document);
        } else {
            listener.onDocumentClicked(document);
        }
    }

    public interface CustomsDocumentListener extends ItemListener {
        void onFeedbackClicked(CustomsDocument pair);

        void onDocumentClicked(CustomsDocument pair);
    }
}
