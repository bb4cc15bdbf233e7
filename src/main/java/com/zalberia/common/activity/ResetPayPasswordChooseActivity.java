/*
 * Offers recovery routes for the payment password: ID verification, SMS verification and customer
 * service. The mode given to start sets the title and which routes are visible. RESET_PAY_PASSWORD
 * shows all three. FIND_PASSWORD hides the SMS option and its divider. In onClick, ID verification
 * leads to the bank card list or to FindPasswordProvingActivity depending on mode. SMS always
 * leads to the card list in SMS mode. Service opens a ServiceActivity whose type depends on the
 * role read from a new HttpClient.
 */
package com.zalberia.common.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.HttpClient;
import com.zalberia.common.utils.IntentExtras;

public class ResetPayPasswordChooseActivity extends BaseActivity implements View.OnClickListener {

    public enum PayPasswordChooseMode {
        RESET_PAY_PASSWORD, FIND_PASSWORD
    }

    private PayPasswordChooseMode passwordMode;

    /**
     * "phone" is needed only by the FIND_PASSWORD route, and "name" only by the RESET_PAY_PASSWORD
     * routes. Callers may pass null for the one their mode does not use.
     */
    public static void start(Context context, PayPasswordChooseMode mode, String phone, String name) {
        Intent intent = new Intent(context, ResetPayPasswordChooseActivity.class);
        intent.putExtra(IntentExtras.EXTRA_MODE, mode);
        intent.putExtra("phone", phone);
        intent.putExtra("name", name);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reset_pay_password_choose);
        LinearLayout idValidate = (LinearLayout) findViewById(R.id.activity_reset_pay_password_id_validate);
        LinearLayout smsValidate = (LinearLayout) findViewById(R.id.activity_reset_pay_password_sms_validate);
        TextView serviceValidate = (TextView) findViewById(R.id.activity_reset_pay_password_service_validate);
        TextView titleTextView = (TextView) findViewById(R.id.activity_reset_pay_password_title);
        idValidate.setOnClickListener(this);
        smsValidate.setOnClickListener(this);
        serviceValidate.setOnClickListener(this);

        passwordMode = (PayPasswordChooseMode) getIntent().getSerializableExtra(IntentExtras.EXTRA_MODE);
        // equals is called on passwordMode itself, so launching without a mode extra throws here.
        // Use start with a non-null mode.
        if (passwordMode.equals(PayPasswordChooseMode.RESET_PAY_PASSWORD)) {
            setTitle(getString(R.string.reset_pay_password));
            titleTextView.setText(R.string.choose_one_way_reset_pay_password);
        } else if (passwordMode.equals(PayPasswordChooseMode.FIND_PASSWORD)){
            setTitle(getString(R.string.find_password));
            titleTextView.setText(R.string.choose_one_way);
            // Hiding the SMS option is what keeps the SMS branch of onClick reachable only in
            // reset mode, since that branch does not check the mode itself.
            smsValidate.setVisibility(View.GONE);
            findViewById(R.id.activity_reset_pay_password_line).setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_reset_pay_password_id_validate) {
            if (passwordMode == PayPasswordChooseMode.RESET_PAY_PASSWORD) {
                ResetPayPasswordBankActivity.startWithName(this, ResetPayPasswordBankActivity.BankPasswordMode.RESET_PAY_PASSWORD_ID, getIntent().getStringExtra("name"));
            } else if (passwordMode == PayPasswordChooseMode.FIND_PASSWORD) {
                FindPasswordProvingActivity.start(this, getIntent().getStringExtra("phone"));
            }
        } else if (v.getId() == R.id.activity_reset_pay_password_sms_validate) {
            // Always starts the card list in RESET_PAY_PASSWORD_SMS mode, with the name extra.
            ResetPayPasswordBankActivity.startWithName(this, ResetPayPasswordBankActivity.BankPasswordMode.RESET_PAY_PASSWORD_SMS, getIntent().getStringExtra("name"));
        } else if (v.getId() == R.id.activity_reset_pay_password_service_validate) {
            // A fresh HttpClient instance is created only to read the role.
            HttpClient holder = new HttpClient();
            // Role 2 opens the LEADER service page and role 1 opens YUNYOUPAYMENT. Any other value
            // makes the tap do nothing.
            if (holder.getRole() == 2) {
                ServiceActivity.start(this, ServiceActivity.ServiceType.LEADER);
            } else if (holder.getRole() == 1) {
                ServiceActivity.start(this, ServiceActivity.ServiceType.YUNYOUPAYMENT);
            }
        }
    }
}
