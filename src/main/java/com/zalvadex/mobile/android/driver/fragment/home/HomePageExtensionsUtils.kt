/*
 * Extension that builds the home-screen reservation message. An ACTIVE reservation shows its end
 * time, and any other status shows its start time in the future-reservation string. Both times are
 * formatted with DateUtil.formatDateFull.
 */
package com.zalvadex.mobile.android.driver.fragment.home

import android.content.Context

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.core.model.api.enums.ReservationStatus
import com.zalvadex.mobile.core.model.api.station.StationReservationDto

fun StationReservationDto.resolveReservationText(context: Context): String {
  return if (reservationStatus == ReservationStatus.ACTIVE) {
    context.getString(R.string.home_reservation_pending, DateUtil.formatDateFull(context, endOn))
  } else {
    context.getString(
      R.string.home_future_reservation_pending,
      DateUtil.formatDateFull(context, startOn)
    )
  }
}
