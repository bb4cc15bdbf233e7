/*
 * Shows the user's earlier audited identity documents of one type and returns the one tapped to
 * the activity that opened it. start packs the wanted CertificateType into the intent and launches
 * for a result with code 1325. onCreate reads the type back, builds a request filtered to it and
 * triggers the first load. Each refresh sends that same request, onSuccess turns every Certificate
 * into a CustomsDocument row, and tapping a row finishes with that document as the result, which
 * callers decode through the static onHistoryResult.
 */
package com.zalberia.yunyoupayment.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.entity.Certificate;
import com.zalberia.api.request.CertificateCheckRequest;
import com.zalberia.api.response.CertificateList;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.enums.CertificateTypeResolver;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.api.ApiPaths;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CustomsDocument;
import com.zalberia.yunyoupayment.adapter.viewholder.CustomsDocumentViewHolder;

/**
 * 文件上传历史记录
 */
public class UploadIdentityHistoryActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, ResponseCallback<CertificateList>, CustomsDocumentViewHolder.CustomsDocumentListener {
    private SwipeRefreshLayout refreshLayout;
    private BaseRecyclerAdapter adapter;
    /**
     * Which kind of document to list; read from the launch intent in onCreate and used only to
     * pick the certificate type code for the request.
     */
    private CertificateType certificateType;
    /**
     * Built once in onCreate and reused unchanged by every pull-to-refresh, so all loads query the
     * same filter.
     */
    private CertificateCheckRequest request;

    @Override
    public void onRefresh() {
        // The builder's loading dialog is off because the swipe indicator already shows progress;
        // onSuccess and onError both switch that indicator off.
        RequestBuilder.with(this)
                .setShowLoading(false)
                .setRequest(request)
                .callback(this)
                .responseType(CertificateList.class)
                .send(ApiPaths.CERTIFICATE_LIST);
    }

    public enum CertificateType {
        ID_CARD, PASSPORT
    }

    /**
     * The class name of CertificateType is the extra key that onCreate looks up; 1325 is the
     * request code that onHistoryResult checks.
     */
    public static void start(Activity activity, CertificateType certificateType) {
        Intent intent = new Intent(activity, UploadIdentityHistoryActivity.class);
        intent.putExtra(CertificateType.class.getName(), certificateType);
        activity.startActivityForResult(intent, 1325);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_upload_identity_history);
        this.setTitle(getString(R.string.historical_record));

        certificateType = (CertificateType) getIntent().getSerializableExtra(CertificateType.class.getName());


        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.activity_upload_identity_history_recyclerView);
        refreshLayout = (SwipeRefreshLayout) findViewById(R.id.activity_upload_identity_history_swipeRefreshLayout);
        refreshLayout.setOnRefreshListener(this);

        adapter = new BaseRecyclerAdapter(UploadIdentityHistoryActivity.this) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{CustomsDocumentViewHolder.class};
            }
        };
        adapter.setListener(this);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        request = new CertificateCheckRequest();
        request.setCheck(1);

        // Maps the screen's two-value enum to a one-element array holding the matching resolver
        // code, e.g. PASSPORT sends only CertificateTypeResolver.PASSPORT's code.
        switch (certificateType) {
            case PASSPORT:
                request.setCertificateTypeArray(new String[]{CertificateTypeResolver.PASSPORT.getCode()});
                break;
            case ID_CARD:
                request.setCertificateTypeArray(new String[]{CertificateTypeResolver.ID.getCode()});
                break;
        }


        // Posted so it runs after layout; the spinner is turned on by hand because calling
        // onRefresh directly does not show it the way a user swipe does.
        refreshLayout.post(new Runnable() {
            @Override
            public void run() {
                refreshLayout.setRefreshing(true);
                onRefresh();
            }
        });
    }

    @Override
    public void onDocumentClicked(CustomsDocument item) {
        Intent intent = new Intent();
        intent.putExtra(CustomsDocument.class.getName(), item);
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public void onFeedbackClicked(CustomsDocument item) {

    }

    @Override
    public void onSuccess(CertificateList data) {
        refreshLayout.setRefreshing(false);
        // Clearing first makes each refresh replace the rows instead of appending; with no
        // certificate array the list ends up empty.
        adapter.getItems().clear();
        if (data.getCertificateArray() != null) {
            for (Certificate certificate : data.getCertificateArray()) {

                CustomsDocument document = new CustomsDocument();
                document.setName(certificate.getNickname());
                document.setId(certificate.getCertificateId());

                // The license number goes into the field for the resolved type; any type other
                // than ID or PASSPORT leaves both number fields unset.
                CertificateTypeResolver resolver = CertificateTypeResolver.resolve(certificate.getCertificateType());
                switch (resolver) {
                    case ID:
                        document.setIdNumber(certificate.getLicenseNumber());
                        break;
                    case PASSPORT:
                        document.setPassportNumber(certificate.getLicenseNumber());
                        break;
                }

                // Only the first photo of each certificate is kept on the row.
                document.setPhotos(new String[]{certificate.getPhotoArray().get(0)});

                // the history lists the documents that passed the audit
                document.setApproved(true);
                adapter.getItems().add(document);
            }
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void doBack(CertificateList data) {

    }

    @Override
    public boolean onError(ErrorInfo error, Object userTag) {
        refreshLayout.setRefreshing(false);
        return false;
    }

    /**
     * Static so a launching activity can decode the result without an instance; other request
     * codes and cancels are ignored, and a result without the document extra never reaches the
     * listener.
     */
    public static void onHistoryResult(int requestCode, int resultCode, Intent data, OnHistorySelectedListener listener) {
        if (requestCode == 1325 && resultCode == RESULT_OK) {
            CustomsDocument document = (CustomsDocument) data.getSerializableExtra(CustomsDocument.class.getName());
            if (document != null) {
                listener.onHistorySelected(document);
            }
        }
    }

    public interface OnHistorySelectedListener {
        void onHistorySelected(CustomsDocument customsDocument);
    }
}
