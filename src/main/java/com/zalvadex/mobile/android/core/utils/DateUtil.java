/*
 * Static helpers for dates and times: locale-aware display strings, day and month boundaries,
 * differences between dates, a configured date picker dialog, and weekday mapping. Most methods
 * work through Calendar.getInstance and so use the device's default time zone and locale.
 * toEpochDays, daysBetween and dayOfWeekOf count in UTC instead, and startOfDayOffset takes its
 * zone as a parameter. isBeforeDay, isSameDay and endOfDayLocal all reach startOfDayOffset to find
 * local midnight. No state is shared between calls.
 */
package com.zalvadex.mobile.android.core.utils;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.text.format.DateFormat;
import android.text.format.DateUtils;
import android.widget.DatePicker;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.core.model.api.enums.DayOfWeek;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

public class DateUtil {
    private static final TimeZone UTC_ZONE = TimeZone.getTimeZone("UTC");

    /**
     * Numeric date with year and time, ordered and punctuated according to the device's locale
     * settings.
     */
    public static String formatDateFull(Context context, Date date) {
        int flags = DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR | DateUtils.FORMAT_SHOW_TIME;

        return  DateUtils.formatDateTime(context, date.getTime(), flags);
    }


    /**
     * Integer division truncates toward zero, so 90 seconds apart gives 1, and an end before the
     * start gives a negative count.
     */
    public static int minutesBetween(Date start, Date end) {
        long difference = end.getTime() - start.getTime();
        return (int) (difference / 1000 / 60);
    }

    /**
     * Both dates are reduced to local midnight and compared, year included.
     */
    public static boolean isBeforeDay(Date a, Date b) {
        return startOfDayLocal(a).getTimeInMillis() < startOfDayLocal(b).getTimeInMillis();
    }

    /**
     * Compares local midnights, so 00:10 and 23:50 of the same local day are equal.
     */
    public static boolean isSameDay(Date a, Date b) {
        return startOfDayLocal(a).getTimeInMillis() == startOfDayLocal(b).getTimeInMillis();
    }

    /**
     * The year is checked too, so the same month in different years does not match.
     */
    public static boolean isSameMonth(Date a, Date b) {
        Calendar aCal = Calendar.getInstance();
        aCal.setTime(a);
        Calendar bCal = Calendar.getInstance();
        bCal.setTime(b);

        return aCal.get(Calendar.YEAR) == bCal.get(Calendar.YEAR)
                && aCal.get(Calendar.MONTH) == bCal.get(Calendar.MONTH);
    }

    /**
     * Wall-clock minutes since local midnight; for example, 14:30 gives 870.
     */
    public static int minutesOfDay(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return (c.get(Calendar.HOUR_OF_DAY) * 60 + c.get(Calendar.MINUTE));
    }

    /**
     * Milliseconds are zeroed, giving 23:59:59.000; endOfDaySeconds keeps the input's
     * milliseconds, and endOfDayLocal gives .999.
     */
    public static Date endOfDayMillis(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }

    public static Date endOfDaySeconds(Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        c.set(Calendar.HOUR_OF_DAY, 23);
        c.set(Calendar.MINUTE, 59);
        c.set(Calendar.SECOND, 59);

        return c.getTime();
    }

    /**
     * Counts completed anniversaries: if b's year is 20 later but b's month and day fall one day
     * before a's, the result is 19. Time of day is ignored.
     */
    public static int fullYearsBetween(Date a, Date b) {
        Calendar aCal = DateUtil.toCalendar(a);
        Calendar bCal = DateUtil.toCalendar(b);

        // difference of years between two dates
        int years = (bCal.get(Calendar.YEAR) - aCal.get(Calendar.YEAR));

        if ((aCal.get(Calendar.MONTH) > bCal.get(Calendar.MONTH)) || (
                (aCal.get(Calendar.MONTH) == bCal.get(Calendar.MONTH)) &&
                        aCal.get(Calendar.DAY_OF_MONTH) > bCal.get(Calendar.DAY_OF_MONTH))) {
            // the anniversary of a has not yet occurred in b's year, decrement one year
            years--;
        }

        return years;
    }


