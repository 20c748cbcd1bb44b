/*
 * Configures an MPAndroidChart LineChart to show energy price data as a stepped gray line, with a
 * time-labelled bottom axis and a value axis on the right. resolveEnergyChart takes a list of
 * EnergyPriceGraphItem and uses the helpers in EnergyPriceChartHelperKt to pick a label format and
 * to turn items into Entries. Each Entry's x is its list index and its data is a Date. The method
 * then styles the axes, attaches LineChartMarkerView for tapped points and installs the data. The
 * x-axis formatter maps each index back to its entry's Date, so labels stay tied to lineValues.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import android.content.Context
import android.graphics.Color
import android.text.format.DateFormat
import com.zalvadex.mobile.android.afcon.driver.R
import com.github.mikephil.charting.charts.LineChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet
import java.util.ArrayList
import java.util.Date

class EnergyPriceChartHelper {

    fun resolveEnergyChart(energyPriceChart: LineChart, dataSet: List<EnergyPriceGraphItem>, context: Context) {
        // determineRangeType calls maxOf and minOf, which throw NoSuchElementException on an empty
        // list, so dataSet needs at least one item.
        val rangeType = dataSet.determineRangeType()

        val xAxisAndRightLinesColor = "#898A8B"

        val color = Color.parseColor(xAxisAndRightLinesColor)
        // Puts alpha AA in front of the same gray, so "#898A8B" becomes "#AA898A8B", a partly
        // transparent version used for axis and grid lines.
        val axisLineColor = Color.parseColor("#AA${xAxisAndRightLinesColor.substring(1)}")
        val textSize = 12f

        val xAxis = energyPriceChart.xAxis
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textSize = textSize
        xAxis.textColor = color
        xAxis.setDrawAxisLine(true)
        xAxis.setDrawGridLines(false)
        xAxis.axisLineColor = axisLineColor
        xAxis.isGranularityEnabled = true
        xAxis.granularity = 1f
        xAxis.axisMinimum = 0f
        // x values are list indexes, so the axis runs from 0 to the last index; with five items it
        // spans 0 to 4, and granularity 1 gives at most one label per item.
        xAxis.axisMaximum = dataSet.size.toFloat() - 1f

        val rightAxis = energyPriceChart.getAxis(YAxis.AxisDependency.RIGHT)
        rightAxis.textSize = textSize
        rightAxis.textColor = color
        rightAxis.setDrawAxisLine(true)
        rightAxis.setDrawGridLines(true)
        rightAxis.gridColor = axisLineColor
        rightAxis.setDrawLabels(true)
        rightAxis.isEnabled = true
        rightAxis.axisLineColor = axisLineColor
        rightAxis.zeroLineColor = axisLineColor
        // With force set to true the axis shows exactly five evenly spaced labels.
        rightAxis.setLabelCount(5, true)

        energyPriceChart.setBackgroundColor(Color.WHITE)
        energyPriceChart.setGridBackgroundColor(axisLineColor)
        energyPriceChart.setDrawBorders(false)
        energyPriceChart.legend.isEnabled = false
        energyPriceChart.getAxis(YAxis.AxisDependency.LEFT).isEnabled = false
        energyPriceChart.description.isEnabled = false


        energyPriceChart.setPinchZoom(true)


        val markerView = LineChartMarkerView(context, R.layout.custom_marker_view)
        markerView.chartView = energyPriceChart
        energyPriceChart.marker = markerView


        val lineValues = dataSet.toEntries()



        xAxis.valueFormatter = object : ValueFormatter() {
            override fun getFormattedValue(value: Float): String {
                val value2 = value

                // Spans under five hours show hours and minutes, such as "14:05"; longer spans
                // show only the hour, such as "14".
                val dateFormat = when (rangeType) {
                    RangeType.LESS_THAN_1H, RangeType.BETWEEN_1H_5H -> "H:mm"
                    RangeType.OVER_5H -> "H"
                }

                // The axis may ask for values outside the data, and those get an empty label;
                // fractional values are truncated to the index below them.
                return if (value2 < 0 || value2 >= lineValues.size) ""
                else {
                    val item = lineValues[value2.toInt()]
                    val date = item.data ?: return ""

                    return DateFormat.format(dateFormat, date as Date).toString()
                }
            }
        }

        //////////// Line Values ////////////////////////

        val set1 = LineDataSet(lineValues, context.getString(R.string.transaction_details_energy_price_chart_title_text))
        set1.setDrawIcons(false)
        set1.setCircleColor(color)
        set1.mode = LineDataSet.Mode.STEPPED
        set1.color = color
        set1.lineWidth = 2f
        set1.circleRadius = 4f
        set1.setDrawCircleHole(false)
        // A text size of zero hides the value printed next to each point.
        set1.valueTextSize = 0f
        set1.highLightColor = Color.parseColor("#46eaf0")

        val dataSets = ArrayList<ILineDataSet>()
        dataSets.add(set1)
        val data = LineData(dataSets)
        energyPriceChart.data = data
        energyPriceChart.notifyDataSetChanged()
        // This is set after notifyDataSetChanged, which recomputes the axis label width, so this
        // fixed width replaces the computed one until the next recompute.
        xAxis.mLabelWidth = 40
        energyPriceChart.invalidate()


    }

}
