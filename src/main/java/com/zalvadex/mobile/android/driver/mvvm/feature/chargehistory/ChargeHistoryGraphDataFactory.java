/*
 * Splits a date range into labelled time buckets and sums charge transactions into them for a
 * usage graph. The constructor picks a bucket length from the range size and mode, then builds the
 * empty groups at once, so buildUsageGraph can be called straight away. Each transaction adds
 * either its total energy divided by 1000 or its duration in minutes to the first group containing
 * its start time.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory;

import android.content.Context;
import android.text.format.DateUtils;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.utils.DateUtil;
import com.zalvadex.mobile.android.driver.model.GraphGroupMode;
import com.zalvadex.mobile.android.driver.view.usagegraph.UsageGraphViewModel;
import com.zalvadex.mobile.core.model.api.station.StationChargeTransactionGridListViewDto;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ChargeHistoryGraphDataFactory {
    /**
     * Range as given; buildGroups snaps the start to start of day and the end to end of day.
     */
    Date rangeStart, rangeEnd;
    /**
     * Bucket length in days, 1, 7 or 30, set by applyRange; used by endOfGroup and, outside MONTH
     * mode, by nextPeriodStart.
     */
    int groupDays;
    /**
     * Buckets in date order, cleared and refilled by buildGroups; buildUsageGraph adds into them,
     * so repeat calls add onto the same totals.
     */
    ArrayList<UsageGraphViewModel.Group> groups = new ArrayList<>();
    Context context;
    /**
     * True graphs energy, false graphs charge duration.
     */
    boolean energyMode;
    GraphGroupMode graphMode;

    public ChargeHistoryGraphDataFactory(Context context, boolean energyMode, Date rangeStart, Date rangeEnd,  GraphGroupMode graphMode) {
        this.context = context;
        this.energyMode = energyMode;
        this.graphMode = graphMode;
        applyRange(rangeStart, rangeEnd);
        buildGroups();
    }


    /**
     * Example: if daysBetween returns 10 in DAYS mode, 10 is over 7, so groupDays is 7; MONTH
     * always gives 30.
     */
    private void applyRange(Date rangeStart, Date rangeEnd) {
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
        int daysBetween = DateUtil.daysBetween(rangeStart, rangeEnd);
        this.groupDays = 1;
        // The 30-day test comes first, so a range over 31 days yields 30 even in WEEKS or CUSTOM
        // mode.
        if (daysBetween > 31 || graphMode == GraphGroupMode.MONTH ) {
          this.groupDays = 30;
        } else
        if (daysBetween > 7 || graphMode == GraphGroupMode.WEEKS ) {
            this.groupDays = 7;
        }
    }

    /**
     * Returns the last day of a bucket starting at start, groupDays-1 days later, keeping the time
     * of day; groupDays 7 from the 1st gives the 7th, and groupDays 1 gives start itself.
     */
    private Date endOfGroup(Date start) {
        Calendar nextParm = Calendar.getInstance();
        nextParm.setTime(start);
        nextParm.add(Calendar.DATE, groupDays-1);
        return nextParm.getTime();
    }
    /**
     * Always six days after start, whatever groupDays is; used for WEEKS labels.
     */
    private Date weekEnd(Date start) {
        Calendar nextParm = Calendar.getInstance();
        nextParm.setTime(start);
        nextParm.add(Calendar.DATE, 6);
        return nextParm.getTime();
    }

    /**
     * MONTH steps by calendar month, so buckets follow month lengths, and Calendar clamps 31 Jan
     * to the end of February; other modes step by groupDays.
     */
    private Date nextPeriodStart(Date start) {
        Calendar nextParm = Calendar.getInstance();
        nextParm.setTime(start);
        if (graphMode == GraphGroupMode.MONTH ) {
            nextParm.add(Calendar.MONTH, 1);

        }
        else  {

            nextParm.add(Calendar.DATE, groupDays);
        }
        return nextParm.getTime();
    }



    /**
     * In WEEKS and CUSTOM, when the bucket after the current one would end past endParm, the
     * current group is stretched to endParm with a range label and the loop stops. Example:
     * CUSTOM, groupDays 7, range 1st to 10th: next is the 8th, endOfGroup gives the 14th, which is
     * past the 10th, so one group covers the 1st to the 10th.
     */
    private void buildGroups() {
        groups.clear();
        Date currentParm =  DateUtil.startOfDay(rangeStart);
        Date endParm =  DateUtil.endOfDayMillis(rangeEnd);
        // WEEKS replaces the given end with DateUtil.endOfCurrentMonth(), so rangeEnd does not
        // bound it.
        if (graphMode == GraphGroupMode.WEEKS) {
            endParm = DateUtil.endOfCurrentMonth().getTime();
        }

        // Inclusive: a cursor equal to endParm still gets a group.
        while (  !currentParm.after(endParm)) {
            Date next = nextPeriodStart(currentParm);
            if ((graphMode == GraphGroupMode.WEEKS || graphMode == GraphGroupMode.CUSTOM) &&  endOfGroup(next).after(endParm)) {
                groups.add(new UsageGraphViewModel.Group( formatRangeLabel(currentParm, endParm), currentParm, endParm));
                break;
            } else {
                // DAYS and MONTH keep the full bucket up to next, so the last group may extend
                // past endParm.
                groups.add(new UsageGraphViewModel.Group( formatGroupLabel(currentParm), currentParm, next));
            }
            currentParm = next;

        }
    }

    /**
     * WEEKS appends start plus six days, MONTH shows the month without a day, CUSTOM appends the
     * bucket's last day unless it is the same day, and DAYS shows the start alone.
     */
    public String formatGroupLabel(Date date) {
       String fmt =  DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
       if (graphMode == GraphGroupMode.WEEKS) {
           Date endWeek = weekEnd(date);
           return fmt + " - " + DateUtils.formatDateTime(context, endWeek.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
       }
       if (graphMode == GraphGroupMode.MONTH) {
           return DateUtils.formatDateTime(context, date.getTime(), DateUtils.FORMAT_NO_YEAR | DateUtils.FORMAT_NO_MONTH_DAY);
       }
       if (graphMode == GraphGroupMode.CUSTOM) {
           Date endWeek = endOfGroup(date);
           if (DateUtil.isSameDay(date, endWeek)) return fmt;
           return fmt + " - " + DateUtils.formatDateTime(context, endWeek.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
       }
        return fmt;
    }

    /**
     * Label for the stretched final bucket: a single date when both ends fall on the same day,
     * otherwise start - end.
     */
    public String formatRangeLabel(Date startRange, Date endRange) {
        String fmt =  DateUtils.formatDateTime(context, startRange.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
        if (DateUtil.isSameDay(startRange, endRange)) return fmt;

        return fmt + " - " + DateUtils.formatDateTime(context, endRange.getTime(), DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_NO_YEAR);
    }


    /**
     * Energy mode uses total energy, taken as 0 when null, divided by 1000. Duration mode takes
     * stop minus start in milliseconds, rounds it to whole seconds and divides by 60: 90,500 ms
     * gives 91 s, about 1.517 minutes.
     */
    public UsageGraphViewModel buildUsageGraph(List<StationChargeTransactionGridListViewDto> tranList) {

        for (StationChargeTransactionGridListViewDto tran : tranList) {
            float energy = 0;
            if (tran.getTotalEnergy() != null)
                energy = tran.getTotalEnergy().floatValue();
            float scale = 1;
            if (energyMode)
                scale = 1000;
            else {
                // This overwrites the energy read above, so duration mode ignores totalEnergy;
                // null start or stop times throw.
                energy = Math.round((tran.getStoppedOn().getTime() - tran.getStartOn().getTime()) / 1000.0);
                scale = 60;
            }
            final float energyF = energy / scale;

            // Only the first matching group is credited; a transaction outside every group is
            // dropped.
            for (UsageGraphViewModel.Group group : groups) {
                if (group.inGroup(tran.getStartOn())) {
                    group.addEnergyDuration( BigDecimal.valueOf(energyF));
                    break;
                }
            }

        }
        return new UsageGraphViewModel(groups);
    }

    public String getTitle() {
        int titleId = R.string.view_stationChargeTransactionGraphView_durationTitle;
        if (energyMode)
            titleId = R.string.view_stationChargeTransactionGraphView_energyTitle;
        return context.getString(titleId);
    }


}
