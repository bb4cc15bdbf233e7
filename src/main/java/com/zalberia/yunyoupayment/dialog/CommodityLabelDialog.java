/*
 * Shows a full-width dialog at the bottom of the screen that lists the descriptions of a
 * commodity's labels. The constructor only stores the CommoditySign list. onCreate builds the list
 * view, collects the sign ids and posts them to ApiPaths.SIGN_LIST. The SignList response then
 * comes back to this dialog, which acts as the ResponseCallback, and onSuccess turns it into rows
 * through fillSigns. The context passed in must be a BaseActivity, because the request builder is
 * given the context cast to that type.
 */
package com.zalberia.yunyoupayment.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;

import com.manymobi.ljj.adapter.BaseRecyclerAdapter;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.SignArrayRequest;
import com.zalberia.api.response.CommodityDetail;
import com.zalberia.api.response.SignList;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.DividerDecoration;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.bean.CommodityLabel;
import com.zalberia.yunyoupayment.adapter.viewholder.CommodityLabelViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CommodityLabelDialog extends Dialog implements View.OnClickListener, ResponseCallback {

    /**
     * Kept so the request can be built with the context cast to BaseActivity; any other kind of
     * Context makes that cast throw ClassCastException.
     */
    private Context context;
    private List<CommodityDetail.CommoditySign> signs;
    private BaseRecyclerAdapter labelAdapter;

    public CommodityLabelDialog(Context context, List<CommodityDetail.CommoditySign> signs) {
        super(context, R.style.BaseDialog);
        this.context = context;
        this.signs = signs;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_commodity_label);
        // A MATCH_PARENT width plus BOTTOM gravity makes the dialog span the screen and sit at its
        // lower edge.
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = LinearLayout.LayoutParams.MATCH_PARENT;
        getWindow().setAttributes(params);
        getWindow().setGravity(Gravity.BOTTOM);

        findViewById(R.id.dialog_commodity_label_button).setOnClickListener(this);

        RecyclerView recycler = (RecyclerView) findViewById(R.id.dialog_commodity_label_recyclerView);
        recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        // The adapter registers a single holder class, so every row is drawn by
        // CommodityLabelViewHolder.
        labelAdapter = new BaseRecyclerAdapter(getContext()) {
            @Override
            public Class[] getHolderClasses() {
                return new Class[]{CommodityLabelViewHolder.class};
            }
        };
        recycler.addItemDecoration(new DividerDecoration.Builder().setLeftMargin(20).setRightMargin(20).height(30).build());
        recycler.setAdapter(labelAdapter);

        SignArrayRequest request = new SignArrayRequest();
        List<String> signIds = new ArrayList<>();
        // Copies the ids in list order, so three signs produce a request array of three ids. A
        // null signs list throws here, before any request is sent.
        for (CommodityDetail.CommoditySign signe : signs) {
            signIds.add(signe.getSignId());
        }
        request.setSignArray(signIds);
        // The request is sent with no loading indicator, and the response is parsed as SignList
        // and passed to this object's onSuccess.
        RequestBuilder.with((BaseActivity) context)
                .setShowLoading(false)
                .callback(this)
                .setRequest(request)
                .responseType(SignList.class)
                .send(ApiPaths.SIGN_LIST);
    }

    @Override
    public void onClick(View view) {
        dismiss();
    }

    /**
     * Appends one CommodityLabel per returned sign, taking its name and description. It never
     * clears the adapter, so calling it twice shows each label twice. A single
     * notifyDataSetChanged after the loop redraws all the new rows at once.
     */
    public void fillSigns(SignList data) {
        for (int i = 0; i < data.getSignArray().size(); i++) {
            CommodityLabel label = new CommodityLabel();
            label.setName(data.getSignArray().get(i).getSignName());
            label.setDescription(data.getSignArray().get(i).getDescription());
            labelAdapter.getData().add(label);
        }

        labelAdapter.notifyDataSetChanged();
    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object data) {
        return false;
    }

    @Override
    public void onSuccess(Object responseData) {
        fillSigns((SignList) responseData);
    }

    @Override
    public void doBack(Object commitData) {
        onSignsFailed((SignList) commitData);
    }

    public void onSignsFailed(SignList data) {

    }

}
