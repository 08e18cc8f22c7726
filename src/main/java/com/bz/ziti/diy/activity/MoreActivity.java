/*
 * Lists cookbook entries and opens the chosen one in ArticleDetailActivity as type 1, meaning the
 * HTML in model.content. When isVip() is false and the "cookbook" quota still has free uses, a tap
 * opens the entry at once and uses one free use. Otherwise the entry is kept in pendingModel and a
 * video ad is shown. onResumeRefresh opens the kept entry once and clears it.
 */
package com.bz.ziti.diy.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.ziti.diy.common.AccountManager;
import com.bz.ziti.diy.ad.AdActivity;
import com.bz.ziti.diy.adapter.HomeAdapter;
import com.bz.ziti.diy.entity.DataModel;
import com.bz.ziti.diy.util.CookbookData;
import com.bz.ziti.diy.util.PlayQuota;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.jaltetix.uaun.yrm.R;

public class MoreActivity extends AdActivity {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;

    @BindView(R.id.list)
    RecyclerView list;

    /**
     * The entry waiting for the video ad to finish; null means nothing is pending.
     */
    private DataModel pendingModel;

    private void initList() {
        HomeAdapter adapter = new HomeAdapter();
        list.setLayoutManager(new LinearLayoutManager(mContext));
        list.setAdapter(adapter);
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter, adapter1, view, position));
        // Only type 0 fills the list. Any other type leaves it empty with the default title.
        switch (getIntent().getIntExtra("type", 0)) {
            case 0:
                topbar.setTitle("孕期食谱");
                adapter.setList(CookbookData.getCookbookList());
                break;
        }
    }

    private void onBackClick(View view) {
        finish();
    }

    private void onItemClick(HomeAdapter adapter, BaseQuickAdapter baseQuickAdapter, View view, int position) {
        if (AccountManager.getInstance().isVip() || !PlayQuota.hasFreeTimes("cookbook")) {
            pendingModel = adapter.getItem(position);
            showVideoAd();
        } else {
            ArticleDetailActivity.start(mContext, adapter.getItem(position), 1);
            // The free use is taken only after the detail screen is started.
            PlayQuota.useFreeTime("cookbook");
        }
    }

    public static void start(Context context, int type) {
        Intent i = new Intent(context, MoreActivity.class);
        i.putExtra("type", type);
        context.startActivity(i);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void init() {
        topbar.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        initList();
    }

    @Override
    protected void onResumeRefresh() {
        list.post(new Runnable() {
            @Override
            public void run() {
                // pendingModel is cleared right after the start, so later resumes do not open the
                // entry again.
                if (pendingModel != null) {
                    ArticleDetailActivity.start(mContext, pendingModel, 1);
                    pendingModel = null;
                }
            }
        });
    }

}
