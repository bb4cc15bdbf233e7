package com.zalberia.common.net.model;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.b.a.k;
import com.b.a.n;
import com.b.a.s;
import com.manymobi.ljj.ui.dialog.builder.DialogBuilder;
import com.manymobi.ljj.ui.dialog.builder.MessageDialogBuilder;
import com.manymobi.ljj.util.ObjectFactory;
import com.zalberia.common.R;
import com.zalberia.common.base.RelogClickListener;
import com.zalberia.common.base.UrlClickListener;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.view.StarUpActivity;
import com.zalberia.common.view.UpdateDialog;

public class ErrorListener implements n.a_2 {
    private ResponseCallback dataCallback;
    private Dialog dialog;
    private Context context;

    public ErrorListener(ResponseCallback showData, Dialog dialog, Context context) {
        this.dataCallback = showData;
        this.dialog = dialog;
        this.context = context;
    }

    private static UpdateDialog activeDialog;

    @Override
    public void a(s error) {


        // 判断丢失原因与显示
        if (error instanceof k) {// 解析出错
            boolean networkSetting = dataCallback.onError(
                    ErrorInfo.Parser, null);
            checkNetwork(networkSetting, ErrorInfo.Parser);
        } else if (error instanceof StatusError) {// http状态码出错
            dataCallback.onError(ErrorInfo.Code, null);
        } else if (error instanceof ApiError) {
            ApiError errorc = (ApiError) error;
            if (errorc.getResponse().getCode() == 10002 && errorc.getActivity() != null) {
                if (activeDialog != null) {
                    try {
                        activeDialog.dismiss();
                    } catch (Exception e) {

                    }
                }
                activeDialog = new UpdateDialog(errorc.getActivity(), new RelogClickListener(errorc.getActivity()), "账号过期",
                        "您的账号已过期，请重新登录", null, errorc.getActivity().getString(R.string.sure)) {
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
                    activeDialog = null;
                }
            } else if (errorc.getResponse().getCode() == 10009 && errorc.getActivity() != null && !(errorc.getActivity() instanceof StarUpActivity)) {
                new UpdateDialog(errorc.getActivity(), new UrlClickListener(errorc.getActivity(), errorc.getResponse().getApkURL()),
                        errorc.getActivity().getString(R.string.be_careful), "当前版本已不提供支持，点击更新，下载最新版本",
                        null, errorc.getActivity().getString(R.string.to_update_right)
                ).show();
            } else if (errorc.getResponse().getCode() == 80001 && errorc.getActivity() != null) {
                new UpdateDialog(errorc.getActivity(), null, errorc.getActivity().getString(R.string.prompt), errorc.getResponse().getMsg(), null, errorc.getActivity().getString(R.string.sure)).show();
            } else if (errorc.getActivity() != null && errorc.getResponse().getCode() == 10015) {
                ObjectFactory.create(MessageDialogBuilder.class).with(errorc.getActivity())
                        .setTitle(errorc.getActivity().getString(R.string.point_out))
                        .setMessage(errorc.getResponse().getMsg())
                        .setPositiveButton(errorc.getActivity().getString(R.string.sure), new DialogBuilder.OnButtonClickListener() {
                            @Override
                            public boolean onClick(Dialog dialog, View v) {
                                errorc.getActivity().finish();
                                return false;
                            }
                        })
                        .setCancelable(false)
                        .show();
            }
            this.dataCallback.onError(ErrorInfo.DATA, errorc.getResponse());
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
        if (!networkOn) {
            Toast.makeText(context, context.getString(R.string.network_connection), Toast.LENGTH_SHORT).show();
        }
    }

}
