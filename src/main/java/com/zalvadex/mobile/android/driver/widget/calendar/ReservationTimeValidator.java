/*
 * Decides whether a start and end picked on a given day can be booked. The constructor turns each
 * existing reservation into minute offsets from currentDay and sorts them by start.
 * validateTimePeriod then checks for an empty period, the date bounds, the duration limits and
 * finally overlaps via checkIntersections. It returns the first failing Error, or null when the
 * period is acceptable. Overlap results come in plain and SELF variants, depending on whether the
 * clashing reservation belongs to the logged-in customer.
 */
package com.zalvadex.mobile.android.driver.widget.calendar;

import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.core.model.api.station.StationSocketReservationDateRangeLiteDto;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class ReservationTimeValidator {


    /**
     * Minute offsets from currentDay; the DTO is kept only so an overlap can be attributed to a
     * customer, and is null for a period built from user input.
     */
    static class Period implements Comparable<Period> {
        final Integer startMinutes;
        final Integer endMinutes;
        final StationSocketReservationDateRangeLiteDto reservationDto;

        public Period(int startMinutes, int endMinutes) {
            this(startMinutes, endMinutes, null);
        }

        public Period(int startMinutes, int endMinutes, StationSocketReservationDateRangeLiteDto reservationDto) {
            this.startMinutes = startMinutes;
            this.endMinutes = endMinutes;
            this.reservationDto = reservationDto;
        }

        @Override
        public int compareTo(Period o) {
            // Orders by start only, so the constructor's sort puts periods in start order, and
            // equal starts keep their list order because Collections.sort is stable.
            return startMinutes.compareTo(o.startMinutes);
        }

        boolean contains(Period range) {
            return range.startMinutes >= startMinutes && range.endMinutes <= endMinutes;
        }


        /**
         * True when the given range's start or end falls inside this period, both ends inclusive,
         * so periods that merely touch count as intersecting; a range enclosing this one on both
         * sides is not caught here, which is why checkIntersections also calls contains the other
         * way round.
         */
        boolean intersects(Period range) {
            return (range.startMinutes >= startMinutes && range.startMinutes <= endMinutes)
                    ||
                    (range.endMinutes <= endMinutes && range.endMinutes >= startMinutes);
        }

        Long getCustomerDetailId() {
            return reservationDto != null ? reservationDto.getCustomerDetailId() : null;
        }
    }
    public enum Error {
        IN_OTHER_RANGE, IN_OTHER_RANGE_SELF, CONTAIN_RANGES, CONTAIN_RANGES_SELF, OUT_OF_MAX_RANGE, EMPTY_RANGE, OUT_OF_MIN_RANGE, BEFORE_MIN_DATE, AFTER_MAX_DATE
    }

    int maxReservationTimeMinutes;
    int minReservationTimeMinutes;
    private final Date maximumDate;
    private final Date currentDay;
    private final Date minimumDate;
    ArrayList<Period> reservedMinutePeriods = new ArrayList<>();
    private final Long loggedInCustomerId;

    public ReservationTimeValidator(Date minimumDate, Date maximumDate,
                                    List<StationSocketReservationDateRangeLiteDto> reservedDates,
                                    Date currentDay,
                                    int maxReservationTimeMinutes,
                                    int minReservationTimeMinutes,
                                    Long loggedInCustomerId) {
        this.minimumDate = minimumDate;
        this.maximumDate = maximumDate;
        this.currentDay = currentDay;
        this.loggedInCustomerId = loggedInCustomerId;

        // A null list means no reservations, which later lets validateTimePeriod skip the overlap
        // check entirely.
        if(reservedDates != null) {
            for(StationSocketReservationDateRangeLiteDto currentRange : reservedDates) {
                reservedMinutePeriods.add(new Period(DateUtil.minutesBetween(currentDay, currentRange.getStartOn()),
                                                     DateUtil.minutesBetween(currentDay, currentRange.getEndOn()),
                                                     currentRange));
            }
        }

        Collections.sort(reservedMinutePeriods);

        this.maxReservationTimeMinutes = maxReservationTimeMinutes;
        this.minReservationTimeMinutes = minReservationTimeMinutes;
    }

    /**
     * Walks the reservations in start order and returns on the first clash. Example with a
     * reservation 60-120: a request 70-90 lies inside it and gives IN_OTHER_RANGE; 100-150 starts
     * inside it and gives CONTAIN_RANGES; 120-180 touches its end and also gives CONTAIN_RANGES.
     * Null means nothing clashes.
     */
    Error checkIntersections(Integer startTime, Integer endTime) {
        Period range = new Period(startTime, endTime);
        for(Period current : reservedMinutePeriods) {
            if(current.contains(range)) {
                // The SELF variant is chosen only when the reservation's customer detail id equals
                // the logged-in id; a null id always yields the plain variant.
                return current.getCustomerDetailId() != null && current.getCustomerDetailId().equals(loggedInCustomerId) ? Error.IN_OTHER_RANGE_SELF : Error.IN_OTHER_RANGE;
            }
            else {
                if(range.contains(current) || current.intersects(range))
                    return current.getCustomerDetailId() != null && current.getCustomerDetailId().equals(loggedInCustomerId) ? Error.CONTAIN_RANGES_SELF : Error.CONTAIN_RANGES;
            }
        }

        return null;
    }

    /**
     * The checks run in a fixed order and only the first failure is returned, so a period that is
     * both too long and overlapping reports OUT_OF_MAX_RANGE.
     */
    public Error validateTimePeriod(int currentHourStart,
                                     int currentMinuteStart,
                                     int currentHourEnd,
                                     int currentMinuteEnd) {

        // A zero end hour and minute is rejected before any date arithmetic.
        if(currentHourEnd == 0 && currentMinuteEnd == 0) {
            return Error.EMPTY_RANGE;
        }
        Calendar calc = Calendar.getInstance();
        calc.setTime(currentDay);

        calc.add(Calendar.HOUR, currentMinuteStart);
        calc.add(Calendar.MINUTE, currentHourStart);
        if(calc.getTime().before(minimumDate)) {
            return Error.BEFORE_MIN_DATE;
        }

        if(calc.getTime().after(maximumDate)) {
            return Error.AFTER_MAX_DATE;
        }

        // Start as minutes from currentDay, the same unit as the reserved periods it is compared
        // with later.
        int minutesBetweenStart = DateUtil.minutesBetween(currentDay, calc.getTime());

        // The end fields are added onto the calendar that already sits at the start, so they act
        // as an offset from the start rather than as a time of day, and the difference below is
        // that offset in minutes.
        calc.add(Calendar.HOUR, currentMinuteEnd);
        calc.add(Calendar.MINUTE, currentHourEnd);

        int minutesBetweenEnd = DateUtil.minutesBetween(currentDay, calc.getTime());

        int minutesBetweenNewRange = minutesBetweenEnd - minutesBetweenStart;

        if(minutesBetweenNewRange > maxReservationTimeMinutes) {
            return Error.OUT_OF_MAX_RANGE;
        }

        if(minutesBetweenNewRange < minReservationTimeMinutes) {
            return Error.OUT_OF_MIN_RANGE;
        }

        // The start was checked against maximumDate above; this also rejects a period that starts
        // within bounds but ends after it.
        if(calc.getTime().after(maximumDate)) {
            return Error.AFTER_MAX_DATE;
        }

        if(reservedMinutePeriods.isEmpty()) {
            return null;
        }

        return checkIntersections(minutesBetweenStart, minutesBetweenEnd);
    }
}
