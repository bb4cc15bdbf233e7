package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.CardNumberFocusListener;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.util.ArrayUtils;
import com.zalberia.common.util.PasswordEncoder;
import com.zalberia.common.view.WebViewActivity;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.bean.request.AddBankCardRequest;
import com.zalberia.yunyoupayment.listener.BankPickListener;
import com.zalberia.yunyoupayment.listener.ClearTextListener;
import com.zalberia.yunyoupayment.listener.IdTypeSelectListener;
import com.zalberia.yunyoupayment.view.CardNumberTextWatcher;

import java.util.ArrayList;
import java.util.Collections;

public class AddBankCardActivity extends BaseActivity
		implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, RadioGroup.OnCheckedChangeListener, ResponseListener2 {

	private RadioGroup cardTypeGroup;
	private EditText cardNumberEdit, idNumberEdit, phoneEdit, yearEdit, monthEdit;
	private EditText masterNameEdit, safeCodeEdit;
	private TextView agreementText, bankNameText, idTypeText;
	private ImageView bankLogo;
	private CheckBox agreeCheck, bankIconCheck;
	private LinearLayout creditCardLayout;
	private com.bigkoo.pickerview.OptionsPickerView idTypePicker, bankPicker;

	public static void start(BaseActivity activity) {
		Intent intent = new Intent(activity, AddBankCardActivity.class);
		activity.startActivityForResult(intent, 40006);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_add_bank_card_layout);
		TextView right = (TextView) this.findViewById(R.id.head_right);
		ImageButton clearCard = (ImageButton) findViewById(R.id.activity_add_card_clear_card_number);
        findViewById(R.id.activity_add_card_more_bank).setOnClickListener(this);
		LinearLayout moreIdType = (LinearLayout) findViewById(R.id.activity_add_bank_more_id_type);
		cardNumberEdit = (EditText) this.findViewById(R.id.activity_add_bank_card_number_et);
		bankLogo = (ImageView) this.findViewById(R.id.activity_add_bank_loge);
		bankNameText = (TextView) this.findViewById(R.id.activity_add_bank_bank_name);
		agreementText = (TextView) this.findViewById(R.id.activity_pay_order_zalberia_deal);
		masterNameEdit = (EditText) this.findViewById(R.id.activity_add_bank_card_master_name);
		phoneEdit = (EditText) this.findViewById(R.id.activity_add_bank_phone_number);
		idTypeText = (TextView) this.findViewById(R.id.activity_add_bank_id_type);
		idNumberEdit = (EditText) this.findViewById(R.id.activity_add_bank_id_number);
		yearEdit = (EditText) this.findViewById(R.id.activity_add_bank_activity_date_year);
		monthEdit = (EditText) this.findViewById(R.id.activity_add_bank_activity_date_month);
		safeCodeEdit = (EditText) this.findViewById(R.id.activity_add_bank_card_safe_cord);
		creditCardLayout = (LinearLayout) this.findViewById(R.id.activity_add_bank_credit_card_layout);
		this.findViewById(R.id.activity_pay_order_zalberia_ok).setOnClickListener(this);
		cardTypeGroup = (RadioGroup) this.findViewById(R.id.activity_add_bank_radio_group);
		agreeCheck = (CheckBox) this.findViewById(R.id.activity_add_bank_card_yunyou_pay_check);
		bankIconCheck = (CheckBox) this.findViewById(R.id.select_bank_icon);
		clearCard.setOnClickListener(new ClearTextListener(cardNumberEdit));
		moreIdType.setOnClickListener(this);
		cardTypeGroup.setOnCheckedChangeListener(this);
		bankIconCheck.setOnCheckedChangeListener(this);
		agreementText.setOnClickListener(this);
		right.setOnClickListener(this);
		cardNumberEdit.addTextChangedListener(new CardNumberTextWatcher(cardNumberEdit));
		bankIconCheck.setChecked(true);
		setHeadTitle(this.getResources().getString(R.string.add_bank_card));
		String[] typeNames = getResources().getStringArray(R.array.type_name);
		// preselect the id type whose code is "01"
		int position = ArrayUtils.indexOf(getResources().getStringArray(R.array.type_code),"01");
		idTypeText.setText(typeNames[position]);
        cardNumberEdit.setOnFocusChangeListener(new CardNumberFocusListener(this,cardNumberEdit,bankIconCheck,bankNameText,bankLogo));
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.activity_pay_order_zalberia_deal:
			WebViewActivity.start(this,getString(R.string.union_pay_deal),"https://download.service.example/UnionPay_online_payment_service_agreement.html");
			break;
		case R.id.head_right:
			break;
		case R.id.activity_pay_order_zalberia_ok:
			boolean status = true;


			if (TextUtils.isEmpty(cardNumberEdit.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_input_bank_number, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (TextUtils.isEmpty(masterNameEdit.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_input_card_master_name, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (TextUtils.isEmpty(phoneEdit.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_input_phone, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (TextUtils.isEmpty(idTypeText.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_choose_id_type, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (TextUtils.isEmpty(idNumberEdit.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_input_id_number, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (TextUtils.isEmpty(bankNameText.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_choose_bank, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (creditCardLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(monthEdit.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_input_card_date, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (creditCardLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(yearEdit.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_input_card_date, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (creditCardLayout.getVisibility() == View.VISIBLE && TextUtils.isEmpty(safeCodeEdit.getText().toString().trim())) {
				Toast.makeText(this, R.string.please_input_safe_code, Toast.LENGTH_SHORT).show();
				status = false;
			} else if (!agreeCheck.isChecked()) {
                Toast.makeText(this,getString(R.string.please_choose_accept_unionpay),Toast.LENGTH_SHORT).show();
				status = false;
			}

			if (status) {
				AddBankCardRequest addBankCardRequest = new AddBankCardRequest();
				addBankCardRequest.setBankCardNo(cardNumberEdit.getText().toString().replace(" ",""));
				addBankCardRequest.setBankCode((String) bankNameText.getTag());
				addBankCardRequest.setName(masterNameEdit.getText().toString());
				addBankCardRequest.setPhone(phoneEdit.getText().toString().trim());
				addBankCardRequest.setIdCardNo(idNumberEdit.getText().toString());
				int position = ArrayUtils.indexOf(getResources().getStringArray(R.array.type_name),idTypeText.getText().toString());
				addBankCardRequest.setDocumentsTypeId(getResources().getStringArray(R.array.type_code)[position]);
				int isCredit;
				switch (cardTypeGroup.getCheckedRadioButtonId()) {
					case R.id.activity_add_bank_radio_button_left:
						isCredit = 1;
						break;
					case R.id.activity_add_bank_radio_button_right:
						isCredit = 0;
						break;
					default:
						isCredit = 0;
						break;
				}
				addBankCardRequest.setIsCredit(isCredit);
				addBankCardRequest.setPeriodValidity(PasswordEncoder.encrypt(yearEdit.getText().toString() + monthEdit.getText().toString()));
				addBankCardRequest.setVcn2(PasswordEncoder.encrypt(safeCodeEdit.getText().toString()));
				addBankCardRequest.setCardType(0);
				RequestBuilder builder = RequestBuilder.with(this);
				builder.request = addBankCardRequest;
				builder.listener = this;
				builder.responseClass = BaseResponse.class;
				builder.send("https://api.service.example/v1/rest/payment/addMyBankcard",FastJsonRequest.class);
			}

			break;
		case R.id.activity_add_card_more_bank:
			hideSoftKeyboard();
			bankPicker = new com.bigkoo.pickerview.OptionsPickerView<>(this);
			String[] bankNames = getResources().getStringArray(R.array.bank_name);
			ArrayList<String> bankNamesArray = new ArrayList<>();
			Collections.addAll(bankNamesArray,bankNames);
			bankPicker.setPicker(bankNamesArray);
			bankPicker.setCyclic(false);
			bankPicker.setSelectOptions(0);
			bankPicker.setOnoptionsSelectListener(new BankPickListener(this,bankNameText,bankLogo));
			bankPicker.show();
			break;
		case R.id.activity_add_bank_more_id_type:
			hideSoftKeyboard();
			idTypePicker = new com.bigkoo.pickerview.OptionsPickerView<>(this);
			String[] names = getResources().getStringArray(R.array.type_name);

			ArrayList<String> list = new ArrayList<>();
			Collections.addAll(list,names);
			idTypePicker.setPicker(list);
			idTypePicker.setCyclic(false);
			idTypePicker.setSelectOptions(0);
			idTypePicker.setOnoptionsSelectListener(new IdTypeSelectListener(this,idTypeText));
			idTypePicker.show();
			break;
		}
	}


	@Override
	public void onCheckedChanged(RadioGroup viewGroup, int i) {
		if (i == R.id.activity_add_bank_radio_button_left) {
			creditCardLayout.setVisibility(View.VISIBLE);
		} else {
			creditCardLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onError(int code, Object response) {
		return false;
	}

	@Override
	public void onSuccess(Object response) {
		this.setResult(RESULT_OK);
	    finish();
	}

	@Override
	public void onRequestFailed(Object response) {

	}

	@Override
	public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        if (b) {
            cardTypeGroup.check(R.id.activity_add_bank_radio_button_left);
        }else {
            cardTypeGroup.check(R.id.activity_add_bank_radio_button_right);
        }
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode == KeyEvent.KEYCODE_BACK){
			if (bankPicker!=null&&bankPicker.isShowing()) {
				bankPicker.dismiss();
				return true;
			}else if (idTypePicker!=null&&idTypePicker.isShowing()) {
			    idTypePicker.dismiss();
				return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
}
