package com.bz.ziti.diy.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Day counts against today for dates written "yyyy-M-d" (e.g. "2027-5-3" or "2027-05-03").
 */
public class DateUtils {
    private static final long DAY_MILLIS = 24L * 60 * 60 * 1000;
    private static Date today = startOfToday();

    /** Takes today again as the day that counts start from (the app may run past midnight). */
    public static void init() {
        today = startOfToday();
    }

    private static Date startOfToday() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    /** Days from today to the date: 0 today, negative once it has passed. */
    public static long getDaysLeft(String date) {
        try {
            Date day = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date);
            return Math.round((day.getTime() - today.getTime()) / (double) DAY_MILLIS);
        } catch (ParseException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public static Date addDays(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DAY_OF_MONTH, days);
        return calendar.getTime();
    }

    /** Before today. */
    public static boolean isPassed(String date) {
        return getDaysLeft(date) < 0;
    }

    /** Today or before. */
    public static boolean isDue(String date) {
        return getDaysLeft(date) <= 0;
    }
}
