// Stand-in for MPAndroidChart's ValueFormatter (MPAndroidChart, served by no registry): turns axis values into labels.
package com.github.mikephil.charting.formatter;

import java.text.DecimalFormat;

public abstract class ValueFormatter {
    public String getFormattedValue(float value) {
        DecimalFormat format = new DecimalFormat();
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }
}
