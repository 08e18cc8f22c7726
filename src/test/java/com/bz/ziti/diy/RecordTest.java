/*
 * Robolectric tests for the record tab of MainActivity. Each test first stores RecordModel rows
 * through LitePal and only then builds the activity with open(), so the tab finds those rows when
 * it first loads its list. The tests then click in the tab's view and check four things: the list
 * and its header, the opened article, the reload after a RecordChangedEvent, and the result of the
 * check buttons, which shows up in the database and in a dialog.
 */
package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bz.ziti.diy.activity.ArticleDetailActivity;
import com.bz.ziti.diy.activity.MainActivity;
import com.bz.ziti.diy.ad.AdConfig;
import com.bz.ziti.diy.entity.DataModel;
import com.bz.ziti.diy.entity.RecordModel;
import com.bz.ziti.diy.fragment.Tab2Frament;
import com.bz.ziti.diy.util.DateUtils;
import com.bz.ziti.diy.util.RecordChangedEvent;
import com.jaltetix.uaun.yrm.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class RecordTest {
    private MainActivity main;
    private View tab;

    /**
     * Stores a record whose content is the title wrapped in a paragraph tag and whose date is
     * today shifted by inDays, as yyyy-MM-dd; inDays 10 gives the date ten days ahead. The record
     * is returned so a test can compare its date with the header.
     */
    private static RecordModel save(String title, int inDays) {
        RecordModel record = new RecordModel(title, "<p>" + title + "</p>", 12, 0);
        record.date = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(DateUtils.addDays(new Date(), inDays));
        record.save();
        return record;
    }

    /**
     * Must run after the records are saved, because setup() runs the activity lifecycle at once
     * and the tab is built during it; tab keeps the fragment's root view for every later lookup.
     */
    private void open() {
        AdConfig.skipAd = true;
        DateUtils.init();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        tab = HomeTest.fragment(main, Tab2Frament.class).requireView();
    }

    /**
     * findViewHolderForAdapterPosition gives null for a position that is not laid out, so this
     * throws for rows that are not on screen.
     */
    private View row(int position) {
        return ((RecyclerView) tab.findViewById(R.id.list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private String header() {
        return ((TextView) tab.findViewById(R.id.tv_current_date)).getText().toString();
    }

    @Test
    public void listHeaderRowArticleAndReloadOnEvent() {
        RecordModel first = save("第1次产检", 0);
        save("第2次产检", 10);
        open();
        assertEquals(2, ((RecyclerView) tab.findViewById(R.id.list)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.cl_current).getVisibility());
        assertEquals(View.GONE, tab.findViewById(R.id.tv_empty).getVisibility());
        // The header shows the date of the record saved for today, not the one ten days ahead.
        assertEquals(first.date, header());

        row(0).performClick();
        // The click's effect runs as main-looper work, so the started activity is recorded only
        // after the looper idles.
        Tests.idle();
        Intent article = shadowOf(main).getNextStartedActivity();
        assertEquals(ArticleDetailActivity.class.getName(), article.getComponent().getClassName());
        assertEquals(1, article.getIntExtra("type", -1));
        assertEquals("<p>第1次产检</p>", ((DataModel) article.getSerializableExtra("model")).content);

        // Saving alone does not touch the list; the list count becomes 3 only after the posted
        // event makes the tab load again.
        save("第3次产检", 20);
        EventBus.getDefault().post(new RecordChangedEvent());
        Tests.idle();
        assertEquals(3, ((RecyclerView) tab.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void emptyDatabaseShowsTheEmptyState() {
        open();
        assertEquals(View.GONE, tab.findViewById(R.id.cl_current).getVisibility());
        assertEquals(View.VISIBLE, tab.findViewById(R.id.tv_empty).getVisibility());
    }

    @Test
    public void checkingADueRecordStoresItAFutureOneTellsTheDaysLeft() {
        save("第1次产检", 0);
        RecordModel second = save("第2次产检", 10);
        open();
        // Row 0 is due today: checking it stores isCheck 1 and moves the header to the next
        // record's date.
        row(0).findViewById(R.id.iv_check).performClick();
        Tests.idle();
        assertEquals(1, LitePal.findAll(RecordModel.class).get(0).isCheck);
        assertEquals(second.date, header());
        assertTrue(row(0).findViewById(R.id.iv_check).isSelected());

        // Row 1 is ten days ahead: its check is not stored, and a dialog gives the days left, 10,
        // with the record's title.
        row(1).findViewById(R.id.iv_check).performClick();
        Tests.idle();
        assertEquals(0, LitePal.findAll(RecordModel.class).get(1).isCheck);
        assertTrue(Tests.hasText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "距离第2次产检检查还有10天"));
    }
}
