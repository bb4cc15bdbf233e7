/*
 * Shows the password retrieval screen: it inflates its layout and sets the title, and adds no
 * other behaviour.
 */
package com.zalberia.yunyoupayment.activity;

import android.os.Bundle;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.yunyoupayment.R;

public class PasswordRetrievalActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_password_retrieval);
		setTitle(getString(R.string.password_retrieval));

	}
}
