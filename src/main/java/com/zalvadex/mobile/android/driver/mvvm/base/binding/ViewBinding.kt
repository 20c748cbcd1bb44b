/*
 * General adapters for plain views and charts: visibility from a nullable flag, enabled state,
 * text and drawable resources, and chart data. The resource and chart adapters return early on
 * missing input, leaving the view showing what it had.
 */
package com.zalvadex.mobile.android.driver.mvvm.base.binding

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.EnergyPriceChartHelper
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.EnergyPriceGraphItem
import com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory.toChartData
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.android.driver.view.EnergyConsBarChart
import com.zalvadex.mobile.core.model.api.history.EnergyConsGraphData
import com.github.mikephil.charting.charts.LineChart

object ViewBinding {

    @JvmStatic
    @BindingAdapter("viewVisible")
    fun setViewVisible(view: View, value: Boolean?){
        // Whenever isTrue does not hold, the view is hidden with GONE, so it takes no layout
        // space.
        view.visibility = if(value.isTrue) View.VISIBLE else View.GONE
    }

    @JvmStatic
    @BindingAdapter("layoutEnabled")
    fun setLayoutEnabled(view: ConstraintLayout, value: Boolean){
        view.isEnabled = value
    }

    @JvmStatic
    @BindingAdapter("textResource")
    fun setTextResource(view: TextView, @StringRes resource: Int){
        // 0 is never a valid resource id, so it leaves the current text in place.
        if (resource != 0)
            view.setText(resource)
    }

    @JvmStatic
    @BindingAdapter("android:src")
    fun setImageResource(view: ImageView, res: Int) {
        // Overrides android:src for Int values, resolving the id with the view's context, and 0 is
        // skipped.
        if (res != 0)
            view.setImageDrawable(ContextCompat.getDrawable(view.context, res))
    }

    @JvmStatic
    @BindingAdapter("chartData")
    fun setChartData(view: EnergyConsBarChart, data: EnergyConsGraphData?) {
        data ?: return
        // Without a time frame nothing is drawn, even when statistics are present.
        data.timeFrameInMinutes ?: return
        data.chargeTransactionEnergyStatistics?.let { chartData->
            chartData.toChartData()?.let { view.setData(it) }
        }
    }

    @JvmStatic
    @BindingAdapter("energyPriceChart")
    fun bindEnergyPriceChart(view: LineChart, graphData: List<EnergyPriceGraphItem>) {
        // An empty list leaves the chart as it was; otherwise a new helper draws the series on
        // each call.
        if(graphData.isNotEmpty()){
            EnergyPriceChartHelper()
                .resolveEnergyChart(view, graphData, view.context)
        }
    }
}
