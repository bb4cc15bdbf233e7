/*
 * Lists the user's bank cards in a RecyclerView and turns the adapter's callbacks (add, delete,
 * set default, pick) into server requests or an activity result. onCreate seeds the list with one
 * empty BankCard and calls loadBankCards. onSuccess passes the reply to onBankCardListLoaded,
 * which refills the list and appends the empty entry again. Deleting takes two steps:
 * onDeleteClick stores the id in selectedCardId and shows a dialog whose OK button comes back
 * through onClick. When launched by startForResult, the "keyword" extra puts the screen in picker
 * mode: deletion is refused and a picked card is returned to the caller.
 */
package com.zalberia.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.payment.callbacks.BankCardListRefreshCallback;
import com.zalberia.payment.callbacks.BindCardSuccessCallback;
import com.zalberia.api.entity.BankCard;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.request.CardIdRequest;
import com.zalberia.api.response.BankCardList;
import com.zalberia.common.R;
import com.zalberia.common.adapter.BankCardAdapter;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.helper.BankCardListListener;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.common.view.UpdateDialog;

import java.util.ArrayList;
import java.util.List;

@TrackPage(pageName = "6.4")
public class MyBankCardListActivity extends BaseActivity implements View.OnClickListener, BankCardListListener, ResponseCallback {

    /**
     * The adapter is given this same list object, so it is changed in place and then announced
     * with notifyDataSetChanged. onCreate and onBankCardListLoaded both end it with an empty
     * BankCard.
     */
    private List<BankCard> cards;

    private BankCardAdapter adapter;

    /**
     * No "keyword" extra is set here, so getIntExtra returns -1 later and the screen does not run
     * in picker mode.
     */
    public static void start(Context context, CardListMode listMode) {
        Intent intent = new Intent(context, MyBankCardListActivity.class);
        intent.putExtra(IntentExtras.TYPE, listMode);
        context.startActivity(intent);
    }

    /**
     * 40008 is both the "keyword" extra and the request code. PayHadBindActivity.onActivityResult
     * checks for the same request code before reading the returned card.
     */
    public static void startForResult(BaseActivity activity, CardListMode listMode) {
        Intent intent=new Intent(activity,MyBankCardListActivity.class);
        intent.putExtra(IntentExtras.TYPE, listMode);
        intent.putExtra("keyword",40008);
        activity.startActivityForResult(intent,40008);
    }

