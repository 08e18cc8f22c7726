package com.bytedance.sdk.openadsdk;

import android.view.ViewGroup;

/** Stand-in for a splash ad: a blank view that closes after a few seconds. */
public class CSJSplashAd {
    private SplashAdListener listener;

    public interface SplashAdListener {
        void onSplashAdShow(CSJSplashAd ad);

        void onSplashAdClick(CSJSplashAd ad);

        void onSplashAdClose(CSJSplashAd ad, int closeType);
    }

    public void setSplashAdListener(SplashAdListener listener) {
        this.listener = listener;
    }

    /** The listener may be set after this call: the callbacks run later on the main thread. */
    public void showSplashView(ViewGroup container) {
        BlankAd.show(container, () -> {
            if (listener != null) {
                listener.onSplashAdShow(this);
            }
        }, () -> {
            if (listener != null) {
                listener.onSplashAdClose(this, 1);
            }
        });
    }
}
