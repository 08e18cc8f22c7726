/*
 * Static ad settings shared across the whole process: switches that gate loading and the app and
 * slot ids that AdSdkManager reads when it builds requests. Every id starts empty and stays empty
 * until its setter is called.
 */
package com.bz.ziti.diy.ad;

/**
 * Ad ids and switches. LauncherActivity fills them from the backend's config; empty ids mean
 * no ad of that kind.
 */
public class AdConfig {
    public static boolean needLoadConfig = true;
    public static boolean skipAd = false;
    public static boolean showSplashAd = true;
    public static int adMode;

    /**
     * AdSdkManager.init passes this id to TTAdSdk.init, so it must be set before init is called.
     */
    private static String adAppId = "";
    private static String splashCodeId = "";
    private static String videoCodeId = "";
    private static String dialogCodeId = "";
    private static String bannerCodeId = "";

    public static String getAdAppId() {
        return adAppId;
    }

    public static void setAdAppId(String adAppId) {
        AdConfig.adAppId = adAppId;
    }

    public static String getSplashCodeId() {
        return splashCodeId;
    }

    public static void setSplashCodeId(String splashCodeId) {
        AdConfig.splashCodeId = splashCodeId;
    }

    public static String getVideoCodeId() {
        return videoCodeId;
    }

    public static void setVideoCodeId(String videoCodeId) {
        AdConfig.videoCodeId = videoCodeId;
    }

    public static void setDialogCodeId(String dialogCodeId) {
        AdConfig.dialogCodeId = dialogCodeId;
    }

    public static String getBannerCodeId() {
        return bannerCodeId;
    }

    public static void setBannerCodeId(String bannerCodeId) {
        AdConfig.bannerCodeId = bannerCodeId;
    }
}
