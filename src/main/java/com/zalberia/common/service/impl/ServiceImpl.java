package com.zalberia.common.service.impl;

import android.app.Application;

import com.manymobi.ljj.service.api.base.BaseService;

/**
 * The service ObjectFactory makes for a plain BaseService lookup. It needs nothing of the
 * application it is set up with.
 */
public class ServiceImpl implements BaseService {

    @Override
    public void init(Application application) {
    }
}
