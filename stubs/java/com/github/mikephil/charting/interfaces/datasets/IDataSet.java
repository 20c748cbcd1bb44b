// Stand-in for MPAndroidChart's IDataSet (MPAndroidChart, served by no registry): a labelled series of entries and how it is drawn.
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;

import java.util.List;

public interface IDataSet<T extends Entry> {
    List<T> getEntries();

    String getLabel();

    int getColor();

    boolean isDrawValuesEnabled();

    float getValueTextSize();

    int getHighLightColor();

    YAxis.AxisDependency getAxisDependency();
}
