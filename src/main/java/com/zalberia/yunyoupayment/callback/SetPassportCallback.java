package com.zalberia.yunyoupayment.callback;

import com.zalberia.api.response.UserInfo;
import com.zalberia.common.volley.ResponseListener2;
import com.zalberia.http.bean.CommodityBean;
import com.zalberia.http.response.SetPassportResponse;
import com.zalberia.yunyoupayment.activity.CommodityDetailsActivity;
import com.zalberia.yunyoupayment.activity.OrderReviewActivity;

/**
 * Once the server has the user's passport, the session keeps its number and the purchase that
 * asked for it goes on to the order preview.
 */
public class SetPassportCallback implements ResponseListener2<SetPassportResponse> {

    private CommodityDetailsActivity activity;
    private CommodityBean commodity;
    private String passport;

    /**
     * @param name the passport holder's name, which the server keeps; the session has no place
     *             for it
     */
    public SetPassportCallback(CommodityDetailsActivity activity, CommodityBean commodity, String passport, String name) {
        this.activity = activity;
        this.commodity = commodity;
        this.passport = passport;
    }

    @Override
    public void onSuccess(SetPassportResponse response) {
        UserInfo info = activity.getApp().getUserInfo();
        info.setPassportNo(passport);
        activity.getApp().setUserInfo(info);
        OrderReviewActivity.start(activity, commodity.getBuyType(), commodity.getStock() > 0, commodity.getNum(),
                commodity.getGoodsSonId(), commodity.getGoodsId(), commodity.getShopId(), commodity.getIsDestine());
    }

    @Override
    public boolean onError(int code, SetPassportResponse response) {
        return false;
    }

    @Override
    public void onRequestFailed(SetPassportResponse response) {
    }
}
