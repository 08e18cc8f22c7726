/*
 * A Robolectric test that follows the app's startup from the launcher intent to the main screen
 * and dumps the visible text. Robolectric does not start activities by itself. So the test polls
 * the launcher's shadow for the intent it tried to start, then builds MainActivity from that
 * intent. print then walks the decor view tree depth-first.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bz.ziti.diy.activity.LauncherActivity;
import com.bz.ziti.diy.activity.MainActivity;
import com.qmuiteam.qmui.widget.tab.QMUITabSegment;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app in its host, Robolectric: sends the launcher intent to LauncherActivity, runs the
 * main looper until MainActivity is started, shows it and prints what is on screen.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchExample {
    @Test
    public void start() throws Exception {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, launch).setup().get();
        Intent next = null;
        // Runs at most 300 rounds, each moving the main looper's clock forward by 100 ms. That
        // gives the launcher up to 30 seconds of simulated time to start its next activity, and
        // the loop ends as soon as an intent is captured.
        for (int i = 0; i < 300 && next == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // The short real sleep lets background threads post their work to the main looper
            // before the next idle.
            Thread.sleep(10);
            next = shadowOf(launcher).getNextStartedActivity();
        }
        // If no activity was started within the 300 rounds, next is still null here and
        // MainActivity is built with a null intent.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Runs the tasks posted during setup, so the screen has settled before it is printed.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("On screen: " + main.getClass().getSimpleName());
        print(main.getWindow().getDecorView());
    }

    /**
     * Skips hidden views together with their subtrees. A TextView with an empty text prints
     * nothing and is not descended into.
     */
    private static void print(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        } else if (view instanceof QMUITabSegment) {
            QMUITabSegment tabs = (QMUITabSegment) view;
            for (int i = 0; i < tabs.getTabCount(); i++) {
                System.out.println("  [tab] " + tabs.getTab(i).getText());
            }
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
