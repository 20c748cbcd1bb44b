// Stand-in for MPAndroidChart's IBarDataSet (MPAndroidChart, served by no registry).
package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

public interface IBarDataSet extends IDataSet<BarEntry> {
}
