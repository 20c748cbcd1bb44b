/*
 * Converts history records into chart input. Energy price records become graph items, and energy
 * consumption items become bar data whose x-axis format depends on how many minutes the timestamps
 * span. A helper also builds eleven sample consumption items spaced 30 minutes apart.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import com.zalvadex.mobile.android.driver.view.EnergyConsBarChart
import com.zalvadex.mobile.core.model.api.enums.EnergyPowerMode
import com.zalvadex.mobile.core.model.api.history.EnergyConsGraphItem
import com.zalvadex.mobile.core.model.api.history.EnergyPriceDto
import java.util.Calendar
import java.util.Date
import java.util.Random

/**
 * Drops any record missing a time or a kWh value, so the result can be shorter than the input.
 */
fun List<EnergyPriceDto>.toEnergyPriceGraphItems(): List<EnergyPriceGraphItem> {
    val list: List<EnergyPriceGraphItem> = filter { it.timeInMilis != null && it.kWh != null }
            .map { item -> EnergyPriceGraphItem(item.timeInMilis!!, item.kWh!!) }
    return list
}

/**
 * Returns the newest timestamp in whole minutes. On an empty list it starts from Long.MIN_VALUE,
 * which gives a large negative value.
 */
private fun List<EnergyConsGraphItem>.maxTimeMinutes(): Long {
    var max = Long.MIN_VALUE
    for (item in this) {
        if (item.timestamp > max) {
            max = item.timestamp
        }
    }
    return max / 1000 / 60
}

private fun List<EnergyConsGraphItem>.minTimeMinutes(): Long {
    var min = Long.MAX_VALUE
    for (item in this) {
        if (item.timestamp < min) {
            min = item.timestamp
        }
    }
    return min / 1000 / 60
}

/**
 * Starts at midnight of the current day and steps 30 minutes for x = 0..10, covering 300 minutes.
 * The seconds of the current time are left unchanged.
 */
fun createSampleData() : List<EnergyConsGraphItem> {
    val list = mutableListOf<EnergyConsGraphItem>()
    for (x in 0..10) {
        val cal = Calendar.getInstance().apply {
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            add(Calendar.MINUTE, x * 30)
        }
        if (x == 1) {
            // entry without a power mode
            list += EnergyConsGraphItem().apply {
                energyMgmtPowerMode = null
                timestamp = cal.timeInMillis
                suppliedEnergy = (x * 1000).toFloat()
            }
        } else {
            // test data with non-linearly increasing value
            var addVal = (x + 1) * 1000
            // The last point gets an extra 500, so the values are 1000, 1000, 3000, and so on up
            // to 11500.
            if (x == 10) addVal += 500
            list += EnergyConsGraphItem().apply {
                // Picks one of the first two power modes at random, which needs EnergyPowerMode to
                // have at least two values.
                energyMgmtPowerMode = EnergyPowerMode.values()[Random().nextInt(2)]
                timestamp = cal.timeInMillis
                suppliedEnergy = addVal.toFloat()
            }
        }
    }
    return list
}

fun List<EnergyConsGraphItem>.toChartData(): EnergyConsBarChart.ChartData {
    // Energy is divided by 1000 for the bars, so 11500 becomes 11.5.
    val list = map { item ->
        EnergyConsBarChart.ECBarData(item.energyMgmtPowerMode, Date(item.timestamp), item.suppliedEnergy / 1000)
    }
    // For an empty list, max minus min is strongly negative, which selects SMALL. The sample data
    // spans exactly 300 minutes and so selects MEDIUM, because BIG needs more than 300.
    val totalMinutes = maxTimeMinutes() - minTimeMinutes()
    val format = when {
        totalMinutes > 300L -> EnergyConsBarChart.XAxisFormat.BIG
        totalMinutes > 60L -> EnergyConsBarChart.XAxisFormat.MEDIUM
        else -> EnergyConsBarChart.XAxisFormat.SMALL
    }
    return EnergyConsBarChart.ChartData(list, format)
}
