/*
 * Binds CouponModel items to item_coupon rows: the price with a ¥ prefix, the label from
 * getVipValueByValue and the reminder text from getRetContent.
 */
package com.bz.ziti.diy.adapter;

import com.bz.ziti.diy.loginAndVip.model.CouponModel;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.jaltetix.uaun.yrm.R;

/** Coupon rows: price, VIP label and reminder text. */
public class VipCouponAdapter extends BaseQuickAdapter<CouponModel, BaseViewHolder> {
    public VipCouponAdapter() {
        super(R.layout.item_coupon);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponModel item) {
        holder.setText(R.id.tv_price, "¥" + item.getPrice());
        holder.setText(R.id.tv_title, item.getVipValueByValue());
        holder.setText(R.id.tv_des, item.getRetContent());
    }
}
