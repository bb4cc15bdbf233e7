/*
 * Shows the user's bank cards so one can be picked for payment-password recovery. The mode extra
 * decides both where the list comes from and where a chosen card leads. In FIND_PASSWORD_ID mode
 * the cards come from the BankCardSession passed by startWithBean. In the other two modes they are
 * fetched from the bank-card list endpoint and displayed in onBankCardListLoaded. Either way, a
 * null or empty list shows a toast and closes the screen. A tap on a card reaches
 * onBankCardSelected through the adapter, which opens the ID, SMS or find-password screen for that
 * card.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.BankCard;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.BankCardList;
import com.zalberia.api.response.BankCardSession;
import com.zalberia.common.R;
import com.zalberia.common.adapter.BankCardAdapter;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.e.BankCardSelector;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.IntentExtras;
import com.zalberia.common.utils.StringUtils;
import com.zalberia.common.view.DividerDecoration;

public class ResetPayPasswordBankActivity extends BaseActivity implements BankCardSelector.BankCardSelectListener, ResponseCallback {

    public enum BankPasswordMode {
        RESET_PAY_PASSWORD_ID, RESET_PAY_PASSWORD_SMS, FIND_PASSWORD_ID
    }

    /**
     * Set once in onCreate from the intent. onBankCardSelected reads it to choose the next screen.
     */
    private BankPasswordMode passwordMode;
    /**
     * Assigned only in FIND_PASSWORD_ID mode and otherwise stays null. Only the FIND_PASSWORD_ID
     * branch of onBankCardSelected reads it.
     */
    private BankCardSession bankCardBean;

    /**
     * For the two reset modes. It carries a name but no bean, so it cannot be used for
     * FIND_PASSWORD_ID: onCreate reads the bean unconditionally in that mode.
     */
    public static void startWithName(Context context, BankPasswordMode mode, String name) {
        Intent intent = new Intent(context, ResetPayPasswordBankActivity.class);
        intent.putExtra(IntentExtras.EXTRA_MODE, mode);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    /**
     * For FIND_PASSWORD_ID. It supplies the bean whose cards and session are used, plus the phone
     * passed to FindPasswordIdActivity, but no name.
     */
    public static void startWithBean(Context context, BankPasswordMode mode, String phone, BankCardSession bean) {
        Intent intent = new Intent(context, ResetPayPasswordBankActivity.class);
        intent.putExtra(IntentExtras.EXTRA_MODE, mode);
        intent.putExtra("bean", bean);
        intent.putExtra("phone", phone);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password_bank);
        TextView userNameText = (TextView) findViewById(R.id.activity_reset_pay_password_user);
        passwordMode = (BankPasswordMode) getIntent().getSerializableExtra(IntentExtras.EXTRA_MODE);
        // Calling equals on the constant means a missing mode extra falls into the fetch branch
        // instead of throwing here.
        if (BankPasswordMode.FIND_PASSWORD_ID.equals(passwordMode)) {
            setTitle(getString(R.string.find_password));
            userNameText.setText(R.string.bank_card_info);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_reset_pay_password_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerDecoration());
            bankCardBean = (BankCardSession) getIntent().getSerializableExtra("bean");

            // Both null and an empty list count as "no bound card".
            if (bankCardBean.getBankCardArray() == null || bankCardBean.getBankCardArray().size() == 0) {
                Toast.makeText(this, R.string.you_not_bind_card_can_not_find_password, Toast.LENGTH_SHORT).show();
                // finish only schedules the close. onCreate returns normally, and the recycler
                // stays without an adapter.
                finish();
            } else {
                recyclerView.setAdapter(new BankCardAdapter(bankCardBean.getBankCardArray(), this));
            }
        } else {
            setTitle(getString(R.string.reset_pay_password));
            // The header is StringUtils.maskFirstChar applied to the stored nickname, followed by
            // the bank-card-info suffix string.
            userNameText.setText(StringUtils.maskFirstChar(getApp().getUserInfo().getNickname()) + getString(R.string._bank_card_info));

            // The request carries no fields. The list arrives in onSuccess cast to BankCardList,
            // matching the response type set below.
            BankCardListRequest request = new BankCardListRequest();
            RequestBuilder.with(this)
                    .setRequest(request)
                    .callback(this)
                    .responseType(BankCardList.class)
                    .send(ApiPaths.BANK_CARD_LIST);
        }
    }

    @Override
    public void onBankCardSelected(BankCard bankCard) {
        // Both reset modes pass only the card's ID and the name extra. For example,
        // RESET_PAY_PASSWORD_SMS with a chosen card opens ResetPayPasswordSmsActivity with
        // getCardId().
        if (passwordMode == BankPasswordMode.RESET_PAY_PASSWORD_ID) {
            ResetPayPasswordIdActivity.start(this, bankCard.getCardId(), getIntent().getStringExtra("name"));
        } else if (passwordMode == BankPasswordMode.RESET_PAY_PASSWORD_SMS) {
            ResetPayPasswordSmsActivity.start(this, bankCard.getCardId(), getIntent().getStringExtra("name"));
        } else if (passwordMode == BankPasswordMode.FIND_PASSWORD_ID) {
            // Here the whole card is passed, along with the phone and session that only
            // startWithBean provides.
            FindPasswordIdActivity.start(this, getIntent().getStringExtra("phone"), bankCardBean.getSession(), bankCard);
        }
    }

    @Override
    public void onSuccess(Object result) {
        BankCardList response = (BankCardList) result;
        onBankCardListLoaded(response);
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object result) {
        return false;
    }

    @Override
    public void doBack(Object result) {
        BankCardList response = (BankCardList) result;
        onBankCardListIgnored(response);
    }

    public void onBankCardListLoaded(BankCardList response) {
        // Same empty-list rule and toast as the FIND_PASSWORD_ID branch in onCreate.
        if (response.getBankCardArray() == null || response.getBankCardArray().size() == 0) {
            Toast.makeText(this, R.string.you_not_bind_card_can_not_find_password, Toast.LENGTH_SHORT).show();
            finish();
        } else {
            // In the fetched modes the recycler is configured only after data arrives, rather than
            // in onCreate.
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_reset_pay_password_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            recyclerView.addItemDecoration(new DividerDecoration());
            recyclerView.setAdapter(new BankCardAdapter(response.getBankCardArray(), this));
        }
    }

    /**
     * Intentionally empty; a doBack result leaves the screen as it is.
     */
    public void onBankCardListIgnored(BankCardList response) {

    }


}
