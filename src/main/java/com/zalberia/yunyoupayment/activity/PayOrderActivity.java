/*
 * Shows one order for payment and gathers what paying needs: a card, a security code and expiry
 * for some credit cards, agreement consent and the pay password. onCreate reads the order id,
 * requests the order detail and then the card list. The order reply arrives through onSuccess into
 * showOrder; the card list reply goes to a separate callback object. bindCard stores the chosen
 * card and its PayCardState, which decides the visible inputs and where the change link leads. The
 * change and pay clicks are first wired in bindCard, so nothing can be paid until bindCard has
 * run. submitPay validates the visible inputs, and onPasswordEntered passes everything to
 * PaymentSubmit.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.BankCard;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.request.OrderRequest;
import com.zalberia.api.response.BankCardList;
import com.zalberia.api.response.OrderResponse;
import com.zalberia.common.activity.AddBankCardActivity;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.activity.PayHadBindActivity;
import com.zalberia.common.activity.ProvingBankCardActivity;
import com.zalberia.common.activity.ResetPayPasswordChooseActivity;
import com.zalberia.common.activity.ResetPayPasswordInputActivity;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.BankTypeLookup;
import com.zalberia.common.enums.CardTypeLookup;
import com.zalberia.common.enums.Currency;
import com.zalberia.common.payment.PaymentSubmit;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.PasswordDialog;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.handler.PayOrderCardCallback;

/**
 * Handles clicks on its own views, is the response callback for the order detail request, and
 * listens to the pay password dialog.
 */
public class PayOrderActivity extends BaseActivity implements View.OnClickListener, ResponseCallback<OrderResponse>, PasswordDialog.Listener {
    private TextView orderNoView;
    private TextView shopNameView;
    private TextView moneyView;
    private TextView moneyTypeView;
    private Button payButton;
    private TextView cardInfoView;
    private TextView changeView;
    private LinearLayout creditLayout;
    private EditText safeCodeEdit;
    private EditText monthEdit;
    private EditText yearEdit;
    private CheckBox agreeCheck;
    /**
     * The card the payment will use. It is null until bindCard receives a card, and submitPay will
     * not go on while it is null.
     */
    private BankCard selectedCard;

    /**
     * Set from selectedCard in bindCard and null before then. Its only reader is the change click,
     * which bindCard wires, so the null state is never read.
     */
    private PayHadBindActivity.PayCardState bindType;

    /**
     * The order number from the "id" extra. It is used both for the detail request and for the
     * payment itself.
     */
    private String orderId;

