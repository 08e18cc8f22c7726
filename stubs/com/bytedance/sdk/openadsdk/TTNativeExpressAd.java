package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.view.View;

/** Stand-in for a banner ad: a blank view. */
public class TTNativeExpressAd {
    private final View view;

    TTNativeExpressAd(Context context) {
        view = BlankAd.create(context);
    }

    public View getExpressAdView() {
        return view;
    }
}
