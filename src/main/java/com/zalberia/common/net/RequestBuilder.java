package com.zalberia.common.net;

import android.app.Dialog;
import android.arch.lifecycle.GenericLifecycleObserver;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.Volley;
import com.zalberia.AppConfig;
import com.zalberia.api.request.BankCardListRequest;
import com.zalberia.api.response.UserInfo;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.base.BaseApplication;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.net.model.ErrorListener;
import com.zalberia.common.view.LoadingDialog;

/**
 * Builds and sends one server call:
 * {@code RequestBuilder.with(this).setRequest(body).responseType(Reply.class).callback(cb).send(ApiPaths.X)}.
 * Every call is an HTTP POST to AppConfig.server plus the path (a path that starts with "http" is
 * used as it is), an EncryptedRequest unless another BaseRequest class is given, tagged with its
 * screen so that {@link #cancel(BaseActivity)} drops it.
 */
public class RequestBuilder {

    /** The one queue of the app; made by {@link #init(BaseApplication)}. */
    private static RequestQueue requestQueue;

    static BaseApplication application;

    /** The screen that sends the call. */
    private Context context;

    private Object request;

    private Class<? extends ApiResponse> responseType = ApiResponse.class;

    private ResponseCallback callback;

    private boolean showLoading = true;

    private boolean showToast = true;

    /**
     * Volley's cache would answer a POST by its URL alone, whatever the body, so calls are cached
     * only when asked.
     */
    private boolean cacheable;

    private Lifecycle lifecycle;

    /**
     * Makes the queue. When the JVM system property zalberia.server is set (the run setting), it
     * becomes AppConfig.server, zalberia.server.key becomes AppConfig.publicKey, and every absolute
     * http(s) URL is sent to that server, keeping its path and query.
     */
    public static void init(BaseApplication application) {
        RequestBuilder.application = application;
        HurlStack stack = new HurlStack();
        final String server = System.getProperty("zalberia.server");
        if (server != null) {
            AppConfig.server = server;
            AppConfig.publicKey = System.getProperty("zalberia.server.key");
            EncryptedRequest.publicKey = AppConfig.publicKey;
            stack = new HurlStack(new HurlStack.UrlRewriter() {
                @Override
                public String rewriteUrl(String originalUrl) {
                    if (!originalUrl.startsWith("http://") && !originalUrl.startsWith("https://")) {
                        return originalUrl;
                    }
                    int path = originalUrl.indexOf('/', originalUrl.indexOf("://") + 3);
                    return server + (path < 0 ? "" : originalUrl.substring(path));
                }
            });
        }
        // A new application (a test's) replaces the queue of the one before.
        if (requestQueue != null) {
            requestQueue.stop();
        }
        requestQueue = Volley.newRequestQueue(application, stack);
    }

    /**
     * Drops the calls the activity sent that have not been delivered yet.
     */
    public static void cancel(BaseActivity activity) {
        requestQueue.cancelAll(activity);
    }

    /**
     * @return the path on AppConfig.server, or the path itself when it starts with "http"
     */
    public static String toUrl(String path) {
        return path.startsWith("http") ? path : AppConfig.server + path;
    }

    public static RequestBuilder with(BaseActivity activity) {
        RequestBuilder builder = new RequestBuilder();
        builder.context = activity;
        return builder;
    }

    /**
     * The call belongs to the fragment's activity.
     */
    public static RequestBuilder with(Fragment fragment) {
        RequestBuilder builder = new RequestBuilder();
        builder.context = fragment.getActivity();
        return builder;
    }

    /**
     * @param request the body object; a BankCardListRequest gets the session of the logged-in user
     */
    public RequestBuilder setRequest(Object request) {
        this.request = request;
        return this;
    }

    /**
     * @param responseType the class the reply is parsed into; ApiResponse by default
     */
    public RequestBuilder responseType(Class<? extends ApiResponse> responseType) {
        this.responseType = responseType;
        return this;
    }

    public RequestBuilder callback(ResponseCallback callback) {
        this.callback = callback;
        return this;
    }

