/*
 * Holds one integer view resource ID as a static constant.
 */
package com.huawei.android.hms.base;

public final class R$id {
    public static final int enable_service_text = 2131231041;

    private R$id() {
    }
}
