/*
 * Top-level helpers turn station and socket DTOs, plus an optional separately supplied status,
 * into yes/no answers about availability, charging, discharging and reservation, and build a
 * charger host logo URL. Several share one rule: when the socket's or station's own status is
 * PREPARING or FINISHING, a supplied non-null status decides instead. resolveSocketStatus applies
 * that rule for socket DTOs and feeds isSocketAvailable and one isSocketCharging overload, while
 * the other checks repeat it inline. No state is kept between calls.
 */
package com.zalvadex.mobile.core.util

import com.zalvadex.mobile.android.driver.util.extention.isFalse
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed
import com.zalvadex.mobile.core.model.api.enums.SocketStatus
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel
import com.zalvadex.mobile.core.model.api.enums.StationStatus
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationSocketDto
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.SystemServiceLocator

fun isSocketAvailable(
    stationSocketDto: StationSocketDto?,
    socketStatus: SocketStatus?,
): Boolean {
    // The resolved status, not the DTO field alone, is tested against the blocked statuses;
    // maintenance on the socket or its station and a reservation also rule the socket out.
    val status = resolveSocketStatus(stationSocketDto, socketStatus)
    return !stationSocketDto?.inMaintenance.isTrue &&
        !stationSocketDto?.stationInMaintenance.isTrue &&
        stationSocketDto?.reserved.isFalse && status != SocketStatus.FAULTED &&
        status != SocketStatus.UNKNOWN && status != SocketStatus.NEW && status != SocketStatus.CHARGING
}

fun resolveSocketStatus(dto: StationSocketDto?, status: SocketStatus?): SocketStatus? {
    // Example: DTO FINISHING with supplied AVAILABLE gives AVAILABLE; DTO CHARGING with supplied
    // AVAILABLE gives CHARGING; DTO PREPARING with null supplied gives PREPARING.
    return if ((dto?.socketStatusId == SocketStatus.FINISHING || dto?.socketStatusId == SocketStatus.PREPARING) && status != null) status
    else dto?.socketStatusId
}

fun getChargerHostLogoUrl(dto: StationDto?, systemServiceLocator: SystemServiceLocator): String? {
    var partyLogo = dto?.partyLogo
    // A charger host logo takes precedence over partyLogo and is served from the API server under
    // the station owner id; otherwise partyLogo is returned as it is.
    if (ObjUtil.hasText(dto?.chargerHostLogo)) {
        val apiServerUrl = systemServiceLocator.apiService.getApiServerUrl()
        partyLogo = String.format("%s/apiServer/charger-host/image/%s/%s", apiServerUrl, dto?.stationOwnerId, dto?.chargerHostLogo)
    }
    return partyLogo
}

/**
 * True when the station is open to taxis only.
 */
fun isTaxiOnly(dto: StationDto?): Boolean = dto?.stationAccessLevelId == StationAccessLevel.TAXI_ONLY

fun StationDto?.hasSlowCharger(): Boolean {
    return this?.stationSockets?.any {
        ObjUtil.isOrdinalGreater(it.chargingSpeedId, ChargingSpeed.SLOW)
    } ?: false
}

fun StationDto?.areAllSocketsReserved(): Boolean {
    // A null or empty socket list counts as not all reserved; otherwise every socket must have
    // reserved or reserveNow true.
    return if (!this?.stationSockets?.isNotEmpty().isTrue) false else {
        var count = 0
        this?.stationSockets?.forEach {
            if (it.reserved.isTrue || it.reserveNow.isTrue) count++
        }
        this?.stationSockets?.size == count
    }
}


fun isSocketAvailableAtStation(socketStatus: SocketStatus?, stationStatus: StationStatus?): Boolean {
    val isUpdatingStatus = socketStatus == SocketStatus.PREPARING || socketStatus == SocketStatus.FINISHING

    // Example: socket PREPARING with station AVAILABLE gives true, with station CHARGING false,
    // and with a null station status true, since a transitional socket status alone then counts as
    // available.
    return if (stationStatus != null && isUpdatingStatus) {
        stationStatus == StationStatus.AVAILABLE
    } else {
        socketStatus == SocketStatus.AVAILABLE || isUpdatingStatus
    }
}

fun isStationAvailableAtStation(stationStatus: StationStatus?, socketStatus: StationStatus?): Boolean {
    val isUpdatingStatus = stationStatus == StationStatus.PREPARING || stationStatus == StationStatus.FINISHING

    // Same rule as isSocketAvailableAtStation: the first argument is checked for a transitional
    // status and the second decides when it is not null.
    return if (socketStatus != null && isUpdatingStatus) {
        socketStatus == StationStatus.AVAILABLE
    } else {
        stationStatus == StationStatus.AVAILABLE || isUpdatingStatus
    }
}

fun isSocketCharging(socketStatus: SocketStatus?, stationStatus: StationStatus?): Boolean {
    val isUpdatingStatus = socketStatus == SocketStatus.PREPARING || socketStatus == SocketStatus.FINISHING

    return if (stationStatus != null && isUpdatingStatus) {
        stationStatus == StationStatus.CHARGING
    } else {
        socketStatus == SocketStatus.CHARGING || socketStatus == SocketStatus.DISCHARGING || socketStatus == SocketStatus.PAUSED
    }
}

/**
 * Like isSocketCharging, for the socket's own status: a transitional status defers to the supplied
 * status when it is not null.
 */
fun isSocketCharging(socketDto: StationSocketDto?, socketStatus: SocketStatus?): Boolean {
    val status = resolveSocketStatus(socketDto, socketStatus)
    return status == SocketStatus.CHARGING || status == SocketStatus.DISCHARGING || status == SocketStatus.PAUSED
}

fun isSocketDischarging(socketDto: StationSocketDto?, stationStatus: SocketStatus?): Boolean {
    val isUpdatingStatus = socketDto?.socketStatusId == SocketStatus.PREPARING || socketDto?.socketStatusId == SocketStatus.FINISHING

    // The supplied status is consulted only when the DTO's own status is PREPARING or FINISHING;
    // otherwise only the DTO status counts.
    return if (isUpdatingStatus && stationStatus != null) {
        stationStatus == SocketStatus.DISCHARGING
    } else {
        socketDto?.socketStatusId == SocketStatus.DISCHARGING
    }
}

fun StationSocketDto.isRfidPendingForCurrentUser(authService: AuthenticationService): Boolean {
    // The login check comes first, and && stops before getLoggedInCustomer is called when nobody
    // is logged in.
    return authService.isLoggedIn() && (rfidCardEnrollmentPendingCustomerId == authService.getLoggedInCustomer().id)
}
