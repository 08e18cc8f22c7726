package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

/** Stand-in ad content: a blank view in the container that removes itself after a while. */
class BlankAd {
    static final long SHOW_MILLIS = 3000;

    static View create(Context context) {
        View view = new View(context);
        view.setBackgroundColor(Color.LTGRAY);
        return view;
    }

    static void show(ViewGroup container, Runnable onShow, Runnable onClose) {
        View view = create(container.getContext());
        container.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(onShow);
        handler.postDelayed(() -> {
            container.removeView(view);
            onClose.run();
        }, SHOW_MILLIS);
    }
}
