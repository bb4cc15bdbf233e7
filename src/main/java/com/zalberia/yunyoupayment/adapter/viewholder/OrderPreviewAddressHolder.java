/*
 * Shows the address and identity-document card of an order preview and sends two kinds of tap to
 * an OrderPreviewAddressListener. bind either shows a "please select address" prompt or fills the
 * consignee, phone and address fields. It picks the upload hint by document type, and once a
 * certificate exists it swaps the upload button for a picture of the first certificate photo. The
 * adapter supplies the listener through setListener. onClick sends taps on the select-address
 * layout to onAddressSelected and taps on the upload button or picture to onUploadClicked, each
 * with the item last bound.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ItemLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.AdapterListener;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.OrderPreviewAddress;

@ItemLayout(bean = OrderPreviewAddress.class, layout = R.layout.item_order_preview_address)
public class OrderPreviewAddressHolder extends BaseViewHolder<OrderPreviewAddress> implements View.OnClickListener {

    /**
     * Set only when the adapter listener implements OrderPreviewAddressListener; otherwise it
     * stays null.
     */
    private OrderPreviewAddressListener addressListener;
    private final TextView consigneeView;
    private final TextView phoneView;
    private final TextView mailingAddressView;
    private final TextView selectAddressView;
    private final TextView uploadTipsView;
    private final Button uploadButton;
    private final ImageView uploadImageView;

    /**
     * Item from the latest bind, passed back on every click.
     */
    private OrderPreviewAddress address;

    public OrderPreviewAddressHolder(View itemView) {
        super(itemView);
        consigneeView = (TextView) findView(R.id.item_order_preview_address_consignee_textView);
        phoneView = (TextView) findView(R.id.item_order_preview_address_phoneNumber_textView);
        mailingAddressView = (TextView) findView(R.id.item_order_preview_address_mailingAddress_textView);
        selectAddressView = (TextView) findView(R.id.item_order_preview_address_pleaseSelectAddress_textView);

        // This layout is kept only as a local; onClick recognises it by its id.
        View pleaseSelectAddressLayout = findView(R.id.item_order_preview_address_pleaseSelectAddress_relativeLayout);
        pleaseSelectAddressLayout.setOnClickListener(this);
        uploadTipsView = (TextView) findView(R.id.item_order_preview_address_uploadDataTips_textView);
        uploadButton = (Button) findView(R.id.item_order_preview_address_upload_button);
        uploadButton.setOnClickListener(this);
        uploadImageView = (ImageView) findView(R.id.item_order_preview_address_upload_imageView);
        uploadImageView.setOnClickListener(this);
    }

    @Override
    public void bind(int position, OrderPreviewAddress item) {
        address = item;

        // A null or empty consignee counts as no address chosen: the prompt shows and all three
        // fields are cleared, so a recycled view keeps no old text.
        if (TextUtils.isEmpty(item.getConsignee())) {
            selectAddressView.setVisibility(View.VISIBLE);
            consigneeView.setText(null);
            phoneView.setText(null);
            mailingAddressView.setText(null);
        } else {
            selectAddressView.setVisibility(View.GONE);
            // Each label comes from a string resource with the value appended, e.g. the consignee
            // label followed by the name.
            consigneeView.setText(consigneeView.getResources().getString(R.string.consignee_) + item.getConsignee());
            phoneView.setText(item.getPhoneNumber());
            mailingAddressView.setText(consigneeView.getResources().getString(R.string.mailing_address_) + item.getMailingAddress());
        }

        // This is the default hint; the certificate branch below may replace it with a document
        // number.
        if (item.isIdCard()) {
            uploadTipsView.setText(R.string.please_select_the_upload_id_on_the_reverse_side_);
        } else {
            uploadTipsView.setText(R.string.please_upload_your_passport_first_page_);
        }

        // With no certificate the upload button shows. Otherwise the first certificate photo loads
        // into the image view, which takes the same click as the button.
        if (item.getCertificate() == null) {
            uploadButton.setVisibility(View.VISIBLE);
            uploadImageView.setVisibility(View.GONE);
        } else {
            uploadButton.setVisibility(View.GONE);
            uploadImageView.setVisibility(View.VISIBLE);
            ImageLoader.with(itemView.getContext())
                    .load(item.getCertificate().getPhotos()[0])
                    .into(uploadImageView);
            // The ID number wins over the passport number. If both are empty, the document-type
            // hint set above stays.
            if (!TextUtils.isEmpty(item.getCertificate().getIdNumber())) {
                uploadTipsView.setText(itemView.getContext().getString(R.string.id_number_) + item.getCertificate().getIdNumber());
            } else if (!TextUtils.isEmpty(item.getCertificate().getPassportNumber())) {
                uploadTipsView.setText(itemView.getContext().getString(R.string.passport_no_) + item.getCertificate().getPassportNumber());
            }

        }
    }

    @Override
    public void setListener(AdapterListener adapterListener) {
        super.setListener(adapterListener);
        // The instanceof check lets other listener types pass without a ClassCastException; they
        // leave addressListener unset.
        if (adapterListener instanceof OrderPreviewAddressListener) {
            addressListener = (OrderPreviewAddressListener) adapterListener;
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.item_order_preview_address_pleaseSelectAddress_relativeLayout) {
            addressListener.onAddressSelected(address);
        }

        // The button and the picture share one action, and bind makes only one of them visible at
        // a time.
        if (v.getId() == R.id.item_order_preview_address_upload_button || v.getId() == R.id.item_order_preview_address_upload_imageView) {
            addressListener.onUploadClicked(address);
        }

    }

    public interface OrderPreviewAddressListener extends AdapterListener {
        void onAddressSelected(OrderPreviewAddress item);

        void onUploadClicked(OrderPreviewAddress item);
    }
}
