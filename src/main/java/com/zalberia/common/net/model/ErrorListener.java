/*
 * Turns a Volley failure into a callback report and, for some server codes, a dialog. Parse errors
 * and unclassified errors report ErrorInfo.Parser or OTHER and show a network toast when the
 * callback returns false. A StatusError reports Code. An ApiError picks a dialog by its response
 * code when it has an activity, then reports DATA with the response. Any dialog passed to the
 * constructor is dismissed after every branch.
 */
package com.zalberia.common.net.model;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.manymobi.ljj.ui.dialog.builder.DialogBuilder;
import com.manymobi.ljj.ui.dialog.builder.MessageDialogBuilder;
import com.manymobi.ljj.util.ObjectFactory;
import com.zalberia.common.R;
import com.zalberia.common.base.RelogClickListener;
import com.zalberia.common.base.UrlClickListener;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.view.StarUpActivity;
import com.zalberia.common.view.UpdateDialog;

public class ErrorListener implements Response.ErrorListener {
    private ResponseCallback dataCallback;
    private Dialog dialog;
    private Context context;

    public ErrorListener(ResponseCallback showData, Dialog dialog, Context context) {
        this.dataCallback = showData;
        this.dialog = dialog;
        this.context = context;
    }

    /**
     * Static, so at most one expired-account dialog is tracked across all listeners; the field is
     * cleared when that dialog is dismissed or fails to show.
     */
    private static UpdateDialog activeDialog;

    @Override
    public void onErrorResponse(VolleyError error) {


        // 判断丢失原因与显示
        if (error instanceof ParseError) {// 解析出错
            // The ParseError checked here is Volley's class, the one imported above.
            boolean networkSetting = dataCallback.onError(
                    ErrorInfo.Parser, null);
            checkNetwork(networkSetting, ErrorInfo.Parser);
        } else if (error instanceof StatusError) {// http状态码出错
            // The callback's return value is ignored here, so no toast is shown.
            dataCallback.onError(ErrorInfo.Code, null);
        } else if (error instanceof ApiError) {
            ApiError apiError = (ApiError) error;
            // Code 10002 replaces any open expired-account dialog, so repeated responses with this
            // code leave a single dialog on screen.
            if (apiError.getResponse().getCode() == 10002 && apiError.getActivity() != null) {
                if (activeDialog != null) {
                    try {
                        // A dismiss failure, such as one caused by a window that is already gone,
                        // is ignored so the new dialog can still show.
                        activeDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
                activeDialog = new UpdateDialog(apiError.getActivity(), new RelogClickListener(apiError.getActivity()), "账号过期",
                        "您的账号已过期，请重新登录", null, apiError.getActivity().getString(R.string.sure)) {
                    @Override
                    public void dismiss() {
                        super.dismiss();
                        activeDialog = null;
                    }
                };
                activeDialog.setCanceledOnTouchOutside(false);
                try {
                    activeDialog.show();
                } catch (Exception e) {
                    // If show throws, the reference is dropped so the next 10002 does not try to
                    // dismiss a dialog that never appeared.
                    activeDialog = null;
                }
            } else if (apiError.getResponse().getCode() == 10009 && apiError.getActivity() != null && !(apiError.getActivity() instanceof StarUpActivity)) {
                // Code 10009 offers the APK URL from the response, except when the activity is
                // StarUpActivity.
                new UpdateDialog(apiError.getActivity(), new UrlClickListener(apiError.getActivity(), apiError.getResponse().getApkURL()),
                        apiError.getActivity().getString(R.string.be_careful), "当前版本已不提供支持，点击更新，下载最新版本",
                        null, apiError.getActivity().getString(R.string.to_update_right)
                ).show();
            } else if (apiError.getResponse().getCode() == 80001 && apiError.getActivity() != null) {
                // Code 80001 shows the server's msg with a single confirm button.
                new UpdateDialog(apiError.getActivity(), null, apiError.getActivity().getString(R.string.prompt), apiError.getResponse().getMsg(), null, apiError.getActivity().getString(R.string.sure)).show();
            } else if (apiError.getActivity() != null && apiError.getResponse().getCode() == 10015) {
                // Code 10015 shows the server's msg in a dialog that cannot be cancelled and whose
                // button finishes the activity.
                ObjectFactory.create(MessageDialogBuilder.class).with(apiError.getActivity())
                        .setTitle(apiError.getActivity().getString(R.string.point_out))
                        .setMessage(apiError.getResponse().getMsg())
                        .setPositiveButton(apiError.getActivity().getString(R.string.sure), new DialogBuilder.OnButtonClickListener() {
                            @Override
                            public boolean onClick(Dialog dialog, View v) {
                                apiError.getActivity().finish();
                                return false;
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
            // DATA is reported for every ApiError, whether or not a dialog was shown and even when
            // there is no activity.
            this.dataCallback.onError(ErrorInfo.DATA, apiError.getResponse());
        } else {// other
            boolean networkSetting = dataCallback.onError(
                    ErrorInfo.OTHER, null);
            checkNetwork(networkSetting, ErrorInfo.OTHER);

        }
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    void checkNetwork(boolean networkOn, ErrorInfo errorInfo) {
        // The toast appears only when the callback returns false.
        if (!networkOn) {
            Toast.makeText(context, context.getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
        }
    }

}
