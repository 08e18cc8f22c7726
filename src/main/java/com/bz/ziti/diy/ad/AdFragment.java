package com.bz.ziti.diy.ad;

import com.bz.ziti.diy.base.BaseFragment;

/**
 * A fragment whose gated actions wait for a video ad; onAdClosed runs after it.
 */
public abstract class AdFragment extends BaseFragment {

    protected void showAd() {
        AdSdkManager.showVideoAd(mActivity, this::onAdClosed);
    }

    protected void onAdClosed() {
    }
}
