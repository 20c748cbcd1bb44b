package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.view.View
import androidx.core.view.isVisible
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode

/**
 * Retry variant for a search that found nothing near the driver. It hides the item, counter and
 * progress and says that no station was found.
 */
class RetryNoStationNearestStationState<T : View>(
    mode: AbstractNearestStationMode<T>,
    viewModel: NearestStationVM
) : AbstractNearestStationState<T>(mode, viewModel) {

    override fun onStateActivated() {
        with(mode) {
            messageText.isVisible = true
            messageText.text = messageText.context.getString(R.string.view_nearest_retry_no_station)
            stationItemView.isVisible = false
            counterContainer.isVisible = false
            chargingProgress.stop()
            chargingProgress.isVisible = false
        }
    }

    override fun onStateDeactivated() {

    }
}
