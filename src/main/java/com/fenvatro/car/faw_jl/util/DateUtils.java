package com.fenvatro.car.faw_jl.util;

import java.math.BigDecimal;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Dates and durations as the screens show them. Times come in as milliseconds, as a number or as
 * its text; text that is no number gives "".
 */
public class DateUtils {

    public static int getCurrentHour() {
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    }

    public static int getCurrentMinute() {
        return Calendar.getInstance().get(Calendar.MINUTE);
    }

    /**
     * @return seconds as "HH:mm:ss", e.g. 3725 gives "01:02:05"
     */
    public static String formatDuration(long seconds) {
        return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds % 3600 / 60, seconds % 60);
    }

    /**
     * @return "yyyy-MM-dd HH:mm:ss"
     */
    public static String formatDateTime(String millisText) {
        return formatDateWithPattern(millisText, "yyyy-MM-dd HH:mm:ss");
    }

    /**
     * @return "HH:mm", or "" for null
     */
    public static String formatHourMinute(Long millis) {
        return millis == null ? "" : format(millis, "HH:mm");
    }

    public static String formatDateWithPattern(String millisText, String pattern) {
        Long millis = parseMillis(millisText);
        return millis == null ? "" : format(millis, pattern);
    }

    /**
     * @return the milliseconds of text read with pattern, or null when it does not match
     */
    public static Long parseDate(String text, String pattern) {
        try {
            return new SimpleDateFormat(pattern, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return null;
        }
    }

    /**
     * @return "yyyy年"
     */
    public static String formatYear(String millisText) {
        return formatDateWithPattern(millisText, "yyyy年");
    }

    /**
     * @return "yyyy年MM月"
     */
    public static String formatYearMonth(String millisText) {
        return formatDateWithPattern(millisText, "yyyy年MM月");
    }

    /**
     * @return "MM月dd日"
     */
    public static String formatMonthDay(String millisText) {
        return formatDateWithPattern(millisText, "MM月dd日");
    }

    /**
     * @return "yyyy年 第w周", the form the week list shows for a week id
     */
    public static String formatWeekLabel(String millisText) {
        Long millis = parseMillis(millisText);
        if (millis == null) {
            return "";
        }
        Calendar calendar = Calendar.getInstance(Locale.CHINA);
        calendar.setTimeInMillis(millis);
        // The week's own year: late December can already count as week 1 of the next one.
        return calendar.getWeekYear() + "年 第" + calendar.get(Calendar.WEEK_OF_YEAR) + "周";
    }

    /**
     * @return "yyyy-NN" for a year and a week or month number, e.g. (2017, 5) gives "2017-05"
     */
    public static String formatPeriod(int year, int period) {
        return String.format(Locale.US, "%d-%02d", year, period);
    }

    public static boolean isToday(long millis) {
        Calendar day = Calendar.getInstance();
        day.setTimeInMillis(millis);
        Calendar today = Calendar.getInstance();
        return day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR);
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    private static Long parseMillis(String millisText) {
        try {
            return new BigDecimal(millisText.trim()).longValue();
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
    }
}
