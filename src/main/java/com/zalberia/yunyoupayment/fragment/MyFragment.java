/*
 * Builds the account page. createView inflates a fresh layout on each call, fills the header from
 * the hosting BaseActivity's userInfo, and attaches click listeners to the settings icon and the
 * entry views. The settings icon uses this fragment's onClick directly. Every other listed view
 * gets its own ActivityClickListener, built with this fragment and the cast result of g(). onClick
 * maps a view id to the screen to start; the five order entries all open OrderActivity and differ
 * only in the number they pass.
 */
package com.zalberia.yunyoupayment.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.common.ActivityClickListener;
import com.zalberia.common.image.ImageLoader;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseFragment;
import com.zalberia.http.response.UserInfo;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.AddressManageActivity;
import com.zalberia.yunyoupayment.activity.BillActivity;
import com.zalberia.yunyoupayment.activity.CargoQrActivity;
import com.zalberia.yunyoupayment.activity.CollectionActivity;
import com.zalberia.yunyoupayment.activity.MessageActivity;
import com.zalberia.yunyoupayment.activity.MyBankCardActivity;
import com.zalberia.yunyoupayment.activity.MyCouponActivity;
import com.zalberia.yunyoupayment.activity.MyLeaderActivity;
import com.zalberia.yunyoupayment.activity.OrderActivity;
import com.zalberia.yunyoupayment.activity.ScoreActivity;
import com.zalberia.yunyoupayment.activity.SettingActivity;

