/*
 * Builds two lists, a horizontal one of videos parsed from a JSON asset and a vertical one of
 * audio tracks from another asset, each audio entry given a cover image URL. A tap plays the item
 * at once when the user is not VIP and PlayQuota still has free plays of that kind, spending one.
 * Otherwise the item is kept in selectedVideo or selectedAudio and showAd is called. onAdClosed
 * then opens the kept item and clears both fields.
 */
package com.bz.ziti.diy.fragment;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.ziti.diy.common.AccountManager;
import com.bz.ziti.diy.activity.PlayerAudioActivity;
import com.bz.ziti.diy.activity.SimplePlayer;
import com.bz.ziti.diy.ad.AdFragment;
import com.bz.ziti.diy.adapter.Tab3Adapter1;
import com.bz.ziti.diy.adapter.Tab3Adapter2;
import com.bz.ziti.diy.entity.AudioModel;
import com.bz.ziti.diy.entity.VideoModel;
import com.bz.ziti.diy.util.AssetUtils;
import com.bz.ziti.diy.util.CookbookData;
import com.bz.ziti.diy.util.PlayQuota;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jaltetix.uaun.yrm.R;

import java.util.ArrayList;
import java.util.List;

public class Tab3Frament extends AdFragment {

    @BindView(R.id.list1)
    RecyclerView list1;

    @BindView(R.id.list2)
    RecyclerView list2;

    /**
     * Holds the rebuilt audio entries; the adapter is given this same list.
     */
    private List<AudioModel> audioList;

    /**
     * Set by a click that takes the ad path; onAdClosed clears both fields.
     */
    private VideoModel selectedVideo;
    private AudioModel selectedAudio;

    private void setupAudioList() {
        Tab3Adapter2 adapter = new Tab3Adapter2();
        list2.setLayoutManager(new LinearLayoutManager(mActivity));
        list2.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onAudioClick(adapter, adapter1, view, position);
        });

        // A TypeToken is needed because Gson cannot take the generic type List<AudioModel> as a
        // plain class.
        String json = AssetUtils.readAsset("audio/1.json");
        java.lang.reflect.Type type = new TypeToken<List<AudioModel>>() {
        }.getType();
        Gson gson = new Gson();
        List<AudioModel> models = gson.fromJson(json, type);
        // Keeps entries 30 to 99, so 70 items; the asset must hold at least 100 entries or subList
        // throws IndexOutOfBoundsException.
        models = models.subList(30, 100);
        audioList = new ArrayList<>();
        // The loop reads images.get(i) for i from 0 to 69, so this call must return at least 70
        // URLs; asset entry 30, at i = 0, takes the first URL.
        List<String> images = CookbookData.getImageUrls(30, 100);
        for (int i = 0; i < models.size(); i++) {
            // Each new model keeps name and src from the JSON but takes its cover from the image
            // list at the same position.
            AudioModel audioModel = new AudioModel(models.get(i).name, images.get(i), models.get(i).src);
            audioList.add(audioModel);
        }

        adapter.setList(audioList);
    }

    /**
     * The quota key "videoPlay" is separate from "musicPlay", so video and audio free plays are
     * counted apart; the free time is used only after the player is started.
     */
    private void onVideoClick(Tab3Adapter1 adapter, BaseQuickAdapter adapter1, View view, int position) {
        if (!AccountManager.getInstance().isVip() && PlayQuota.hasFreeTimes("videoPlay")) {
            SimplePlayer.start(mActivity, adapter.getItem(position).getTitle(), adapter.getItem(position).getUrl());
            PlayQuota.useFreeTime("videoPlay");
        } else {
            // VIP users and non-VIP users with no free plays left both take this branch.
            selectedVideo = adapter.getItem(position);
            showAd();
        }
    }

    /**
     * Same rule as onVideoClick, keyed on "musicPlay"; the player gets name, cover and src through
     * the extras "title", "img" and "path", which onAdClosed repeats.
     */
    private void onAudioClick(Tab3Adapter2 adapter, BaseQuickAdapter adapter1, View view, int position) {
        if (!AccountManager.getInstance().isVip() && PlayQuota.hasFreeTimes("musicPlay")) {
            Intent intent = new Intent(mActivity, PlayerAudioActivity.class);
            intent.putExtra("title", adapter.getItem(position).name);
            intent.putExtra("img", adapter.getItem(position).cover);
            intent.putExtra("path", adapter.getItem(position).src);
            startActivity(intent);
            PlayQuota.useFreeTime("musicPlay");
        } else {
            selectedAudio = adapter.getItem(position);
            showAd();
        }
    }

    private void setupVideoList() {
        list1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        Tab3Adapter1 adapter = new Tab3Adapter1();
        list1.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            onVideoClick(adapter, adapter1, view, position);
        });

        // The parsed list goes to the adapter whole, with no slicing.
        String json = AssetUtils.readAsset("胎教音乐.json");
        java.lang.reflect.Type type = new TypeToken<List<VideoModel>>() {
        }.getType();
        Gson gson = new Gson();
        List<VideoModel> models = gson.fromJson(json, type);
        adapter.setList(models);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab3;
    }

    @Override
    protected void initViews() {
        setupVideoList();
        setupAudioList();
    }

    @Override
    protected void onAdClosed() {
        // Posted onto list1's queue so the activity starts after the ad callback returns; video is
        // checked first, so if both fields were set only the video opens.
        list1.post(new Runnable() {
            @Override
            public void run() {
                // 如果有选择准备好的，就直接打开
                if (selectedVideo != null) {
                    SimplePlayer.start(mActivity, selectedVideo.getTitle(), selectedVideo.getUrl());
                } else if (selectedAudio != null) {
                    Intent intent = new Intent(mActivity, PlayerAudioActivity.class);
                    intent.putExtra("title", selectedAudio.name);
                    intent.putExtra("img", selectedAudio.cover);
                    intent.putExtra("path", selectedAudio.src);
                    startActivity(intent);
                }

                // Clearing both means each ad opens at most one item; a later ad with nothing
                // chosen opens nothing.
                selectedVideo = null;
                selectedAudio = null;
            }
        });
    }
}
