/*
 * Looks up a barcode and shows the reply's barcode, message and detail. A query starts when the
 * user calls onQuery with text in the input, or when a result with request code 40002 comes back
 * carrying the extra "no". That value is put into the input first and then queried the same way.
 * One BarcodeQueryRequest is reused, and each query sets its barcode again. The two link views
 * open a sample page in WebViewActivity or start ScanOrderActivity.
 */
package com.zalberia.common.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.R;
import com.zalberia.api.request.BarcodeQueryRequest;
import com.zalberia.api.response.BarcodeQueryResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.api.ApiPaths;
import com.zalberia.yunyoupayment.activity.ScanOrderActivity;

@TrackPage(pageName = "6.3")
public class InputCodeActivity extends BaseActivity implements View.OnClickListener, ResponseCallback {
    private EditText barcodeInput;
    private TextView barcodeText;
    private TextView msgText;
    private TextView detailText;
    private TextView lookText;
    private TextView sweepText;
    /**
     * Created once in onCreate and reused, so each query replaces only the barcode on the same
     * object.
     */
    private BarcodeQueryRequest queryRequest;

    public static void start(Context context) {
        context.startActivity(new Intent(context, InputCodeActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        setTitle(getString(R.string.query_code));
        barcodeInput = (EditText) findViewById(R.id.activity_input_code_edit);
        barcodeText = (TextView) findViewById(R.id.tax_refund_no);
        msgText = (TextView) findViewById(R.id.tax_refund_speed);
        detailText = (TextView) findViewById(R.id.tax_refund_details);
        lookText = (TextView) findViewById(R.id.tax_refund_look);
        sweepText = (TextView) findViewById(R.id.tax_refund_sweep);
        lookText.setOnClickListener(this);
        sweepText.setOnClickListener(this);
        queryRequest = new BarcodeQueryRequest();
    }

    /**
     * onQuery does not read its view argument, so onActivityResult can call it with null.
     */
    public void onQuery(View view) {
        if (TextUtils.isEmpty(barcodeInput.getText())) {
            Toast.makeText(this, R.string.place_input_code, Toast.LENGTH_SHORT).show();
        } else {
            // The barcode is sent as typed. The emptiness check does not trim, so spaces alone
            // pass it.
            queryRequest.setBarcode(barcodeInput.getText().toString());
            RequestBuilder.with(this)
                    .callback(this)
                    .setRequest(queryRequest)
                    .responseType(BarcodeQueryResponse.class)
                    .send(ApiPaths.BARCODE_QUERY);
        }
    }

    public void showResult(BarcodeQueryResponse response) {
        barcodeText.setText(response.getBarcode());
        msgText.setText(response.getMsg());
        detailText.setText(response.getDetail());
    }

    public void onResultLoaded(BarcodeQueryResponse response) {

    }

    @Override
    public void doBack(Object data) {
        onResultLoaded((BarcodeQueryResponse) data);
    }

    @Override
    public boolean onError(ErrorInfo error, Object response) {
        return false;
    }

    @Override
    public void onSuccess(Object data) {
        showResult((BarcodeQueryResponse) data);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both conditions must hold. data.getExtras() is then read without a check, so a matching
        // result with no extras throws.
        if (resultCode == Activity.RESULT_OK && requestCode == 40002) {
            Bundle bundle = data.getExtras();
            barcodeInput.setText(bundle.getString("no"));
            // The scanned number is written into the input first, because onQuery reads the
            // barcode from the input and not from the result.
            onQuery(null);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tax_refund_look) {
            WebViewActivity.start(this, getString(R.string.refund_the_sample), ApiPaths.SAMPLE_URL, WebViewActivity.WebViewMode.NO);
        } else {
            ScanOrderActivity.start(this);
        }
    }
}
