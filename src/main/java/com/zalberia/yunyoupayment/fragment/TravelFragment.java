/*
 * Builds the travel tab: a header with city, search and QR-scan controls over a pull-to-refresh
 * list that a ListRequestLoader pages for the current region. A city choice returned under code
 * 20001 updates the shared request and reloads the list. A scan returned under code 40002 stores
 * its text in qrContent and sends a QR lookup. The lookup's reply reaches onSuccess(), which
 * either starts a leader payment or opens the scanned text in a web view. Item clicks open the
 * full travel list at the clicked position.
 */
package com.zalberia.yunyoupayment.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zalberia.common.ActivityClickListener;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseFragment;
import com.zalberia.common.base.LoadMoreAdapter;
import com.zalberia.common.activity.WebViewActivity;
import com.zalberia.common.volley.FastJsonRequest;
import com.zalberia.common.volley.ListRequestLoader;
import com.zalberia.common.volley.RequestBuilder;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.request.GetFirstPageMsgRequest;
import com.zalberia.http.request.InitLeaderPayRequest;
import com.zalberia.api.request.QrCodeRequest;
import com.zalberia.http.response.GetFirstPageMsgResponse;
import com.zalberia.http.response.InitLeaderPayResponse;
import com.zalberia.http.response.ScanCodeResponse;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.adapter.TravelAdapter;
import com.zalberia.yunyoupayment.activity.ScanQRActivity;
import com.zalberia.yunyoupayment.activity.SearchBeforeActivity;
import com.zalberia.yunyoupayment.activity.SearchCityActivity;
import com.zalberia.yunyoupayment.activity.TravelLisActivity;
import com.zalberia.yunyoupayment.listener.LeaderPayResponseListener;
import com.zalberia.common.view.SpacingDecoration;

/**
 * 出游界面
 */

public class TravelFragment extends BaseFragment implements View.OnClickListener, ResponseListener2, TravelAdapter.ItemClickListener {
    /**
     * Cached root view; the UI and first load are built only while it is null, so later calls
     * return the same view.
     */
    private View rootView;

    private ListRequestLoader pageLoader;
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private TravelAdapter adapter;

    /**
     * Shared with pageLoader; its region id decides which region the next load() fetches.
     */
    private GetFirstPageMsgRequest firstPageRequest;

    private TextView tvCity, tvSearch;
    private ImageView ivRight;

    private String regionId;
    /**
     * Last scanned QR text, written when a scan succeeds and read by onSuccess() for responses of
     * types other than 1 and 2.
     */
    private String qrContent;
    private SharedPreferences preferences;

    @Override
    public void onStart() {
        // Adds nothing to the base class behaviour.
        super.onStart();
    }

    @Override
    public void onRequestFailed(Object response) {

    }

    /**
     * The response must be a ScanCodeResponse, the type
     * requested by the QR lookup sent from onActivityResult(). Type 1 starts the leader payment for the returned
     * leader id. Type 2 does nothing, and any other type opens the scanned text in a web view.
     */
    @Override
    public void onSuccess(Object response) {
        ScanCodeResponse scanResult = (ScanCodeResponse) response;
        // For type 1, the leader id from the lookup is the only field set on the payment init
        // request.
        if (1 == scanResult.getType()) {

            // The payment result is given to a LeaderPayResponseListener rather than to this fragment.
            InitLeaderPayRequest initLeaderPayRequest = new InitLeaderPayRequest();
            initLeaderPayRequest.setLeaderId(scanResult.getLeaderId());

            RequestBuilder builder = RequestBuilder.with(this);
            builder.request = initLeaderPayRequest;
            builder.listener = new LeaderPayResponseListener((BaseActivity) getActivity());
            // The reply is parsed as InitLeaderPayResponse and the call is sent as a
            // FastJsonRequest.
            builder.responseClass = InitLeaderPayResponse.class;
            builder.send("https://service.appvendor.example/v1/rest/payment/initLeaderGiro", FastJsonRequest.class);


        } else if (2 == scanResult.getType()) {

        } else {
            // qrContent is set in onActivityResult() before the lookup is sent, so it holds the most recently
            // scanned text.
            WebViewActivity.start(getContext(), null, qrContent, WebViewActivity.WebViewMode.NO);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_travel, container, false);

            preferences = getActivity().getSharedPreferences("setting", Context.MODE_PRIVATE);
            // A fixed region id is the fallback until a region has been saved.
            regionId = preferences.getString("RegionId", "5a99d9dd56683990015668d8d56e000e");

            tvCity = (TextView) rootView.findViewById(R.id.head_city);
            tvCity.setOnClickListener(this);
            tvCity.setText(preferences.getString("RegionBean","巴黎"));

            tvSearch = (TextView) rootView.findViewById(R.id.head_search);
            tvSearch.setOnClickListener(this);

            ivRight = (ImageView) rootView.findViewById(R.id.head_right);
            ivRight.setImageResource(R.drawable.travel_sweep);
            // The scan icon's listener wraps this fragment and the host activity in
            // ActivityClickListener, while city and search use this fragment as listener directly.
            ivRight.setOnClickListener(new ActivityClickListener(this, (BaseActivity) getActivity()));

            firstPageRequest = new GetFirstPageMsgRequest();

            firstPageRequest.setRegionId(regionId);

            //出游列表
            swipeRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.fragment_travel_swipe);
            swipeRefreshLayout.setColorSchemeResources(R.color.style);

