package com.bz.ziti.diy.loginAndVip.model;

import java.util.List;

/** A VIP sales campaign and its coupons. */
public class VipActivityModel {
    private List<CouponModel> couponList;

    public List<CouponModel> getCouponList() {
        return couponList;
    }

    public void setCouponList(List<CouponModel> couponList) {
        this.couponList = couponList;
    }
}
