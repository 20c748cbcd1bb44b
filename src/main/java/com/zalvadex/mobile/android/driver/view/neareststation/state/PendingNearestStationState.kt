/*
 * Shared base for the searching states. It shows the searching message and hides the station item,
 * the counter and the charging progress. Subclasses call super.onStateActivated() first and then
 * start their own lookup. Deactivation does nothing at this level.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.view.View
import androidx.core.view.isVisible
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode

abstract class PendingNearestStationState<T : View>(
    mode: AbstractNearestStationMode<T>,
    viewModel: NearestStationVM
) : AbstractNearestStationState<T>(mode, viewModel) {
    override fun onStateActivated() {
        with(mode) {

            messageText.isVisible = true
            messageText.text = messageText.context.getString(R.string.view_nearest_searching)
            stationItemView.isVisible = false
            counterContainer.isVisible = false
            // The animation is stopped before it is hidden, because the charging state may have
            // left it running.
            chargingProgress.stop()
            chargingProgress.isVisible = false
        }
    }

    override fun onStateDeactivated() {

    }
}