    /**
     * TimeUnit truncates, so this counts whole UTC days since the epoch, not local days.
     */
    public static long toEpochDays(Date a) {
        return TimeUnit.MILLISECONDS.toDays(a.getTime());
    }



    /**
     * Counts UTC midnights crossed: 23:00 and 01:00 UTC the next day give 1, while 01:00 and 23:00
     * on one UTC day give 0.
     */
    public static int daysBetween(Date a, Date b) {
        return (int)(toEpochDays(b) - toEpochDays(a));
    }

    /**
     * Local midnight on day 1 of the given date's month.
     */
    public static Date startOfMonth(Date month) {
        Calendar c = Calendar.getInstance();
        c.setTime(month);

        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }

    /**
     * Same instant as startOfDayLocal, returned as a Date.
     */
    public static Date startOfDay(Date day) {
        Calendar c = Calendar.getInstance();
        c.setTime(day);

        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        return c.getTime();
    }


    public static Calendar endOfCurrentMonth() {
        Calendar c = Calendar.getInstance();
        int dayLimit = c.getActualMaximum(Calendar.DAY_OF_MONTH);
        c.set(Calendar.DAY_OF_MONTH, dayLimit);
        // Formatting to yyyy-MM-dd and parsing back drops the time of day, leaving local midnight
        // of the month's last day before the 23:59:59.999 is added.
        c.setTime(
                roundTripFormat(c.getTime(), "yyyy-MM-dd")
        );

        c.add(Calendar.HOUR, 23);
        c.add(Calendar.MINUTE, 59);
        c.add(Calendar.SECOND, 59);
        c.add(Calendar.MILLISECOND, 999);

        return c;
    }


    /**
     * Fields absent from the pattern are lost on the way back; returns null if parsing fails.
     */
    private static Date roundTripFormat(Date d, String format) {
        SimpleDateFormat ft = new SimpleDateFormat(format);
        try {
            return ft.parse(ft.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return null;
    }
    /**
     * Like formatDateFull, but without the time.
     */
    public static String formatDateAbbrev(Context context, Date date) {
        int flags = DateUtils.FORMAT_NUMERIC_DATE | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR;

        return  DateUtils.formatDateTime(context, date.getTime(), flags);
    }

    /**
     * Today's date supplies the other fields; only the hour and minute reach the formatted output.
     */
    public static String formatHourMinute(Context context, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);

        return formatTimeOfDay(context, c.getTime());
    }

    /**
     * duration is in seconds: 3725 gives hour 1, minute 2 and second 5, printed as 01:02:05; hours
     * above 99 print with more digits.
     */
    public static String formatDuration(long duration) {
        NumberFormat f = new DecimalFormat("00");
        int sec = (int) Math.floor(duration) % 60;
        int min = (int) (Math.floor(duration / 60)) % 60;
        int hour = (int) Math.floor(duration / 60 / 60);
        return String.format("%s:%s:%s", f.format(hour), f.format(min), f.format(sec));
    }

    public static String formatTimeWithSeconds(Context context, Date date) {
        String format;
        if (DateFormat.is24HourFormat(context)) {
            format = "HH:mm:ss";
        } else {
            format = "hh:mm:ss a";
        }

        return DateFormat.format(format, date).toString();
    }

    public static String formatTimeOfDay(Context context, Date date) {
        String format;
        if (DateFormat.is24HourFormat(context)) {
            format = "HH:mm";
        } else {
            format = "hh:mm a";
        }

        return DateFormat.format(format, date).toString();
    }

    /**
     * Format several minutes and seconds components into string.
     *
     * @param totalSeconds total seconds to format into string. May be zero.
     * @return formatted string for the value received, or empty string
     * if totalSeconds are zero.
     */
    public static String formatMinutesSeconds(Context context, int totalSeconds) {
        // For example, 125 gives 2 minutes and 5 seconds, with the two plural strings joined by
        // nothing; any negative input also yields the empty string.
        int minutes = totalSeconds / 60;
        int seconds = totalSeconds % 60;

        String result = "";

        Resources resources = context.getResources();
        if (minutes > 0) {
            result += resources.getQuantityString(R.plurals.plural_min, minutes, minutes);
        }
        if (seconds > 0) {
            result += resources.getQuantityString(R.plurals.plural_sec, seconds, seconds);
        }

        return result;
    }

    /**
     * Sets the wall clock to midnight in zone, then shifts by whole days, rolling over month and
     * year ends as needed.
     */
    private static Calendar startOfDayOffset(Date a, int offset, TimeZone zone) {
        Calendar c = new GregorianCalendar(zone);
        c.setTime(a);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);

        if (offset != 0) {
            c.add(Calendar.DAY_OF_MONTH, offset);
        }

        return c;
    }

