/*
 * Shows the utilities tab: a menu sized as fractions of the activity's measured content view, with
 * four entries that each open a tool screen from onClick(). The translation, exchange rate and tax
 * entries get their click listener through an ActivityClickListener built from this fragment and
 * the host activity, while the credit entry uses this fragment directly.
 */
package com.zalberia.yunyoupayment.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalberia.common.ActivityClickListener;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseFragment;
import com.zalberia.yunyoupayment.R;
import com.zalberia.yunyoupayment.activity.ActivityDetailsActivity;
import com.zalberia.yunyoupayment.activity.SimpleTranslationActivity;
import com.zalberia.yunyoupayment.activity.TaxRebateStrategyActivity;
import com.zalberia.yunyoupayment.activity.TodayRateActivity;

/**
 * 工具界面
 */

public class ToolsFragment extends BaseFragment implements View.OnClickListener {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        // A new view is inflated on every call, and the inflater comes from the container's
        // context, so container must not be null here.
        LayoutInflater mInflater = LayoutInflater.from(container.getContext());

        View view = mInflater.inflate(R.layout.fragment_tools_layout, container, false);

        LinearLayout layout = (LinearLayout) view.findViewById(R.id.fragment_tools_menu_layout);
        TextView translationTextView = (TextView) view.findViewById(R.id.fragment_tools_translation);
        TextView todayRateTextView = (TextView) view.findViewById(R.id.fragment_tools_today_rate);
        TextView taxTextView = (TextView) view.findViewById(R.id.fragment_tools_tax);
        TextView creditTextView = (TextView) view.findViewById(R.id.fragment_tools_credit);
        TextView tvTitle = (TextView) view.findViewById(R.id.head_title);

        View contentView = getActivity().findViewById(Window.ID_ANDROID_CONTENT);
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        // The content view is measured with no size limit, so the numbers are the size its content
        // asks for, not the space the screen gives it.
        contentView.measure(w, h);
        int height = contentView.getMeasuredHeight();
        int width = contentView.getMeasuredWidth();

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) layout.getLayoutParams();
        // Example: a measured 2000 by 1000 content view gives a menu 980 high and 740 wide, with a
        // 430 top margin.
        layoutParams.height = ((int) (height * 0.49));
        layoutParams.width = ((int) (width * 0.74));
        layout.setLayoutParams(layoutParams);
        // The margin is set after setLayoutParams() on the same params object the layout now
        // holds, so it still takes effect at the next layout pass.
        layoutParams.setMargins(0, ((int) (height * 0.215)), 0, 0);

        tvTitle.setText(getString(R.string.utilities));

        translationTextView.setOnClickListener(new ActivityClickListener(this, (BaseActivity) getActivity()));


        todayRateTextView.setOnClickListener(new ActivityClickListener(this, (BaseActivity) getActivity()));
        taxTextView.setOnClickListener(new ActivityClickListener(this, (BaseActivity) getActivity()));
        creditTextView.setOnClickListener(this);
        return view;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Each case opens one tool screen; ids not listed fall through the switch and do
            // nothing.
            case R.id.fragment_tools_translation:
                //开启智能随身译
                SimpleTranslationActivity.start(getActivity());
                break;
            case R.id.fragment_tools_today_rate:
                //开启 实时汇率
                TodayRateActivity.start(getActivity());

                break;
            case R.id.fragment_tools_tax:
                //开启退税攻略
                TaxRebateStrategyActivity.start(getActivity());

                break;
            case R.id.fragment_tools_credit:
                //开启查信用卡
                ActivityDetailsActivity.start((BaseActivity) getActivity(), "https://download.appvendor.example/credit.jsp.html", true,
                        getString(R.string.visit_credit_card));
                break;
        }
    }
}
