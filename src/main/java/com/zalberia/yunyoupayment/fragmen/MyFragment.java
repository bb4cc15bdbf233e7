/*
 * Profile screen: when the view is created it wires every menu entry to one click handler and
 * fills the name and avatar from the app's cached user info. Each onResume requests pending counts
 * and shows them as number badges, which are hidden when the count is zero. onClick dispatches by
 * view id, mostly to the static start methods of other activities. Tapping the avatar opens the
 * image picker and uploads the chosen image through headImageUpdate. On success the upload updates
 * the cached user info and the avatar view; on failure it shows a dialog that can resend the same
 * request with the same callback.
 */
package com.zalberia.yunyoupayment.fragmen;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.photo.picker.ImagePicker;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.request.HeadImageRequest;
import com.zalberia.api.response.UserInfo;
import com.zalberia.api.response.PendingCounts;
import com.zalberia.api.response.GroupTour;
import com.zalberia.common.activity.DealHistoryActivity;
import com.zalberia.common.activity.MyBankCardListActivity;
import com.zalberia.common.activity.ServiceActivity;
import com.zalberia.common.annotation.TrackPage;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.utils.ImageLoader;
import com.zalberia.common.view.UpdateDialog;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.AddressListActivity;
import com.zalberia.yunyoupayment.activity.CustomsClearanceDocumentFeedbackActivity;
import com.zalberia.yunyoupayment.activity.DeliveryCodeActivity;
import com.zalberia.yunyoupayment.activity.MessageListActivity;
import com.zalberia.yunyoupayment.activity.OrderListActivity;
import com.zalberia.yunyoupayment.activity.SettingActivity;
import com.zalberia.yunyoupayment.activity.TaxRebateStrategyActivity;
import com.zalberia.yunyoupayment.activity.TodayRateActivity;
import com.zalberia.yunyoupayment.activity.TranslationActivity;
import com.zalberia.yunyoupayment.activity.WeatherActivity;

import java.util.ArrayList;

