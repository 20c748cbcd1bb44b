/*
 * Holds the boost flag and the selected battery range position for the charging page. batteryIcon
 * follows batteryLevel and turns each position into a drawable.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.FragmentVM

class MyChargingPageViewModel : FragmentVM() {

    val boostEnabled: MutableLiveData<Boolean> = MutableLiveData(false)
    val batteryLevel: MutableLiveData<Int> = MutableLiveData(0)

    val batteryIcon: MediatorLiveData<Int> = MediatorLiveData()

    init {

        // Positions 0, 1 and 2 map to their range icons, and position 3 or any other value falls
        // to the 76-100 icon.
        batteryIcon.addSource(batteryLevel) {
            batteryIcon.value = when (it) {
                0 -> R.drawable.ic_battery_big_0_25
                1 -> R.drawable.ic_battery_big_26_50
                2 -> R.drawable.ic_battery_big_51_75
                else -> R.drawable.ic_battery_big_76_100
            }
        }
    }

}
