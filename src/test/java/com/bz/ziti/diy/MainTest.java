/*
 * Robolectric tests for MainActivity's tabs, banner and menu event, the about link, the version
 * check, PlayQuota's daily counts, and the video-ad gate in AdSdkManager. Each test starts with
 * ads turned on by Tests.adsOn. A test that sets the static VIP flag sets it back to false before
 * it ends.
 */
package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.bz.ziti.diy.activity.AboutUsActivity;
import com.bz.ziti.diy.activity.MainActivity;
import com.bz.ziti.diy.ad.AdConfig;
import com.bz.ziti.diy.ad.AdSdkManager;
import com.bz.ziti.diy.common.AccountManager;
import com.bz.ziti.diy.util.CheckVersionUtils;
import com.bz.ziti.diy.util.MenuEvent;
import com.bz.ziti.diy.util.PlayQuota;
import com.jaltetix.uaun.yrm.R;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;
import com.sun.net.httpserver.HttpServer;

import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
    @Before
    public void ads() {
        Tests.adsOn();
    }

    @Test
    public void mainShowsFourTabsAndBannerMenuEventSelectsRecordsVipLosesBanner() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        Tests.idle();
        // Four tabs, and with ads on the banner container holds one child view.
        assertEquals(4, ((QMUITabSegment) main.findViewById(R.id.tabs)).getTabCount());
        ViewGroup banner = main.findViewById(R.id.bannerView);
        assertEquals(1, banner.getChildCount());

        // Posting a MenuEvent on the default EventBus must move the pager to page 1, the records
        // page.
        EventBus.getDefault().post(new MenuEvent());
        Tests.idle();
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());

        // After a pause and resume as VIP, the banner must be empty. The flag is then set back so
        // later tests start as non-VIP.
        AccountManager.getInstance().setVip(true);
        controller.pause().resume();
        assertEquals(0, banner.getChildCount());
        AccountManager.getInstance().setVip(false);
    }

    @Test
    public void mineTabOpensAbout() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.tv_about).performClick();
        assertEquals(AboutUsActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void newerVersionOnTheBackendIsAnnounced() throws Exception {
        // The backend answers versionCode 203 and versionName 2.0.3. This app is 2.0.2, as
        // AboutTest shows, so the toast 发现新版本V2.0.3 is expected.
        HttpServer server = Tests.answer(200, "{\"code\":200,\"versionCode\":203,\"versionName\":\"2.0.3\"}", new AtomicInteger());
        CheckVersionUtils.checkVersion();
        Tests.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("发现新版本V2.0.3", ShadowToast.getTextOfLatestToast());
        server.stop(0);
    }

    @Test
    public void freeTimesRunOutPerKeyAndResetOnANewDay() {
        // refresh first so the counts belong to today. Three uses exhaust homePlay, while cookbook
        // keeps its own count and is still free.
        PlayQuota.refresh();
        for (int i = 0; i < PlayQuota.FREE_TIMES; i++) {
            assertTrue(PlayQuota.hasFreeTimes("homePlay"));
            PlayQuota.useFreeTime("homePlay");
        }
        assertFalse(PlayQuota.hasFreeTimes("homePlay"));
        assertTrue(PlayQuota.hasFreeTimes("cookbook"));
        // A second refresh on the same day keeps the counts.
        PlayQuota.refresh();
        assertFalse(PlayQuota.hasFreeTimes("homePlay"));
        Context context = App.getInstance();
        // An old day is written straight into the same file, so the next refresh clears every
        // count and homePlay is free again.
        context.getSharedPreferences("play_quota", Context.MODE_PRIVATE).edit().putString("day", "2000-01-01").apply();
        PlayQuota.refresh();
        assertTrue(PlayQuota.hasFreeTimes("homePlay"));
    }

    @Test
    public void adGateSkipsForVipAndSkipAdElseShowsABlankAdUntilItCloses() throws Exception {
        Activity activity = Robolectric.buildActivity(AboutUsActivity.class).setup().get();
        AtomicInteger closed = new AtomicInteger();
        // As VIP, and again with skipAd, the callback runs at once, bringing the count to 1 and
        // then 2. Otherwise the callback has not run after idling and comes only when the blank ad
        // closes, bringing it to 3.
        AccountManager.getInstance().setVip(true);
        AdSdkManager.showVideoAd(activity, closed::incrementAndGet);
        assertEquals(1, closed.get());
        AccountManager.getInstance().setVip(false);
        AdConfig.skipAd = true;
        AdSdkManager.showVideoAd(activity, closed::incrementAndGet);
        assertEquals(2, closed.get());
        AdConfig.skipAd = false;
        AdSdkManager.showVideoAd(activity, closed::incrementAndGet);
        Tests.idle();
        assertEquals(2, closed.get());
        Tests.waitFor(() -> closed.get() == 3);
    }
}