@TrackPage(pageName = "4")
public class MyFragment extends Fragment implements View.OnClickListener, ResponseCallback {
    /**
     * Holds the avatar view; both onViewCreated and avatarUpdateCallback.onSuccess load images
     * into it.
     */
    private ImageView avatarImageView;
    private TextView nameTextView;
    /**
     * These count TextViews act as badges, shown or hidden only through setBadgeCount.
     */
    private TextView messageNumTextView;
    private TextView bookedNumTextView;
    private TextView pendingPaymentNumTextView;
    private TextView selfOrderNumTextView;
    private TextView directMailOrderNumTextView;
    private TextView customsFeedbackNumTextView;
    /**
     * Holds the request from the most recent pick. avatarUpdateCallback's success path and the
     * retry dialog both read it, so they depend on a pick having set it first.
     */
    public HeadImageRequest headImageUpdate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_my, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarImageView = (ImageView) view.findViewById(R.id.fragment_my_userAvatar_imageView);
        // The avatar and every menu entry share this fragment as click listener, and onClick tells
        // them apart by view id.
        avatarImageView.setOnClickListener(this);
        nameTextView = (TextView) view.findViewById(R.id.fragment_my_name_textView);
        view.findViewById(R.id.fragment_my_setting_imageView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_message_imageView).setOnClickListener(this);
        messageNumTextView = (TextView) view.findViewById(R.id.fragment_my_messageNum_textView);
        view.findViewById(R.id.fragment_my_fullOrder_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_inBook_textView).setOnClickListener(this);
        bookedNumTextView = (TextView) view.findViewById(R.id.fragment_my_inBookNum_textView);
        view.findViewById(R.id.fragment_my_pendingPayment_textView).setOnClickListener(this);
        pendingPaymentNumTextView = (TextView) view.findViewById(R.id.fragment_my_pendingPaymentNum_textView);
        view.findViewById(R.id.fragment_my_selfOrder_textView).setOnClickListener(this);
        selfOrderNumTextView = (TextView) view.findViewById(R.id.fragment_my_selfOrderNum_textView);
        view.findViewById(R.id.fragment_my_directMailOrder_textView).setOnClickListener(this);
        directMailOrderNumTextView = (TextView) view.findViewById(R.id.fragment_my_directMailOrderNum_textView);
        view.findViewById(R.id.fragment_my_translate_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_exchangeCalculator_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_creditCard_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_taxFreeTool_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_twoDimensionalCodeForDelivery_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_transactionRecord_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_myBankCard_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_contactCustomerService_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_addressManagement_textView).setOnClickListener(this);
        view.findViewById(R.id.fragment_my_customsClearanceDocumentFeedback_textView).setOnClickListener(this);
        customsFeedbackNumTextView = (TextView) view.findViewById(R.id.fragment_my_customsClearanceDocumentFeedbackNum_textView);
        // The host activity is cast to BaseActivity to reach the app-level user info. When that
        // info is null, the name and avatar keep their layout defaults.
        UserInfo userInfo = ((BaseActivity) getActivity()).getApp().getUserInfo();
        if (userInfo != null) {
            // The name and passport number are shown on two lines of one TextView.
            nameTextView.setText(userInfo.getNickname() + "\n" + userInfo.getPassportNo());
            // An empty or null head image URL falls back to the bundled user_avatar drawable
            // instead of loading an image.
            if (TextUtils.isEmpty(userInfo.getHeadImage())) {
                avatarImageView.setImageResource(R.drawable.user_avatar);
            } else {
                ImageLoader.with(getActivity()).load(userInfo.getHeadImage()).into(avatarImageView);
            }
        }
    }

    @Override
    public void doBack(Object result) {
        onOrderCountsLoaded((PendingCounts) result);
    }

    @Override
    public void onSuccess(Object result) {
        // The result is a PendingCounts object because onResume registers that responseType with
        // this fragment as callback.
        bindOrderCounts((PendingCounts) result);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fragment_my_userAvatar_imageView:
                pickAvatar();
                break;
            case R.id.fragment_my_setting_imageView:
                SettingActivity.start(getActivity());
                break;
            case R.id.fragment_my_message_imageView:
                MessageListActivity.start(getActivity());
                break;
            case R.id.fragment_my_fullOrder_textView:
                // Each order entry opens the same list activity with a different integer argument
                // (4, 0, 1, 2, 3), which OrderListActivity interprets.
                OrderListActivity.start(getActivity(), 4);
                break;
            case R.id.fragment_my_inBook_textView:
                OrderListActivity.start(getActivity(), 0);
                break;
            case R.id.fragment_my_pendingPayment_textView:
                OrderListActivity.start(getActivity(), 1);
                break;
            case R.id.fragment_my_selfOrder_textView:
                OrderListActivity.start(getActivity(), 2);
                break;
            case R.id.fragment_my_directMailOrder_textView:
                OrderListActivity.start(getActivity(), 3);
                break;
            case R.id.fragment_my_translate_textView:
                TranslationActivity.start(getActivity());
                break;
            case R.id.fragment_my_exchangeCalculator_textView:
                TodayRateActivity.start(getActivity());
                break;
            case R.id.fragment_my_creditCard_textView:
                // This entry opens WeatherActivity with one WeatherItem per city of the current
                // group tour. If there is no tour, or its city list is null or empty, the click
                // does nothing.
                GroupTour tour = ((BaseActivity) getActivity()).getApp().getGroupInfo();
                if (tour != null && tour.getCityArray() != null && tour.getCityArray().size() > 0) {
                    ArrayList<WeatherActivity.WeatherItem> items = new ArrayList<>();
                    for (GroupTour.RegionInfo regionInfo : tour.getCityArray()) {
                        WeatherActivity.WeatherItem item = new WeatherActivity.WeatherItem();
                        item.setRegionId(regionInfo.getRegionId());
                        item.setRegionLevel(regionInfo.getRegionLevel());
                        item.setRegionName(regionInfo.getRegionName());
                        // Each field is copied one to one; the source's regionParentId goes into
                        // the item's parentRegionId.
                        item.setParentRegionId(regionInfo.getRegionParentId());
                        items.add(item);
                    }
                    WeatherActivity.start(getActivity(), items, 0);
                }
                break;
            case R.id.fragment_my_taxFreeTool_textView:
                TaxRebateStrategyActivity.start(getActivity());
                break;
            case R.id.fragment_my_twoDimensionalCodeForDelivery_textView:
                DeliveryCodeActivity.start(getActivity());
                break;
            case R.id.fragment_my_transactionRecord_textView:
                DealHistoryActivity.start(getActivity(), DealHistoryActivity.DealHistoryType.DEAL_TOURIST);
                break;
            case R.id.fragment_my_myBankCard_textView:
                MyBankCardListActivity.start(getActivity(), MyBankCardListActivity.CardListMode.MY_CARD);
                break;
            case R.id.fragment_my_contactCustomerService_textView:
                ServiceActivity.start(getActivity(), ServiceActivity.ServiceType.YUNYOUPAYMENT);
                break;
            case R.id.fragment_my_addressManagement_textView:
                AddressListActivity.start(getActivity(), false);
                break;
            case R.id.fragment_my_customsClearanceDocumentFeedback_textView:
                CustomsClearanceDocumentFeedbackActivity.start(getActivity());
                break;
        }
    }

    /**
     * The picker runs with cropping turned off. The upload starts only from the pick callback, so
     * an abandoned pick sends nothing.
     */
    private void pickAvatar() {
        ((BaseActivity) getActivity()).getImagePicker().setCrop(false).pick(500, 500, new ImagePicker.OnImagePickedListener() {
            @Override
            public void onImagePicked(Bitmap bitmap, String imageUri) {
                // A new request replaces any earlier one, so the callback and the retry dialog
                // always work with the latest picked image.
                headImageUpdate = new HeadImageRequest();
                headImageUpdate.setHeadImage(imageUri);
                // The request goes through upload rather than send, and its result is handled by
                // the shared avatarUpdateCallback.
                RequestBuilder.with(MyFragment.this).setRequest(headImageUpdate).responseType(ApiResponse.class)
                        .callback(avatarUpdateCallback).upload(ApiPaths.UPLOAD_HEAD_IMAGE);
            }
        });
    }

    /**
     * One callback object serves both the first upload and every retry, so a retry that fails
     * again shows the dialog again.
     */
    ResponseCallback avatarUpdateCallback = new ResponseCallback() {
        @Override
        public void doBack(Object result) {

        }

        @Override
        public void onSuccess(Object result) {
            // The cached user info is updated so that onViewCreated shows the new image when the
            // view is rebuilt; if the cache holds no user, only the view is updated.
            UserInfo userInfo = ((BaseActivity) getActivity()).getApp().getUserInfo();
            if (userInfo != null) {
                userInfo.setHeadImage(headImageUpdate.getHeadImage());
            }
            // The image shown is the picked image's URI stored in the request, not a value taken
            // from the upload response.
            ImageLoader.with(getContext()).load(headImageUpdate.getHeadImage()).into(avatarImageView);
        }

        @Override
        public boolean onError(ErrorInfo errorInfo, Object result) {
            // The click listener given to UpdateDialog resends the stored request with this same
            // callback. The dialog's text is the retry prompt with no and yes button labels.
            UpdateDialog updateDialog = new UpdateDialog(getActivity(), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    RequestBuilder.with(MyFragment.this).setRequest(headImageUpdate).responseType(ApiResponse.class)
                            .callback(avatarUpdateCallback).upload(ApiPaths.UPLOAD_HEAD_IMAGE);
                }
            }, getString(R.string.upload_failed_do_you_want_to_try_again), getString(R.string.no),
                    getString(R.string.yes));
            updateDialog.show();
            // It returns true after the dialog has been shown.
            return true;
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // The counts are fetched again each time the fragment resumes, with no loading indicator
        // and caching turned off, so badges follow changes made on other screens.
        RequestBuilder.with(this).setRequest(new BankCardListRequest()).responseType(PendingCounts.class).setShowLoading(false)
                .cacheable(false).callback(this).send(ApiPaths.PENDING_COUNTS);
    }

    /**
     * Badges are refreshed only on a successful response; the self-order and direct-mail badges
     * always get 0, so they are always hidden.
     */
    public void bindOrderCounts(PendingCounts data) {
        setBadgeCount(messageNumTextView, data.getMessageNum());
        setBadgeCount(bookedNumTextView, data.getBookedNum());
        setBadgeCount(pendingPaymentNumTextView, data.getPendingPaymentNum());
        setBadgeCount(selfOrderNumTextView, 0);
        setBadgeCount(directMailOrderNumTextView, 0);
        setBadgeCount(customsFeedbackNumTextView, data.getDocumentApprovalNum());
    }

    /**
     * Positive counts are shown as text; for example, 3 sets "3" and makes the badge visible,
     * while 0 or a negative count hides it.
     */
    private void setBadgeCount(TextView textView, int count) {
        if (count > 0) {
            textView.setText("" + count);
            textView.setVisibility(View.VISIBLE);
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    public void onOrderCountsLoaded(PendingCounts data) {

    }

    @Override
    public boolean onError(ErrorInfo errorInfo, Object result) {
        return false;
    }
}
