package com.zalberia.common.listener;

import com.zalberia.common.activity.FindPasswordAskActivity;
import com.zalberia.common.activity.ResetPayPasswordChooseActivity;
import com.zalberia.common.view.InputDialog;

/**
 * Takes the phone number of a user who can no longer receive SMS there and offers the other ways
 * to prove who they are.
 */
public class PhoneNumberListener implements InputDialog.Listener {

    private FindPasswordAskActivity activity;

    public PhoneNumberListener(FindPasswordAskActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onInput(String phone) {
        ResetPayPasswordChooseActivity.start(activity, ResetPayPasswordChooseActivity.PayPasswordChooseMode.FIND_PASSWORD, phone, null);
    }
}
