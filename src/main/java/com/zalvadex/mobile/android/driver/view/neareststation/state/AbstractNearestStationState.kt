/*
 * Base for the card's display states. Each state gets the mode whose views it changes and the
 * shared view model. Subclasses must implement activation and deactivation, while onResume
 * defaults to doing nothing.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.view.View
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode

abstract class AbstractNearestStationState<T : View>(
    val mode: AbstractNearestStationMode<T>,
    val viewModel: NearestStationVM
) {
     abstract fun onStateActivated()
     abstract fun onStateDeactivated()
     open fun onResume(){}
}
