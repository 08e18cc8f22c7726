/*
 * Startup screen that loads ad settings from the server, initializes the ad SDK, may show a splash
 * ad and then opens MainActivity. init() resets the VIP flag and ad timestamps, then either
 * requests the remote config, which is retried on error, or goes straight to delayInitAd. The
 * config reply is written into static AdConfig and AppConfig fields, and the later steps read
 * them: skipAd, showSplashAd, the splash code id and the Umeng id. delayInitAd waits 500 ms before
 * initAdSdk. After a successful init, the splash is requested only when needAd is true,
 * showSplashAd is on and skipAd is off. The paths then end in goToMain.
 */
package com.bz.ziti.diy.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bz.ziti.diy.App;
import com.bz.ziti.diy.common.AccountManager;
import com.bz.ziti.diy.common.AppConfig;
import com.bz.ziti.diy.ad.AdActivity;
import com.bz.ziti.diy.ad.AdConfig;
import com.bz.ziti.diy.ad.AdSdkManager;
import com.bz.ziti.diy.ad.AdSizeUtil;
import com.bz.ziti.diy.base.BaseActivity;
import com.bz.ziti.diy.loginAndVip.model.AdConfigModel;
import com.rxjava.rxlife.RxLife;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.jaltetix.uaun.yrm.R;

import io.reactivex.rxjava3.observers.DisposableObserver;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.param.RxHttpFormParam;

/**
 * 启动页
 */
public class LauncherActivity extends BaseActivity {

    @BindView(R.id.splash_container)
    @SuppressLint("NonConstantResourceId")
    FrameLayout mSplashContainer;
    /**
     * Counts config requests. onError retries while it is at most 2, so a run that keeps failing
     * makes three requests (count 1→2, 2→3, then 3 > 2 gives up) and then continues without
     * config.
     */
    private int retryCount = 1;


    /**
     * Umeng is initialized here rather than in init() so it uses any umengId that the config reply
     * stored. finish() takes the launcher off the back stack.
     */
    private void goToMain() {
        initUmeng();
        startActivity(new Intent(mContext, MainActivity.class));
        finish();
    }

    private void initUmeng() {
        UMConfigure.init(this, AppConfig.umengId, getString(R.string.channel), UMConfigure.DEVICE_TYPE_PHONE, "");
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
    }

    /**
     * needAd is false when no config was requested in this launch. Then a successful init goes
     * straight to main without a splash. Navigation is wrapped in runOnUiThread because it starts
     * an activity and touches views.
     */
    private void initAdSdk(boolean needAd) {
        Log.i("广告TAG","开始初始化");
        AdSdkManager.init(new TTAdSdk.Callback() {
            @Override
            public void success() {
                Log.i("广告TAG","初始化成功");
                runOnUiThread(() -> {
                    if (!needAd) {
                        navigateToMain();
                        return;
                    }
                    if (AdConfig.showSplashAd) {//显示开屏广告
                        if (!AdConfig.skipAd) {//没有关闭广告
                            showSplashAd();
                        } else {
                            navigateToMain();
                        }
                    } else {//不显示开屏广告
                        navigateToMain();
                    }
                });
            }

            @Override
            public void fail(int code, String msg) {
                Log.i("广告TAG","初始化失败");
                // After a failed init, skipAd is set so that any code reading AdConfig.skipAd
                // treats ads as off.
                AdConfig.skipAd = true;
                runOnUiThread(() -> navigateToMain());
            }

            private void navigateToMain() {
                goToMain();
            }
        });
    }

    private void showSplashAd() {
        if (!AdSdkManager.isReady()) {
            return;
        }
        // The screen size in pixels is the accepted image size, and the express size comes from
        // AdSizeUtil for the same screen.
        int width = AdSizeUtil.getScreenWidth(this);
        int height = AdSizeUtil.getScreenHeight(this);
        float expressWidth = AdSizeUtil.getExpressWidth(this);
        float expressHeight = AdSizeUtil.getExpressHeight(this, height);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getSplashCodeId())
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .setImageAcceptedSize(width, height)
                .build();
        // The last argument is the load timeout in milliseconds. A load failure and a render
        // failure both go to main.
        AdSdkManager.getAdManager().createAdNative(this).loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                goToMain();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                if (csjSplashAd == null) {
                    return;
                }
                // The container stays hidden until an ad has rendered. Closing the ad, whatever
                // the close type, continues to main.
                mSplashContainer.setVisibility(View.VISIBLE);
                csjSplashAd.showSplashView(mSplashContainer);
                csjSplashAd.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                    @Override
                    public void onSplashAdShow(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdShow");
                    }

                    @Override
                    public void onSplashAdClick(CSJSplashAd csjSplashAd) {
                        Log.d("广告TAG", "onAdClicked");
                    }

