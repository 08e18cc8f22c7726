package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.ViewGroup;

/** Stand-in for a reward video: a blank view over the activity that closes after a few seconds. */
public class TTRewardVideoAd {
    private RewardAdInteractionListener listener;

    public interface RewardAdInteractionListener {
        void onAdShow();

        void onAdClose();
    }

    public void setRewardAdInteractionListener(RewardAdInteractionListener listener) {
        this.listener = listener;
    }

    public void showRewardVideoAd(Activity activity) {
        BlankAd.show(activity.findViewById(android.R.id.content), listener::onAdShow, listener::onAdClose);
    }
}
