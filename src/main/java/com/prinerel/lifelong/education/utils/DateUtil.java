/*
 * Converts between server time strings and Date, compares calendar days, moves dates by whole days
 * and formats play positions. Every formatter uses the Chinese locale and the device time zone.
 */
package com.prinerel.lifelong.education.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class DateUtil {

    /**
     * The patterns are tried in order, and the date-only one must stay last. parse stops once its
     * pattern is matched, so that pattern would read 2020-05-01T08:30:00 as midnight.
     */
    private static final String[] PATTERNS = {"yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    /**
     * Parses a server time such as 2020-05-01T08:30:00; null when it can't be read.
     */
    public static Date StringToDate(String time) {
        if (time == null) {
            return null;
        }
        for (String pattern : PATTERNS) {
            try {
                // A pattern that does not match throws, and the loop moves on to the next. A time
                // with a space fails the first pattern at the T and matches the second.
                return new SimpleDateFormat(pattern, Locale.CHINA).parse(time);
            } catch (ParseException ignored) {
            }
        }
        return null;
    }

    public static String formatDate(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(date);
    }

    public static boolean isSameByDatePattern(Date date1, Date date2) {
        // Equal when both dates fall on the same calendar day, whatever their times.
        return formatDate(date1, "yyyyMMdd").equals(formatDate(date2, "yyyyMMdd"));
    }

    public static Date getDateBefore(Date date, int days) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(Calendar.DATE, -days);
        return calendar.getTime();
    }

    /**
     * A play position in milliseconds as mm:ss, or hh:mm:ss from an hour on.
     */
    public static String generateTime(long time) {
        // 3,725,000 ms is 3725 s, which gives 1 h, 2 min, 5 s and "01:02:05". 65,000 ms gives
        // "01:05".
        long totalSeconds = time / 1000;
        long seconds = totalSeconds % 60;
        long minutes = (totalSeconds / 60) % 60;
        long hours = totalSeconds / 3600;
        return hours > 0 ? String.format(Locale.US, "%02d:%02d:%02d", hours, minutes, seconds)
                : String.format(Locale.US, "%02d:%02d", minutes, seconds);
    }
}