                    @Override
                    public void onSplashAdClose(CSJSplashAd csjSplashAd, int close_type) {
                        goToMain();
                    }
                });
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                goToMain();
            }
        }, 3000);
    }

    private void loadAdConfig() {
        // The lookup key is the package name plus the channel, e.g. channel "official" gives
        // "com.jaltetix.uaun.yrm.official".
        RxHttpFormParam param = RxHttp.postForm("api/queryAdIdByPackage");
        param.add("packageName", "com.jaltetix.uaun.yrm."+App.getInstance().getString(R.string.channel));
        // RxLife.toMain delivers the reply on the main thread and ties the subscription to this
        // activity, so callbacks stop once it is destroyed.
        param.asClass(AdConfigModel.class)
                .to(RxLife.toMain(this))
                .subscribe(new DisposableObserver<AdConfigModel>() {
                    @Override
                    public void onNext(AdConfigModel model) {
                        System.out.println(model);
                        // The ids and switches are applied only when code is 200 and status is 1.
                        // Any other reply reads just the close flag.
                        if (model.getCode() == 200 && 1 == model.getStatus()) {
                            AdConfig.setAdAppId(model.getAdAppId());
                            AdConfig.setSplashCodeId(model.getSplashCodeId());
                            AdConfig.setVideoCodeId(model.getVideoCodeId());
                            AdConfig.setDialogCodeId(model.getDialogCodeId());
                            AdConfig.setBannerCodeId(model.getBannerCodeId());
                            // skipAd becomes true when the version string configured for this
                            // build's channel equals "2.0.2", ignoring case. For example, channel
                            // "xiaomi" with getXiaomi() returning "2.0.2" skips ads. A channel not
                            // listed here leaves skipAd as it was.
                            switch (App.getInstance().getString(R.string.channel)) {
                                case "baidu":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getBaidu());
                                    break;
                                case "xiaomi":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getXiaomi());
                                    break;
                                case "huawei":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getHuawei());
                                    break;
                                case "oppo":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getOppo());
                                    break;
                                case "vivo":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getVivo());
                                    break;
                                case "tecent":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getTencent());
                                    break;
                                case "honor":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getHonor());
                                    break;
                                case "three":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getThree());
                                    break;
                                case "harmony":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getHarmony());
                                    break;
                                case "official":
                                    AdConfig.skipAd = "2.0.2".equalsIgnoreCase(model.getOfficial());
                                    break;
                            }
                            // The global close switch overrides the per-channel result.
                            if (model.getCloseAd() == 1) {//总开关关闭广告
                                AdConfig.skipAd = true;
                            }
                            AdConfig.adMode = model.getVacationNormal();
                            AdConfig.adMode = model.getAdGeneralMode();
                            // The flag is inverted: 1 hides the splash, and any other value, e.g.
                            // 0, shows it.
                            AdConfig.showSplashAd = model.getIsShowSplashAd() != 1;

                            // A missing Umeng id, or one of 5 characters or fewer, keeps the
                            // built-in default.
                            if (model.getUmengId() != null && model.getUmengId().length() > 5) {
                                AppConfig.umengId = model.getUmengId();
                            }
                        } else {
                            AdConfig.skipAd = 1 == model.getCloseAd();
                        }
                        // Both reply branches continue with ads allowed, because onAdConfigReady
                        // passes true.
                        onAdConfigReady();
                    }
                    @Override
                    public void onError(Throwable throwable) {
                        // When the retries are used up, startup continues with whatever AdConfig
                        // already holds.
                        if (retryCount > 2) {
                            onAdConfigReady();
                        } else {
                            ++retryCount;
                            loadAdConfig();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void onAdConfigReady() {
        delayInitAd(true);
    }

    private void delayInitAd(boolean delay) {
        // With no splash code id no splash can be requested, so ads are marked skipped before
        // init.
        if(TextUtils.isEmpty(AdConfig.getSplashCodeId())){
            AdConfig.skipAd = true;
        }
        // The 500 ms delay runs on the main looper, so initAdSdk starts from the UI thread after
        // the launcher is laid out.
        new Handler(getMainLooper()).postDelayed(() -> initAdSdk(delay), 500);
    }


    @Override
    public void finish() {
        super.finish();
        // Clears the exit animation so the launcher disappears without a transition.
        overridePendingTransition(0,0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_launcher;
    }

    @Override
    protected void init() {
        // The system sets this flag when the task already exists and is brought forward. Finishing
        // at once leaves that running task in view instead of starting up again.
        if((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0){
            finish();
            return;
        }
        // Each cold launch starts as non-VIP with the ad timestamps cleared, so interval checks
        // elsewhere start from zero.
        AccountManager.getInstance().setVip(false);
        AdActivity.lastAdShowTime = 0;
        AdActivity.lastAdCloseTime = 0;
        if(AppConfig.needInit){
            AppConfig.initSdk();
        }
        if(AdConfig.needLoadConfig){
            loadAdConfig();
        }else{
            delayInitAd(false);
        }
    }

    @Override
    protected void onDestroy() {
        // Removes the splash ad view from the container before the activity is torn down.
        if (mSplashContainer != null) {
            mSplashContainer.removeAllViews();
        }
        super.onDestroy();
    }

}
