/*
 * Shows the user's delivery QR code together with their avatar, name, phone and passport number.
 * In onCreate the header is filled from the app's cached UserInfo. The code is fetched from
 * DELIVERY_QR_CODE, and the activity, acting as its own callback, turns the returned string into a
 * bitmap in showQrCode. The retrieve button repeats the fetch.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.zxing.encode.QrCodeEncoder;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.QrCode;
import com.zalberia.api.response.UserInfo;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.yunyoupayment.R;

@TrackPage(pageName = "4.5")
public class DeliveryCodeActivity extends BaseActivity implements ResponseCallback<QrCode> {

  private TextView nameView;
  private ImageView avatarView;
  private TextView phoneView;
  private TextView passportView;
  private ImageView qrView;

  public static void start(Context context) {
    context.startActivity(new Intent(context, DeliveryCodeActivity.class));
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_delivery_code);
    setTitle(getString(R.string.two_dimensional_code_for_delivery));
    nameView = (TextView) findViewById(R.id.activity_delivery_code_name_textView);
    avatarView = (ImageView) findViewById(R.id.activity_delivery_code_userAvatar_imageView);
    phoneView = (TextView) findViewById(R.id.activity_delivery_code_phoneNumber_textView);
    passportView = (TextView) findViewById(R.id.activity_delivery_code_passportNo_textView);
    qrView = (ImageView) findViewById(R.id.activity_delivery_code_qrCode_imageView);
    findViewById(R.id.activity_delivery_code_clickToRetrieve_button).setOnClickListener(new View.OnClickListener() {
      @Override public void onClick(View view) {
        loadQrCode();
      }
    });
    // With no cached user, the header views keep their layout defaults. An empty head image falls
    // back to the bundled avatar drawable.
    UserInfo user = getApp().getUserInfo();
    if (user != null) {
      if (TextUtils.isEmpty(user.getHeadImage())) {
        avatarView.setImageResource(R.drawable.user_avatar);
      } else {
        ImageLoader.with(this).load(user.getHeadImage()).into(avatarView);
      }
      nameView.setText(user.getNickname());
      phoneView.setText(user.getPhone());
      passportView.setText(user.getPassportNo());
    }
    loadQrCode();
  }

  /**
   * Sent with a new BankCardListRequest on every call. Each successful response replaces the code
   * on screen.
   */
  private void loadQrCode() {
    RequestBuilder.with((BaseActivity) this)
        .setRequest(new BankCardListRequest())
        .responseType(QrCode.class)
        .callback(this)
        .send(ApiPaths.DELIVERY_QR_CODE);
  }

  /**
   * Encodes getQr() at the image view's current width and height, so the bitmap is drawn at the
   * view's own size.
   */
  public void showQrCode(QrCode qrCode) {
    qrView.setImageBitmap(QrCodeEncoder.encode(qrCode.getQr(), qrView.getWidth(), qrView.getHeight()));
  }

  public void onQrCodeFailed(QrCode qrCode) {

  }

  @Override public boolean onError(ErrorInfo errorInfo, Object qrCode) {
    return false;
  }

  @Override public void doBack(QrCode qrCode) {
    onQrCodeFailed(qrCode);
  }

  @Override public void onSuccess(QrCode qrCode) {
    showQrCode(qrCode);
  }
}
