/*
 * Uploads each address held by DeliveryAddressService to the server on a background thread and
 * deletes it locally once the server accepts it. A CountDownLatch sized to the address list is
 * counted down once per response, success or error. The worker waits on it for at most ten
 * seconds, then posts the finish callback to the main thread. The list is locked while requests
 * are sent and by every removal thread, so removals start only after the send loop ends.
 * setBaseContext must be called first, because the stored activity is the request context.
 */
package com.zalberia.yunyoupayment.service.impl;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.manymobi.ljj.factory.ObjectFactory;
import com.zalberia.api.ApiPaths;
import com.zalberia.api.request.AddAddressRequest;
import com.zalberia.api.response.AddressResponse;
import com.zalberia.common.base.BaseActivity;
import com.zalberia.common.net.RequestBuilder;
import com.zalberia.common.net.ResponseCallback;
import com.zalberia.common.net.model.ErrorInfo;
import com.zalberia.common.sync.task.SyncCallback;
import com.zalberia.common.sync.task.SyncTask;
import com.zalberia.yunyoupayment.adapter.bean.AddressBean;
import com.zalberia.yunyoupayment.service.DeliveryAddressService;

import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class AddressSyncTask implements SyncTask {
    /**
     * Context handed to RequestBuilder; null until setBaseContext runs.
     */
    private BaseActivity activity;


    /**
     * Left empty; this task keeps no application state.
     */
    @Override
    public void attachApplication(Application application) {

    }

    // Uploads the locally stored addresses; each one is removed locally once the upload succeeded.
    @Override
    public void syncAddresses(final SyncCallback callback) {
        final DeliveryAddressService service = ObjectFactory.create(DeliveryAddressService.class);
        final List<AddressBean> addresses = service.getAddresses();
        // An empty or missing list returns here, so neither onStart nor onFinish is called.
        if(addresses == null || addresses.size() <= 0){
            return;
        }
        callback.onStart();
        // One count per address, so 3 addresses give a count of 3; each count is released by
        // onError directly, or by the removal thread after a success.
        final CountDownLatch latch = new CountDownLatch(addresses.size());
        final Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    synchronized (addresses){
                        for (final AddressBean address : addresses) {
                            AddAddressRequest request = new AddAddressRequest();
                            request.setAddress(address.getDetailedAddress());
                            request.setZipCode(address.getZipCode());
                            request.setPhone(address.getPhoneNumber());
                            request.setName(address.getName());
                            request.setIsDefault(address.isDefaultAddress() ? 1 : 0);
                            request.setDistrictId("");
                            request.setCityId("");
                            request.setProvinceId("");
                            RequestBuilder.with(activity).responseType(AddressResponse.class).setRequest(request).setShowLoading(false).setShowToast(false).callback(new ResponseCallback<AddressResponse>() {
                                @Override
                                public void onSuccess(AddressResponse response) {
                                    // Removal runs on its own thread so that the callback's thread
                                    // does not block on the list lock, which the sending loop may
                                    // still hold.
                                    Thread temp = new Thread(){
                                        @Override
                                        public void run() {
                                            super.run();
                                            synchronized (addresses){
                                                service.removeAddress(address.getId());
                                            }
                                            latch.countDown();
                                        }
                                    };
                                    temp.start();
                                }

                                @Override
                                public void doBack(AddressResponse addressResponse) {

                                }

                                @Override
                                public boolean onError(ErrorInfo errorInfo, Object addressResponse) {
                                    // A failed upload leaves the address stored, so getAddresses
                                    // still returns it next time.
                                    latch.countDown();
                                    return false;
                                }
                            }).send(ApiPaths.ADD_ADDRESS);
                        }
                    }
                    // Returns after ten seconds even if responses are missing; the result is
                    // ignored, so onFinish follows either way.
                    latch.await(10, TimeUnit.SECONDS);
                } catch (InterruptedException e) {
                    // The finally block still runs, so an interrupted wait also reports onFinish.
                    return;
                } finally {
                    // Posting to a Handler on the main looper makes onFinish run on the UI thread,
                    // not on this worker.
                    new Handler(Looper.getMainLooper(), new Handler.Callback() {
                        @Override
                        public boolean handleMessage(Message msg) {
                            callback.onFinish();
                            return false;
                        }
                    }).sendEmptyMessage(0);
                }
            }
        });
        thread.start();
    }

    @Override
    public void setBaseContext(BaseActivity activity) {
        this.activity = activity;
    }
}