    /**
     * The order id goes in the "id" extra, which onCreate reads back into orderId.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, PayOrderActivity.class);
        intent.putExtra("id", orderId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pay_order_layout);

        orderNoView = (TextView) findViewById(R.id.activity_pay_order_no);
        shopNameView = (TextView) findViewById(R.id.activity_pay_order_shop_name);
        moneyView = (TextView) findViewById(R.id.activity_pay_order_money);
        moneyTypeView = (TextView) findViewById(R.id.activity_pay_order_money_type);
        payButton = (Button) findViewById(R.id.activity_pay_order_pay_button);
        cardInfoView = (TextView) findViewById(R.id.activity_pay_order_card_info);
        changeView = (TextView) findViewById(R.id.activity_pay_order_change);
        safeCodeEdit = (EditText) findViewById(R.id.activity_pay_order_safe_code);
        monthEdit = (EditText) findViewById(R.id.activity_pay_order_date_month);
        yearEdit = (EditText) findViewById(R.id.activity_pay_order_date_year);
        agreeCheck = (CheckBox) findViewById(R.id.activity_pay_order_check);
        creditLayout = (LinearLayout) findViewById(R.id.activity_pay_order_credit_layout);

        // The IME next action on the security code jumps straight to the month field. Returning
        // true consumes the action, so the default next-field search does not also run.
        safeCodeEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_NEXT) {
                    monthEdit.requestFocus();
                    return true;
                }
                return false;
            }
        });

        monthEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Moves on from the month field automatically. At exactly two characters the text
                // is stored in savedMonth and focus goes to the year field. Longer text, such as a
                // pasted value, only moves focus.
                if (s.length() == 2) {
                    savedMonth = s.toString();
                    yearEdit.requestFocus();
                } else if (s.length() > 2) {
                    yearEdit.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        yearEdit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // When the year field gains focus and a month is stored, the month field is set
                // back to that value and the store is cleared. For example, typing 1 then 2 stores
                // "12" and puts "12" back. The setText runs the month watcher again, which stores
                // the two characters once more.
                if (hasFocus && !TextUtils.isEmpty(savedMonth)) {
                    monthEdit.setText(savedMonth);
                    savedMonth = null;
                }
            }
        });

        yearEdit.addTextChangedListener(new TextWatcher() {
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

        setTitle(getString(R.string.order_pay));

        // A missing extra leaves orderId null.
        orderId = getIntent().getStringExtra("id");

        OrderRequest request = new OrderRequest();
        request.setOrderNo(orderId);

        // The reply comes to this activity's ResponseCallback methods, and onSuccess passes it on
        // to showOrder.
        RequestBuilder.with(this)
                .setRequest(request)
                .responseType(OrderResponse.class)
                .callback(this)
                .send(ApiPaths.ORDER_DETAIL);

        // The card list is requested right after the order detail, with its own callback object.
        queryCards();
    }

    /**
     * Holds a finished two-character month between the month watcher and the year field's focus
     * listener. It is null when nothing is waiting.
     */
    private CharSequence savedMonth;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // When delete is pressed in the year field with the cursor at position 0, focus moves back
        // to the month field with the cursor at its end. Focus changes before super dispatches the
        // event, so the key is delivered while the month field has focus.
        if (event.getKeyCode() == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (yearEdit.isFocused() && yearEdit.getSelectionStart() == 0) {
                monthEdit.requestFocus();
                monthEdit.setSelection(monthEdit.getText().length());
            }
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Asks for the card list with no loading indicator. The reply goes to a PayOrderCardCallback
     * that holds this activity.
     */
    private void queryCards() {
        BankCardListRequest request = new BankCardListRequest();

        RequestBuilder.with(PayOrderActivity.this)
                .setRequest(request)
                .callback(new PayOrderCardCallback(PayOrderActivity.this))
                .responseType(BankCardList.class)
                .setShowLoading(false).send(ApiPaths.BANK_CARD_LIST);
    }

    /**
     * Sorts the card into a state. A null card gives NOT_BIND_CARD. A credit card whose quick
     * payment flag is not 1 gives CREDIT_CARD, which needs the security code and expiry. Any other
     * card, including a quick-payment credit card, gives HAD_BIND_CARD. For example, a credit card
     * with flag 0 shows the credit layout and the agreement. onActivityResult also calls this
     * method with a returned card.
     */
    public void bindCard(BankCard card) {
        selectedCard = card;

        if (card == null) bindType = PayHadBindActivity.PayCardState.NOT_BIND_CARD;
        else if (card.getCardType() == CardTypeLookup.CREDIT_CARD.getValue() && card.getQuickPayment() != 1)
            bindType = PayHadBindActivity.PayCardState.CREDIT_CARD;
        else bindType = PayHadBindActivity.PayCardState.HAD_BIND_CARD;

        switch (bindType) {
            case HAD_BIND_CARD:
                creditLayout.setVisibility(View.GONE);
                changeView.setText(R.string.change);
                cardInfoView.setVisibility(View.VISIBLE);
                // The card is non-null here, because a null card always gives NOT_BIND_CARD.
                showCardInfo(BankTypeLookup.fromType(card.getBankType()).getBankName(), card.getTailNumber());
                if (card.getQuickPayment() == 1) {//快捷支付
                    findViewById(R.id.activity_pay_order_agreement_layout).setVisibility(View.GONE);
                } else {
                    findViewById(R.id.activity_pay_order_agreement_layout).setVisibility(View.VISIBLE);
                    findViewById(R.id.activity_pay_order_agreement).setOnClickListener(this);
                }
                break;
            // With no card, the change link becomes an add-card link, and no card text, credit
            // inputs or agreement are shown.
            case NOT_BIND_CARD:
                creditLayout.setVisibility(View.GONE);
                cardInfoView.setVisibility(View.GONE);
                changeView.setText(R.string.add_bank_card);
                findViewById(R.id.activity_pay_order_agreement_layout).setVisibility(View.GONE);
                break;
            case CREDIT_CARD:
                creditLayout.setVisibility(View.VISIBLE);
                changeView.setText(R.string.change);
                cardInfoView.setVisibility(View.VISIBLE);
                showCardInfo(BankTypeLookup.fromType(card.getBankType()).getBankName(), card.getTailNumber());
                findViewById(R.id.activity_pay_order_agreement_layout).setVisibility(View.VISIBLE);
                findViewById(R.id.activity_pay_order_agreement).setOnClickListener(this);
                break;
        }

        // Click handlers are attached only here, so the pay button and change link do nothing
        // until the first bindCard call. Later calls set the same listener again.
        changeView.setOnClickListener(this);
        payButton.setOnClickListener(this);
    }

    private void showCardInfo(String bankName, String tail) {
        // Joins three localized strings around the bank name and the card tail number, in that
        // order.
        cardInfoView.setText(getString(R.string.use) + bankName + getString(R.string._tail_number) + tail + getString(R.string._pay));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Handles the my_dialog_ok id by opening pay password entry in NEW_PASSWORD mode.
            // submitPay's UpdateDialog is the place where this activity is handed over as the
            // second argument.
            case R.id.my_dialog_ok:
                ResetPayPasswordInputActivity.start(this, ResetPayPasswordInputActivity.InputMode.NEW_PASSWORD, getContextName(this));
                break;
            case R.id.activity_pay_order_pay_button:
                submitPay(v);
                break;
            case R.id.activity_pay_order_change:
                // With a bound or credit card, the user picks another from the card list, and its
                // result is expected in onActivityResult. With no card, the flow goes to card
                // verification tagged with the PAY_ORDER source.
                if (bindType == PayHadBindActivity.PayCardState.HAD_BIND_CARD ||
                        bindType == PayHadBindActivity.PayCardState.CREDIT_CARD) {
                    MyBankCardListActivity.startForResult(this, MyBankCardListActivity.CardListMode.MY_CARD);
                } else if (bindType == PayHadBindActivity.PayCardState.NOT_BIND_CARD) {
                    ProvingBankCardActivity.start(this, AddBankCardActivity.AddCardSource.PAY_ORDER);
                }
                break;
            case R.id.activity_pay_order_agreement:
                WebViewActivity.start(this, null, ApiPaths.ONLINE_PAY_AGREEMENT_URL, WebViewActivity.WebViewMode.NO);
                break;
        }
    }

