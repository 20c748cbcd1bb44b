/*
 * Charging state of the card. It shows the charging message and, when a charging socket is known,
 * that socket's name and address in the counter area. It hides the station item and restarts the
 * progress animation half a second after activation. On resume it asks the current charging state
 * to refetch the start date of the charge transaction.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.view.View
import androidx.core.view.isVisible
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode
import com.zalvadex.mobile.driver.core.state.SocketChargingState

class ChargingSocketNearestStationState<T : View>(
    mode: AbstractNearestStationMode<T>,
    viewModel: NearestStationVM
) : AbstractNearestStationState<T>(mode, viewModel) {
    override fun onStateActivated() {
        with(mode) {
            messageText.isVisible = true
            messageText.text = messageText.context.getString(R.string.station_socket_charging_message)
            val data = viewModel.chargingSocketDto.value
            // Without chargingSocketDto, the counter's visibility and the name and address texts
            // are left as the previous state set them.
            if (data != null){
                counterContainer.isVisible = true
                stationNameText.text = mode.provideStationNameText(data)
                // Joins the first address line and the city, e.g. "Main St 1, Springfield".
                stationAddressText.text = "${data.stationAddressAddress1}, ${data.stationAddressCity}"
            }
            stationItemView.isVisible = false
            chargingProgress.isVisible = true
            // The progress is stopped first and started again 500 ms later, so each activation
            // restarts the animation from a stopped state.
            chargingProgress.stop()
            chargingProgress.postDelayed({
                chargingProgress.start()
            }, 500L)

        }
    }

    override fun onStateDeactivated() {

    }

    override fun onResume() {
        super.onResume()
        // A null value skips the fetch; any non-null value must be a SocketChargingState, or the
        // cast throws.
        val costState = viewModel.socketChargingState.value as SocketChargingState?
        costState?.fetchStartChargeTransactionDate()
    }


}