    /**
     * Read from the launch intent in onCreate and passed to the adapter.
     */
    private CardListMode listMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bank_card_layout);
        setTitle(getString(R.string.my_bank_card));
        ImageButton addButton = (ImageButton) findViewById(R.id.head_right_button);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_my_bank_card_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DividerDecoration decoration = new DividerDecoration.Builder()
                .left(10)
                .right(10)
                .top(10)
                .bottom(10)
                .build();
        recyclerView.addItemDecoration(decoration);
        // This has to run before the adapter is built below, because the adapter is constructed
        // with listMode.
        listMode = (CardListMode) getIntent().getSerializableExtra(IntentExtras.TYPE);
        addButton.setOnClickListener(this);
        cards = new ArrayList<>();
        // Seeds the list before the server answers, with the same trailing empty entry that
        // onBankCardListLoaded appends after each load.
        cards.add(new BankCard());
        adapter = new BankCardAdapter(cards,listMode,this);
        recyclerView.setAdapter(adapter);
        loadBankCards();
    }

    @Override
    public void onClick(View v) {
        // This listener is also handed to the UpdateDialog in onDeleteClick, so the dialog's
        // my_dialog_ok button arrives here too.
        if (v.getId() == R.id.head_right_button) {
            onAddCardClick(listMode);
        } if(v.getId()== R.id.my_dialog_ok){
            CardIdRequest request = new CardIdRequest();
            // selectedCardId was stored by onDeleteClick just before the confirmation dialog was
            // shown.
            request.setCardId(selectedCardId);
            RequestBuilder.with(this)
                    .setRequest(request)
                    .callback(new BankCardListRefreshCallback(this))
                    .responseType(ApiResponse.class)
                    .send(ApiPaths.DELETE_BANK_CARD);
        }
    }

    /**
     * Uses this activity as the callback, so the response arrives in onSuccess or doBack, which
     * cast it to BankCardList.
     */
    public void loadBankCards() {
        //请求参数
        BankCardListRequest apiRequest = new BankCardListRequest();
        //开始请求
        RequestBuilder.with(this)
                .setRequest(apiRequest)
                .callback((ResponseCallback) this)
                .responseType(BankCardList.class)
                .send(ApiPaths.BANK_CARD_LIST);
    }

    //添加银行卡点击
    @Override
    public void onAddCardClick(CardListMode cardListMode) {
        ProvingBankCardActivity.start(this, AddBankCardActivity.AddCardSource.ADD_LIST);
    }

    @Override
    public void doBack(Object response) {
        onBankCardListIgnored((BankCardList) response);
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object response) {
        return false;
    }

    /**
     * Sends the card id to the unbind path. The dialog OK branch in onClick uses the delete path,
     * with the same callback and response types.
     */
    @Override
    public void onDeleteConfirmed(String cardId) {
        CardIdRequest apiRequest = new CardIdRequest();
        apiRequest.setCardId(cardId);
        RequestBuilder.with(this)
                .setRequest(apiRequest)
                .callback(new BankCardListRefreshCallback(this))
                .responseType(ApiResponse.class)
                .send(ApiPaths.UNBIND_BANK_CARD);
    }

    /**
     * Written by onDeleteClick, including in picker mode where no dialog follows. It is read only
     * by the dialog OK branch of onClick.
     */
    private String selectedCardId;

    @Override
    public void onDeleteClick(final String cardId) {
            this.selectedCardId = cardId;
        // -1 is the fallback when the extra is absent, as with start(), so only a launch through
        // startForResult is blocked here.
        if (getIntent().getIntExtra("keyword", -1) == 40008) {
            Toast.makeText(this, R.string.this_state_not_allow_delete, Toast.LENGTH_SHORT).show();
        }else {
            // The second argument makes this activity the click listener, so confirming reaches
            // onClick through the my_dialog_ok id.
            new UpdateDialog(this,this,getString(R.string.sure_delete_bank_card),
                    getString(R.string.cancel),getString(R.string.sure))
                    .show();
        }
    }

    @Override
    public void onSetDefault(String cardId) {
        CardIdRequest apiRequest = new CardIdRequest();
        apiRequest.setCardId(cardId);
        RequestBuilder.with(this)
                .setRequest(apiRequest)
                .callback(new BindCardSuccessCallback(this))
                .responseType(ApiResponse.class)
                .send(ApiPaths.SET_DEFAULT_BANK_CARD);
    }

    @Override
    public void onCardPicked(BankCard card) {
        // Outside picker mode, tapping a card does nothing here. In picker mode the card goes back
        // under "bean", and PayHadBindActivity reads it with getSerializableExtra.
        if (getIntent().getIntExtra("keyword", -1) == 40008){
            Intent intent=new Intent();
            intent.putExtra("bean",card);
            setResult(Activity.RESULT_OK,intent);
            finish();
        }
    }

    /**
     * Rebuilds the list from the reply. For example, two cards from the server give three entries:
     * the two cards plus the trailing empty BankCard. A null array leaves only the empty entry.
     */
    public void onBankCardListLoaded(BankCardList response) {
        cards.clear();
        if (response.getBankCardArray() != null) {
            cards.addAll(response.getBankCardArray());
        }
        cards.add(new BankCard());
        adapter.notifyDataSetChanged();
    }

    public void onBankCardListIgnored(BankCardList response) {

    }

    @Override
    public void onSuccess(Object response) {
        // The cast holds because loadBankCards asks for the response type BankCardList.
        onBankCardListLoaded((BankCardList) response);
    }

    public enum CardListMode {
        MY_CARD, LEADER_PAY_CARD
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        loadBankCards();
    }

}