    private void submitPay(View v) {
        String code, date = null;

        // The credit inputs are checked only while their layout is visible, which means only in
        // the CREDIT_CARD state. Each empty field stops with its own message, and month and year
        // share one message. Here date is only a scratch value; onPasswordEntered builds the real
        // date.
        if (creditLayout.getVisibility() == View.VISIBLE) {
            code = safeCodeEdit.getText().toString().trim();
            if (TextUtils.isEmpty(code)) {
                Toast.makeText(this, R.string.please_input_safe_code, Toast.LENGTH_SHORT).show();
                return;
            }

            date = monthEdit.getText().toString().trim();
            if (TextUtils.isEmpty(date)) {
                Toast.makeText(this, R.string.please_input_safe_date, Toast.LENGTH_SHORT).show();
                return;
            }

            date = yearEdit.getText().toString().trim();
            if (TextUtils.isEmpty(date)) {
                Toast.makeText(this, R.string.please_input_safe_date, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // Consent is required whenever bindCard made the agreement visible: in CREDIT_CARD, and in
        // HAD_BIND_CARD without quick payment.
        if (findViewById(R.id.activity_pay_order_agreement_layout).getVisibility() == View.VISIBLE) {
            if (!agreeCheck.isChecked()) {
                Toast.makeText(this, R.string.read_and_agree_online_pay_agreement, Toast.LENGTH_SHORT).show();
                return;
            }
        }

        // The card check comes after the input checks. In NOT_BIND_CARD both sections above are
        // hidden, so this message is what that state leads to. A user whose payment password flag
        // is not 1 is offered password setup instead of the password prompt.
        if (selectedCard == null) {
            Toast.makeText(this, R.string.choose_pay_card, Toast.LENGTH_SHORT).show();
        } else if (getApp().getUserInfo().getIsPaymentPassword() != 1) {
            new UpdateDialog(this,
                    PayOrderActivity.this,
                    getString(R.string.you_not_set_pay_password),
                    getString(R.string.cancel),
                    getString(R.string.to_setting)).show();
        } else {
            // The dialog reports back through onPasswordEntered, or through
            // openResetPasswordChooser to reset the password.
            PasswordDialog dialog = new PasswordDialog(this, this, null);
            dialog.show(v);
        }
    }

    @Override
    public void onPasswordEntered(String password) {
        // code and date stay null for cards outside the credit state. The date is the year text
        // followed by the month text, so year 27 and month 09 give 2709. selectedCard is set here,
        // because the dialog opens only after submitPay has found a card.
        String code = null, date = null;
        if (creditLayout.getVisibility() == View.VISIBLE) {
            code = safeCodeEdit.getText().toString();
            date = yearEdit.getText().toString() + monthEdit.getText().toString();
        }

        new PaymentSubmit(this, orderId, selectedCard.getCardId(), code, date, password);
    }

    @Override
    public void openResetPasswordChooser() {
        ResetPayPasswordChooseActivity.start(this, ResetPayPasswordChooseActivity.PayPasswordChooseMode.RESET_PAY_PASSWORD, null, getContextName(this));
    }

    @Override
    public boolean onError(ErrorInfo info, Object data) {
        return false;
    }

    @Override
    public void doBack(OrderResponse data) {
        onOrderLoaded(data);
    }

    public void onOrderLoaded(OrderResponse p) {
    }

    /**
     * The order detail reply fills the header views.
     */
    @Override
    public void onSuccess(OrderResponse data) {
        showOrder(data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only an OK result with request code 40008 is handled. The card in the "bean" extra is
        // bound, which also works out the visible inputs again.
        if (resultCode == Activity.RESULT_OK && requestCode == 40008) {
            BankCard card = (BankCard) data.getSerializableExtra("bean");
            bindCard(card);
        }
    }

    /**
     * Fills the header: order number, shop, amount from getSatisfy, and the currency name looked
     * up from its code.
     */
    public void showOrder(OrderResponse p) {
        orderNoView.setText(p.getOrderNo());
        shopNameView.setText(p.getShopName());
        moneyView.setText(p.getSatisfy());
        moneyTypeView.setText(Currency.fromCode(p.getCurrency()).getName());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        // A new intent re-queries the cards only when none is selected. An existing selection is
        // kept, and the new intent's extras are not read.
        if (selectedCard == null) queryCards();
    }
}