    public static Calendar startOfDayLocal(Date a) {
        return startOfDayOffset(a, 0, TimeZone.getDefault());
    }


    private static Calendar endOfDayOffset(Date a, int offset, TimeZone zone) {
        // The next day's midnight minus 1 ms, so the end is 23:59:59.999 even on days shortened or
        // lengthened by a clock change.
        Calendar c = startOfDayOffset(a, offset + 1, zone);
        c.add(Calendar.MILLISECOND, -1);

        return c;
    }

    public static Calendar endOfDayLocal(Date a) {
        return endOfDayOffset(a, 0, TimeZone.getDefault());
    }

    public static Calendar toCalendar(Date d) {
        Calendar c = Calendar.getInstance();
        c.setTime(d);

        return c;
    }

    /**
     * date is in epoch milliseconds and cancel is a string resource for the negative button;
     * weekStartSetting 1 starts weeks on Monday, and any other value starts them on Sunday.
     */
    public static DatePickerDialog createDatePickerDialog(Context context, long date,
                                                          int cancel, int weekStartSetting) {
        Calendar calendar = Calendar.getInstance();
        Date theDate = new Date(date);
        calendar.setTime(theDate);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        DatePickerDialog.OnDateSetListener callBack = (view, y, m, d) -> onDatePicked(view, y, m, d);
        DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerDialogTheme, callBack, year, month, day);
        datePickerDialog.getDatePicker().updateDate(year, month, day);
        int firstDay = (weekStartSetting == 1) ? Calendar.MONDAY : Calendar.SUNDAY;
        datePickerDialog.getDatePicker().setFirstDayOfWeek(firstDay);
        datePickerDialog.setButton(DialogInterface.BUTTON_NEGATIVE, context.getString(cancel), (dialog, which) -> onNegativeButton(dialog, which));
        return datePickerDialog;
    }

    private static void onDatePicked(DatePicker view, int year, int month, int dayOfMonth) {

    }

    private static void onNegativeButton(DialogInterface dialog, int which) {

    }

    /**
     * he-IL gets an explicit pattern where kk is the 1-to-24 hour, so midnight shows as 24:00;
     * other locales use the default locale's medium date and short time.
     */
    public static java.text.DateFormat getDateTimeFormat() {

        if (Locale.getDefault().equals(new Locale("he", "IL"))) {
            return new SimpleDateFormat("d.M.yyyy kk:mm", new Locale("he", "IL"));
        } else {

            return SimpleDateFormat.getDateTimeInstance(
                    java.text.DateFormat.MEDIUM,
                    java.text.DateFormat.SHORT
            );
        }
    }

    public static DayOfWeek toDayOfWeek(final Calendar calendar) {
        // Maps Calendar's weekday constants one to one; any other value yields null.
        switch (calendar.get(Calendar.DAY_OF_WEEK)) {
            case Calendar.SUNDAY:
                return DayOfWeek.SUNDAY;
            case Calendar.MONDAY:
                return DayOfWeek.MONDAY;
            case Calendar.TUESDAY:
                return DayOfWeek.TUESDAY;
            case Calendar.WEDNESDAY:
                return DayOfWeek.WEDNESDAY;
            case Calendar.THURSDAY:
                return DayOfWeek.THURSDAY;
            case Calendar.FRIDAY:
                return DayOfWeek.FRIDAY;
            case Calendar.SATURDAY:
                return DayOfWeek.SATURDAY;
            default:
                return null;
        }
    }

    public static DayOfWeek dayOfWeekOf(final Date date) {
        // The weekday is taken in UTC, so near local midnight it can differ from the device's own
        // weekday.
        GregorianCalendar calendar = new GregorianCalendar();
        calendar.setTimeZone(TimeZone.getTimeZone("UTC"));
        calendar.setTime(date);
        return toDayOfWeek(calendar);
    }
}
