/*
 * Holds coupon data persisted through LitePal, with helpers that turn the countdown minutes into
 * milliseconds and the VIP type into its label.
 */
package com.bz.ziti.diy.loginAndVip.model

import com.bz.ziti.diy.config.VipLabelUtil
import org.litepal.crud.LitePalSupport

class CouponModel : LitePalSupport() {
    var id: Long = 0
    //优惠价格
    var price: String = ""
    //优惠价购买连接
    var retUrl: String = ""
    //提醒内容
    var retContent: String = ""

    //倒计时时间（分钟）
    var cDown: Long = 0
    fun getDownTimeMills(): Long {
        // For example, a cDown of 5 gives 5 * 60 * 1000 = 300000 ms.
        return cDown * 60 * 1000
    }

    /**
     * couponStartTime 优惠券开启时间
     * notifiType 提醒类型
     * vipType  会员类型
     */
    //开启时间
    var couponStartTime:Long=0
    var notifiType = 0
    var vipType:String = ""
        fun getVipValueByValue():String{
            return VipLabelUtil.getVipLableByValue(vipType)
        }
    var vipTimes:String?=null;
}
