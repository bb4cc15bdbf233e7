/*
 * Handles the reply to a payment or transfer result query. On success it dismisses the wait dialog
 * and shows a non-cancelable result dialog whose texts depend on PayType. On error it decides by
 * the elapsed time since startTime and by the error kind. Past 60 seconds it shows a
 * repeated-payment warning; otherwise it may start the worker thread, whose run sleeps two seconds
 * and sends message 0 to the handler.
 */
package com.zalberia.payment.callbacks;

import android.os.Handler;
import android.view.View;

import com.zalberia.common.R;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.ui.listener.ConfirmCallback;
import com.zalberia.common.net.ApiResponse;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.view.PayWaitDialog;
import com.zalberia.common.view.UpdateDialog;

public class PaySuccessCallback implements ResponseCallback, Runnable {

  private Handler    handler;
  private long       startTime;
  /**
   * Built once in the constructor, with this object as its Runnable.
   */
  private Thread     thread;
  private BaseActivity activity;
  private PayWaitDialog dialog;

  private PayType            payType;
  /**
   * When null, confirming the success dialog finishes the activity instead.
   */
  private ConfirmCallback callback;

  public enum PayType {
    PAYMENT, TRANSFER
  }

  @Override public void doBack(Object o) {
    afterSuccess((ApiResponse) o);
  }

  @Override public void onSuccess(Object o) {
    showSuccessDialog((ApiResponse) o);
  }

  public void afterSuccess(ApiResponse resultParam) {
  }

  public PaySuccessCallback(BaseActivity activityParam, long startTimeParam, Handler handlerParam,
      PayWaitDialog dialogParam, PayType payTypeParam, ConfirmCallback callBackParam) {
    thread = new Thread(this);
    activity = activityParam;
    startTime = startTimeParam;
    handler = handlerParam;
    payType = payTypeParam;
    dialog = dialogParam;
    callback = callBackParam;
  }

  @Override public boolean onError(ErrorInfo errorInfoParam, Object resultParam) {
    // Whole seconds since startTime, truncated: 60999 ms gives 60, which is not above 60 and so
    // takes the retry path.
    int second = (int) ((System.currentTimeMillis() - startTime) / 1000);

    // Past the 60-second limit, the wait dialog closes and a warning dialog whose click does
    // nothing is shown; returns true.
    if (second > 60) {
      dialog.dismiss();
      UpdateDialog updateDialog = new UpdateDialog(activity, new View.OnClickListener() {
        @Override public void onClick(View v) {
        }
      }, activity.getString(R.string.be_careful),
          activity.getString(R.string.repeated_payment), null,
          activity.getString(R.string.sure));
      updateDialog.setCancelable(false);
      updateDialog.setCanceledOnTouchOutside(false);
      updateDialog.show();
      return true;
    } else {
      if (errorInfoParam == ErrorInfo.DATA) {
        ApiResponse apiResponse = (ApiResponse) resultParam;
        // Code 12002 starts the delayed query through the thread and returns true without closing
        // the wait dialog.
        if (apiResponse.getCode() == 12002) { // query the result again after a delay
          thread.start();
          return true;
        }

        // Other data errors close the wait dialog and show the server message, then fall through
        // to return false.
        dialog.dismiss();
        UpdateDialog updateDialog =
            new UpdateDialog(activity, null, activity.getString(R.string.point_out),
                apiResponse.getMsg(), null, activity.getString(R.string.sure));
        updateDialog.setCancelable(false);
        updateDialog.setCanceledOnTouchOutside(false);
        updateDialog.show();
      } else {
        // Non-data errors also start the delayed query but return false.
        thread.start();
      }
    }

    return false;
  }

  @Override public void run() {
    try {
      // The delay runs on the worker thread, and only then does the handler receive the empty
      // message.
      Thread.sleep(2000);
      handler.sendEmptyMessage(0);
    } catch (InterruptedException e) {
      e.printStackTrace();
    }
  }

  public void showSuccessDialog(ApiResponse responseParam) {

    dialog.dismiss();

    UpdateDialog updateDialog = new UpdateDialog(activity, new View.OnClickListener() {
      @Override public void onClick(View v) {
        if (callback != null) {
          callback.onConfirm();
        } else {
          activity.finish();
        }
      }
    }, (payType == PayType.TRANSFER ? activity.getString(R.string.transfer_success)
        : activity.getString(R.string.pay_success)), (payType == PayType.TRANSFER
        ? activity.getString(R.string.transfer_success_please_to_bill_activity)
        : activity.getString(R.string.transfer_success_pay_order)), null,
        activity.getString(R.string.sure));
    updateDialog.setCancelable(false);
    updateDialog.setCanceledOnTouchOutside(false);
    updateDialog.show();
  }
}
