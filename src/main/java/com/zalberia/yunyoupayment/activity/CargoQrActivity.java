/*
 * Shows the logged-in user's head image, phone, passport number and nickname from the
 * application's UserInfo, plus a QR code fetched from the server. loadQr sends a token request,
 * and the CargoQrResponse arrives in onSuccess, where its QR string is encoded into a bitmap for
 * the image view. The request runs once from onCreate and again each time the "get again" text is
 * tapped.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.manymobi.ljj.zxing.encoding.QrCodeEncoder;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.BaseTokenRequest;
import com.zalberia.http.response.CargoQrResponse;
import com.zalberia.api.response.UserInfo;
import com.zalberia.yunyoupayment.R;

public class CargoQrActivity extends BaseActivity implements View.OnClickListener ,ResponseListener2{

    /**
     * Kept as a field because onSuccess, which runs after onCreate returns, must set the bitmap on
     * it.
     */
    private ImageView qrImageView;

    @Override
    public final boolean onError(int responseCode, Object response) {
        return false;
    }

    @Override
    public final void onRequestFailed(Object error) {

    }

    @Override
    public final void onSuccess(Object response) {
        // The cast holds because loadQr sets CargoQrResponse as the response class. The new bitmap
        // replaces whatever code was shown before.
        CargoQrResponse qrResponse = (CargoQrResponse) response;
        qrImageView.setImageBitmap(QrCodeEncoder.createQrBitmap(qrResponse.getQr()));
    }

    public static void start(Context context){
        context.startActivity(new Intent(context,CargoQrActivity.class));
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cargo_qr_layout);
        setTitle(getString(R.string.cargo_qr));
        TextView phoneTextView=(TextView) findViewById(R.id.activity_cargo_qr_phone);
        TextView codeTextView=(TextView) findViewById(R.id.activity_cargo_qr_passport);
        TextView nameTextView=(TextView) findViewById(R.id.activity_cargo_qr_name);
        qrImageView=(ImageView) findViewById(R.id.activity_cargo_qr_image);
        TextView getTextView=(TextView) findViewById(R.id.activity_cargo_qr_get_again);
        ImageView headImageView=(ImageView) findViewById(R.id.activity_cargo_qr_user_head);
        UserInfo info=((BaseApplication)getApplication()).getUserInfo();
        // With no stored user, the four header views keep their layout defaults, and the QR
        // request is still sent.
        if(info!=null){
            // The default head image is used both while the image loads and when the load fails.
            ImageLoader.with(this).load(info.getHeadImage()).placeholder(R.drawable.default_head).error(R.drawable.default_head).into(headImageView);
            phoneTextView.setText(info.getPhone());
            codeTextView.setText(info.getPassportNo());
            nameTextView.setText(info.getNickname());
        }
        getTextView.setOnClickListener(this);
        // 网络请求获取二维码
        loadQr();
    }

    @Override
    public void onClick(View v) {
        // Only the "get again" text registers this listener, so every click re-requests the code.
        loadQr();
    }

    private void loadQr(){
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = new BaseTokenRequest();
        builder.listener = this;
        builder.responseClass = CargoQrResponse.class;
        builder.send("https://service.example/v1/rest/mine/getCarries", FastJsonRequest.class);
    }
}
