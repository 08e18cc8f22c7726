/*
 * Fragment that loads 30 audio entries from assets in initViews, each paired with a cover URL, and
 * shows the due-date counter stored under the "EDC" preferences. Clicks on gated controls either
 * use up a free quota or store clickedView or selectedArticle and call showAd. onAdClosed then
 * replays the stored action and clears both fields. Picking a due date saves it and writes the
 * date of every RecordModel, then posts RecordChangedEvent. Only one MediaPlayer exists at a time,
 * and stopAudio releases it whenever the page is hidden or its view is destroyed.
 */
package com.bz.ziti.diy.fragment;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bz.ziti.diy.common.AccountManager;
import com.bz.ziti.diy.activity.ArticleDetailActivity;
import com.bz.ziti.diy.activity.MoreActivity;
import com.bz.ziti.diy.ad.AdFragment;
import com.bz.ziti.diy.adapter.HomeAdapter;
import com.bz.ziti.diy.entity.AudioModel;
import com.bz.ziti.diy.entity.DataModel;
import com.bz.ziti.diy.entity.RecordModel;
import com.bz.ziti.diy.util.AssetUtils;
import com.bz.ziti.diy.util.CookbookData;
import com.bz.ziti.diy.util.DataRepository;
import com.bz.ziti.diy.util.DateUtils;
import com.bz.ziti.diy.util.MenuEvent;
import com.bz.ziti.diy.util.PlayQuota;
import com.bz.ziti.diy.util.RecordChangedEvent;
import com.bz.ziti.diy.util.SpUtils;
import com.github.gzuliyujiang.wheelpicker.DatePicker;
import com.github.gzuliyujiang.wheelpicker.widget.DateWheelLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;
import com.jaltetix.uaun.yrm.R;

import java.io.IOException;
import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.litepal.LitePal;

/**
 * Home page with the due-date counter, an audio player and an article list. Gated actions are
 * remembered and replayed in onAdClosed.
 */
