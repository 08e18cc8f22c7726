/*
 * Maps the VIP type codes "1" to "4" to the monthly, quarterly, yearly and lifetime labels; any
 * other code gets the generic 会员.
 */
package com.bz.ziti.diy.config;

/** Display labels of the VIP types. */
public class VipLabelUtil {
    public static String getVipLableByValue(String vipType) {
        switch (vipType) {
            case "1":
                return "月度会员";
            case "2":
                return "季度会员";
            case "3":
                return "年度会员";
            case "4":
                return "永久会员";
            default:
                return "会员";
        }
    }
}
