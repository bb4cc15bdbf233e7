/*
 * Payment screen for a group scenic tour: it loads the attractions group by the id given to start,
 * fetches the user's bank cards in the background, and collects head count, amount, remark and,
 * for credit cards without quick payment, CVV and expiry. showBindCard is called with a card from
 * the background card-list callback or from the card picker result. It sets bindState and decides
 * which sections are visible. submitPay checks the inputs in a fixed order and opens the password
 * dialog, and onPasswordEntered then builds the PayRequest. cardBean and bindState are shared by
 * onClick, submitPay and onPasswordEntered, while pendingMonth links the expiry month and year
 * listeners.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.BankCard;
import com.zalberia.api.request.AttractionsGroupRequest;
import com.zalberia.api.request.AttractionsGroupInfo;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.BankCardList;
import com.zalberia.api.response.GroupTour;
import com.zalberia.common.activity.AddBankCardActivity;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.activity.ProvingBankCardActivity;
import com.zalberia.common.activity.ResetPayPasswordAskActivity;
import com.zalberia.common.activity.ResetPayPasswordInputActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.BankTypeLookup;
import com.zalberia.common.enums.CardTypeLookup;
import com.zalberia.common.pay.PayRequest;
import com.zalberia.common.pay.PriceTextWatcher;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.common.view.PasswordDialog;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.handler.ScenicPayCardCallback;
import com.zalberia.yunyoupayment.handler.ShareLinkClickListener;

import java.util.List;

public class ScenicPayActivity extends BaseActivity implements View.OnClickListener, ResponseCallback, PasswordDialog.Listener {
    private ScrollView scrollView;
    private TextView projectNameView;
    private TextView infoView;
    private TextView moneyView;
    private LinearLayout projectLayout;

    private EditText numberInput;
    private EditText subMoneyInput;
    private EditText remarkInput;

    /**
     * Attractions-group id read from the "id" extra; it is used both for the group detail request
     * and as the first argument of PayRequest.
     */
    private String scenicGroupId;

    private Button payButton;
    private TextView cardInfoView;
    private TextView changeView;

    /**
     * Set only by showBindCard and decides whether the change view opens the card list or the
     * add-card flow.
     */
    private PayHadBindActivity.PayCardState bindState;
    /**
     * Currently chosen card, null when none is bound; submitPay refuses to open the password
     * dialog while it is null, and onPasswordEntered relies on that when it reads the card id.
     */
    private BankCard cardBean;
    private LinearLayout creditLayout;
    private EditText safeCodeInput;
    private EditText safeMonthInput;
    private EditText safeYearInput;
    /**
     * Two-character month captured by the month watcher; the year field's focus listener writes it
     * back into the month field and then clears it.
     */
    private String pendingMonth;
    private CheckBox agreementCheck;

    /**
     * The group id travels in the "id" extra, which onCreate reads into scenicGroupId.
     */
    public static void start(Context context, String id) {
        Intent intent = new Intent(context, ScenicPayActivity.class);
        intent.putExtra("id", id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scenic_pay_layout);
        scrollView = (ScrollView) findViewById(R.id.activity_scenic_pay_scroll);
        ImageView headImage = (ImageView) findViewById(R.id.activity_scenic_pay_head_image);
        TextView leaderNameView = (TextView) findViewById(R.id.activity_scenic_pay_leader_name);
        projectNameView = (TextView) findViewById(R.id.activity_scenic_pay_project_name);
        infoView = (TextView) findViewById(R.id.activity_scenic_pay_info);
        moneyView = (TextView) findViewById(R.id.activity_scenic_pay_money);
        projectLayout = (LinearLayout) findViewById(R.id.activity_scenic_pay_project_layout);
        creditLayout = (LinearLayout) findViewById(R.id.activity_scenic_pay_credit_layout);
        safeCodeInput = (EditText) findViewById(R.id.activity_scenic_pay_safe_code);
        safeMonthInput = (EditText) findViewById(R.id.activity_scenic_pay_safe_date_month);
        safeYearInput = (EditText) findViewById(R.id.activity_scenic_pay_safe_date_year);
        agreementCheck = (CheckBox) findViewById(R.id.activity_scenic_pay_check);
        findViewById(R.id.activity_scenic_pay_agreement).setOnClickListener(this);

        remarkInput = (EditText) findViewById(R.id.activity_scenic_pay_remake_edit);
        numberInput = (EditText) findViewById(R.id.activity_scenic_pay_number);
        subMoneyInput = (EditText) findViewById(R.id.activity_scenic_pay_sub_money);
        payButton = (Button) findViewById(R.id.activity_scenic_pay_button);
        cardInfoView = (TextView) findViewById(R.id.activity_scenic_pay_card_info);
        changeView = (TextView) findViewById(R.id.activity_scenic_pay_change);

        // Group info held by the application may be null; in that case the leader avatar and name
        // keep their layout defaults.
        GroupTour groupTour = getApp().getGroupInfo();
        if (groupTour != null) {
            ImageLoader.with(this).load(groupTour.getLeaderURL()).into(headImage);
            leaderNameView.setText(groupTour.getLeaderName());
        }

        scenicGroupId = getIntent().getStringExtra("id");

        AttractionsGroupRequest request = new AttractionsGroupRequest();
        request.setAttractionsGroupId(scenicGroupId);

        // This request names the activity as its callback, so onSuccess and doBack cast their
        // response to AttractionsGroupInfo.
        RequestBuilder.with((BaseActivity) this).setRequest(request).responseType(AttractionsGroupInfo.class)
                .callback((ResponseCallback) this).send(ApiPaths.ATTRACTIONS_GROUP_INFO_URL);

        setTitle(getString(R.string.group_scenic));

        // Card state is fetched only after the detail request is sent, and it arrives later
        // through the background callback.
        loadPayInfo();
    }

    private void loadPayInfo() {
        // Sent in the background and handled by ScenicPayCardCallback, so results never reach
        // onSuccess or doBack here.
        BankCardListRequest bankCardListRequest = new BankCardListRequest();
        RequestBuilder.with((BaseActivity) this).setRequest(bankCardListRequest).callback(new ScenicPayCardCallback(this)).
                responseType(BankCardList.class).setShowLoading(false).send(ApiPaths.BANK_CARD_LIST);
    }

    /**
     * Receives null when the user has no card. It recomputes bindState and the visible sections,
     * so it can be called again whenever a different card is picked.
     */
    public void showBindCard(BankCard bean) {
        cardBean = bean;
        // Null gives NOT_BIND_CARD. A credit card whose quickPayment is not 1 gives CREDIT_CARD.
        // Anything else gives HAD_BIND_CARD. For example, a credit card with quickPayment 0
        // becomes CREDIT_CARD, and a debit card with quickPayment 0 becomes HAD_BIND_CARD with the
        // agreement row shown.
        bindState = bean == null ? PayHadBindActivity.PayCardState.NOT_BIND_CARD :
                (bean.getCardType() == CardTypeLookup.CREDIT_CARD.getValue() && bean.getQuickPayment() != 1) ? PayHadBindActivity.PayCardState.CREDIT_CARD :
                        PayHadBindActivity.PayCardState.HAD_BIND_CARD;
        switch (bindState) {
            // No card: the change view becomes an add-card entry, and the card line and agreement
            // row are hidden, so submitPay's agreement check does not apply.
            case NOT_BIND_CARD:
                creditLayout.setVisibility(View.GONE);
                cardInfoView.setVisibility(View.GONE);
                changeView.setText(R.string.add_bank_card);
                findViewById(R.id.activity_scenic_pay_agreement_layout).setVisibility(View.GONE);
                break;
            case HAD_BIND_CARD:
                creditLayout.setVisibility(View.GONE);
                changeView.setText(R.string.change);
                cardInfoView.setVisibility(View.VISIBLE);
                showCardInfo(BankTypeLookup.fromType(bean.getBankType()).getBankName(), bean.getTailNumber());
                // Quick-payment cards hide the agreement row, so submitPay skips the checkbox
                // requirement for them.
                if (bean.getQuickPayment() == 1)
                    findViewById(R.id.activity_scenic_pay_agreement_layout).setVisibility(View.GONE);
                else {
                    findViewById(R.id.activity_scenic_pay_agreement_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.activity_scenic_pay_agreement).setOnClickListener(this);
                }
                break;
            case CREDIT_CARD:
                // Only this state shows creditLayout; submitPay and onPasswordEntered use its
                // visibility to decide whether CVV and expiry are required and sent.
                creditLayout.setVisibility(View.VISIBLE);
                changeView.setText(R.string.change);
                cardInfoView.setVisibility(View.VISIBLE);
                showCardInfo(BankTypeLookup.fromType(bean.getBankType()).getBankName(), bean.getTailNumber());
                findViewById(R.id.activity_scenic_pay_agreement).setOnClickListener(this);
                findViewById(R.id.activity_scenic_pay_agreement_layout).setVisibility(View.VISIBLE);
                safeCodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                    @Override
                    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                        boolean handled = false;
                        // The keyboard's next action in the CVV field moves focus to the expiry
                        // month; any other action returns false and keeps the default handling.
                        if (actionId == EditorInfo.IME_ACTION_NEXT) {
                            safeMonthInput.requestFocus();
                            handled = true;
                        }
                        return handled;
                    }
                });

                safeMonthInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // As soon as the month holds two characters, for example "08", the value
                        // is kept in pendingMonth and focus jumps to the year field.
                        if (s.length() == 2) {
                            pendingMonth = s.toString();
                            safeYearInput.requestFocus();
                        }
                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                safeYearInput.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                    @Override
                    public void onFocusChange(View v, boolean hasFocus) {
                        // When the year field gains focus and a month is pending, that month is
                        // written back into the month field and pendingMonth is cleared.
                        if (hasFocus && !TextUtils.isEmpty(pendingMonth)) {
                            safeMonthInput.setText(pendingMonth);
                            pendingMonth = null;
                        }
                    }
                });
                safeYearInput.addTextChangedListener(new TextWatcher() {
                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {

                    }

                    @Override
                    public void afterTextChanged(Editable s) {

                    }
                });
                break;
        }

        // The change view and the pay button get their click listener only here, so neither
        // responds until the card state has been delivered.
        changeView.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL &&
                event.getAction() == KeyEvent.ACTION_DOWN) {
            // Backspace pressed with the cursor at the very start of the year field, for example
            // when it is empty, moves focus to the end of the month field; the event still goes on
            // to super.
            if (safeYearInput.isFocused() && safeYearInput.getSelectionStart() == 0) {
                safeMonthInput.requestFocus();
                safeMonthInput.setSelection(safeMonthInput.getText().length());
            }
        }
        return super.dispatchKeyEvent(event);
    }

    private void showCardInfo(String bank, String tail) {
        // The card line is built from the "use" string, the bank name, the tail-number string with
        // the card's last digits, and the "pay" string.
        cardInfoView.setText(getString(R.string.use) + bank + getString
                (R.string._tail_number) + tail + getString(R.string._pay));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_scenic_pay_button) {
            submitPay(v);
        } else if (v.getId() == R.id.activity_scenic_pay_change) {
            // Users with a card pick another one from their card list, and the result is handled
            // in onActivityResult. Users without a card go to card verification with
            // PAY_SCENIC_ADD as the source.
            if (bindState == PayHadBindActivity.PayCardState.HAD_BIND_CARD ||
                    bindState == PayHadBindActivity.PayCardState.CREDIT_CARD)
                MyBankCardListActivity.startForResult(this, MyBankCardListActivity.CardListMode.MY_CARD);
            else if (bindState == PayHadBindActivity.PayCardState.NOT_BIND_CARD)
                ProvingBankCardActivity.start(this, AddBankCardActivity.AddCardSource.PAY_SCENIC_ADD);
        } else if (v.getId() == R.id.my_dialog_ok) {
            // Starts ResetPayPasswordInputActivity in NEW_PASSWORD mode; submitPay passes this
            // activity as the listener of the UpdateDialog it shows when no payment password is
            // set.
            ResetPayPasswordInputActivity.start(this, ResetPayPasswordInputActivity.InputMode
                    .NEW_PASSWORD, getContextName(this));
        } else if (v.getId() == R.id.activity_scenic_pay_agreement) {
            WebViewActivity.start(this, null, ApiPaths.AGREEMENT_URL,
                    WebViewActivity.WebViewMode.NO);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // the chosen bank card comes back in the "bean" extra
        if (resultCode == RESULT_OK && requestCode == 40008) {
            BankCard bean = (BankCard) data.getSerializableExtra("bean");
            showBindCard(bean);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // The card list is requested again only while no card is chosen, so a chosen card is kept
        // and no extra background request is sent.
        if (cardBean == null)
            loadPayInfo();
    }

    /**
     * 提交付款
     */
    private void submitPay(View v) {
        // Checks run in this order and stop at the first failure with a toast: head count, amount,
        // credit fields, agreement, card, payment password. A count of "0", which showScenicDetail
        // puts in the field, is rejected like an empty one.
        String number = numberInput.getText().toString().trim();
        if (TextUtils.isEmpty(number) || "0".equals(number)) {
            Toast.makeText(this, R.string.join_number, Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(subMoneyInput.getText().toString().trim())) {
            Toast.makeText(this, R.string.sum_money_can_not_zero, Toast.LENGTH_SHORT).show();
        } else {
            if (creditLayout.getVisibility() == View.VISIBLE) {
                if (TextUtils.isEmpty(safeCodeInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_safe_code, Toast.LENGTH_SHORT).show
                            ();
                    return;
                }
                if (TextUtils.isEmpty(safeMonthInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_safe_date, Toast.LENGTH_SHORT).show
                            ();
                    return;
                }
                if (TextUtils.isEmpty(safeYearInput.getText().toString().trim())) {
                    Toast.makeText(this, R.string.please_input_safe_date, Toast.LENGTH_SHORT).show
                            ();
                    return;
                }
            }
            if (findViewById(R.id.activity_scenic_pay_agreement_layout).getVisibility() ==
                    View.VISIBLE && !agreementCheck.isChecked())
                Toast.makeText(this, R.string.read_and_agree_quickly_pay_agreement, Toast
                        .LENGTH_SHORT).show();
            else if (cardBean == null)
                Toast.makeText(this, R.string.choose_pay_card, Toast.LENGTH_SHORT).show();
            else if (getApp().getUserInfo().getIsPaymentPassword() != 1) {
                new UpdateDialog(this, this, getString(R.string.you_not_set_pay_password),
                        getString(R.string.cancel), getString(R.string.to_setting)).show();
            } else {
                // This activity is the dialog's listener, so the entered password comes back
                // through onPasswordEntered.
                new PasswordDialog(this, this, null).show(v);
            }
        }
    }

    @Override
    public void onPasswordEntered(String string) {
        // CVV and expiry stay null unless the credit fields are visible. The expiry is the year
        // followed by the month, so year "27" and month "08" give "2708".
        String cvv = null;
        String validityDate = null;
        if (creditLayout.getVisibility() == View.VISIBLE) {
            cvv = safeCodeInput.getText().toString();
            validityDate = safeYearInput.getText().toString() + safeMonthInput.getText().toString();
        }
        // cardBean is non-null here because submitPay shows the password dialog only after its
        // null check. Head count and remark are sent untrimmed.
        new PayRequest(scenicGroupId, cardBean.getCardId(), cvv, validityDate, string,
                numberInput.getText().toString(), remarkInput.getText().toString(), this);
    }

    @Override
    public void openResetPasswordChooser() {
        // PasswordDialog.Listener callback; it opens the reset-password choice screen with this
        // activity's context name.
        ResetPayPasswordAskActivity.start(this, getContextName(this));
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object response) {
        return false;
    }

    @Override
    public void doBack(Object response) {
        onScenicDetailEmpty((AttractionsGroupInfo) response);
    }

    @Override
    public void onSuccess(Object response) {
        showScenicDetail((AttractionsGroupInfo) response);
    }

    public void showScenicDetail(AttractionsGroupInfo response) {
        projectNameView.setText(response.getAttractionsGroupName());
        infoView.setText(response.getIntroduction());
        // The same unit price string is later handed to PriceTextWatcher.
        moneyView.setText(response.getUnitPrice());
        List<AttractionsGroupInfo.AttractionItem> list = response.getAttractionsList();
        // One inflated item per attraction is appended to projectLayout. Each item shows the
        // attraction's image and name, and its click listener carries that attraction's id.
        for (int i = 0; i < list.size(); i ++) {
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            View view = LayoutInflater.from(this).inflate(R.layout.item_scenic_layout, null);
            ImageView image = (ImageView) view.findViewById(R.id.item_scenic_layout_image);
            ImageLoader.with(this).load(list.get(i).getAttractionsImage()).into(image);
            TextView name = (TextView) view.findViewById(R.id.item_scenic_layout_text);
            name.setText(list.get(i).getAttractionsName());
            view.setLayoutParams(params);
            view.setOnClickListener(new ShareLinkClickListener(list.get(i).getAttractionsId()));
            projectLayout.addView(view);
        }
        // The watcher gets the unit price and subMoneyInput, the field submitPay requires to be
        // non-empty. It is attached before the count is set to "0", so that setText already
        // reaches it.
        numberInput.addTextChangedListener(new PriceTextWatcher(response.getUnitPrice(), subMoneyInput));
        numberInput.setText("0");
    }

    public void onScenicDetailEmpty(AttractionsGroupInfo response) {

    }

}
