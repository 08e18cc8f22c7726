/*
 * Holds integer string resource ID constants as static fields; the private constructor keeps the
 * class from being instantiated.
 */
package com.huawei.android.hms.base;

public final class R$string {
    public static final int hms_apk_not_installed_hints = 2131755128;
    public static final int hms_bindfaildlg_message = 2131755129;
    public static final int hms_bindfaildlg_title = 2131755130;
    public static final int hms_confirm = 2131755131;
    public static final int hms_is_spoof = 2131755132;
    public static final int hms_spoof_hints = 2131755133;

    private R$string() {
    }
}
