package com.bz.ziti.diy.util;

import com.bz.ziti.diy.App;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Free uses per feature key and day; once they are spent the feature goes through an ad.
 */
public class PlayQuota {
    public static final int FREE_TIMES = 3;
    private static final String DAY = "day";

    private static SpUtils prefs() {
        return new SpUtils(App.getInstance(), "play_quota");
    }

    /** Starts a new day's counts when the stored day is not today. */
    public static void refresh() {
        SpUtils prefs = prefs();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (!today.equals(prefs.getString(DAY, ""))) {
            prefs.clear();
            prefs.putString(DAY, today);
        }
    }

    public static boolean hasFreeTimes(String key) {
        return prefs().getInt(key, 0) < FREE_TIMES;
    }

    public static void useFreeTime(String key) {
        SpUtils prefs = prefs();
        prefs.putInt(key, prefs.getInt(key, 0) + 1);
    }
}