    /**
     * @param showLoading whether a LoadingDialog shows until the reply; true by default
     */
    public RequestBuilder setShowLoading(boolean showLoading) {
        this.showLoading = showLoading;
        return this;
    }

    /**
     * @param showToast whether a failure the callback leaves unhandled is toasted (the server's
     *                  message, or that the network failed); true by default
     */
    public RequestBuilder setShowToast(boolean showToast) {
        this.showToast = showToast;
        return this;
    }

    public RequestBuilder cacheable(boolean cacheable) {
        this.cacheable = cacheable;
        return this;
    }

    /**
     * The call is cancelled when the lifecycle is destroyed.
     */
    public RequestBuilder lifecycle(Lifecycle lifecycle) {
        this.lifecycle = lifecycle;
        return this;
    }

    /**
     * Uploads the local files the request names first (FileUploader), then sends it.
     */
    public void upload(String path) {
        new FileUploader(path, request, this, callback).start();
    }

    public void send(String path) {
        send(path, EncryptedRequest.class);
    }

    /**
     * @param requestClass a BaseRequest with the constructor (int, String, Response.ErrorListener,
     *                     Dialog)
     */
    public void send(String url, Class<? extends BaseRequest> requestClass) {
        if (request instanceof BankCardListRequest && application.hasUserInfo()) {
            UserInfo user = application.getUserInfo();
            ((BankCardListRequest) request).setUserId(user.getUserId());
            ((BankCardListRequest) request).setToken(user.getToken());
        }
        Dialog loadingDialog = showLoading ? new LoadingDialog.Builder(context).build() : null;
        ResponseCallback delivery = new Delivery(callback, context, showToast);
        final BaseRequest baseRequest;
        try {
            baseRequest = requestClass
                    .getConstructor(int.class, String.class, Response.ErrorListener.class, Dialog.class)
                    .newInstance(Request.Method.POST, toUrl(url), new ErrorListener(delivery, loadingDialog, context), loadingDialog);
        } catch (Exception e) {
            throw new IllegalArgumentException("Cannot make a " + requestClass.getName(), e);
        }
        baseRequest.request = request;
        baseRequest.baseResponse = responseType;
        baseRequest.showData = delivery;
        baseRequest.setShouldCache(cacheable);
        baseRequest.setTag(context);
        if (lifecycle != null) {
            lifecycle.addObserver(new GenericLifecycleObserver() {
                @Override
                public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
                    if (event == Lifecycle.Event.ON_DESTROY) {
                        baseRequest.cancel();
                    }
                }
            });
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
        requestQueue.add(baseRequest);
    }

    public Context getContext() {
        return context;
    }

    /**
     * Runs the task on the main thread.
     */
    public void post(Runnable task) {
        new Handler(Looper.getMainLooper()).post(task);
    }

    /**
     * Hands the reply to the caller's callback, if any, and toasts a failure that it leaves
     * unhandled.
     */
    private static class Delivery implements ResponseCallback {

        private ResponseCallback callback;

        private Context context;

        private boolean showToast;

        Delivery(ResponseCallback callback, Context context, boolean showToast) {
            this.callback = callback;
            this.context = context;
            this.showToast = showToast;
        }

        @Override
        public void doBack(Object response) {
            if (callback != null) {
                callback.doBack(response);
            }
        }

        @Override
        public void onSuccess(Object response) {
            if (callback != null) {
                callback.onSuccess(response);
            }
        }

        /**
         * @return true, so ErrorListener shows no network toast, when the callback handled the
         * failure or toasts are off
         */
        @Override
        public boolean onError(ErrorInfo error, Object response) {
            boolean handled = callback != null && callback.onError(error, response);
            if (!handled && showToast && error == ErrorInfo.DATA
                    && !TextUtils.isEmpty(((ApiResponse) response).getMsg())) {
                Toast.makeText(context, ((ApiResponse) response).getMsg(), Toast.LENGTH_SHORT).show();
            }
            return handled || !showToast;
        }
    }
}
