/*
 * Result state: it hides the message and the counter, stops and hides the charging progress, and
 * shows the station item view filled by the mode's observer. Leaving this state needs no cleanup.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.view.View
import androidx.core.view.isVisible
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode

class HasStationNearestStationState<T : View>(
    mode: AbstractNearestStationMode<T>,
    viewModel: NearestStationVM
) : AbstractNearestStationState<T>(mode, viewModel) {
    override fun onStateActivated() {
        with(mode) {
            messageText.isVisible = false
            stationItemView.isVisible = true
            counterContainer.isVisible = false
            chargingProgress.stop()
            chargingProgress.isVisible = false
        }
    }

    override fun onStateDeactivated() {

    }


}
