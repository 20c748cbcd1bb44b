/*
 * Searching state that shows the parent's searching layout and then asks the view model to find
 * the last socket that was actively charging.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.state

import android.view.View
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode

class FindingLastSocketNearestStationState<T : View>(
    mode: AbstractNearestStationMode<T>,
    viewModel: NearestStationVM
) : PendingNearestStationState<T>(mode, viewModel) {
    override fun onStateActivated() {
        // The parent sets up the searching message first, so the UI shows it before the lookup
        // starts.
        super.onStateActivated()
        viewModel.findLastActiveChargeSocket()
    }


}
