/*
 * Searching state that finds the user's location. While active, it pulses a ripple on a timer,
 * listens for location updates, fetches at once with any location already available and starts
 * watching for new fixes. A valid fix stops the watch and triggers the mode's fetch. Disabled GPS,
 * or more than three null fixes in a row, switch the display mode to RETRY_NO_GPS. Deactivation
 * stops the watch, removes the listener and cancels the timer set up on activation.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.app.Activity
import android.view.View
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.driver.mvvm.launchTimer
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode
import com.zalvadex.mobile.android.driver.view.neareststation.mode.DisplayMode
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.service.LocationService
import kotlinx.coroutines.Job

class FindingLocationNearestStationState<T : View>(
    mode: AbstractNearestStationMode<T>,
    viewModel: NearestStationVM

) : PendingNearestStationState<T>(mode, viewModel),
    LocationService.ZalvadexLocationListener {

    /**
     * Number of consecutive null fixes tolerated before giving up.
     */
    val MAX_RETRY_COUNT = 3
    var retryCount = 0

    var timerJob: Job? = null


    override fun onStateActivated() {
        super.onStateActivated()
        // The ripple is centred on the card, and the job is kept so deactivation can cancel it.
        timerJob = launchTimer(inFrontCall = { mode.view.animateRipple(mode.view.width / 2,mode.view.height / 2)})
        viewModel.locationService.addLocationListener(this)
        // Prefers the application's current activity and falls back to the view's own context when
        // that is an Activity; the result may still be null.
        val activity = (mode.view.context.applicationContext as? ZalvadexApplication)?.getCurrentActivity() ?: (mode.view.context as? Activity)
        var location = viewModel.locationService.getLocation(
            activity,
            false
        )
        // A location that is already known is fetched right away, but the watch below still
        // starts.
        location?.let {
            mode.fetchByLocation(location)
        }
        viewModel.locationService.startLocationWatch()
        // The GPS check runs after the watch has started, so the watch is already running when
        // RETRY_NO_GPS is set.
        if(!viewModel.locationService.isGPSEnabled()){
            viewModel.currentDisplayMode.value = DisplayMode.RETRY_NO_GPS
        }
    }

    override fun onStateDeactivated() {
        super.onStateDeactivated()
        viewModel.locationService.stopLocationWatch()
        viewModel.locationService.removeLocationListener(this)
        timerJob?.cancel()

    }

    override fun locationChanged(dto: LocationDto?) {
        if (dto != null) {
            // A valid fix resets the failure count so later nulls get the full allowance again.
            retryCount = 0
            viewModel.locationService.stopLocationWatch()
            mode.fetchByLocation(dto)
        } else {
            // With MAX_RETRY_COUNT at 3, the first three nulls in a row raise retryCount to 1, 2
            // and 3. The fourth resets it to 0, stops the watch and shows RETRY_NO_GPS.
            if (retryCount < MAX_RETRY_COUNT) {
                retryCount++

            } else {
                retryCount = 0
                viewModel.locationService.stopLocationWatch()
                viewModel.currentDisplayMode.value = DisplayMode.RETRY_NO_GPS
            }
        }
    }
}
