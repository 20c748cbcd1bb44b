/*
 * Map helpers: one widens a bounding box outward at both corners, and two compute camera padding
 * in pixels from a configured dp value, capped by a quarter of the screen or of a fragment's view.
 * The fragment variant falls back to the screen-based one when there is no view.
 */
package com.zalvadex.mobile.android.driver.util

import android.content.res.Resources
import androidx.fragment.app.Fragment
import com.zalvadex.mobile.android.afcon.driver.R
import com.google.android.gms.maps.model.LatLngBounds
import com.google.maps.android.SphericalUtil
import kotlin.math.min
import kotlin.math.roundToInt

object GoogleMapUtil {
    @JvmStatic
    fun expandBounds(bounds: LatLngBounds): LatLngBounds {
        // Measures the full northeast-to-southwest diagonal in meters.
        val distanceFromCenterToCorner = SphericalUtil.computeDistanceBetween(bounds.northeast, bounds.southwest)
        // Grows by 10% of the diagonal, capped at 1 km: a 5 km diagonal gives 500 m, a 20 km
        // diagonal gives 1000 m.
        val expansionDistance = min(distanceFromCenterToCorner * 0.1, 1000.0)
        // Heading 45° moves the northeast corner further out and 225° moves the southwest corner,
        // so the box grows on both sides.
        val northEast = SphericalUtil.computeOffset(bounds.northeast, expansionDistance, 45.0)
        val southWest = SphericalUtil.computeOffset(bounds.southwest, expansionDistance, 225.0)
        return LatLngBounds(southWest, northEast)
    }

    @JvmStatic
    fun getZoomPadding(resources: Resources): Int {
        val width: Int = resources.displayMetrics.widthPixels
        val height: Int = resources.displayMetrics.heightPixels
        val zoomPadding = (resources.getInteger(R.integer.default_zoom_padding) * resources.displayMetrics.density).roundToInt()
        val widthPadding = width / 4
        val heightPadding = height / 4
        // Example with quarters of 270 and 480 px: a padding of 300 px exceeds 270, so 270 is
        // returned; a padding of 200 px is returned unchanged.
        return when { zoomPadding > widthPadding ->  min(widthPadding, heightPadding)
        zoomPadding > heightPadding -> heightPadding
        else -> zoomPadding
        }
    }

    @JvmStatic
    fun getFragmentZoomPadding(fragment: Fragment?, resources: Resources): Int {
        // A view that has not been measured yet has width 0, which makes the padding 0 below.
        if (fragment==null || fragment.view == null) {
            return getZoomPadding(resources)
        }
        val width: Int = fragment.view!!.width
        val height: Int = fragment.view!!.height
        val zoomPadding = (fragment.resources.getInteger(R.integer.default_zoom_padding) * fragment.resources.displayMetrics.density).roundToInt()
        val widthPadding = width / 4
        val heightPadding = height / 4;
        return when {zoomPadding > widthPadding -> min(widthPadding, heightPadding)
        zoomPadding > heightPadding -> heightPadding
        else ->  zoomPadding
        }
    }
}