public class MyFragment extends BaseFragment implements View.OnClickListener {

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        // Unlike the collection fragments this keeps no cached root, so every createView inflates
        // a new view and reads userInfo again.
        View view = LayoutInflater.from(container.getContext()).inflate(R.layout.fragment_my_layout, container, false);
        ImageView fragment_my_setting = (ImageView) view.findViewById(R.id.fragment_my_setting);
        ImageView fragment_my_message = (ImageView) view.findViewById(R.id.fragment_my_message);
        ImageView fragment_my_layout_head = (ImageView) view.findViewById(R.id.fragment_my_layout_head);
        TextView fragment_my_name = (TextView) view.findViewById(R.id.fragment_my_name);
        TextView fragment_my_phone = (TextView) view.findViewById(R.id.fragment_my_phone);
        TextView fragment_my_head_score = (TextView) view.findViewById(R.id.fragment_my_head_score);
        view.findViewById(R.id.fragment_my_user_setting);
        RelativeLayout fragment_my_all_order = (RelativeLayout) view.findViewById(R.id.fragment_my_all_order);
        LinearLayout fragment_my_writing_sure = (LinearLayout) view.findViewById(R.id.fragment_my_writing_sure);
        LinearLayout fragment_my_writing_pay = (LinearLayout) view.findViewById(R.id.fragment_my_writing_pay);
        LinearLayout fragment_my_writing_get = (LinearLayout) view.findViewById(R.id.fragment_my_writing_get);
        LinearLayout fragment_my_writing_assess = (LinearLayout) view.findViewById(R.id.fragment_my_writing_assess);
        TextView fragment_my_leader = (TextView) view.findViewById(R.id.fragment_my_leader);
        TextView fragment_my_cargo_qr = (TextView) view.findViewById(R.id.fragment_my_cargo_qr);
        TextView fragment_my_collect = (TextView) view.findViewById(R.id.fragment_my_collect);
        TextView fragment_my_coupon = (TextView) view.findViewById(R.id.fragment_my_coupon);
        TextView fragment_my_score = (TextView) view.findViewById(R.id.fragment_my_score);
        TextView fragment_my_bank_card = (TextView) view.findViewById(R.id.fragment_my_bank_card);
        TextView fragment_my_deal = (TextView) view.findViewById(R.id.fragment_my_deal);
        TextView fragment_my_address = (TextView) view.findViewById(R.id.fragment_my_address);
        fragment_my_setting.setOnClickListener(this);
        // Each of these is a separate ActivityClickListener instance given this fragment and g()
        // cast to BaseActivity; the cast throws ClassCastException at runtime if g() returns
        // anything else.
        fragment_my_bank_card.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_leader.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_coupon.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_score.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_cargo_qr.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_deal.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_message.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_address.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_all_order.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_writing_sure.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_writing_pay.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_writing_get.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_writing_assess.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_collect.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        fragment_my_name.setOnClickListener(new ActivityClickListener(this, (BaseActivity) g()));
        // userInfo is a field read straight from the activity that getBaseActivity() returns; it
        // is read once per createView, so a later change to it shows only when the view is created
        // again.
        UserInfo userInfo = getBaseActivity().userInfo;
        if (userInfo != null) {
            fragment_my_name.setText(userInfo.getNickname());
            // The phone is wrapped in parentheses, so a phone of 12345 shows as (12345); a null
            // phone would show as (null) through string concatenation.
            fragment_my_phone.setText("(" + userInfo.getPhone() + ")");
            // The integral value is concatenated between the two fixed text pieces with no number
            // formatting.
            fragment_my_head_score.setText("积分（" + userInfo.getIntegral() + "积分）");
            // The same default_head drawable is passed for both drawable arguments of
            // displayImage.
            ImageLoader.displayImage((BaseActivity) g(), userInfo.getHeadImage(), fragment_my_layout_head, R.drawable.default_head, R.drawable.default_head);
        } else {
            // Sets only the click_login string resource; phone, score and avatar keep whatever the
            // layout defines.
            fragment_my_name.setText(R.string.click_login);
        }
        // These four entries are hidden after their listeners are attached, so while GONE they
        // take no taps, and their onClick cases are reached only if something shows them again.
        fragment_my_collect.setVisibility(View.GONE);
        fragment_my_coupon.setVisibility(View.GONE);
        fragment_my_score.setVisibility(View.GONE);
        fragment_my_address.setVisibility(View.GONE);
        return view;
    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id; an id with no case here falls through the switch and nothing
        // happens.
        switch (v.getId()) {
            case R.id.fragment_my_setting:
                // The non-order screens are started with f(), while the order entries below use
                // g().
                SettingActivity.start(f());
                break;
            case R.id.fragment_my_message:
                MessageActivity.start(f());
                break;
            case R.id.fragment_my_all_order:
                // Each order entry passes its own OperationType constant minus one: all orders
                // uses FIRST, and the sure, pay, get and assess entries use SECOND through FIFTH.
                OrderActivity.start(g(), OrderActivity.OperationType.FIRST - 1);
                break;
            case R.id.fragment_my_writing_sure:
                OrderActivity.start(g(), OrderActivity.OperationType.SECOND - 1);
                break;
            case R.id.fragment_my_writing_pay:
                OrderActivity.start(g(), OrderActivity.OperationType.THIRD - 1);
                break;
            case R.id.fragment_my_writing_get:
                OrderActivity.start(g(), OrderActivity.OperationType.FOURTH - 1);
                break;
            case R.id.fragment_my_writing_assess:
                OrderActivity.start(g(), OrderActivity.OperationType.FIFTH - 1);
                break;
            case R.id.fragment_my_leader:
                MyLeaderActivity.start(f());
                break;
            case R.id.fragment_my_cargo_qr:
                CargoQrActivity.start(f());
                break;
            case R.id.fragment_my_collect:
                CollectionActivity.start(f());
                break;
            case R.id.fragment_my_coupon:
                MyCouponActivity.start(f());
                break;
            case R.id.fragment_my_score:
                ScoreActivity.start(f());
                break;
            case R.id.fragment_my_bank_card:
                MyBankCardActivity.start(f());
                break;
            case R.id.fragment_my_deal:
                BillActivity.start(f());
                break;
            case R.id.fragment_my_address:
                AddressManageActivity.start(f());
                break;
        }
    }

}
