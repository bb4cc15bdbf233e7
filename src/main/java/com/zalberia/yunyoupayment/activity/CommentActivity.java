/*
 * Lets the user rate and review an order. The star rating and text are sent in a SayRequest with
 * the order id from the intent, and a successful response closes the screen.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.BaseResponse;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.SayRequest;
import com.zalberia.yunyoupayment.R;

public class CommentActivity extends BaseActivity implements ResponseListener2 {
    private RatingBar ratingBar;
    private EditText commentEdit;

    @Override
    public final boolean onError(int responseCode, Object response) {
        return false;
    }

    @Override
    public final void onRequestFailed(Object error) {

    }

    @Override
    public final void onSuccess(Object response) {
        // The screen closes only on success, so the entered rating and text stay when the request
        // fails.
        finish();
    }

    /**
     * The order id travels as the "orderId" extra and is read back when the comment is sent.
     */
    public static void start(BaseActivity activity, String orderId){
        Intent intent=new Intent(activity,CommentActivity.class);
        intent.putExtra("orderId",orderId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comment);
        setTitleText(getString(R.string.comment));
        commentEdit=(EditText) findViewById(R.id.activity_comment_edit);
        ratingBar=(RatingBar) findViewById(R.id.activity_comment_bar);
    }

    /**
     * Sends whatever is entered, an empty comment included, with a loading indicator shown while
     * the request runs.
     */
    public void onCommit(View view){
        // 评论请求
        SayRequest request=new SayRequest();
        // The float rating becomes text, e.g. 3.5 gives "3.5" and 4 gives "4.0".
        request.setEvaluateStarRating(ratingBar.getRating()+"");
        // Null if the screen was started without the extra.
        request.setOrderId(getIntent().getStringExtra("orderId"));
        request.setEvaluateContext(commentEdit.getText().toString());
        RequestBuilder builder = RequestBuilder.create(this);
        builder.request = request;
        builder.responseListener = this;
        builder.showLoading = true;
        builder.responseClass = BaseResponse.class;
        builder.execute("https://service.example/bis/v2/goodsAssessDesc.shtml", FastJsonRequest.class);
    }
}
