/*
 * Shows the user's leader, with name, phone, a sex icon and an avatar, and lets the user start a
 * payment to that leader. onCreate requests the leader info with this activity as listener.
 * onSuccess fills the views and stores leaderId, which gates the pay button. A pay tap sends
 * InitLeaderPayRequest, and LeaderPayResponseListener handles its reply. If the info request fails
 * with an error body, a one-button dialog shows its message, and dismissing that dialog finishes
 * the activity.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.view.ConfirmDialog;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.BaseTokenRequest;
import com.zalberia.http.request.InitLeaderPayRequest;
import com.zalberia.http.response.InitLeaderPayResponse;
import com.zalberia.http.response.MyLeaderResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.listener.LeaderPayResponseListener;

public class MyLeaderActivity extends BaseActivity implements View.OnClickListener
        ,ConfirmDialog.ConfirmDialogListener,ResponseListener2{

    public static void start(Context context){
        context.startActivity(new Intent(context,MyLeaderActivity.class));
    }

    private ImageView headImage,sexImage;

    private TextView nameText,phoneText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_leader_layout);
        headImage = (ImageView)findViewById(R.id.activity_my_leader_head_image);
        nameText = (TextView)findViewById(R.id.activity_my_leader_name);
        sexImage = (ImageView)findViewById(R.id.activity_my_leader_sex);
        phoneText = (TextView)findViewById(R.id.activity_my_leader_phone);
        TextView pay = (TextView)findViewById(R.id.activity_my_leader_pay);
        setTitle(getString(R.string.my_leader));
        RequestBuilder builder = RequestBuilder.with(this);
        builder.request = new BaseTokenRequest();
        builder.listener = this;
        builder.responseClass = MyLeaderResponse.class;
        builder.send("https://service.payments.example/v1/rest/mine/getLeaderInfo", FastJsonRequest.class);
        // The click listener is attached after the request is sent. Taps that come before
        // onSuccess do nothing because leaderId is still null.
        pay.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // leaderId is set only in onSuccess, so nothing is sent before the info loads or after it
        // fails.
        if(leaderId != null) {
            InitLeaderPayRequest request = new InitLeaderPayRequest();
            request.setLeaderId(leaderId);
            RequestBuilder builder = RequestBuilder.with(this);
            builder.request = request;
            builder.listener = new LeaderPayResponseListener(this);
            builder.responseClass = InitLeaderPayResponse.class;
            builder.showLoading = false;
            builder.send("https://service.payments.example/v1/rest/payment/initLeaderGiro", FastJsonRequest.class);
        }
    }

    @Override
    public final void onRequestFailed(Object response) {

    }

    @Override
    public final boolean onError(int code, Object err) {
        // A non-null err is cast to BaseResponse for its message. A null err shows no dialog, and
        // the activity stays open.
        if(err != null){
            ConfirmDialog dialog = new ConfirmDialog(this,getString(R.string.point_out)
            ,((BaseResponse)err).getMsg(),getString(R.string.sure));
            // Back presses and outside touches cannot cancel the dialog.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.listener = this;
            dialog.show();
        }
        return false;
    }

    private String leaderId;

    @Override
    public final void onSuccess(Object result) {
        MyLeaderResponse response = (MyLeaderResponse) result;
        nameText.setText(response.getLeaderName());
        phoneText.setText(response.getLeaderPhone());
        leaderId = response.getLeaderId();
        // A value of 1 loads the man icon and 2 loads the woman icon; any other value leaves
        // sexImage as the layout set it.
        if(1 ==  response.getLeaderSex()){
            Glide.with(this)
                    .load(R.drawable.icon_yellow_man)
                    .into(sexImage);
        }else if(2 == response.getLeaderSex()){
            Glide.with(this)
                    .load(R.drawable.icon_yellow_woman)
                    .into(sexImage);
        }
        // default_head is shown while the avatar loads and again if it fails.
        ImageLoader.with(this).load(response.getLeaderHead()).placeholder(R.drawable.default_head).error(R.drawable.default_head).into(headImage);
    }

    @Override
    public final void onConfirm() {

    }

    @Override
    public final void onCancel() {

    }

    @Override
    public final void onDismiss() {
        // The dialog is only shown for a failed info load, so dismissing it closes a screen that
        // has no leader to show.
        finish();
    }
}
