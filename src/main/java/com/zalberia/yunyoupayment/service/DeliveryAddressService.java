/*
 * Declares access to the delivery addresses saved on the device, reading them all and removing one
 * by id; the annotation names DeliveryAddressStore as its implementation.
 */
package com.zalberia.yunyoupayment.service;

import com.manymobi.ljj.factory.annotation.Implementation;
import com.manymobi.ljj.factory.base.service.BaseService;
import com.zalberia.yunyoupayment.adapter.bean.AddressBean;
import com.zalberia.yunyoupayment.service.impl.DeliveryAddressStore;

import java.util.List;

@Implementation(value = DeliveryAddressStore.class)
public interface DeliveryAddressService extends BaseService {
    List<AddressBean> getAddresses();

    void removeAddress(String id);
}
