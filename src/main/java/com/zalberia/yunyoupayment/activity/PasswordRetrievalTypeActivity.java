/*
 * Lets the user choose how to retrieve a password. Two options in the layout get click handlers,
 * and contacting customer service opens the support screen.
 */
package com.zalberia.yunyoupayment.activity;

import android.os.Bundle;
import android.view.View;

import com.zalberia.common.activity.ServiceActivity;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

public class PasswordRetrievalTypeActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_retrieval_type);
		setTitle(getString(R.string.password_retrieval));
		
		findViewById(R.id.activity_password_retrieval_type_authenticationFillInBankCardInformation_textView).setOnClickListener(new View.OnClickListener() {		
			@Override
			public void onClick(View v) {
				
			}
		});
		
		findViewById(R.id.activity_password_retrieval_type_contactCustomerService_textView).setOnClickListener(new View.OnClickListener() {			
			@Override
			public void onClick(View v) {
				// Opens ServiceActivity with the YUNYOUPAYMENT service type, which picks the
				// support channel shown for this app.
				ServiceActivity.start(PasswordRetrievalTypeActivity.this, ServiceActivity.ServiceType.YUNYOUPAYMENT);
			}
		});
	}

}
