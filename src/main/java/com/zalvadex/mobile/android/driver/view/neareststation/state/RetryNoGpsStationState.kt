/*
 * No-GPS retry state. It shows the no-GPS retry message with the station item, the counter and the
 * charging progress hidden. The layout matches RetryNearestStationState and only the message
 * differs. Deactivation has no work to do.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.view.View
import androidx.core.view.isVisible
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode

class RetryNoGpsStationState<T : View>(
    mode: AbstractNearestStationMode<T>,
    viewModel: NearestStationVM
) : AbstractNearestStationState<T>(mode, viewModel) {

    override fun onStateActivated() {
        with(mode){
            messageText.isVisible = true
            messageText.text =  messageText.context.getString(R.string.view_nearest_retry_no_gps)
            stationItemView.isVisible = false
            counterContainer.isVisible = false
            chargingProgress.isVisible = false
            chargingProgress.stop()
        }

    }


    override fun onStateDeactivated() {

    }


}
