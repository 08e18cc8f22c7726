package com.umeng.analytics;

/** Stand-in for the analytics SDK's page statistics: nothing is collected. */
public class MobclickAgent {
    public enum PageMode {
        AUTO, MANUAL
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
