/*
 * Generic retry state. It shows the retry message and hides the station item, the counter and the
 * charging progress. This is the same layout as the searching states with a different text, and
 * there is nothing to clean up on deactivation.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.view.View
import androidx.core.view.isVisible
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode

class RetryNearestStationState<T : View>(
    mode: AbstractNearestStationMode<T>,
    viewModel: NearestStationVM
) : AbstractNearestStationState<T>(mode, viewModel) {
    override fun onStateActivated() {
        with(mode){
            messageText.isVisible = true
            messageText.text =  messageText.context.getString(R.string.view_nearest_retry)
            stationItemView.isVisible = false
            counterContainer.isVisible = false

            chargingProgress.stop()
            chargingProgress.isVisible = false
        }
    }

    override fun onStateDeactivated() {

    }


}
