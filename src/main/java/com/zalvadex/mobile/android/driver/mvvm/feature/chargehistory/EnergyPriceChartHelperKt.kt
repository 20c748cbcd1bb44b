/*
 * Extension helpers turn EnergyPriceGraphItem lists into chart input. toEntries places each item
 * at its list index, with kWh as y and its time as a Date payload. determineRangeType classifies
 * the list's time span.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

import com.github.mikephil.charting.data.Entry
import java.util.Date
import java.util.concurrent.TimeUnit

fun List<EnergyPriceGraphItem>.toEntries() = this.mapIndexed { index, item ->
    Entry(index.toFloat(), item.kWh.toFloat(), Date(item.timeInMillis))
}

fun List<EnergyPriceGraphItem>.determineRangeType(): RangeType {
    val timeInMillisDifference = this.maxOf { it.timeInMillis } - this.minOf { it.timeInMillis }
    val hour = TimeUnit.HOURS
    val result = when{
        // A span of exactly one or exactly five hours falls into BETWEEN_1H_5H.
        timeInMillisDifference > hour.toMillis(5) -> RangeType.OVER_5H
        timeInMillisDifference < hour.toMillis(1) -> RangeType.LESS_THAN_1H
        else -> RangeType.BETWEEN_1H_5H
    }
    return result
}
