/*
 * Collects a passport holder's name, passport number and home-page photo and hands them back to
 * the caller, either as a new unsaved document or by saving edits to an existing certificate on
 * the server. start passes an optional CustomsDocument under the "id" extra; when it carries a
 * certificate id the form is prefilled, edit mode is on and the history link is hidden. The header
 * button runs submit, which validates the three inputs and then branches on certificateId. Picking
 * a passport from UploadIdentityHistoryActivity skips the form and returns that document directly.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.Toast;

import com.photo.picker.PhotoPicker;
import com.zalberia.api.request.CertificateSaveRequest;
import com.zalberia.api.response.CertificateSaveResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.api.ApiPaths;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CustomsDocument;

/**
 * 上传护照
 */
@TrackPage(pageName = "3.2")
public class UploadPassportActivity extends BaseActivity implements View.OnClickListener, PhotoPicker.OnPhotoSelectedListener {
    private EditText nameEditText;
    private EditText idNumberEditText;
    private ImageView positiveImageView;
    /**
     * Path of the picked photo, set only by onPhotoSelected; submit stops while it is empty.
     */
    private String photoPath;
    /**
     * Id of the certificate being edited; empty means a new passport, which decides both whether
     * the history link shows and which branch submit takes.
     */
    private String certificateId;

    public static void start(Activity activity, CustomsDocument data) {
        Intent intent = new Intent(activity, UploadPassportActivity.class);
        intent.putExtra("id", data);
        // Uses the same request code 1325 as the history screen, and onActivityResult relies on
        // that value to pick up the history result.
        activity.startActivityForResult(intent, 1325);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_upload_passport);

        this.setTitle(getString(R.string.upload_passport));

        ImageButton button = (ImageButton) findViewById(R.id.head_right_imageButton);
        button.setImageResource(R.drawable.upload_credentials);
        button.setOnClickListener(this);

        nameEditText = (EditText) findViewById(R.id.activity_upload_passport_name_editText);
        idNumberEditText = (EditText) findViewById(R.id.activity_upload_passport_idNumber_editText);

        CustomsDocument document = (CustomsDocument) getIntent().getSerializableExtra("id");
        if (document != null) {
            nameEditText.setText(document.getName());
            idNumberEditText.setText(document.getIdNumber());
            certificateId = document.getId();
        }


        positiveImageView = (ImageView) findViewById(R.id.activity_upload_passport_positive_imageView);
        positiveImageView.setOnClickListener(this);
        findViewById(R.id.activity_upload_passport_clickSelectHistory_textView).setOnClickListener(this);


        // Editing an existing certificate hides the option to pick from history; INVISIBLE keeps
        // the row's space in the layout.
        if (!TextUtils.isEmpty(certificateId)) {
            findViewById(R.id.activity_upload_passport_clickSelectHistory_linearLayout).setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_upload_passport_positive_imageView) {
            // The picker reports the chosen image back through onPhotoSelected on this activity.
            this.getPermissionHelper().pickImage(1000, 1000, this);
        } else if (v.getId() == R.id.head_right_imageButton) {
            submit();
        } else if (v.getId() == R.id.activity_upload_passport_clickSelectHistory_textView) {
            UploadIdentityHistoryActivity.start(this, UploadIdentityHistoryActivity.CertificateType.PASSPORT);
        }
    }

    /**
     * Checks name, then passport number, then photo, stopping at the first empty one with a toast;
     * because of the trim, input of only spaces counts as empty.
     */
    private void submit() {
        String name = nameEditText.getText().toString().trim();
        String idNumber = idNumberEditText.getText().toString().trim();


        if (TextUtils.isEmpty(name)) {
            Toast.makeText(this, R.string.please_enter_your_real_name, Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(idNumber)) {
            Toast.makeText(this, R.string.please_enter_your_passport_number, Toast.LENGTH_LONG).show();
            return;
        }

        if (TextUtils.isEmpty(photoPath)) {
            Toast.makeText(this, R.string.please_select_upload_passport_home_page_photos, Toast.LENGTH_LONG).show();
            return;
        }


        // New passport: nothing is sent to the server here; the document goes back to the caller
        // marked as not approved.
        if (TextUtils.isEmpty(certificateId)) {

            CustomsDocument document = new CustomsDocument();
            document.setPassportNumber(idNumber);
            document.setName(name);
            document.setPhotos(new String[]{photoPath});
            document.setApproved(false);

            Intent intent = new Intent();
            intent.putExtra(CustomsDocument.class.getName(), document);
            setResult(RESULT_OK, intent);
            finish();


        } else {
            // Existing certificate: the edited fields and photo path are uploaded against the
            // certificate id, and the activity closes with a bare RESULT_OK only once the server
            // reports success.
            CertificateSaveRequest request = new CertificateSaveRequest();
            request.setCertificateId(certificateId);
            request.setLicenseNumber(idNumber);
            request.setNickname(name);
            request.setPhotoArray(new String[]{photoPath});
            RequestBuilder.with(this)
                    .setRequest(request)
                    .responseType(CertificateSaveResponse.class)
                    .callback(new ResponseCallback<CertificateSaveResponse>() {
                        @Override
                        public boolean onError(ErrorInfo error, Object userTag) {
                            return false;
                        }

                        @Override
                        public void onSuccess(CertificateSaveResponse data) {
                            Intent intent = new Intent();
                            setResult(RESULT_OK, intent);
                            finish();
                        }

                        @Override
                        public void doBack(CertificateSaveResponse data) {

                        }
                    })
                    .upload(ApiPaths.CERTIFICATE_SAVE);
        }
    }

    @Override
    public void onPhotoSelected(Bitmap bitmap, String photoPath) {
        this.photoPath = photoPath;
        positiveImageView.setImageBitmap(bitmap);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //选择历史记录
        UploadIdentityHistoryActivity.onHistoryResult(requestCode, resultCode, data, new UploadIdentityHistoryActivity.OnHistorySelectedListener() {
            @Override
            public void onHistorySelected(CustomsDocument customsDocument) {
                Intent intent = new Intent();
                intent.putExtra(CustomsDocument.class.getName(), customsDocument);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
