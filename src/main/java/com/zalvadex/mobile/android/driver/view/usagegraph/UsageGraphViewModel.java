/*
 * Holds the labelled groups of energy-duration totals that the usage bar chart draws, one bar per
 * group in list order. Each group adds amounts up with BigDecimal, and the model reports the
 * largest total so the value axis can be sized.
 */
package com.zalvadex.mobile.android.driver.view.usagegraph;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;

public class UsageGraphViewModel {

    public static class Group {

        public final String label;
        public BigDecimal energyDuration = BigDecimal.ZERO;
        Date from;
        Date to;

        public Group (String label, Date from, Date to) {

            this.label = label;
            this.from = from;
            this.to = to;

        }

        public void addEnergyDuration(BigDecimal _energyDuration) {
            this.energyDuration = this.energyDuration.add(_energyDuration);
        }

        /**
         * Both ends are exclusive, so a date exactly equal to from or to is outside the group.
         */
        public boolean inGroup(Date date) {
            return date.before(to) && date.after(from);
        }

        @Override
        public String toString() {
            return label + "energy " + energyDuration;
        }
    }

    public final ArrayList<Group> groups;

    public UsageGraphViewModel(ArrayList<Group> groups) {

        this.groups = groups;

    }

    public float getMaxValue() {

        // Starts at Float.MIN_VALUE, the smallest positive float, so an empty list or all-zero
        // totals return that tiny positive value rather than zero.
        float max = Float.MIN_VALUE;

        for (Group group : groups) {

            if (max < group.energyDuration.floatValue()) {
                max = group.energyDuration.floatValue();
            }

        }

        return max;

    }


    public Group getGroup(int position) {
        return groups.get(position);
    }

    public int getGroupsCount() {

        return groups.size();

    }
}
