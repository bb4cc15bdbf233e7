/*
 * Lists the user's addresses in a paged, pull-to-refresh list and lets the user add or delete
 * them. A ListRequestLoader owns the loading and fetches from the address list URL with a page
 * request. The adapter is handed this activity, which implements AddressListener for row actions.
 * The header button opens the address editor. A returned OK result under the watched request code
 * reloads the list, and so does any successful response.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.base.RequestCodes;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.AddressBean;
import com.zalberia.http.request.BasePageRequest;
import com.zalberia.api.request.UpdateAddressRequest;
import com.zalberia.http.response.AddressResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.AddressAdapter;
import com.zalberia.yunyoupayment.holder.AddressHolder;

public class AddressChoseActivity extends BaseActivity
        implements View.OnClickListener, ResponseListener2, AddressHolder.AddressListener {
    private ListRequestLoader pageLoader;

    /**
     * The tapped address comes back under RequestCodes.CHOOSE_ADDRESS.
     */
    public static void start(BaseActivity context) {
        context.startActivityForResult(new Intent(context, AddressChoseActivity.class), RequestCodes.CHOOSE_ADDRESS);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_chose_layout);
        setTitle(getString(R.string.address_chose));
        ImageButton add = (ImageButton) findViewById(R.id.head_right);
        add.setImageDrawable(getResources().getDrawable(R.drawable.icon_add_line));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_address_chose_recycle);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_address_chose_swipe);
        refreshLayout.setColorSchemeResources(R.color.style);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerDecoration());
        // AddressAdapter receives this activity, which implements AddressHolder.AddressListener,
        // and LoadMoreAdapter wraps it for paging.
        LoadMoreAdapter adapter = new LoadMoreAdapter<>(new AddressAdapter(this));
        recyclerView.setAdapter(adapter);
        pageLoader = new ListRequestLoader(this, refreshLayout, adapter, new BasePageRequest(), AddressResponse.class
                , "https://api.service.example/bis/v2/getAdsInfo.shtml");
        // Loads the list once on creation; later reloads come from onActivityResult and onSuccess.
        pageLoader.refresh();
        add.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        EditAddressActivity.start(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            // Reloads only for an OK result under request code 40003; cancelled results and other
            // codes leave the list as it is.
            if(requestCode==40003) {
                pageLoader.refresh();
            }
        }

    }

    @Override
    public final void onSetDefault(AddressBean address) {
    }

    @Override
    public final void onDelete(AddressBean address) {
        // The delete request carries every field of the address and keeps its current isDefault
        // value. No responseClass is set, and onSuccess does not read the body.
        UpdateAddressRequest request = new UpdateAddressRequest();
        request.setAddress(address.getAddress());
        request.setAddressId(address.getAddressId());
        request.setName(address.getName());
        request.setPhone(address.getPhone());
        request.setIsDefault(address.getIsDefault());
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = request;
        builder.listener = this;
        builder.send("https://api.service.example/bis/v2/deleteAdsInfo.shtml", FastJsonRequest.class);
    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }

    @Override
    public final void onSuccess(Object response) {
        // Any success reloads the whole list from the server, so a deleted row disappears without
        // the list being edited locally.
        pageLoader.refresh();
    }

    @Override
    public final void onRequestFailed(Object response) {
    }

}
