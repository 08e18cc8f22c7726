package com.bz.ziti.diy.common;

import com.bz.ziti.diy.App;
import com.jaltetix.uaun.yrm.R;
import com.umeng.commonsdk.UMConfigure;

/**
 * App-wide settings. baseUrl is the one place the backend's address is read from.
 */
public class AppConfig {
    public static String baseUrl = "http://localhost:8080/";
    public static String umengId = "";
    public static boolean needInit = true;
    public static boolean showCustomerService = false;
    public static String customerServiceQq = "";

    /**
     * Pre-initializes analytics once per process; LauncherActivity starts it fully later.
     */
    public static void initSdk() {
        UMConfigure.preInit(App.getInstance(), umengId, App.getInstance().getString(R.string.channel));
        needInit = false;
    }
}