            adapter = new TravelAdapter(getActivity(),this);

            LoadMoreAdapter wrapperAdapter = new LoadMoreAdapter<>(adapter);

            recyclerView = (RecyclerView) rootView.findViewById(R.id.fragment_travel_recycler);
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

            recyclerView.addItemDecoration(new SpacingDecoration());
            recyclerView.setAdapter(wrapperAdapter);

            // The loader receives the LoadMoreAdapter wrapper along with the swipe layout and the
            // request set up above, and load() then fetches the first page.
            pageLoader = new ListRequestLoader((BaseActivity) getActivity(), swipeRefreshLayout, wrapperAdapter, firstPageRequest, GetFirstPageMsgResponse.class, "https://service.appvendor.example/v1/rest/travel/getTravelPage");

            pageLoader.load();

        }
        return rootView;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        if (id == R.id.head_city) {//选择城市
            //开启搜索城市界面
            Intent intent1 = new Intent(getActivity(), SearchCityActivity.class);
            // Started on the host activity rather than on this fragment, unlike the scanner below;
            // code 20001 matches the case in onActivityResult().
            getActivity().startActivityForResult(intent1, 20001);
        } else if (id == R.id.head_right) {//扫描二维码界面
            Intent intent = new Intent(getActivity(), ScanQRActivity.class);
            // Started with request code 40002, and its result is read in onActivityResult().
            startActivityForResult(intent,40002);
        } else if (id == R.id.head_search) {//选择搜索界面
            SearchBeforeActivity.start((BaseActivity) getActivity(), SearchBeforeActivity.SearchType.TRAVEL - 1, regionId);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results of either screen that are not RESULT_OK are ignored.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 20001:
                    //选择城市后刷新列表
                    firstPageRequest.setRegionId(data.getStringExtra("RegionId"));
                    pageLoader.load();
                    regionId = data.getStringExtra("RegionId");
                    tvCity.setText(data.getStringExtra("RegionBean"));
                    break;
                case 40002:
                    if (data != null) {
                        Bundle b = data.getExtras();
                        if (b != null) {
                            // result_type 1 carries text in result_string, and 2 shows the
                            // analytic_failure toast; any other value, or missing data or extras,
                            // does nothing. Example: type 1 with text T sets qrContent to T and
                            // sends a lookup, and if its reply has type 3, onSuccess() opens T in
                            // a web view.
                            int result_type = b.getInt("result_type");
                            if (result_type == 1) {
                                qrContent = b.getString("result_string");
                                QrCodeRequest currentRequest = new QrCodeRequest();
                                currentRequest.setQr(qrContent);
                                RequestBuilder builder = RequestBuilder.with(this);
                                builder.request = currentRequest;
                                // This fragment is the listener, so the reply comes back to
                                // onSuccess(), which may open the qrContent set just above.
                                builder.listener = this;
                                builder.responseClass = ScanCodeResponse.class;
                                builder.send("https://service.appvendor.example/v1/rest/account/getQrBy", FastJsonRequest.class);
                            } else if (result_type == 2) {
                                Toast.makeText(getContext(), R.string.analytic_failure, Toast.LENGTH_LONG).show();
                            }
                        }
                    }
                    break;
                default:
                    break;
            }

        }
    }

    @Override
    public boolean onError(int code, Object result) {
        // Returns false for every code without handling it.
        return false;
    }

    @Override
    public void onItemClicked(int position) {
        // Called from TravelAdapter with the clicked item's position, which is passed on together
        // with the current regionId.
        TravelLisActivity.start(getActivity(), regionId, position);
    }


}
