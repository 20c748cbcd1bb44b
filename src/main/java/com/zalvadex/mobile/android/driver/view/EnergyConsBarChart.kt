/*
 * Renders a bar chart of energy values over time on top of the MPAndroidChart BarChart, plotting
 * only on the right axis. Calling setData stores the ChartData in currentData, sizes both axes
 * from it and rebuilds the bar sets. It then groups the entries into one dataset per
 * EnergyPowerMode plus one for entries with no mode. Each bar's x value is its index in the full
 * data list, and the x-axis formatter reads currentData to turn that index back into a formatted
 * date. Construction fills the chart with sample data until real data is set.
 */
package com.zalvadex.mobile.android.driver.view

import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.format.DateFormat
import android.util.AttributeSet
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.BarChartMakerView
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.createSampleData
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.toChartData
import com.zalvadex.mobile.core.model.api.enums.EnergyPowerMode
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.ValueFormatter
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import java.text.DecimalFormat
import java.util.Date
import kotlin.math.ceil

class EnergyConsBarChart @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
        BarChart(context, attrs) {

    /**
     * Read by the x-axis formatter on every label draw; assigning it directly changes labels but
     * not bars, which only setData rebuilds.
     */
    var currentData: ChartData? = null

    init {
        this.setBackgroundColor(Color.WHITE)
        // Axis formatters are installed before the first setData so the sample data is labelled
        // too.
        buildChart()
        val barData = createSampleData().toChartData()
        setData(barData)
    }

    private fun buildChart() {
        xAxis.apply {
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(rawValue: Float): String {
                    currentData?.let {
                        // Values outside 0 until size, such as the -1 and size padding slots set
                        // in setMinMax, get an empty label; toInt truncates, so 1.5 maps to index
                        // 1.
                        if (rawValue >= 0 && rawValue < it.data.size)
                            return DateFormat.format(
                                    it.xAxisFormat.getDateFormat(context), it.data[rawValue.toInt()].date
                            ).toString()
                    }
                    return ""
                }
            }
            setDrawAxisLine(true)
            setDrawGridLines(false)
            setDrawLabels(true)
            position = XAxis.XAxisPosition.BOTTOM
            textSize = 8f
        }
        axisRight.apply {
            valueFormatter = object : ValueFormatter() {
                override fun getFormattedValue(rawValue: Float): String {
                    // Formats with at most one decimal place, so 2.25 shows as 2.2 or 2.3
                    // depending on rounding and 4.0 shows as 4.
                    val df = DecimalFormat()
                    df.maximumFractionDigits = 1
                    return df.format(rawValue.toDouble())
                }
            }
            setEnabled(true)
            setDrawAxisLine(true)
            setDrawGridLines(true)
            setDrawLabels(true)
            setDrawTopYLabelEntry(true)
            
            spaceBottom = 0f
            textColor = Color.BLACK
            textSize = 10f
        }
        axisLeft.setEnabled(false)
    }

    /**
     * A null mode means the entry has no power mode and gets its own default colour and legend
     * name below.
     */
    private fun getColorForType(type: EnergyPowerMode?): Int =
            if (type == null) getColor(R.color.charging_details_default_graph)
            else when (type) {
                EnergyPowerMode.FULL_POWER -> getColor(R.color.charging_details_power_graph)
                EnergyPowerMode.ECO -> getColor(R.color.charging_details_savings_graph)
            }

    private fun getNameForType(type: EnergyPowerMode?): String =
            if (type == null) resources.getString(R.string.transaction_details_legend_no_cost_optimization)
            else when (type) {
                EnergyPowerMode.FULL_POWER -> resources.getString(R.string.transaction_details_legend_max_power_mode)
                EnergyPowerMode.ECO -> resources.getString(R.string.transaction_details_legend_savings_mode)
            }

    private fun makeBarSet(barEntries: List<ECBarData>, type: EnergyPowerMode?): BarDataSet {
        val dataList = ArrayList<BarEntry>()
        barEntries.forEach {
            // The x position is the entry's index in the whole list, not in this mode's subset, so
            // bars from all sets share one timeline; currentData must already be set, which
            // setData does first.
            dataList.add(BarEntry(currentData!!.data.indexOf(it).toFloat(), it.y))
        }
        return BarDataSet(dataList, getNameForType(type)).apply {
            axisDependency = YAxis.AxisDependency.RIGHT
            color = getColorForType(type)
            setDrawValues(false)
        }
    }

    /**
     * API 23 and later resolve the colour against the current theme.
     */
    fun getColor(colorRes: Int): Int {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return resources.getColor(colorRes, context.theme)
        } else {
            return resources.getColor(colorRes)
        }
    }

    private fun setMinMax(chartData: List<ECBarData>) {
        // Starts at the smallest positive float, so an empty list still gives a ceiling of 1 and a
        // 0..1 axis.
        var max = Float.MIN_VALUE
        chartData.forEach {
            if (it.y > max)
                max = it.y
        }
        // Rounds the top up to a whole number, e.g. a largest y of 3.2 gives an axis of 0..4, and
        // the five forced labels then fall on 0, 1, 2, 3, 4.
        max = ceil(max.toDouble()).toFloat()
        currentData?.let {
            // One empty slot on each side: with 3 entries the axis runs -1..3 and bars sit at 0, 1
            // and 2.
            xAxis.axisMinimum = -1f
            xAxis.axisMaximum = it.data.size.toFloat()
            xAxis.granularity = 1f
        }
        val rightAxis = axisRight
        rightAxis.axisMaximum = max
        rightAxis.axisMinimum = 0f
        rightAxis.setLabelCount(5, true)
    }

    fun setData(chartData: ChartData) {
        currentData = chartData
        val data = chartData.data
        setMinMax(data)
        val barDataSets = ArrayList<IBarDataSet>()
        (EnergyPowerMode.values()).forEach { energyMode ->
            barDataSets.add(makeBarSet(data.filter { it.type == energyMode }, energyMode))
        }
        // Entries without a mode go last, in their own set.
        barDataSets.add(makeBarSet(data.filter { it.type == null }, null))

        val barData = BarData(barDataSets)
        // Each x slot is 1 wide, so 0.9 leaves a 0.1 gap between neighbouring bars.
        barData.barWidth = 0.9f // set custom bar width

        this.description = null

        this.marker = BarChartMakerView(context, R.layout.custom_marker_view)

        this.data = barData
        // Tells the chart its data changed so it recalculates before the redraw that invalidate
        // requests.
        this.notifyDataSetChanged()
        this.invalidate()
    }

    /**
     * The position of an entry in data is its bar's x value; xAxisFormat picks the label pattern.
     */
    class ChartData(
            val data: List<ECBarData>,
            val xAxisFormat: XAxisFormat
    )

    enum class XAxisFormat(val barWidth: Float, val granula: Float, val dateFormat: String, val dateFormat12: String) {
        BIG(barWidth = 28f, granula = 60f, dateFormat12 = "ha", dateFormat = "H"),
        MEDIUM(barWidth = 18f, granula = 30f, dateFormat12 = "h:mma", dateFormat = "H:mm"),
        SMALL(barWidth = 3f, granula = 5f, dateFormat12 = "h:mma", dateFormat = "H:mm");

        /**
         * Uses dateFormat when the device is set to 24-hour time, else dateFormat12; for BIG that
         * is "H" or "ha".
         */
        fun getDateFormat(context: Context) =
                if (DateFormat.is24HourFormat(context)) dateFormat
                else dateFormat12
    }

    class ECBarData(
            val type: EnergyPowerMode?,
            val date: Date,
            val y: Float
    )
}
