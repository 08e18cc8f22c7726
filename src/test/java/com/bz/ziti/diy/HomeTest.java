/*
 * Robolectric tests for the home tab of MainActivity: setting the due date, the player with its
 * daily free plays, and the menu shortcuts. Each test starts from a fresh MainActivity built in
 * open() with ads skipped, and finds the HomeFrament view through the fragment manager. The
 * due-date test also checks the checkup records stored in LitePal and the record tab's list, which
 * must reload after the records change. MusicTest reuses fragment().
 */
package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bz.ziti.diy.activity.ArticleDetailActivity;
import com.bz.ziti.diy.activity.MainActivity;
import com.bz.ziti.diy.activity.MoreActivity;
import com.bz.ziti.diy.ad.AdConfig;
import com.bz.ziti.diy.entity.AudioModel;
import com.bz.ziti.diy.entity.DataModel;
import com.bz.ziti.diy.entity.RecordModel;
import com.bz.ziti.diy.fragment.HomeFrament;
import com.bz.ziti.diy.fragment.Tab2Frament;
import com.bz.ziti.diy.util.AssetUtils;
import com.bz.ziti.diy.util.DateUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.google.gson.Gson;
import com.jaltetix.uaun.yrm.R;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    private ActivityController<MainActivity> controller;
    private MainActivity main;
    private View home;

    @Before
    public void open() {
        // Ads are skipped before the build, so no ad gate interrupts clicks; a test that needs ads
        // turns them on afterwards.
        AdConfig.skipAd = true;
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        main = controller.get();
        home = fragment(main, HomeFrament.class).requireView();
    }

    /**
     * Returns the first attached fragment of the given class, and fails the test with an
     * AssertionError naming the class when none is attached.
     */
    static Fragment fragment(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        throw new AssertionError(type);
    }

    private void click(int id) {
        home.findViewById(id).performClick();
        Tests.idle();
    }

    private String text(int id) {
        return ((TextView) home.findViewById(id)).getText().toString();
    }

    /**
     * Opens the date dialog, sets its inner platform DatePicker to the due date, and confirms with
     * the positive button. Calendar months are 0-based, which is also what updateDate takes.
     */
    private void pickDueDate(Date due) {
        click(R.id.qib_change);
        DatePicker picker = (DatePicker) ShadowDialog.getLatestDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(due);
        Tests.find(picker.getWheelLayout(), android.widget.DatePicker.class)
                .updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        picker.findViewById(android.R.id.button1).performClick();
        Tests.idle();
    }

    private static String day(Date date, int days) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(DateUtils.addDays(date, days));
    }

    @Test
    public void dueDateCountsDaysSeedsRecordsOnceAndRedatesThem() {
        assertEquals("请添加预产期", text(R.id.tv1));
        Date due = DateUtils.addDays(new Date(), 100);
        pickDueDate(due);
        // A due date 100 days away is day 180 of a 280-day pregnancy: 280 - 100 = 180.
        assertEquals("怀孕的第180天", text(R.id.tv1));
        assertEquals("距离预产期100天", text(R.id.tv2));
        List<RecordModel> records = LitePal.findAll(RecordModel.class);
        // Twelve records are seeded. The first is dated (12 - 40) * 7 = -196 days from the due
        // date, which is 96 days ago here, and is checked. The last falls on the due date and is
        // not checked.
        assertEquals(12, records.size());
        assertEquals(day(due, (12 - 40) * 7), records.get(0).date);
        assertEquals(1, records.get(0).isCheck);
        assertEquals(day(due, 0), records.get(11).date);
        assertEquals(0, records.get(11).isCheck);
        assertTrue(records.get(0).content.startsWith("<h3>"));
        // The record tab's list holds the same twelve records, which shows it reloaded after the
        // write.
        RecyclerView recordList = fragment(main, Tab2Frament.class).requireView().findViewById(R.id.list);
        assertEquals(12, recordList.getAdapter().getItemCount());

        // A due date 300 days away is more than 280 days, so the tip 预产期超过了实际天数 shows. The records
        // are still redated rather than added again: there are still twelve, and the last is on
        // the new date. The first is now 104 days ahead and has become unchecked.
        pickDueDate(DateUtils.addDays(new Date(), 300));
        assertTrue(Tests.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "预产期超过了实际天数"));
        records = LitePal.findAll(RecordModel.class);
        assertEquals(12, records.size());
        assertEquals(day(new Date(), 300), records.get(11).date);
        assertEquals(0, records.get(0).isCheck);
    }

    @Test
    public void freePlaysThenTheAdGateAndWrappingPreviousNext() throws Exception {
        // Every data source reports 180 s, so playback can start without real media.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(180000, 0));
        // Track names are read from the asset so titles can be compared by index.
        AudioModel[] tracks = new Gson().fromJson(AssetUtils.readAsset("audio/1.json"), AudioModel[].class);
        View play = home.findViewById(R.id.qib_play);
        assertEquals(tracks[0].name, text(R.id.music_title));
        // With ads on, each of the first three pairs of taps plays and then pauses; three matches
        // PlayQuota.FREE_TIMES.
        Tests.adsOn();
        for (int i = 0; i < 3; i++) {
            click(R.id.qib_play);
            assertTrue(play.isSelected());
            click(R.id.qib_play);
            assertFalse(play.isSelected());
        }
        // The fourth tap has no free play left: it doesn't start playback right away, and playback
        // starts only once the ad gate finishes.
        click(R.id.qib_play);
        assertFalse(play.isSelected());
        Tests.waitFor(play::isSelected);

        // Ads are skipped again so switching tracks is not gated. Moving to the next track
        // replaces the title and leaves playback stopped.
        AdConfig.skipAd = true;
        click(R.id.qib_right);
        assertEquals(tracks[1].name, text(R.id.music_title));
        assertFalse(play.isSelected());
        // Two steps back from index 1 wrap past 0 to index 29, the last track in the home list.
        click(R.id.qib_left);
        click(R.id.qib_left);
        assertEquals(tracks[29].name, text(R.id.music_title));

        // The player is released with the page.
        click(R.id.qib_play);
        // The private mediaPlayer field is read by reflection, so renaming that field breaks this
        // test.
        Field field = HomeFrament.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(fragment(main, HomeFrament.class));
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player).getState());
        // Destroying the activity must take the player from STARTED to END, the state
        // ShadowMediaPlayer enters after release().
        controller.destroy();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
    }

    private Intent started() {
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void menusOpenRecordsCookbookAndAssetArticles() {
        // menu0 switches the pager to page 1, menu1 opens MoreActivity, and menu2 and menu3 open
        // type 2 asset articles from article/1.txt and article/2.txt.
        click(R.id.menu0);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        click(R.id.menu1);
        assertEquals(MoreActivity.class.getName(), started().getComponent().getClassName());
        click(R.id.menu2);
        Intent article = started();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(2, article.getIntExtra("type", -1));
        assertEquals("article/1.txt", ((DataModel) article.getSerializableExtra("model")).content);
        click(R.id.menu3);
        assertEquals("article/2.txt", ((DataModel) started().getSerializableExtra("model")).content);
    }
}
