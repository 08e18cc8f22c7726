package com.bz.ziti.diy.loginAndVip.wechatpay;

import android.widget.Toast;

import com.bz.ziti.diy.App;

/**
 * Receives WeChat Pay results. It only tells the user the outcome; VIP comes from the account
 * state, never from this callback.
 */
public class WechatPay {
    private static final WechatPay instance = new WechatPay();

    public static WechatPay getInstance() {
        return instance;
    }

    public void onResp(int errCode) {
        String msg;
        if (errCode == 0) {
            msg = "支付成功";
        } else if (errCode == -2) {
            msg = "支付已取消";
        } else {
            msg = "支付失败";
        }
        Toast.makeText(App.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }
}
