package com.bz.ziti.diy.ad;

import android.os.Bundle;
import android.view.ViewGroup;

import com.bz.ziti.diy.base.BaseActivity;
import com.jaltetix.uaun.yrm.R;

/**
 * An activity that can show ads: a banner in its bannerView, if its layout has one, and a video
 * ad before an action, which then continues in onResumeRefresh.
 */
public abstract class AdActivity extends BaseActivity {
    public static long lastAdShowTime = 0;
    public static long lastAdCloseTime = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewGroup bannerView = findViewById(R.id.bannerView);
        if (bannerView != null) {
            AdSdkManager.loadBanner(this, bannerView);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        onResumeRefresh();
    }

    protected void showVideoAd() {
        AdSdkManager.showVideoAd(this, this::onResumeRefresh);
    }

    /**
     * Runs on every resume and after a video ad closes.
     */
    protected void onResumeRefresh() {
    }
}
