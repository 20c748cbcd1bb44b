/*
 * Holds one bar's label, value and highlight flag, which SimpleBarChart reads when it builds each
 * bar.
 */
package com.zalvadex.mobile.android.chart;

public class BarViewModel {
    String label;
    float value;
    boolean highlighted = false;

    public BarViewModel(String label, float value) {
        this.label = label;
        this.value = value;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

}
