/*
 * Collects a feedback text and submits it. A blank entry only shows a toast; a successful submit
 * shows a toast and closes the screen.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.FeedBackRequest;
import com.zalberia.yunyoupayment.R;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity implements View.OnClickListener, ResponseListener2 {
    private EditText contentEdit;

    /**
     * 跳转到意见反馈
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, FeedBackActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feedback_layout);

        contentEdit = (EditText) findViewById(R.id.activity_feedback_context_et);
        TextView commit = (TextView) findViewById(R.id.activity_feedback_commit);
        commit.setOnClickListener(this);

        setTitle(getString(R.string.feedback));
    }

    /**
     * 点击提交
     */
    @Override
    public void onClick(View v) {
        // Emptiness is judged on the trimmed text, so spaces alone count as empty, but the
        // original untrimmed text is what gets sent.
        if (TextUtils.isEmpty(contentEdit.getText().toString().trim())) {
            Toast.makeText(this, getString(R.string.input_error), Toast.LENGTH_SHORT).show();
        } else {
            FeedBackRequest request = new FeedBackRequest();
            request.setContext(contentEdit.getText().toString());
            RequestBuilder builder = RequestBuilder.with(this);
            // No responseClass is set for this request, and onSuccess does not read the response
            // object.
            builder.request = request;
            builder.listener = this;
            builder.send("https://api.service.example/bis/v2/subFeedback.shtml", FastJsonRequest.class);
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        // Reaching this callback is enough to report success; the screen then closes.
        Toast.makeText(this, R.string.sub_success, Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public final void onRequestFailed(Object obj) {

    }

    @Override
    public final boolean onError(int code, Object response) {
        return false;
    }
}
