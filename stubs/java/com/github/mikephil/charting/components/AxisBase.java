// Stand-in for MPAndroidChart's AxisBase (MPAndroidChart, served by no registry): an axis' range, labels, grid and line.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private ValueFormatter valueFormatter;
    private boolean drawAxisLine = true;
    private boolean drawGridLines = true;
    private boolean drawLabels = true;
    private int axisLineColor = 0xFF808080;
    private int gridColor = 0xFFC0C0C0;
    private float granularity = 1f;
    private boolean granularityEnabled;
    private int labelCount = 6;
    private boolean forceLabels;
    private Float customMinimum;
    private Float customMaximum;

    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public void setDrawAxisLine(boolean enabled) {
        drawAxisLine = enabled;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public void setDrawGridLines(boolean enabled) {
        drawGridLines = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public void setDrawLabels(boolean enabled) {
        drawLabels = enabled;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public float getGranularity() {
        return granularity;
    }

    /** Setting a granularity turns it on. */
    public void setGranularity(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public boolean isGranularityEnabled() {
        return granularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        granularityEnabled = enabled;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public boolean isForceLabelsEnabled() {
        return forceLabels;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
        forceLabels = false;
    }

    public void setLabelCount(int count, boolean force) {
        setLabelCount(count);
        forceLabels = force;
    }

    public boolean hasCustomMinimum() {
        return customMinimum != null;
    }

    public boolean hasCustomMaximum() {
        return customMaximum != null;
    }

    /**
     * Without a custom minimum this gives 0, where MPAndroidChart returns the minimum it
     * calculated from the data; getAxisMaximum differs the same way.
     */
    public float getAxisMinimum() {
        return customMinimum == null ? 0f : customMinimum;
    }

    public void setAxisMinimum(float min) {
        customMinimum = min;
    }

    public float getAxisMaximum() {
        return customMaximum == null ? 0f : customMaximum;
    }

    public void setAxisMaximum(float max) {
        customMaximum = max;
    }

    public void resetAxisMinimum() {
        customMinimum = null;
    }

    public void resetAxisMaximum() {
        customMaximum = null;
    }
}
