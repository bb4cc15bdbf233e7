/*
 * Shows one contact row, with a name line, an avatar and a phone number, and reports taps on the
 * phone icon to the host. bind stores the contact so onClick can pass that same object to
 * ContactListener. The name line's form depends on the contact type. The avatar falls back to a
 * default drawable for that type when no URL is set.
 */
package com.zalberia.yunyoupayment.adapter.viewholder;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.adapter.annotation.ViewHolderLayout;
import com.manymobi.ljj.adapter.holder.BaseViewHolder;
import com.manymobi.ljj.adapter.listener.ItemListener;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.Contact;

/**
 * 联系人ViewHolder
 */
@ViewHolderLayout(bean = Contact.class, layout = R.layout.item_contacts)
public class ContactViewHolder extends BaseViewHolder<Contact> implements View.OnClickListener {

    private final TextView nameTextView;
    private final ImageView headImageView;
    private final TextView phoneTextView;

    private ContactListener listener;

    /**
     * The contact from the latest bind; onClick reports this object.
     */
    private Contact contact;

    public ContactViewHolder(View itemView) {
        super(itemView);

        nameTextView = (TextView) findView(R.id.item_contacts_name_textView);
        headImageView = (ImageView) findView(R.id.item_contacts_headPortrait_imageView);
        phoneTextView = (TextView) findView(R.id.item_contacts_phone_textView);
        // Only the phone icon gets the click listener; the row itself does not.
        findView(R.id.item_contacts_phone_imageView).setOnClickListener(this);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void bind(int i, Contact contact) {
        this.contact = contact;
        // Emergency contacts are labelled with their relation, while leader and customer-service
        // entries use the type's title resource; any other type leaves the name view untouched.
        switch (contact.getType()) {
            case DOMESTIC_EMERGENCY_CONTACT:
                // A null name becomes an empty string, so a relation "Mother" with no name shows
                // "Mother：".
                nameTextView.setText(contact.getRelation() + "：" + (contact.getName() != null ? contact.getName() : ""));
                break;
            case THE_LEADER:
            case CUSTOMER_SERVICE:
                nameTextView.setText(nameTextView.getResources().getString(contact.getType().getTitleRes()) + (contact.getName() != null ? contact.getName() : ""));
                break;
            default:
                break;
        }
        // A null or empty URL uses the type's default avatar; any other value is loaded into the
        // view.
        if (TextUtils.isEmpty(contact.getAvatarUrl())) {
            headImageView.setImageResource(contact.getType().getDefaultAvatarRes());
        } else {
            ImageLoader.with(headImageView.getContext()).load(contact.getAvatarUrl()).into(headImageView);
        }
        phoneTextView.setText(contact.getPhone());
    }

    @Override
    public void onClick(View v) {
        // A tap is ignored when no ContactListener was supplied.
        if (listener != null) {
            listener.onContactClicked(contact);
        }
    }

    @Override
    public void setListener(ItemListener callback) {
        super.setListener(callback);

        if (callback instanceof ContactListener) {
            listener = (ContactListener) callback;
        }
    }

    public interface ContactListener extends ItemListener {
        void onContactClicked(Contact contact);
    }
}
