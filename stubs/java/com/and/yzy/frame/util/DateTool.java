// Stand-in for com.and.yzy.frame.util.DateTool (the "and.yzy" screen framework): Unix timestamps
// (seconds, as text) to local date text.
package com.and.yzy.frame.util;

import android.text.TextUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateTool {

    /**
     * Formats seconds since 1970 with pattern; an empty pattern means "yyyy-MM-dd HH:mm:ss". Text
     * that is not a number gives "".
     */
    public static String timestampToStrTime(String seconds, String pattern) {
        if (TextUtils.isEmpty(seconds)) {
            return "";
        }
        long time;
        try {
            time = Long.parseLong(seconds.trim()) * 1000L;
        } catch (NumberFormatException e) {
            return "";
        }
        String format = TextUtils.isEmpty(pattern) ? "yyyy-MM-dd HH:mm:ss" : pattern;
        return new SimpleDateFormat(format, Locale.getDefault()).format(new Date(time));
    }
}
