/*
 * Checks DateBoundsKt.startOfWeek and startOfYear against dates built in the JVM's default time
 * zone, so expected and computed midnights agree wherever the test runs. The first day of the week
 * comes from a ConfigurationManager whose getFirstDayOfWeek is overridden; in these cases 1 gives
 * a Monday start and 0 a Sunday start.
 */
package com.zalvadex.mobile.android.core.utils;

import static org.junit.Assert.assertEquals;

import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import org.junit.Test;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

/** The charge history's week and year ranges start at local midnight of their first day. */
public class DateBoundsTest {

    /**
     * The month is Calendar's zero-based constant; seconds and milliseconds are zero.
     */
    private static Date at(int year, int month, int day, int hour, int minute) {
        return new GregorianCalendar(year, month, day, hour, minute).getTime();
    }

    private static ConfigurationManager firstDayOfWeek(int value) {
        return new ConfigurationManager(null) {
            @Override
            public int getFirstDayOfWeek() {
                return value;
            }
        };
    }

    @Test
    public void weekStartsOnConfiguredDay() {
        // Wednesday 2024-05-15
        Date wednesday = at(2024, Calendar.MAY, 15, 17, 30);
        // Wednesday the 15th goes back two days with 1 (Monday the 13th) and three with 0 (Sunday
        // the 12th).
        assertEquals(at(2024, Calendar.MAY, 13, 0, 0), DateBoundsKt.startOfWeek(wednesday, firstDayOfWeek(1)));
        assertEquals(at(2024, Calendar.MAY, 12, 0, 0), DateBoundsKt.startOfWeek(wednesday, firstDayOfWeek(0)));
    }

    @Test
    public void weekStartingTodayAndAcrossYearEnd() {
        Date mondayEvening = at(2024, Calendar.MAY, 13, 23, 59);
        // A moment on the first day itself maps to that same day's midnight, not the week before.
        assertEquals(at(2024, Calendar.MAY, 13, 0, 0), DateBoundsKt.startOfWeek(mondayEvening, firstDayOfWeek(1)));
        // Thursday 2026-01-01 belongs to the week from Monday 2025-12-29
        assertEquals(at(2025, Calendar.DECEMBER, 29, 0, 0), DateBoundsKt.startOfWeek(at(2026, Calendar.JANUARY, 1, 8, 0), firstDayOfWeek(1)));
    }

    @Test
    public void yearStartsOnJanuaryFirst() {
        assertEquals(at(2024, Calendar.JANUARY, 1, 0, 0), DateBoundsKt.startOfYear(at(2024, Calendar.DECEMBER, 31, 23, 59)));
    }
}
