package com.alvotia.core;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;

/**
 * Calendar helpers for schedules and per-day counters.
 */
public final class TimeUtil {

    private TimeUtil() {
    }

    public static Calendar now() {
        return Calendar.getInstance();
    }

    /**
     * Today at the given hour and minute.
     */
    public static Calendar toCalendar(int hourOfDay, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hourOfDay);
        calendar.set(Calendar.MINUTE, minute);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar;
    }

    public static Calendar toCalendar(long timeMillis) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timeMillis);
        return calendar;
    }

    /** The hour of the day (0 to 23, local time) that a time falls in. */
    public static int toDayIndex(long timeMillis) {
        return toCalendar(timeMillis).get(Calendar.HOUR_OF_DAY);
    }

    /** Whether at least the given interval has passed from a time to now. */
    public static boolean hasElapsed(long timeMillis, long nowMillis, long intervalMillis) {
        return nowMillis - timeMillis >= intervalMillis;
    }

    /** Whether a stored time lies after now, as it does when the clock was set back. */
    public static boolean isInvalid(long timeMillis, long nowMillis) {
        return timeMillis > nowMillis;
    }

    public static Calendar addDays(Calendar day, int days) {
        Calendar calendar = (Calendar) day.clone();
        calendar.add(Calendar.DAY_OF_YEAR, days);
        return calendar;
    }

    public static Calendar later(Calendar a, Calendar b) {
        return a.after(b) ? a : b;
    }

    public static String format(Calendar day, DateFormat format) {
        return format.format(day.getTime());
    }

    /**
     * Null when the text does not parse.
     */
    public static Calendar parse(String text, DateFormat format) {
        if (text == null) {
            return null;
        }
        try {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(format.parse(text));
            return calendar;
        } catch (ParseException e) {
            return null;
        }
    }
}
