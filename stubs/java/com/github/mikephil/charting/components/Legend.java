// Stand-in for MPAndroidChart's Legend (MPAndroidChart, served by no registry): the data sets' labels and colours under the chart.
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
