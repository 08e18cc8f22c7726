/*
 * Wraps the ad SDK. init starts the SDK with AdConfig's app id, and the video and banner methods
 * build an AdSlot from the matching AdConfig slot id, then request through a TTAdNative created
 * for the given activity. Both methods check noAd first, so VIP users and the skip switch never
 * reach the SDK. The reward video writes its show and close times into AdActivity's static fields.
 */
package com.bz.ziti.diy.ad;

import android.app.Activity;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.bz.ziti.diy.App;
import com.bz.ziti.diy.common.AccountManager;

import java.util.List;

/**
 * Starts the ad SDK and shows its ads. VIP users and AdConfig.skipAd get no ad: the action
 * behind the ad runs at once.
 */
public class AdSdkManager {

    public static void init(TTAdSdk.Callback callback) {
        TTAdSdk.init(App.getInstance(), AdConfig.getAdAppId(), callback);
    }

    public static boolean isReady() {
        return TTAdSdk.isInitSuccess();
    }

    public static TTAdManager getAdManager() {
        return TTAdSdk.getAdManager();
    }

    /**
     * Reads the VIP flag on every call, so a change in VIP state takes effect on the next ad
     * request.
     */
    private static boolean noAd() {
        return AccountManager.getInstance().isVip() || AdConfig.skipAd;
    }

    /**
     * Shows a reward video, then runs onClose. A failed load runs onClose too, so the user is
     * never stuck behind an ad.
     */
    public static void showVideoAd(Activity activity, Runnable onClose) {
        if (noAd()) {
            onClose.run();
            return;
        }
        AdSlot adSlot = new AdSlot.Builder().setCodeId(AdConfig.getVideoCodeId()).build();
        getAdManager().createAdNative(activity).loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                onClose.run();
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        AdActivity.lastAdShowTime = System.currentTimeMillis();
                    }

                    @Override
                    public void onAdClose() {
                        // The close time is stamped before onClose runs, so code inside the
                        // callback already sees this close.
                        AdActivity.lastAdCloseTime = System.currentTimeMillis();
                        onClose.run();
                    }
                });
                ad.showRewardVideoAd(activity);
            }
        });
    }

    public static void loadBanner(Activity activity, ViewGroup container) {
        if (noAd()) {
            return;
        }
        // The width is in dp from AdSizeUtil, so the express banner spans the screen; the height
        // of 60 is passed unchanged.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(AdConfig.getBannerCodeId())
                .setExpressViewAcceptedSize(AdSizeUtil.getExpressWidth(activity), 60)
                .build();
        getAdManager().createAdNative(activity).loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
            // A failed banner load leaves the container as it was.
            @Override
            public void onError(int code, String msg) {
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                // Clears any earlier banner so a reload replaces it instead of stacking. Only the
                // first ad in the list is shown.
                container.removeAllViews();
                container.addView(ads.get(0).getExpressAdView());
            }
        });
    }
}
