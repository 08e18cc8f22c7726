/*
 * Robolectric tests for the launcher's startup. The launcher reads config from a test backend,
 * applies the ad ids, umengId and VIP state to static config, shows the splash, and then finishes
 * into MainActivity. reset() restores the static ad and config fields before each launch because
 * they carry over between launches within one test. stop() shuts down whichever server the test
 * last stored in server.
 */
package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.bz.ziti.diy.activity.LauncherActivity;
import com.bz.ziti.diy.activity.MainActivity;
import com.bz.ziti.diy.ad.AdConfig;
import com.bz.ziti.diy.common.AccountManager;
import com.bz.ziti.diy.common.AppConfig;
import com.jaltetix.uaun.yrm.R;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    private HttpServer server;

    @Before
    public void reset() {
        AdConfig.skipAd = false;
        AdConfig.showSplashAd = true;
        AdConfig.setSplashCodeId("");
        AppConfig.umengId = "";
    }

    @After
    public void stop() {
        server.stop(0);
    }

    private LauncherActivity launch() {
        Intent intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        return Robolectric.buildActivity(LauncherActivity.class, intent).setup().get();
    }

    /** This launcher has finished into MainActivity: started activities are kept app-wide. */
    private static boolean reachedMain(LauncherActivity launcher) {
        // peek leaves the intent in place, so polling can check it again and again.
        Intent next = shadowOf(launcher).peekNextStartedActivity();
        return launcher.isFinishing() && next != null && MainActivity.class.getName().equals(next.getComponent().getClassName());
    }

    @Test
    public void launchAppliesTheBackendConfigShowsTheSplashThenOpensMain() throws Exception {
        server = Tests.backend();
        // VIP is set beforehand, and the launch must clear it.
        AccountManager.getInstance().setVip(true);
        LauncherActivity launcher = launch();
        assertFalse(AccountManager.getInstance().isVip());
        Tests.waitFor(() -> launcher.findViewById(R.id.splash_container).getVisibility() == View.VISIBLE);
        // These ids and the umengId must equal what Tests.backend serves.
        assertEquals("887100001", AdConfig.getSplashCodeId());
        assertEquals("946100001", AdConfig.getVideoCodeId());
        assertEquals("946100003", AdConfig.getBannerCodeId());
        assertEquals("6566a1b2c3d4e5f6a7b8c9d0", AppConfig.umengId);
        assertFalse(AdConfig.skipAd);
        // Main must not be reached while the splash is showing; it opens only afterwards.
        assertFalse(reachedMain(launcher));
        Tests.waitFor(() -> reachedMain(launcher));
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void backendDownRetriesTwiceThenContinuesWithoutAds() throws Exception {
        AtomicInteger hits = new AtomicInteger();
        // Every request gets a 500. Three hits means one try plus two retries, after which the
        // launch still reaches Main, with ads skipped.
        server = Tests.answer(500, "", hits);
        LauncherActivity launcher = launch();
        Tests.waitFor(() -> reachedMain(launcher));
        assertEquals(3, hits.get());
        assertTrue(AdConfig.skipAd);
    }

    /**
     * Resets the static config, serves one fixed JSON answer, waits for Main and stops that
     * server. The server field keeps the last one, so stop() stops it again.
     */
    private void launchWith(String json) throws Exception {
        reset();
        server = Tests.answer(200, json, new AtomicInteger());
        LauncherActivity launcher = launch();
        Tests.waitFor(() -> reachedMain(launcher));
        server.stop(0);
    }

    @Test
    public void channelReviewCloseAdAndStatusRules() throws Exception {
        String ids = "\"code\":200,\"splashCodeId\":\"s1\",\"umengId\":\"abc\"";
        // With status 1 and official equal to this app's 2.0.2, ads are skipped.
        launchWith("{" + ids + ",\"status\":1,\"official\":\"2.0.2\"}");
        assertTrue(AdConfig.skipAd);
        // With an older official version, closeAd 1 still skips ads.
        launchWith("{" + ids + ",\"status\":1,\"official\":\"2.0.1\",\"closeAd\":1}");
        assertTrue(AdConfig.skipAd);
        // isShowSplashAd 1 keeps ads but turns the splash off and leaves umengId empty.
        launchWith("{" + ids + ",\"status\":1,\"official\":\"2.0.1\",\"isShowSplashAd\":1}");
        assertFalse(AdConfig.skipAd);
        assertFalse(AdConfig.showSplashAd);
        assertEquals("", AppConfig.umengId);
        // With status 0 the splash id stays empty, because no ids are applied.
        launchWith("{" + ids + ",\"status\":0}");
        assertEquals("", AdConfig.getSplashCodeId());
    }
}
