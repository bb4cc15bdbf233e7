/*
 * Collects a name, ID number and front and back photos for an ID card and returns the result to
 * the screen that started it. An existing document passed to start pre-fills the fields and
 * supplies certificateId; with it, submit uploads the data, and without it, submit hands back a
 * new unapproved CustomsDocument without any request. Photo taps record which side is wanted
 * before pickImage delivers the photo to onPhotoSelected, and a document chosen from the history
 * screen is returned through onActivityResult.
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

import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.CertificateSaveRequest;
import com.zalberia.api.response.UploadIdResponse;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CustomsDocument;

@TrackPage(pageName = "3.3")
public class UploadIdActivity extends BaseActivity implements View.OnClickListener, com.photo.picker.PhotoPicker.OnPhotoSelectedListener {
    private EditText nameInput;
    private EditText idNumberInput;
    private ImageView frontImageView;
    private ImageView backImageView;
    /**
     * Id of the document being edited; empty or null means a new document, which decides both the
     * history link's visibility and the branch taken in submit.
     */
    private String certificateId;
    private boolean pickingFront;
    /**
     * Paths set by onPhotoSelected; submit goes no further while either one is empty.
     */
    private String frontPhotoPath;
    private String backPhotoPath;

    /**
     * Started for result with request code 1325; the document goes under the "id" extra and may be
     * null for a new entry.
     */
    public static void start(Activity activity, CustomsDocument document) {
        Intent intent = new Intent(activity, UploadIdActivity.class);
        intent.putExtra("id", document);
        activity.startActivityForResult(intent, 1325);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_id);
        setTitle(getString(R.string.upload_id));
        ImageButton rightImageButton = (ImageButton) findViewById(R.id.head_right_imageButton);
        rightImageButton.setImageResource(R.drawable.upload_credentials);
        rightImageButton.setOnClickListener(this);

        nameInput = (EditText) findViewById(R.id.activity_upload_id_name_editText);
        idNumberInput = (EditText) findViewById(R.id.activity_upload_id_idNumber_editText);

        CustomsDocument idCard = (CustomsDocument) getIntent().getSerializableExtra("id");
        // Without a document the fields stay empty and certificateId stays null.
        if (idCard != null) {
            nameInput.setText(idCard.getName());
            idNumberInput.setText(idCard.getIdNumber());
            certificateId = idCard.getId();
        }

        frontImageView = (ImageView) findViewById(R.id.activity_upload_id_positive_imageView);
        frontImageView.setOnClickListener(this);
        backImageView = (ImageView) findViewById(R.id.activity_upload_id_back_imageView);
        backImageView.setOnClickListener(this);
        findViewById(R.id.activity_upload_id_clickSelectHistory_textView).setOnClickListener(this);

        // The history link is hidden when editing an existing document; INVISIBLE keeps its space
        // in the layout.
        if (!TextUtils.isEmpty(certificateId)) {
            findViewById(R.id.activity_upload_id_clickSelectHistory_linearLayout).setVisibility(View.INVISIBLE);
        }

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.activity_upload_id_positive_imageView) {
            // Records which side is being picked, so that onPhotoSelected() stores the returned photo in the
            // right slot.
            pickingFront = true;
            getPermissionHelper().pickImage(1000, 1000, this);
        } else if (v.getId() == R.id.activity_upload_id_back_imageView) {
            pickingFront = false;
            getPermissionHelper().pickImage(1000, 1000, this);
        } else if (v.getId() == R.id.head_right_imageButton) {
            submit();
        } else if (v.getId() == R.id.activity_upload_id_clickSelectHistory_textView) {
            // A document chosen there comes back through onActivityResult.
            UploadIdentityHistoryActivity.start(this, UploadIdentityHistoryActivity.CertificateType.ID_CARD);
        }

    }

    /**
     * 提交上传请求
     */
    private void submit() {

        // Checks run in the order name, ID number, front photo, back photo, and only the first
        // missing item is reported: with a name but no number, the number message shows and
        // nothing is sent.
        String idName = nameInput.getText().toString().trim();
        String idNumber = idNumberInput.getText().toString().trim();
        //校验输入
        if (TextUtils.isEmpty(idName)) {
            Toast.makeText(this, R.string.please_enter_the_real_name_of_the_consignee, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(idNumber)) {
            Toast.makeText(this, R.string.please_enter_the_consignee_id_number, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(frontPhotoPath)) {
            Toast.makeText(this, R.string.please_select_the_front_photo_of_your_id_card, Toast.LENGTH_LONG).show();
        } else if (TextUtils.isEmpty(backPhotoPath)) {
            Toast.makeText(this, R.string.please_select_photos_on_the_back_of_your_id_card, Toast.LENGTH_LONG).show();
        } else {
            //提交上传
            if (TextUtils.isEmpty(certificateId)) {
                CustomsDocument document = new CustomsDocument();
                document.setIdNumber(idNumber);
                document.setName(idName);
                document.setPhotos(new String[]{frontPhotoPath, backPhotoPath});
                document.setApproved(false);
                Intent intent = new Intent();
                intent.putExtra(CustomsDocument.class.getName(), document);
                setResult(RESULT_OK, intent);
                finish();
            } else {
                // Editing maps the same values onto CertificateSaveRequest, with the name as
                // nickname and the photo paths front first.
                CertificateSaveRequest body = new CertificateSaveRequest();
                body.setCertificateId(certificateId);
                body.setLicenseNumber(idNumber);
                body.setNickname(idName);
                body.setPhotoArray(new String[]{frontPhotoPath, backPhotoPath});

                // Sent through upload; only onSuccess closes the screen, while doBack and onError
                // leave it open for another try.
                RequestBuilder.with(this)
                        .setRequest(body)
                        .responseType(UploadIdResponse.class)
                        .callback(new ResponseCallback() {
                            @Override
                            public void doBack(Object result) {
                                onUploadFailed((UploadIdResponse) result);
                            }

                            @Override
                            public void onSuccess(Object result) {
                                onUploadSucceeded((UploadIdResponse) result);
                            }

                            // Returns RESULT_OK with no extras, so the caller learns of success
                            // but receives no document.
                            public void onUploadSucceeded(UploadIdResponse data) {
                                Intent intent = new Intent();
                                setResult(RESULT_OK, intent);
                                finish();
                            }

                            public void onUploadFailed(UploadIdResponse data) {

                            }

                            @Override
                            public boolean onError(ErrorInfo info, Object requestTag) {
                                return false;
                            }
                        })
                        .upload(ApiPaths.UPDATE_ID_CARD);
            }

        }

    }

    /**
     * Stores the photo for the side tapped last; pickingFront starts false, so a photo arriving
     * before any tap goes to the back slot.
     */
    @Override
    public void onPhotoSelected(Bitmap bitmap, String photoPath) {
        if (pickingFront) {
            frontPhotoPath = photoPath;
            frontImageView.setImageBitmap(bitmap);
        } else {
            backPhotoPath = photoPath;
            backImageView.setImageBitmap(bitmap);
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onHistoryResult gets the request and result codes with the data and calls back with a
        // chosen document, which is returned under the same key submit uses for a new one, so the
        // caller reads both the same way.
        UploadIdentityHistoryActivity.onHistoryResult(requestCode, resultCode, data, new UploadIdentityHistoryActivity.OnHistorySelectedListener() {
            @Override
            public void onHistorySelected(CustomsDocument item) {
                Intent intent = new Intent();
                intent.putExtra(CustomsDocument.class.getName(), item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }


}
