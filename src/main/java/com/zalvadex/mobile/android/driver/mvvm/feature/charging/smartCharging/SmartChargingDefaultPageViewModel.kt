/*
 * Holds the smart charging page state: whether boost is on, and a battery level bucket. Both are
 * writable LiveData. Two mediators turn them into resource ids, one battery drawable and one boost
 * info string, and they recompute whenever their source changes. A mediator only listens to its
 * source while it has an active observer.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.FragmentVM
import javax.inject.Inject

class SmartChargingDefaultPageViewModel @Inject constructor() : FragmentVM() {

    private val boostEnabled = MutableLiveData(false)
    private val batteryLevel = MutableLiveData(0)
    private val batteryIcon = MediatorLiveData<Int>().apply {
        // The level is a bucket index. For example, 2 gives the 51–75 icon. Any value other than
        // 0, 1 or 2, including negatives, gives the 76–100 icon.
        addSource(batteryLevel) {
            value = when (it) {
                0 -> R.drawable.ic_battery_big_0_25
                1 -> R.drawable.ic_battery_big_26_50
                2 -> R.drawable.ic_battery_big_51_75
                else -> R.drawable.ic_battery_big_76_100
            }
        }
    }
    private val boostInfo = MediatorLiveData<Int>().apply {
        addSource(boostEnabled) {
            // Comparing with `true` also sends a null value to the savings text.
            value = if (it == true) R.string.smart_charging_boost_switch_info_max_power else R.string.smart_charging_boost_switch_info_savings
        }
    }

    /**
     * The getters return the mutable objects themselves, so a view can write to them and the
     * mediators will react.
     */
    fun getBoostEnabled(): MutableLiveData<Boolean> = boostEnabled

    fun getBatteryIcon(): MediatorLiveData<Int> = batteryIcon

    fun getBatteryLevel(): MutableLiveData<Int> = batteryLevel

    fun getBoostInfo(): MediatorLiveData<Int> = boostInfo
}
