/*
 * Plain JUnit tests for DateUtils' day counts. They build dates relative to now, so they hold on
 * any day they run.
 */
package com.bz.ziti.diy;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bz.ziti.diy.util.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;

public class DateUtilsTest {
    /**
     * Formats with the unpadded yyyy-M-d pattern; the last check below shows that padded and
     * unpadded forms of one date count the same.
     */
    private static String inDays(int days) {
        return new SimpleDateFormat("yyyy-M-d", Locale.CHINA).format(DateUtils.addDays(new Date(), days));
    }

    @Test
    public void daysAreCountedAgainstToday() {
        DateUtils.init();
        assertEquals(280, DateUtils.getDaysLeft(inDays(280)));
        assertEquals(-3, DateUtils.getDaysLeft(inDays(-3)));
        assertEquals(DateUtils.getDaysLeft("2027-05-03"), DateUtils.getDaysLeft("2027-5-3"));
    }

    @Test
    public void passedIsBeforeTodayDueIsTodayOrBefore() {
        DateUtils.init();
        // isPassed means strictly before today, while isDue includes today, so day 0 is due but
        // not passed.
        assertTrue(DateUtils.isPassed(inDays(-1)));
        assertFalse(DateUtils.isPassed(inDays(0)));
        assertTrue(DateUtils.isDue(inDays(0)));
        assertFalse(DateUtils.isDue(inDays(1)));
    }
}
