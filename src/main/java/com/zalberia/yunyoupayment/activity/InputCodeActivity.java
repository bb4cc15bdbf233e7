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
import com.zalberia.http.request.TrackStatusRequest;
import com.zalberia.http.response.TrackStatusResponse;
import com.zalberia.yunyoupayment.R;

/**
 * Screen where the user types or scans a code and sees its track status. The activity is the
 * response listener for its own query.
 */
public class InputCodeActivity extends BaseActivity implements View.OnClickListener,ResponseListener2{

    private EditText codeInput;

    public static void start(Context context){
        context.startActivity(new Intent(context,InputCodeActivity.class));
    }

    /**
     * A single request object is reused for every query. Each call to onQuery overwrites its
     * barcode.
     */
    private TrackStatusRequest request;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_code);
        setTitleText(getString(R.string.query_code));
        codeInput = (EditText)findViewById(R.id.activity_input_code_edit);
        barcodeText = (TextView)findViewById(R.id.tax_refund_no);
        msgText = (TextView)findViewById(R.id.tax_refund_speed);
        detailText = (TextView)findViewById(R.id.tax_refund_details);
        lookButton = (TextView)findViewById(R.id.tax_refund_look);
        sweepButton = (TextView)findViewById(R.id.tax_refund_sweep);
        lookButton.setOnClickListener(this);
        sweepButton.setOnClickListener(this);
        request = new TrackStatusRequest();
    }

    /**
     * The view argument is never read, so onActivityResult can call this with null. Empty input
     * only shows a toast, and no request is sent.
     */
    public void onQuery(View view){
        if(TextUtils.isEmpty(codeInput.getText())){
            Toast.makeText(this,R.string.place_input_code,Toast.LENGTH_SHORT).show();
            return;
        }
        request.setBarcode(codeInput.getText().toString());
        RequestBuilder builder = RequestBuilder.create(this);
        builder.listener = this;
        builder.request = request;
        builder.responseClass = TrackStatusResponse.class;
        builder.send("https://service.payments.example/v2/rest/payment/getTrackStatusInvoice", FastJsonRequest.class);
    }

    @Override
    public final void onRequestFailed(Object response) {

    }

    @Override
    public final boolean onError(int code, Object err) {
        return false;
    }

    /**
     * 结果 退税状态
     */
    private TextView barcodeText,msgText,detailText;
    /**
     * 查看退税范例
     */
    private TextView lookButton;
    /**
     * 需要扫码
     */
    private TextView sweepButton;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only OK results with request code 40002 are handled. Their extras must carry "no", which
        // fills the field and is queried at once.
        if(resultCode == RESULT_OK && requestCode == 40002){
            Bundle bundle = data.getExtras();
            codeInput.setText(bundle.getString("no"));
            onQuery(null);
        }
    }

    @Override
    public void onClick(View view) {
        // Only two buttons use this listener, so any click other than the sample button opens the
        // scanner.
        if(view.getId() == R.id.tax_refund_look){
            ActivityDetailsActivity.start(this, "https://query.payments.example/Refund/index.html",true,getString(R.string.refund_the_sample));
        }else {
            ScanOrderActivity.start(this);
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast holds because onQuery sets responseClass to TrackStatusResponse.
        TrackStatusResponse response = (TrackStatusResponse) result;
        barcodeText.setText(response.getBarcode());
        msgText.setText(response.getMsg());
        detailText.setText(response.getDetail());
    }

}
