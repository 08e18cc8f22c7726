/*
 * Receives WeChat SDK callbacks for this package. The launch intent and each later one are passed
 * to an IWXAPI instance, which calls onReq or onResp here. Only the response's errCode is
 * forwarded to the WechatPay singleton; it is then logged and the activity finishes.
 */
package com.jaltetix.uaun.yrm.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bz.ziti.diy.loginAndVip.wechatpay.WechatPay;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.jaltetix.uaun.yrm.R;

/** 
 * 微信客户端回调activity
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
	
	
    private IWXAPI wxApi;

	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.login_activity_wechatpay);
		//通过WXAPIFactory工厂，获取IWXAPI的实例
		wxApi = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        wxApi.handleIntent(getIntent(), this);
	}

	@Override//微信发送的请求将回调到onReq方法
	public void onReq(BaseReq req) {

	}

	@Override//发送到微信请求的响应结果
	public void onResp(BaseResp resp) {
        WechatPay.getInstance().onResp(resp.errCode);
		Log.e("onPayFinish", "errCode = " + resp.errCode);
		finish();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the newest intent rather than the launch one.
		setIntent(intent);
		wxApi.handleIntent(intent, this);
	}
}
