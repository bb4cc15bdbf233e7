/*
 * A login screen that sends the phone, the password and the push registration id to LOGIN, then
 * stores the returned user info and moves to the home screen. It can be started plainly, or with
 * credentials that are filled in and submitted at once through the login button. The activity is
 * its own click listener and response callback, and only onSuccess acts on a response.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lizhengcode.push.PushManager;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.LoginRequest;
import com.zalberia.api.response.UserInfo;
import com.zalberia.common.activity.FindPasswordAskActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.yunyoupayment.R;

/**
 * 登录页面
 */
@TrackPage(pageName = "5")
public class LoginActivity extends BaseActivity implements View.OnClickListener,ResponseCallback
{
  private EditText phoneInput;
  private EditText passwordInput;
  private TextView titleView;
  private TextView forgetPasswordView;
  private TextView loginButton;
  private TextView registerView;

  public static void start (Context context)
  {
    context.startActivity(new Intent(context, LoginActivity.class));
  }

  /**
   * Clears the existing task and starts a fresh login with both fields filled, which onCreate
   * submits at once.
   */
  public static void startWithCredentials(Context context, String phone,String password) {
    Intent intent = new Intent(context, LoginActivity.class);
    intent.putExtra("phone",phone);
    intent.putExtra("password",password);
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    context.startActivity(intent);
  }

  /**
   * Holds the push registration id read at the last login attempt.
   */
  private String registrationId;

  @Override
  protected void onCreate ( final Bundle savedInstanceState )
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login_layout);
    findViewById(R.id.head_back).setVisibility(View.GONE);
    titleView = (TextView) findViewById(R.id.head_title);
    phoneInput = (EditText) this.findViewById(R.id.activity_login_phone);
    passwordInput = (EditText) this.findViewById(R.id.activity_login_password);
    forgetPasswordView = (TextView) this.findViewById(R.id.activity_login_forget);
    loginButton = (TextView) this.findViewById(R.id.activity_login_button);
    registerView = (TextView) this.findViewById(R.id.activity_login_register);

    setTitle(getString(R.string.login));
    titleView.setTextColor(Color.BLACK);
    forgetPasswordView.setOnClickListener(this);
    loginButton.setOnClickListener(this);
    registerView.setOnClickListener(this);
    // Both extras must be present. callOnClick goes through onClick to login(), so the same checks
    // apply as for a manual tap.
    if (getIntent().getStringExtra("phone") != null) {
      if (getIntent().getStringExtra("password") != null) {
        phoneInput.setText(getIntent().getStringExtra("phone"));
        passwordInput.setText(getIntent().getStringExtra("password"));
        findViewById(R.id.activity_login_button).callOnClick();
      }
    }
    // This check runs after any auto-login request has been sent. It opens the home screen when
    // user info is already stored, but does not finish this activity.
    if (getApp().hasUserInfo()==true)
    {
      HomeActivity.startWithTab(this,null);
    }
  }

  /**
   * The phone is trimmed, but the password is not, so surrounding spaces count as part of the
   * password. An empty phone or password shows a toast, and no request is sent.
   */
  private void login ()
  {
    final String phone = phoneInput.getText().toString().trim();
    if (TextUtils.isEmpty(phone))
    {
      Toast.makeText(this, R.string.please_input_phone_number_, Toast.LENGTH_SHORT).show();
      return;
    }

    final String password = passwordInput.getText().toString();
    if (TextUtils.isEmpty(password))
    {
      Toast.makeText(this, R.string.please_input_password, Toast.LENGTH_SHORT).show();
      return;
    }
    registrationId = PushManager.getInstance().getRegistrationId();
    final LoginRequest request = new LoginRequest();
    request.setAccount(phone);
    request.setPassword(password);
    // TextUtils.isEmpty treats null as empty, so a missing push id is sent as the literal
    // "defaultID".
    request.setRegistrationId(TextUtils.isEmpty(registrationId) ? "defaultID" : PushManager.getInstance().getRegistrationId());

    RequestBuilder.with(this).setRequest(request).callback(this).
        responseType(UserInfo.class).send(ApiPaths.LOGIN);
  }

  @Override public void onClick ( final View v )
  {
    switch (v.getId())
    {
      case R.id.activity_login_button:
        login();
        break;

      case R.id.activity_login_forget:
        FindPasswordAskActivity.start(this);
        break;

      case R.id.activity_login_register:
        RegisterProvingActivity.start(this);
        break;
    }
  }

  /**
   * doBack hands the UserInfo to an empty handler, so only onSuccess logs in.
   */
  @Override
  public void doBack(Object cache) {
    handleLoginFailure((UserInfo)cache);
  }

  @Override
  public void onSuccess(Object data) {
    handleLoginResult((UserInfo)data);
  }

  /**
   * Stores the user info, shows the server's message, and finishes after opening home, so Back
   * does not return to the login screen.
   */
  public void handleLoginResult (final UserInfo response)
  {
    getApp().setUserInfo(response);
    Toast.makeText(LoginActivity.this, response.getMsg(), Toast.LENGTH_SHORT).show();
    HomeActivity.startWithTab(this,null);
    finish();
  }

  public void handleLoginFailure (final UserInfo response)
  {
  }

  @Override
  public boolean onError(ErrorInfo errorInfo, Object data) {
    return false;
  }
}
