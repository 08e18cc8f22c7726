// Stand-in for the wheel picker library's date layout: a row of field labels above Android's
// own DatePicker, reporting the selected year, month (1-12) and day.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.view.Gravity;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TextView;

public class DateWheelLayout extends LinearLayout {
    private final TextView[] labels = new TextView[3];
    private final DatePicker datePicker;
    private boolean resetWhenLinkage = true;
    private int lastYear;
    private int lastMonth;

    public DateWheelLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        LinearLayout labelRow = new LinearLayout(context);
        for (int i = 0; i < labels.length; i++) {
            labels[i] = new TextView(context);
            labels[i].setGravity(Gravity.CENTER);
            labelRow.addView(labels[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
        addView(labelRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        datePicker = new DatePicker(context);
        lastYear = datePicker.getYear();
        lastMonth = datePicker.getMonth();
        // Linkage: changing the year (or month) resets the smaller fields when enabled.
        datePicker.setOnDateChangedListener((view, year, month, day) -> {
            boolean yearChanged = year != lastYear, monthChanged = month != lastMonth;
            lastYear = year;
            lastMonth = month;
            if (resetWhenLinkage && yearChanged && (month != 0 || day != 1)) view.updateDate(year, 0, 1);
            else if (resetWhenLinkage && monthChanged && day != 1) view.updateDate(year, month, 1);
        });
        addView(datePicker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** Mode 0 shows year, month and day; no other mode is supported here. */
    public void setDateMode(int mode) {
        // Any mode other than 0 throws here, whereas the library's layout also accepts its
        // year-month, month-day and no-date modes.
        if (mode != 0) throw new IllegalArgumentException("Only date mode 0 (year, month, day) is supported");
        for (TextView label : labels) label.setVisibility(VISIBLE);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        labels[0].setText(year);
        labels[1].setText(month);
        labels[2].setText(day);
    }

    public void setResetWhenLinkage(boolean reset) {
        resetWhenLinkage = reset;
    }

    public int getSelectedYear() {
        return datePicker.getYear();
    }

    public int getSelectedMonth() {
        return datePicker.getMonth() + 1;
    }

    public int getSelectedDay() {
        return datePicker.getDayOfMonth();
    }
}
