/*
 * Shows the stored RecordModel rows in a list, with a header holding the date of the next
 * unchecked record, and lets the user mark a record done or open its text. setupList runs from
 * initViews, builds the adapter and wires its two callbacks, then calls loadRecords, which later
 * reloads reuse. A check tap either writes isCheck = 1 and reloads, or shows a days-left dialog.
 * An item tap stores selectedRecord and calls showAd, and onAdClosed later reads that field to
 * open ArticleDetailActivity.
 */
package com.bz.ziti.diy.fragment;

import android.content.ContentValues;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bz.ziti.diy.activity.ArticleDetailActivity;
import com.bz.ziti.diy.ad.AdFragment;
import com.bz.ziti.diy.adapter.Tab2Adapter;
import com.bz.ziti.diy.entity.DataModel;
import com.bz.ziti.diy.entity.RecordModel;
import com.bz.ziti.diy.util.DateUtils;
import com.bz.ziti.diy.util.RecordChangedEvent;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.jaltetix.uaun.yrm.R;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.litepal.LitePal;

public class Tab2Frament extends AdFragment {

    @BindView(R.id.list)
    RecyclerView list;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @BindView(R.id.cl_current)
    ConstraintLayout cl_current;

    @BindView(R.id.tv_current_date)
    TextView tv_current_date;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    /**
     * Set by onItemClick and read by onAdClosed; it keeps the last tapped record, since nothing
     * here resets it to null.
     */
    private RecordModel selectedRecord;

    /**
     * Created in setupList; loadRecords and onItemClick use it, so setupList must have run before
     * either.
     */
    private Tab2Adapter adapter;

    /**
     * Reads every row and swaps the list into the adapter. With rows, the current-date block shows
     * and the title and empty text hide; with none, the reverse.
     */
    private void loadRecords() {
        List<RecordModel> recordList = LitePal.findAll(RecordModel.class);
        adapter.setList(recordList);
        if (recordList.size() > 0) {
            cl_current.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.INVISIBLE);
            tv_empty.setVisibility(View.GONE);
            // The header shows the first record with isCheck == 0, in the order LitePal returns
            // them. If every record is already checked, it shows no date.
            tv_current_date.setText("");
            for (RecordModel record : recordList) {
                if (record.isCheck == 0) {
                    // 未做检查
                    tv_current_date.setText(record.date);
                    break;
                }
            }
        } else {
            cl_current.setVisibility(View.GONE);
            tv_title.setVisibility(View.VISIBLE);
            tv_empty.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Listeners are attached before loadRecords so the first rows loaded already respond to taps;
     * mActivity is the layout manager's context.
     */
    private void setupList() {
        adapter = new Tab2Adapter();
        list.setLayoutManager(new LinearLayoutManager(mActivity));
        list.setAdapter(adapter);
        adapter.setOnCheckListener(model -> onRecordClick(model));
        adapter.setOnItemClickListener((adapter1, view, position) -> onItemClick(adapter1, view, position));
        loadRecords();
    }

    /**
     * Only when DateUtils.isDue is true for the record's date does the tap count: the row is
     * updated by id to isCheck = 1 and the list reloaded, so the header moves on to the next
     * record whose isCheck is still 0.
     */
    private void onRecordClick(RecordModel model) {
        if (DateUtils.isDue(model.date)) {
            showTip(tv_title, "完成本次体检记录");
            ContentValues values = new ContentValues();
            values.put("isCheck", 1);
            LitePal.update(RecordModel.class, values, model.id);
            loadRecords();
        } else {
            // Not yet due: a dialog states the days remaining, built from the record title and
            // DateUtils.getDaysLeft, and its single action only dismisses it.
            QMUIDialog.MessageDialogBuilder builder = new QMUIDialog.MessageDialogBuilder(mContext);
            final String message = "距离" + model.title + "检查还有" + DateUtils.getDaysLeft(model.date) + "天";
            builder
                    .setTitle("提示：")
                    .setMessage(message)
                    .addAction("确定", (dialog, action) -> dialog.dismiss())
                    .show();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_tab2;
    }

    @Override
    protected void initViews() {
        setupList();
    }

    /**
     * The adapter parameter is not used; the item comes from this.adapter so it arrives typed as
     * RecordModel.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedRecord = this.adapter.getItem(position);
        showAd();
    }

    @Override
    protected void onAdClosed() {
        // Posting onto tv_title's queue runs the start after this callback returns.
        tv_title.post(new Runnable() {
            @Override
            public void run() {
                // 如果有选择准备好的，就直接打开
                if (selectedRecord != null) {
                    ArticleDetailActivity.start(mActivity, new DataModel(selectedRecord.title, selectedRecord.content), 1);
                }
            }
        });
    }

    /**
     * Runs on the main thread, as ThreadMode.MAIN asks, and reloads for any non-null
     * RecordChangedEvent whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refresh(RecordChangedEvent event) {
        if (event != null) {
            loadRecords();
        }
    }
}
