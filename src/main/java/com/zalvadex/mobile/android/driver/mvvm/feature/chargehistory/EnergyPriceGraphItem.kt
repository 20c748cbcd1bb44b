/*
 * Holds one energy chart sample: a time in epoch milliseconds and a kWh value.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.chargehistory

data class EnergyPriceGraphItem(val timeInMillis:Long, val kWh:Double){
    override fun toString(): String {
        return "EnergyPriceGraphItem(timeInMilis=$timeInMillis, kWh=$kWh)"
    }
}
