/*
 * Shows a countdown as text. setDownTime stores the length and shows it at once. startDownTimer
 * runs an Android CountDownTimer that redraws about once a second, and onFinish shows 00:00:00
 * before calling the listener. Call setDownTime before startDownTimer, because with no length set
 * the timer runs from 0.
 */
package com.bz.ziti.diy.view.countdowntime;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Locale;

/** Counts down from setDownTime, showing HH:mm:ss, and tells its listener when it reaches zero. */
public class CountDownTimerView extends AppCompatTextView {
    private long downTime;
    private DownTimerListener listener;
    private CountDownTimer timer;

    public interface DownTimerListener {
        void onFinish();
    }

    public CountDownTimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setDownTime(long millis) {
        downTime = millis;
        show(millis);
    }

    public void setDownTimerListener(DownTimerListener listener) {
        this.listener = listener;
    }

    public void startDownTimer() {
        // A running timer is cancelled first, so repeated starts don't leave two timers writing
        // the text. Each start begins again from the full downTime, not from the time that was
        // left.
        cancelDownTimer();
        timer = new CountDownTimer(downTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                show(millisUntilFinished);
            }

            @Override
            public void onFinish() {
                show(0);
                if (listener != null) {
                    listener.onFinish();
                }
            }
        }.start();
    }

    /**
     * Stopping the timer does not call the listener. Cancel it when the view goes away so no
     * further ticks set its text.
     */
    public void cancelDownTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    private void show(long millis) {
        // Rounds up to whole seconds, so 1500 ms left shows 00:00:02 and only 0 shows zero. For
        // example, 3723000 ms gives 3723 s, shown as 01:02:03. Hours are not capped at 24.
        long seconds = (millis + 999) / 1000;
        setText(String.format(Locale.CHINA, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60));
    }
}
