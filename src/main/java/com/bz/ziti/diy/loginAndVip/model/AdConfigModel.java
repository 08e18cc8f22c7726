/*
 * Holds one configuration record: a code and message, string ids, a group of string fields, int
 * flags and a string map, each exposed through a plain getter and setter with no checks or
 * conversion. Unset object fields stay null and unset int fields stay 0, except umengId, which
 * starts as the empty string.
 */
package com.bz.ziti.diy.loginAndVip.model;

import java.util.Map;

public class AdConfigModel {

    /**
     * A status pair; no method here reads or checks them.
     */
    private int code;
    private String msg;

    /**
     * Ids are kept as strings; the class neither validates nor parses them.
     */
    private String adAppId;
    private String bannerCodeId_600x150;
    private String bannerCodeId;
    private String splashCodeId;
    private String dialogCodeId;

    /**
     * Eight string fields read and written only through their own accessors; none falls back to
     * another when unset.
     */
    private String baidu;
    private String xiaomi;
    private String honor;
    private String huawei;
    private String oppo;
    private String vivo;
    private String three;
    private String tencent;

    /**
     * A second splash id kept beside splashCodeId; which one is used is left to callers.
     */
    private String splashCodeId_other;

    private String harmony;

    private String feedCodeId; //信息流ID
    private String videoCodeId;

    /**
     * Int switches with no named constants; callers decide what each value means, and 0 is what
     * they read when a value was never set.
     */
    private int adGeneralMode;
    private int status;

    private int isShowSplashAd;

    private String official;

    /**
     * setObj stores the given map itself and getObj returns that same instance, so a change made
     * through either reference is seen by both.
     */
    private Map<String, String> obj;
    private int adDisable;
    private int vacationNormal;
    /**
     * Starts as "" so getUmengId returns an empty string rather than null until set;
     * setUmengId(null) still makes it null.
     */
    private String umengId = "";
    private int closeAd;

    public String getAdAppId() {
        return adAppId;
    }

    public void setAdAppId(String adAppId) {
        this.adAppId = adAppId;
    }

    public String getSplashCodeId_other() {
        return splashCodeId_other;
    }

    public void setSplashCodeId_other(String splashCodeId_other) {
        this.splashCodeId_other = splashCodeId_other;
    }

    public String getBannerCodeId_600x150() {
        return bannerCodeId_600x150;
    }

    public void setBannerCodeId_600x150(String bannerCodeId_600x150) {
        this.bannerCodeId_600x150 = bannerCodeId_600x150;
    }

    public int getAdGeneralMode() {
        return adGeneralMode;
    }

    public void setAdGeneralMode(int adGeneralMode) {
        this.adGeneralMode = adGeneralMode;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public Map<String, String> getObj() {
        return obj;
    }

    public void setObj(Map<String, String> obj) {
        this.obj = obj;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }


    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getSplashCodeId() {
        return splashCodeId;
    }

    public void setSplashCodeId(String splashCodeId) {
        this.splashCodeId = splashCodeId;
    }

    public String getBannerCodeId() {
        return bannerCodeId;
    }

    public void setBannerCodeId(String bannerCodeId) {
        this.bannerCodeId = bannerCodeId;
    }

    /**
     * Returns the raw int as stored; nothing here turns it into a boolean.
     */
    public int getIsShowSplashAd() {
        return isShowSplashAd;
    }

    public void setIsShowSplashAd(int isShowSplashAd) {

        this.isShowSplashAd = isShowSplashAd;
    }

    public String getDialogCodeId() {
        return dialogCodeId;
    }

    public void setDialogCodeId(String dialogCodeId) {
        this.dialogCodeId = dialogCodeId;
    }

    public String getFeedCodeId() {
        return feedCodeId;
    }

    public void setFeedCodeId(String feedCodeId) {
        this.feedCodeId = feedCodeId;
    }

    public String getVideoCodeId() {
        return videoCodeId;
    }

    public void setVideoCodeId(String videoCodeId) {
        this.videoCodeId = videoCodeId;
    }

    public String getHarmony() {
        return harmony;
    }

    public void setHarmony(String harmony) {
        this.harmony = harmony;
    }

    public String getBaidu() {
        return baidu;
    }

    public void setBaidu(String baidu) {
        this.baidu = baidu;
    }

    public String getXiaomi() {
        return xiaomi;
    }

    public void setXiaomi(String xiaomi) {
        this.xiaomi = xiaomi;
    }

    public String getHonor() {
        return honor;
    }

    public void setHonor(String honor) {
        this.honor = honor;
    }

    public String getHuawei() {
        return huawei;
    }

    public void setHuawei(String huawei) {
        this.huawei = huawei;
    }

    public String getOppo() {
        return oppo;
    }

    public void setOppo(String oppo) {
        this.oppo = oppo;
    }

    public String getVivo() {
        return vivo;
    }

    public void setVivo(String vivo) {
        this.vivo = vivo;
    }

    public String getThree() {
        return three;
    }

    public void setThree(String three) {
        this.three = three;
    }

    public String getTencent() {
        return tencent;
    }

    public void setTencent(String tencent) {
        this.tencent = tencent;
    }

    public String getOfficial() {
        return official;
    }

    public void setOfficial(String official) {
        this.official = official;
    }

    /**
     * Like closeAd, only the stored int is returned; the class does not combine it with other
     * flags.
     */
    public int getAdDisable() {
        return adDisable;
    }

    public void setAdDisable(int adDisable) {
        this.adDisable = adDisable;
    }

    public int getVacationNormal() {
        return vacationNormal;
    }

    public void setVacationNormal(int vacationNormal) {
        this.vacationNormal = vacationNormal;
    }

    public String getUmengId() {
        return umengId;
    }

    public void setUmengId(String umengId) {
        this.umengId = umengId;
    }

    public int getCloseAd() {
        return closeAd;
    }

    public void setCloseAd(int closeAd) {
        this.closeAd = closeAd;
    }
}
