/*
 * Shows the user's passport and ID certificates from CERTIFICATE_LIST and sends a feedback tap to
 * the matching upload screen. The activity is its own refresh listener and response callback:
 * onRefresh sends the request, onSuccess rebuilds the rows through showDocuments, and onError
 * stops the spinner. The first load starts from onCreate, and any return from another activity
 * starts another.
 */
package com.zalberia.yunyoupayment.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.entity.Certificate;
import com.zalberia.api.request.CertificateCheckRequest;
import com.zalberia.api.response.CertificateList;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.CertificateTypeResolver;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CustomsDocument;
import com.zalberia.yunyoupayment.adapter.viewholder.CustomsDocumentViewHolder;

@TrackPage(pageName = "4.8")
public class CustomsClearanceDocumentFeedbackActivity extends BaseActivity
    implements SwipeRefreshLayout.OnRefreshListener, ResponseCallback<CertificateList>,
    CustomsDocumentViewHolder.CustomsDocumentListener {

  private BaseRecyclerAdapter adapter;
  private SwipeRefreshLayout refreshLayout;

  public static void start(Context context) {
    Intent i = new Intent(context, CustomsClearanceDocumentFeedbackActivity.class);
    context.startActivity(i);
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_customs_clearance_document_feedback);
    setTitle(getString(R.string.customs_clearance_document_feedback));
    refreshLayout =
        (SwipeRefreshLayout) findViewById(R.id.activity_customs_clearance_document_swipeRefreshLayout);
    refreshLayout.setOnRefreshListener(this);
    RecyclerView recyclerView = (RecyclerView) findViewById(
        R.id.activity_customs_clearance_document_feedback_recyclerView);
    adapter = new BaseRecyclerAdapter(this) {
      @Override public Class[] getHolderClasses() {
        return new Class[] { CustomsDocumentViewHolder.class };
      }
    };
    recyclerView.setLayoutManager(new LinearLayoutManager(this));
    adapter.setListener(this);
    recyclerView.setAdapter(adapter);


    // Posted so that setRefreshing(true) runs after the layout is attached, which lets the spinner
    // show for the first load.
    refreshLayout.post(new Runnable() {
      @Override public void run() {
        refreshLayout.setRefreshing(true);
        onRefresh();
      }
    });
  }

  @Override public void onDocumentClicked(CustomsDocument document) {

  }

  /**
   * A document with an ID number opens UploadIdActivity. One without, including every passport or
   * other type, opens UploadPassportActivity, because showDocuments sets idNumber only for the ID
   * type.
   */
  @Override public void onFeedbackClicked(CustomsDocument document) {
    if (TextUtils.isEmpty(document.getIdNumber())) {
      UploadPassportActivity.start(this, document);
    } else {
      UploadIdActivity.start(this, document);
    }
  }

  /**
   * Asks for certificates with check 0 and the passport and ID type codes. The loading dialog is
   * turned off because the swipe spinner already shows progress.
   */
  @Override public void onRefresh() {
    CertificateCheckRequest request = new CertificateCheckRequest();
    request.setCheck(0);
    request.setCertificateTypeArray(new String[]{CertificateTypeResolver.PASSPORT.getCode(), CertificateTypeResolver.ID.getCode()});
    RequestBuilder.with((BaseActivity) this)
        .setShowLoading(false)
        .setRequest(request)
        .callback(this)
        .responseType(CertificateList.class)
        .send(ApiPaths.CERTIFICATE_LIST);
  }

  @Override public void onSuccess(CertificateList certificateList) {
    showDocuments(certificateList);
  }

  /**
   * Replaces all rows. Each Certificate becomes a CustomsDocument whose license number goes into
   * idNumber for ID, into passportNumber for PASSPORT, and into neither for other types. Only the
   * first photo is kept, and every row starts as not approved. A null certificate array leaves the
   * list empty.
   */
  public void showDocuments(CertificateList certificateList) {
    refreshLayout.setRefreshing(false);
    adapter.getData().clear();
    if (certificateList.getCertificateArray() != null) {
      for (Certificate certificate : certificateList.getCertificateArray()) {
        CustomsDocument document = new CustomsDocument();
        document.setId(certificate.getCertificateId());
        document.setName(certificate.getNickname());
        CertificateTypeResolver typeResolver =
            CertificateTypeResolver.resolve(certificate.getCertificateType());
        switch (typeResolver) {
          case ID:
            document.setIdNumber(certificate.getLicenseNumber());
            break;
          case PASSPORT:
            document.setPassportNumber(certificate.getLicenseNumber());
            break;
          default:
            break;
        }
        document.setPhotos(new String[] { certificate.getPhotoArray().get(0) });
        document.setApproved(false);
        adapter.getData().add(document);
      }
    }
    adapter.notifyDataSetChanged();
  }

  public void onDocumentsFailed(CertificateList certificateList) {
  }

  /**
   * Stops the spinner on every error. Only ErrorInfo.DATA also empties the list; other errors keep
   * the rows from the last load.
   */
  @Override public boolean onError(ErrorInfo errorInfo, Object certificateList) {
    refreshLayout.setRefreshing(false);
    if (errorInfo == ErrorInfo.DATA) {
      adapter.getData().clear();
      adapter.notifyDataSetChanged();
    }
    return false;
  }

  @Override public void doBack(CertificateList certificateList) {
    onDocumentsFailed(certificateList);
  }

  /**
   * Reloads after any returning activity, whatever the request or result code.
   */
  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    refreshLayout.setRefreshing(true);
    onRefresh();
  }
}
