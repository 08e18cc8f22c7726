/*
 * Holds integer view resource ID constants as static fields, in a class that cannot be
 * instantiated because its only constructor is private.
 */
package com.huawei.android.hms.hwid;

public final class R$id {
    /**
     * Same value as enable_service_text in com.huawei.android.hms.base.R$id.
     */
    public static final int enable_service_text = 2131231041;
    public static final int hwid_button_theme_full_title = 2131231118;
    public static final int hwid_button_theme_no_title = 2131231119;
    public static final int hwid_color_policy_black = 2131231120;
    public static final int hwid_color_policy_gray = 2131231121;
    public static final int hwid_color_policy_red = 2131231122;
    public static final int hwid_color_policy_white = 2131231123;
    public static final int hwid_color_policy_white_with_border = 2131231124;
    public static final int hwid_corner_radius_large = 2131231125;
    public static final int hwid_corner_radius_medium = 2131231126;
    public static final int hwid_corner_radius_small = 2131231127;

    private R$id() {
    }
}
