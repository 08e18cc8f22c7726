/*
 * Reads the screen size from the context's display metrics. The express methods divide pixels by
 * density to get dp; for example, 1080 px at density 3.0 gives 360 dp.
 */
package com.bz.ziti.diy.ad;

import android.content.Context;

/** Screen sizes for ad requests: pixels for images, dp for express views. */
public class AdSizeUtil {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static float getExpressWidth(Context context) {
        return getScreenWidth(context) / context.getResources().getDisplayMetrics().density;
    }

    public static float getExpressHeight(Context context, int heightPx) {
        return heightPx / context.getResources().getDisplayMetrics().density;
    }
}