public class HomeFrament extends AdFragment {
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.tv2)
    TextView tv2;
    @BindView(R.id.qib_play)
    QMUIAlphaImageButton qib_play;
    @BindView(R.id.qiv_music)
    QMUIRadiusImageView2 qiv_music;
    @BindView(R.id.music_title)
    TextView music_title;
    private SpUtils prefs;
    /**
     * This is an index into audioList, and qib_left and qib_right wrap it around at both ends.
     */
    private int currentIndex = 0;
    private MediaPlayer mediaPlayer;
    private List<AudioModel> audioList;

    /**
     * 初始化适配器
     */
    private void initRecyclerView() {
        list.setLayoutManager(new LinearLayoutManager(mContext));
        HomeAdapter mAdapter = new HomeAdapter();
        list.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener((view, view1, i) -> {
            // VIP users and users who have run out of "homeTips" uses take the ad path, with the
            // item kept for onAdClosed. Everyone else opens the item directly and uses up one free
            // use.
            if (AccountManager.getInstance().isVip() || !PlayQuota.hasFreeTimes("homeTips")) {
                selectedArticle = mAdapter.getItem(i);
                showAd();
            } else {
                ArticleDetailActivity.start(mContext, mAdapter.getItem(i), 0);
                PlayQuota.useFreeTime("homeTips");
            }

        });
        mAdapter.setList(DataRepository.getHomeList());
    }

    /**
     * 保存预产期
     */
    private void saveDueDate(int year, int month, int day) {
        // Month and day are not zero-padded, and the lenient "yyyy-MM-dd" parse below still reads
        // the shorter digits.
        String dateStr = year + "-" + month + "-" + day;
        long daysLeft = DateUtils.getDaysLeft(dateStr);
        // 280 days is 40 weeks; a later date only triggers a tip and is still saved.
        if (daysLeft > 280) {
            showTip(music_title, "预产期超过了实际天数");
        }
        prefs.putString("DATE", dateStr);

        // Existing records only get their date and isCheck recomputed; otherwise one record is
        // created per template from DataRepository.
        if (LitePal.findAll(RecordModel.class).size() > 0) {
            for (RecordModel recordModel : LitePal.findAll(RecordModel.class)) {
                Date startDate = null;
                try {
                    Date dt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateStr);
                    // The record date is the due date minus (40 - days) weeks, so days is treated
                    // as a week number; for example, days = 12 gives 28 × 7 = 196 days before the
                    // due date.
                    startDate = DateUtils.addDays(dt1, (recordModel.days - 40) * 7);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(startDate);
                ContentValues values = new ContentValues();
                values.put("date", date);
                // The check is recomputed from the new date, so moving the due date can uncheck a
                // record.
                values.put("isCheck", DateUtils.isPassed(date) ? 1 : 0);
                LitePal.update(RecordModel.class, values, recordModel.id);
                LitePal.findAll(RecordModel.class);
            }
        } else {
            List<RecordModel> arrayList = DataRepository.getRecordList();
            for (int i = 0; i < arrayList.size(); i++) {
                RecordModel model = new RecordModel();
                model.title = arrayList.get(i).title;

                String content = arrayList.get(i).content;
                // The template's content holds an asset path, and the text read from that path is
                // what gets stored.
                model.content = AssetUtils.readAsset(content);

                model.days = arrayList.get(i).days;
                Date startDate = null;
                try {
                    Date dt1 = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(dateStr);
                    startDate = DateUtils.addDays(dt1, (model.days - 40) * 7);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                String date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(startDate);
                model.date = date;
                model.isCheck = DateUtils.isPassed(date) ? 1 : 0;
                model.save();
            }
        }
        // The event is posted once, after every record is written, so listeners read a complete
        // set.
        EventBus.getDefault().post(new RecordChangedEvent());
        updatePregnancyView();
    }

    private void onPlayCompleted(MediaPlayer mp) {
        qib_play.setSelected(false);
    }

    private void onPrepared(MediaPlayer mp) {
        hideLoading();
    }

    /**
     * 显示当前音频信息
     * */
    private void updateMusicView() {
        AudioModel audioModel = audioList.get(currentIndex);
        Glide.with(mContext).load(audioModel.cover).placeholder(R.mipmap.ic_launcher).into(qiv_music);
        music_title.setText(audioModel.name);
    }

    /**
     * 更新怀孕时间信息
     */
    @SuppressLint("SetTextI18n")
    private void updatePregnancyView() {
        tv2.setVisibility(View.VISIBLE);
        // An empty string means no due date has been picked yet.
        String dueDate = prefs.getString("DATE", "");
        if (!TextUtils.isEmpty(dueDate)) {
            tv2.setText("距离预产期" + (DateUtils.getDaysLeft(dueDate)) + "天");
            // The day of pregnancy is 280 minus the days left; for example, 100 days left shows
            // day 180.
            tv1.setText("怀孕的第" + (280 - DateUtils.getDaysLeft(dueDate)) + "天");
        } else {
            tv1.setText("请添加预产期");
            tv2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 日期选择
     * */
    @SuppressLint("SimpleDateFormat")
    private void showDatePicker() {
        DatePicker picker = new DatePicker(mActivity);
        picker.setBodyWidth(240);
        DateWheelLayout wheelLayout = picker.getWheelLayout();
        wheelLayout.setDateMode(0); // 设置日期模式
        wheelLayout.setDateLabel("年", "月", "日");
        picker.getWheelLayout().setResetWhenLinkage(false);
        picker.setOnDatePickedListener((year, month, day) -> saveDueDate(year, month, day));
        picker.show();
    }

    /**
     * 播放音频
     * */
    private void playAudio(String src) {
        try {
            // Any previous player is released before a new one is created, so at most one exists.
            stopAudio();
            // The selected state of the button means playing, and both onClick and onAdClosed
            // toggle on it.
            qib_play.setSelected(true);
            mediaPlayer = new MediaPlayer();
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setOnCompletionListener(this::onPlayCompleted);
            mediaPlayer.setDataSource(src);
            // prepare() blocks until the source is ready. An IOException here skips start, drops
            // the unprepared player, so the button shows play again, and clears the loading state.
            mediaPlayer.prepare();
            mediaPlayer.start();
            mediaPlayer.setOnPreparedListener(this::onPrepared);
        } catch (IOException e) {
            mediaPlayer.release();
            mediaPlayer = null;
            qib_play.setSelected(false);
            hideLoading();
            e.printStackTrace();
        }
    }

    /**
     * 停止播放
     */
    private void stopAudio() {
        // This does nothing when no player exists, so callers invoke it on page hide, view
        // destruction and track change without checking first.
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            qib_play.setSelected(false);
            mediaPlayer = null;
            hideLoading();
        }
    }

    @Override
    protected void initViews() {
        prefs = new SpUtils(mContext, "EDC");
        DateUtils.init();

        String json = AssetUtils.readAsset("audio/1.json");
        Type type = new TypeToken<List<AudioModel>>() {
        }.getType();
        List<AudioModel> dataList = new Gson().fromJson(json, type);
        // subList(0, 30) needs at least 30 JSON entries, and covers.get(i) needs 30 URLs, one per
        // index.
        List<AudioModel> subList = dataList.subList(0, 30);
        audioList = new ArrayList<>();
        List<String> covers = CookbookData.getImageUrls(0, 30);
        for (int i = 0; i < subList.size(); i++) {
            // The name and source are read from dataList at the same index, which matches the
            // sublist for i below 30.
            audioList.add(new AudioModel(dataList.get(i).name, covers.get(i), dataList.get(i).src));
        }
        updateMusicView();
        updatePregnancyView();
        initRecyclerView();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_ui;
    }

    /**
     * This is non-null only while an ad is pending for a click on a view, and it takes priority
     * over selectedArticle in onAdClosed.
     */
    private View clickedView;// 点击了哪个view
    private DataModel selectedArticle;

    @OnClick({R.id.menu0, R.id.menu1, R.id.menu2, R.id.menu3, R.id.qib_play, R.id.qib_change, R.id.qib_left, R.id.qib_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.qib_play:
                // A tap while playing always stops playback, without using a quota or showing an
                // ad.
                if (qib_play.isSelected()) {
                    stopAudio();
                    return;
                }
                //  不需要开通会员
                if (!AccountManager.getInstance().isVip() && PlayQuota.hasFreeTimes("homePlay")) {
                    if (qib_play.isSelected()) {
                        stopAudio();
                    } else {
                        playAudio(audioList.get(currentIndex).src);
                    }
                    // A free play uses up one "homePlay" use and skips the ad.
                    PlayQuota.useFreeTime("homePlay");
                    return;
                }
                clickedView = view;
                showAd();
                break;
            // There is no break here, so a VIP user, or a user with no "cookbook" uses left, falls
            // through to the ad path below.
            case R.id.menu1:
                // 不需要开通会员
                if (!AccountManager.getInstance().isVip() && PlayQuota.hasFreeTimes("cookbook")) {
                    MoreActivity.start(mContext, 0);
                    return;
                }
            // menu0, menu2, menu3, qib_change, qib_left and qib_right always go through the ad.
            default:
                // Remembered so onAdClosed can replay this click after showAd.
                clickedView = view;
                showAd();
        }
    }

    @Override
    protected void onAdClosed() {
        // The replay is posted to music_title's message queue, so it runs on the UI thread after
        // the ad callback returns.
        music_title.post(new Runnable() {
            @Override
            public void run() {
                if (clickedView != null) {
                    switch (clickedView.getId()) {
                        case R.id.menu0:
                            EventBus.getDefault().post(new MenuEvent());
                            break;
                        case R.id.menu1:
                            MoreActivity.start(mContext, 0);
                            break;
                        case R.id.menu2:

                            ArticleDetailActivity.start(mContext, new DataModel("能不能吃", "article/1.txt"), 2);
                            break;
                        case R.id.menu3:
                            ArticleDetailActivity.start(mContext, new DataModel("产后恢复", "article/2.txt"), 2);
                            break;
                        case R.id.qib_play:
                            if (qib_play.isSelected()) {
                                stopAudio();
                            } else {
                                playAudio(audioList.get(currentIndex).src);
                            }
                            break;
                        case R.id.qib_change:
                            showDatePicker();
                            break;
                        case R.id.qib_right:
                            // Next track with wrap-around; for example, with 30 entries, index 29
                            // goes to 0.
                            if (currentIndex == audioList.size() - 1) {
                                currentIndex = 0;
                            } else {
                                currentIndex++;
                            }
                            updateMusicView();
                            // Changing track stops the old audio, and the new one plays only after
                            // another tap on play.
                            stopAudio();
                            break;
                        case R.id.qib_left:
                            // Previous track with wrap-around; index 0 goes to size - 1.
                            if (currentIndex == 0) {
                                currentIndex = audioList.size() - 1;
                            } else {
                                currentIndex--;
                            }
                            updateMusicView();
                            stopAudio();
                            break;

                    }
                } else if (selectedArticle != null) {
                    ArticleDetailActivity.start(mContext, selectedArticle, 0);
                }
                // Both fields are cleared so that a later ad close replays nothing.
                clickedView = null;
                selectedArticle = null;
            }
        });
    }

    @Override
    public void onDestroyView() {
        // The player goes with the page's views.
        stopAudio();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Playback stops whenever the page is reported as not visible to the user.
        if (!isVisibleToUser) {
            stopAudio();
        }
    }
}
