/*
 * Lists the user's bank cards and lets them add a card, set a default or unbind one. When opened
 * through startForResult, the user can also pick a card to return. loadCards fetches cards into a
 * list shared with the adapter, and onSuccess shows either the empty-state text or that list.
 * Set-default and delete replies go to a BankCardResponseListener rather than this activity.
 * Unbinding passes through a ConfirmDialog: onRelieve stores the card id and opens the dialog,
 * then onConfirm sends the delete using that id. A successful result under 40006 reloads the
 * cards.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;

import com.zalberia.common.activity.AddBankCardActivity;
import com.zalberia.common.activity.ProvingBankCardActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.BankCardListBean;
import com.zalberia.http.request.BankCardListRequest;
import com.zalberia.http.request.EditBankCardRequest;
import com.zalberia.http.response.MyBankCardResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.BankCardAdapter;
import com.zalberia.yunyoupayment.listener.BankCardResponseListener;

import java.util.ArrayList;
import java.util.List;

public class MyBankCardActivity extends BaseActivity implements View.OnClickListener,ConfirmDialog.ConfirmDialogListener
,ResponseListener2,BankCardAdapter.BankCardListener {

    public static void start(Context context){
        context.startActivity(new Intent(context,MyBankCardActivity.class));
    }

    /**
     * The marker extra "choseDefaultCard" switches on pick mode. In that mode onRelieve does
     * nothing, and onSelect returns the tapped card under "bean" with request code 40008.
     */
    public static void startForResult(BaseActivity context){
        Intent intent = new Intent(context,MyBankCardActivity.class);
        intent.putExtra("choseDefaultCard","choseDefaultCard");
        context.startActivityForResult(intent, 40008);
    }
    private BankCardAdapter adapter;
    private RecyclerView cardList;
    private List<BankCardListBean> cards;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card_layout);
        setTitle(getString(R.string.my_bank_card));
        ImageButton addButton = (ImageButton)findViewById(R.id.head_right);
        cardList = (RecyclerView)findViewById(R.id.activity_my_bank_card_recycle);
        cardList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
        cardList.addItemDecoration(new DividerDecoration());
        // The adapter holds this same list; onSuccess refills it in place.
        cards = new ArrayList<>();
        adapter = new BankCardAdapter(cards,this);
        cardList.setAdapter(adapter);
        loadCards();
        addButton.setOnClickListener(this);
        addButton.setImageDrawable(getResources().getDrawable(R.drawable.icon_write_add));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.head_right:
                ProvingBankCardActivity.start(this, AddBankCardActivity.AddCardSource.ADD_LIST);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result with code 40006 triggers a reload; all other results change
        // nothing here.
        if(requestCode == 40006 && resultCode == RESULT_OK){
            loadCards();
        }
    }

    @Override
    public final void onRequestFailed(Object response) {

    }

    @Override
    public final boolean onError(int code, Object err) {
        // A failed load shows the same empty-state text and hidden list as an empty reply.
        findViewById(R.id.activity_my_bank_card_text).setVisibility(View.VISIBLE);
        cardList.setVisibility(View.GONE);
        return false;
    }

    @Override
    public final void onSuccess(Object result) {
        BaseResponse baseResponse = (BaseResponse) result;
        // The instanceof check means any other reply type routed here is ignored; the set-default
        // and delete calls use their own listener.
        if(baseResponse instanceof MyBankCardResponse){
            MyBankCardResponse response = (MyBankCardResponse) baseResponse;
            // An empty list shows the empty-state text and keeps the old entries in cards, since
            // the list is only cleared in the else branch.
            if(response.getBankCardList().size() == 0){
                findViewById(R.id.activity_my_bank_card_text).setVisibility(View.VISIBLE);
                cardList.setVisibility(View.GONE);
            }else {
                cardList.setVisibility(View.VISIBLE);
                findViewById(R.id.activity_my_bank_card_text).setVisibility(View.GONE);
                cards.clear();
                cards.addAll(response.getBankCardList());
                // A null entry is appended after the real cards, so the adapter always gets one
                // more item than the reply; for example, 3 cards become 4 entries.
                cards.add(null);
                adapter.notifyDataSetChanged();
            }
        }
    }

    public void loadCards(){
        BankCardListRequest request = new BankCardListRequest();
        request.setCardType(0);
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = request;
        builder.listener = this;
        builder.responseClass = MyBankCardResponse.class;
        // No loading indicator is shown for this request, whether it runs from onCreate or after a
        // 40006 result.
        builder.showLoading = false;
        builder.send("https://service.payments.example/v1/rest/payment/getMyBankCardBy", FastJsonRequest.class);
    }

    @Override
    public final void onSetDefault(String id) {
        EditBankCardRequest request = new EditBankCardRequest();
        request.setBankCardId(id);
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = request;
        // The reply goes to a BankCardResponseListener given this activity, not to this activity's
        // onSuccess, so no cast to MyBankCardResponse is tried on it.
        builder.listener = new BankCardResponseListener(this);
        builder.responseClass = BaseResponse.class;
        builder.send("https://service.payments.example/v1/rest/payment/updateMyBankcardDefault", FastJsonRequest.class);
    }

    private ConfirmDialog dialog;
    /**
     * This holds the card chosen in onRelieve until onConfirm sends the delete; a later onRelieve
     * overwrites it.
     */
    private String id;
    @Override
    public final void onRelieve(String id) {
        // In pick mode, unbinding is blocked before any dialog is made.
        if("choseDefaultCard".equals(getIntent().getStringExtra("choseDefaultCard")))
            return;
        this.id = id;
        dialog = new ConfirmDialog(this,getString(R.string.relieve_title)
        ,getString(R.string.relieve_content),getString(R.string.yes),getString(R.string.no));
        dialog.listener = this;
        dialog.show();
    }

    @Override
    public final void onConfirm() {
        EditBankCardRequest request = new EditBankCardRequest();
        // This uses the id saved by onRelieve, so onConfirm depends on onRelieve having run first.
        request.setBankCardId(id);
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = request;
        builder.listener = new BankCardResponseListener(this);
        builder.responseClass = BaseResponse.class;
        builder.send("https://service.payments.example/v1/rest/payment/deleteMyBankcard", FastJsonRequest.class);
    }

    @Override
    public final void onCancel() {
        dialog.dismiss();
    }

    @Override
    public final void onDismiss() {

    }

    @Override
    public final void onSelect(BankCardListBean bankCardListBean) {
        // Outside pick mode, selecting a card does nothing in this activity.
        if("choseDefaultCard".equals(getIntent().getStringExtra("choseDefaultCard"))){
            Intent intent = new Intent();
            intent.putExtra("bean",bankCardListBean);
            setResult(RESULT_OK,intent);
            finish();
        }
    }
}
