/*
 * Presents a full-width dialog of phone contacts and opens the system dialer for the one the user
 * taps. onCreate fills the adapter in a fixed order. The tour's contact persons come first as
 * domestic emergency contacts, then the tour leader, and then the customer service number, which
 * is always last. Taps reach onContactClicked because the dialog registers itself as the adapter's
 * listener. Only the service number is dialed as stored; every other number is given a 0086
 * prefix.
 */
package com.zalberia.yunyoupayment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.response.GroupTour;
import com.zalberia.common.view.AdaptionLinearLayoutManager;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.Contact;
import com.zalberia.yunyoupayment.adapter.viewholder.ContactViewHolder;

/**
 * 电话窗口
 */
public class HomeTelephoneDialog extends Dialog implements View.OnClickListener, ContactViewHolder.ContactListener {

    /**
     * May be null. In that case the list holds only the customer service entry.
     */
    private final GroupTour contactInfo;
    private BaseRecyclerAdapter adapter;
    private RecyclerView recyclerView;

    public HomeTelephoneDialog(Context context, GroupTour contactInfo) {
        super(context, R.style.BaseDialog);
        this.contactInfo = contactInfo;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.dialog_home_telephone);

        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        findViewById(R.id.dialog_home_imageView).setOnClickListener(this);

        recyclerView = (RecyclerView) findViewById(R.id.dialog_home_telephone_recyclerView);
        recyclerView.setLayoutManager(new AdaptionLinearLayoutManager(getContext()));
        // Separates rows with a divider one unit high in opaque light grey (0xfff0f0f0), inset 17
        // on each side.
        recyclerView.addItemDecoration(new DividerDecoration.Builder().setLeftMargin(17).setRightMargin(17).setSpace(34).color(0xfff0f0f0).height(1).build());

        adapter = new BaseRecyclerAdapter(getContext()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{ContactViewHolder.class};
            }
        };
        // The dialog implements ContactViewHolder.ContactListener, so registering it here routes
        // row clicks to onContactClicked.
        adapter.setListener(this);
        recyclerView.setAdapter(adapter);

        //填充内容
        if (contactInfo != null && contactInfo.getContactPersonArray() != null) {
            for (GroupTour.ContactPerson item : contactInfo.getContactPersonArray()) {
                Contact contactItem = new Contact();
                contactItem.setPhone(item.getContactPhone());
                contactItem.setName(item.getContactPerson());
                contactItem.setFunction(item.getFunction());
                contactItem.setType(Contact.PhoneItemType.DOMESTIC_EMERGENCY_CONTACT);
                adapter.getData().add(contactItem);
            }

            //领队
            Contact contactItem = new Contact();
            contactItem.setPhone(contactInfo.getLeaderShowPhoneExhibition());
            contactItem.setName(contactInfo.getLeaderName());
            // Only the leader entry carries a URL; the other entries set a phone, name or function
            // instead.
            contactItem.setUrl(contactInfo.getLeaderURL());
            contactItem.setType(Contact.PhoneItemType.THE_LEADER);
            adapter.getData().add(contactItem);
        }

        //服务电话
        {
            // Added on every path and without a name, so a null tour still leaves this single row.
            Contact contactItem = new Contact();
            contactItem.setPhone(getContext().getString(R.string.service_phone_));
            contactItem.setType(Contact.PhoneItemType.CUSTOMER_SERVICE);
            adapter.getData().add(contactItem);
        }
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    @Override
    public void onContactClicked(Contact contact) {
        // The phone must be non-null, because equals is called on it directly.
        String phone = contact.getPhone();
        Uri uri;
        // The service number is recognised by exact string match and dialed unchanged. Any other
        // number gets a 0086 prefix, so "12345" becomes "tel:008612345".
        if (phone.equals(getContext().getString(R.string.service_phone_))) {
            uri = Uri.parse("tel:" + getContext().getString(R.string.service_phone_));
        } else {
            uri = Uri.parse("tel:0086" + phone);
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call.
        Intent intent = new Intent(Intent.ACTION_DIAL, uri);
        getContext().startActivity(intent);
    }
}
