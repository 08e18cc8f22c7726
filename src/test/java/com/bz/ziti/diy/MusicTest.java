/*
 * Robolectric tests for the music tab, the audio player screen and the video player screen.
 * media() makes every ShadowMediaPlayer source report 185 s and skips ads, so players prepare
 * without real media. A test that needs other behavior replaces the media-info provider or
 * registers an exception for a path.
 */
package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.ziti.diy.activity.MainActivity;
import com.bz.ziti.diy.activity.PlayerAudioActivity;
import com.bz.ziti.diy.activity.SimplePlayer;
import com.bz.ziti.diy.ad.AdConfig;
import com.bz.ziti.diy.entity.AudioModel;
import com.bz.ziti.diy.fragment.Tab3Frament;
import com.bz.ziti.diy.util.AssetUtils;
import com.google.gson.Gson;
import com.jaltetix.uaun.yrm.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.xiao.nicevideoplayer.NiceVideoPlayer;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MusicTest {
    @Before
    public void media() {
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(185000, 0));
        AdConfig.skipAd = true;
    }

    @Test
    public void musicTabListsVideosAndTracks30To99AndOpensThem() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        View tab = HomeTest.fragment(main, Tab3Frament.class).requireView();
        RecyclerView videos = tab.findViewById(R.id.list1);
        RecyclerView tracks = tab.findViewById(R.id.list2);
        // The tab lists six videos.
        assertEquals(6, videos.getAdapter().getItemCount());
        videos.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent video = shadowOf(main).getNextStartedActivity();
        assertEquals(SimplePlayer.class.getName(), video.getComponent().getClassName());
        // A video row starts SimplePlayer with its URL in the rawId extra.
        assertEquals("https://media.example.com/video/2.mp4", video.getStringExtra("rawId"));
        // 70 tracks, and the first row is index 30 of the audio asset, so the tab shows entries 30
        // to 99 while the home player uses earlier ones.
        assertEquals(70, tracks.getAdapter().getItemCount());
        AudioModel[] all = new Gson().fromJson(AssetUtils.readAsset("audio/1.json"), AudioModel[].class);
        tracks.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(PlayerAudioActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(all[30].name, intent.getStringExtra("title"));
        assertEquals(all[30].src, intent.getStringExtra("path"));
    }

    @Test
    public void audioPlayerPreparesTogglesAndSeeks() throws Exception {
        Intent intent = new Intent().putExtra("title", "摇篮曲").putExtra("img", "").putExtra("path", "https://media.example.com/a.mp3");
        ActivityController<PlayerAudioActivity> controller = Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup();
        PlayerAudioActivity player = controller.get();
        TextView duration = player.findViewById(R.id.tv_time2);
        // 185000 ms shows as 03:05. The label appears only after preparing, so the test polls for
        // it.
        Tests.waitFor(() -> "03:05".equals(duration.getText().toString()));
        View play = player.findViewById(R.id.qib_play);
        SeekBar seekBar = player.findViewById(R.id.sb_idiom);
        // The seek bar works in milliseconds, with its max equal to the track's duration.
        assertEquals(185000, seekBar.getMax());
        play.performClick();
        seekBar.setProgress(60000);
        // setProgress alone doesn't seek, so onStopTrackingTouch is called as a finished drag
        // would call it. The left label then shows 01:00 for 60000 ms.
        shadowOf(seekBar).getOnSeekBarChangeListener().onStopTrackingTouch(seekBar);
        assertEquals("01:00", ((TextView) player.findViewById(R.id.tv_time1)).getText().toString());
        // After the first click the progress holds at 60000, and after the second it grows, so the
        // two clicks pause and then resume playback.
        Tests.waitFor(() -> seekBar.getProgress() == 60000);
        play.performClick();
        Tests.waitFor(() -> seekBar.getProgress() > 60000);
        // Once the screen is gone, no progress tick reaches the main thread.
        controller.destroy();
        // Sleeping, running the main looper and sleeping again gives any leftover timer a chance
        // to post; the looper must then be idle.
        Thread.sleep(200);
        Tests.idle();
        Thread.sleep(200);
        assertTrue(shadowOf(Looper.getMainLooper()).isIdle());
    }

    @Test
    public void audioPlayerWithAnUnreadableTrackTipsTheErrorInsteadOfLoading() {
        String path = "https://media.example.com/gone.mp3";
        // The shadow throws this IOException when the path is set as a data source, so loading
        // fails.
        ShadowMediaPlayer.addException(DataSource.toDataSource(path), new IOException("not found"));
        Intent intent = new Intent().putExtra("title", "摇篮曲").putExtra("img", "").putExtra("path", path);
        Robolectric.buildActivity(PlayerAudioActivity.class, intent).setup();
        // Two dialogs, in order: the 加载中 dialog, already dismissed, and then the 加载失败，请重试！ dialog,
        // still showing.
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        assertTrue(Tests.hasText(dialogs.get(0).getWindow().getDecorView(), "加载中"));
        assertFalse(dialogs.get(0).isShowing());
        assertTrue(Tests.hasText(dialogs.get(1).getWindow().getDecorView(), "加载失败，请重试！"));
        assertTrue(dialogs.get(1).isShowing());
    }

    @Test
    public void videoPlayerStartsTheUrlAndBackLeavesFullScreenFirst() {
        List<DataSource> sources = new ArrayList<>();
        // Records every data source handed to a player, so the test can check that exactly one was
        // set and that it is the intent's URL.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            sources.add(source);
            return new ShadowMediaPlayer.MediaInfo(60000, 0);
        });
        Intent intent = new Intent().putExtra("title", "胎教视频").putExtra("rawId", "https://media.example.com/v.mp4");
        ActivityController<SimplePlayer> controller = Robolectric.buildActivity(SimplePlayer.class, intent).setup();
        SimplePlayer player = controller.get();
        assertEquals("胎教视频", ((QMUITopBarLayout) player.findViewById(R.id.topbar)).getTitleView().getText().toString());
        assertEquals(1, sources.size());
        assertEquals(DataSource.toDataSource("https://media.example.com/v.mp4"), sources.get(0));
        NiceVideoPlayer video = player.findViewById(R.id.video_player);
        // From full screen, the first back press only leaves full screen and keeps the activity
        // open; the second back press finishes it.
        video.enterFullScreen();
        assertTrue(video.isFullScreen());
        player.onBackPressed();
        assertFalse(video.isFullScreen());
        assertFalse(player.isFinishing());
        player.onBackPressed();
        assertTrue(player.isFinishing());
        controller.destroy();
    }
}
