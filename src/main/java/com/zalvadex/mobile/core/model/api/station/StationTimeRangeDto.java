/*
 * Describes one time window keyed by a DayOfWeek value, with startHour and endHour kept as
 * java.util.Date objects; all three fields are nullable.
 */
package com.zalvadex.mobile.core.model.api.station;

import com.zalvadex.mobile.core.model.api.enums.DayOfWeek;
import java.io.Serializable;
import java.util.Date;

public class StationTimeRangeDto implements Serializable {
    private DayOfWeek dayOfWeekId;
    /**
     * A Date carries a full instant; nothing here strips the day part or checks that startHour
     * precedes endHour.
     */
    private Date startHour;
    private Date endHour;

    public DayOfWeek getDayOfWeekId() {
        return dayOfWeekId;
    }

    public void setDayOfWeekId(DayOfWeek dayOfWeekId) {
        this.dayOfWeekId = dayOfWeekId;
    }

    public Date getStartHour() {
        return startHour;
    }

    public void setStartHour(Date startHour) {
        this.startHour = startHour;
    }

    public Date getEndHour() {
        return endHour;
    }

    public void setEndHour(Date endHour) {
        this.endHour = endHour;
    }
}
