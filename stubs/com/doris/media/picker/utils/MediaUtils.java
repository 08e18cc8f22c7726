// Stand-in for the media-picker library's media helpers: formats a duration for display.
package com.doris.media.picker.utils;

import java.util.Locale;

public class MediaUtils {

    private MediaUtils() { }

    /** Formats milliseconds as "mm:ss", e.g. 65000 -> "01:05". */
    public static String formatTime(int millis) {
        int seconds = Math.max(millis, 0) / 1000;
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }
}
