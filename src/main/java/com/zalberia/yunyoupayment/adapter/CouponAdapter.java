package com.zalberia.yunyoupayment.adapter;

import com.zalberia.http.bean.CouponBean;

/**
 * The user's coupons: name and validity.
 */
public class CouponAdapter extends TwoLineAdapter<CouponBean> {

    /**
     * The coupon screen; the rows report nothing to it.
     */
    public interface CouponListener {
    }

    public CouponListener listener;

    @Override
    protected CharSequence firstLine(CouponBean item) {
        return item.getName();
    }

    @Override
    protected CharSequence secondLine(CouponBean item) {
        return item.getValidity();
    }
}
