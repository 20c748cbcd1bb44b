/*
 * Checks whether two map bounds match within a decimal tolerance, comparing each of the four
 * corner coordinates separately.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation

import com.google.android.gms.maps.model.LatLngBounds
import kotlin.math.abs
import kotlin.math.pow

/**
 * Compare LatLngBounds with approximate equality
 */
fun LatLngBounds.areBoundsApproximatelyEqual(latLngBounds: LatLngBounds, decimals: Int = 5): Boolean {
    // With the default decimals = 5 the tolerance is 0.00001 degrees, and each coordinate
    // difference may equal it and still count as equal.
    val tolerance = 1.0 / 10.0.pow(decimals.toDouble())

    return (abs(latLngBounds.northeast.latitude - this.northeast.latitude) <= tolerance) &&
            (abs(latLngBounds.northeast.longitude - this.northeast.longitude) <= tolerance) &&
            (abs(latLngBounds.southwest.latitude - this.southwest.latitude) <= tolerance) &&
            (abs(latLngBounds.southwest.longitude - this.southwest.longitude) <= tolerance)
}
