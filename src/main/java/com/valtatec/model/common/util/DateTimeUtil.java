package com.valtatec.model.common.util;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Date and time texts for the screens, and the date format the server uses for dates of birth.
 */
public final class DateTimeUtil {

    /**
     * Format of dates exchanged with the server, e.g. "1990-03-12".
     */
    public static final String DEFAULT_DATE_FORMAT = "yyyy-MM-dd";

    /**
     * Minutes after which a position counts as old when no other limit is given.
     */
    public static final int OLD_MINUTES = 10;

    private DateTimeUtil() {
    }

    public static String getDefautDate(Calendar calendar) {
        return new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.US).format(calendar.getTime());
    }

    /**
     * Null for null or unparsable text.
     */
    public static Date getDefautDate(String date) {
        if (date == null) {
            return null;
        }
        try {
            return new SimpleDateFormat(DEFAULT_DATE_FORMAT, Locale.US).parse(date);
        } catch (ParseException e) {
            return null;
        }
    }

    /**
     * The date alone; the callers show dates of birth.
     */
    public static String getShortDateTime(Calendar calendar) {
        return DateFormat.getDateInstance(DateFormat.SHORT).format(calendar.getTime());
    }

    /**
     * Empty for a null time.
     */
    public static String getShortDateTime(Long time) {
        if (time == null) {
            return "";
        }
        return DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(new Date(time));
    }

    /**
     * Empty for a null time.
     */
    public static String getShortTime(Long time) {
        if (time == null) {
            return "";
        }
        return DateFormat.getTimeInstance(DateFormat.SHORT).format(new Date(time));
    }

    public static String getDateTime(long time) {
        return DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(new Date(time));
    }

    /**
     * Seconds as hours, minutes and seconds, e.g. 3725 gives "01:02:05".
     */
    public static String formatHHMMSS(Long seconds) {
        long total = seconds == null ? 0 : seconds;
        return String.format(Locale.US, "%02d:%02d:%02d", total / 3600, (total % 3600) / 60, total % 60);
    }

    public static boolean isMuchOld(Long time) {
        return isMuchOld(time, OLD_MINUTES);
    }

    /**
     * True when time (epoch milliseconds) lies more than minutes in the past, or is null.
     */
    public static boolean isMuchOld(Long time, int minutes) {
        return time == null || System.currentTimeMillis() - time > TimeUnit.MINUTES.toMillis(minutes);
    }

    /**
     * True when more than days have gone by since date; a null date has not passed.
     */
    public static boolean isPassed(Date date, int days) {
        return date != null && System.currentTimeMillis() - date.getTime() > TimeUnit.DAYS.toMillis(days);
    }
}
