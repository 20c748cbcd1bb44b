/*
 * Drives the nearest-station screen by keeping a DisplayMode in currentDisplayMode and moving it
 * between finding the driver's last charging socket, finding a location, showing a found station
 * or site, showing a charging socket, and retry states. Lookups go through NearestStationService
 * with VMApiCallback results, and each success or error writes the matching LiveData and then
 * picks the next mode. Bus messages from MBassador arrive in the @Handler methods, which launch on
 * viewModelScope so every LiveData write runs on the main thread. init must be called to subscribe
 * to the bus, and onCleared unsubscribes and destroys the current SocketChargingState.
 */
package com.zalvadex.mobile.android.driver.view.neareststation

import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.DrEvent
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator
import com.zalvadex.mobile.android.driver.view.neareststation.mode.DisplayMode
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.event.LoginEvent
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.LoginStatus
import com.zalvadex.mobile.core.model.api.enums.StationStatus
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.message.CustomerDetailChargeEventDto
import com.zalvadex.mobile.core.model.api.message.OfflineStationWithReservationMessage
import com.zalvadex.mobile.core.model.api.message.SocketReservationCanceledDtoMessage
import com.zalvadex.mobile.core.model.api.message.SocketReservationDtoMessage
import com.zalvadex.mobile.core.model.api.message.StationStatusSummaryDto
import com.zalvadex.mobile.core.model.api.query.StationsInRadiusQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationReservationDto
import com.zalvadex.mobile.core.model.api.station.StationSocketDto
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.LocationService
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.core.util.isSocketCharging
import com.zalvadex.mobile.driver.core.event.state.SocketChargingStateEvent
import com.zalvadex.mobile.driver.core.factory.SearchQueryFactory
import com.zalvadex.mobile.driver.core.model.SocketChargingStateEventType
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import com.zalvadex.mobile.driver.core.service.NearestStationService
import com.zalvadex.mobile.driver.core.state.SocketChargingState
import com.hadilq.liveevent.LiveEvent
import java.math.BigDecimal
import java.text.DecimalFormat
import java.text.NumberFormat
import javax.inject.Inject
import kotlin.math.floor
import kotlinx.coroutines.launch
import net.engio.mbassy.bus.MBassador
import net.engio.mbassy.listener.Handler
import com.zalvadex.mobile.android.afcon.driver.R

/**
 * Receives all collaborators by injection; eventService is the bus that init subscribes this
 * instance to and that onCleared unsubscribes it from.
 */
class NearestStationVM @Inject constructor(val eventService: MBassador<Event<*>>,
                                           val authService: AuthenticationService,
                                           val anonymousSessionService: AnonymousSessionService,
                                           val driverPreferencesService: DriverPreferencesService,
                                           val configManager: ConfigurationManager,
                                           val apiService: ApiService,
                                           val locationService: LocationService,
                                           val nearestStationService: NearestStationService,
                                           val applicationDisplayFactory: ApplicationDisplayFactory,
                                           val serviceProviderManager: ServiceProviderManager,
                                           val systemServiceLocator: AndroidSystemServiceLocator,
                                           val applicationServiceLocator: AndroidDriverApplicationServiceLocator) : ViewModel() {
    /**
     * Holds the state object of the socket being charged; it is destroyed and cleared before each
     * new socket lookup and destroyed again in onCleared.
     */
    val socketChargingState = MutableLiveData<SocketChargingState>()
    val currentDisplayMode = MutableLiveData<DisplayMode>()
    /**
     * The socket shown in charging mode; handleMessage(StationStatusSummaryDto) writes incoming
     * status changes straight into this object.
     */
    val chargingSocketDto = MutableLiveData<StationSocketDto>()
    val loginStatus = DrEvent<LoginStatus>()
    val foundSiteDto = MutableLiveData<SiteListDataDto>()
    val foundStationDto = MutableLiveData<StationDto>()
    /**
     * Selects which result hasStation checks: the stations of foundSiteDto when true,
     * foundStationDto when false. It starts false and nothing in this class changes it.
     */
    val siteMode = KotlinLiveData(false)
    /**
     * Shows elapsed charging time as hh:mm:ss and stays empty until the first counter tick arrives
     * while charging.
     */
    val counterText = MutableLiveData("")
    /**
     * One-shot events carry a string resource id for success and an ErrorType for failure, so an
     * observer that attaches later does not receive an old message again.
     */
    val showSuccessMessageEvent = LiveEvent<Int>()
    val showMessageErrorEvent = LiveEvent<ErrorType>()
    /**
     * Guards init so the bus subscription happens once per instance.
     */
    private var subscribed = false

    /**
     * Without an anonymous session, or when the lookup fails, the mode falls back to
     * FINDING_LOCATION. On success the socket, a new charging state and CHARGING_SOCKET are set in
     * that order.
     */
    private fun findAnonymousLastActiveSocket(status: StationStatus) {
        val anonymousSession = anonymousSessionService.anonymousSession
        if (anonymousSession != null)
            nearestStationService.findCurrentlyChargingSocketsForAnonymous(anonymousSession.uuid, status, VMApiCallback<StationSocketDto>().success { stationSocketDto ->
                chargingSocketDto.value = stationSocketDto
                // update charging state (even though we are in anonymous state)
                socketChargingState.value = SocketChargingState(systemServiceLocator, applicationServiceLocator, stationSocketDto)
                // always go to charging socket mode.
                currentDisplayMode.value = DisplayMode.CHARGING_SOCKET
            }.error { error, callType -> currentDisplayMode.value = DisplayMode.FINDING_LOCATION })
        else
            currentDisplayMode.value = DisplayMode.FINDING_LOCATION
    }

    /**
     * Logged-in counterpart of the anonymous lookup, using the configured status for how preparing
     * and finishing sockets are shown. Any error falls back to FINDING_LOCATION.
     */
    private fun findLoggedInLastActiveSocket() {
        val status = configManager.stationStatusDriverSideShowsPreparingAndFinishingAs
        nearestStationService.findLastActiveChargeSocket(status, VMApiCallback<StationSocketDto>().success {
            chargingSocketDto.value = it
            // Reads chargingSocketDto.value, which was set on the line before, so it is the same
            // socket as it.
            socketChargingState.value = SocketChargingState(systemServiceLocator, applicationServiceLocator, chargingSocketDto.value)
            // always switch to charging socket mode.
            currentDisplayMode.value = DisplayMode.CHARGING_SOCKET
        }.error { error, callType -> currentDisplayMode.value = DisplayMode.FINDING_LOCATION })
    }

    /**
     * Restarts state resolution only when a station is on screen and the message concerns that
     * station; a null reservation is ignored.
     */
    private fun handleReservationCancelled(reservationDtoMessage: StationReservationDto?) {
        if (reservationDtoMessage != null && currentDisplayMode.value == DisplayMode.HAS_STATION && hasStation(reservationDtoMessage.stationId))
            resolveInitialState()
    }

    /**
     * The defaults read login and anonymous-session state at call time. Either one leads to
     * FINDING_LAST_SOCKET, and otherwise the mode goes straight to FINDING_LOCATION.
     */
    fun resolveInitialState(isLoggedIn: Boolean = authService.isLoggedIn(),
                            hasAnonymousSession: Boolean = anonymousSessionService.hasAnonymousSession()) {
        if (isLoggedIn || hasAnonymousSession)
            currentDisplayMode.value = DisplayMode.FINDING_LAST_SOCKET
        else
            currentDisplayMode.value = DisplayMode.FINDING_LOCATION
    }

    /**
     * Does nothing unless the current state is charging. Example: 3725 seconds gives 3725 % 60 = 5
     * seconds, 62 % 60 = 2 minutes and 1 hour, shown as "01:02:05". Hours are not wrapped, and
     * DecimalFormat("00") only pads up to two digits, so 100 hours shows as "100".
     */
    fun updateChargingCounter() {
        socketChargingState.value?.let {
            if (!it.isCharging)
                return
            val elapsedChargingSeconds = it.elapsedChargingSeconds
            val formatter: NumberFormat = DecimalFormat("00")
            val secondToShow = floor(elapsedChargingSeconds.toDouble()).toInt() % 60
            val minuteToShow = floor((elapsedChargingSeconds / 60).toDouble()).toInt() % 60
            val hourToShow = floor((elapsedChargingSeconds / 60 / 60).toDouble()).toInt()
            counterText.value = String.format("%s:%s:%s", formatter.format(hourToShow.toLong()), formatter.format(minuteToShow.toLong()), formatter.format(secondToShow.toLong()))
        }
    }

    /**
     * Searches for the nearest site around the given point with the configured connectors and
     * driver preferences. SITE_LIST_NOT_FOUND leads to RETRY_NO_STATION and any other error to
     * RETRY.
     */
    fun fetchSiteByLocation(locationDto: LocationDto) {
        val queryInfo = SearchQueryFactory.createSiteMapDataQueryInfo(serviceProviderManager.serviceProviderConnectors, driverPreferencesService)
        queryInfo.setFilterByLatitude(BigDecimal.valueOf(locationDto.latitude))
        queryInfo.setFilterByLongitude(BigDecimal.valueOf(locationDto.longitude))
        nearestStationService.findNearestSite(
                queryInfo,
                VMApiCallback<SiteListDataDto>().success {
                    foundSiteDto.value = it
                    currentDisplayMode.value = DisplayMode.HAS_STATION
                }.error { error, callType ->
                    if(error == ErrorType.SITE_LIST_NOT_FOUND)
                        currentDisplayMode.value = DisplayMode.RETRY_NO_STATION
                    else
                        currentDisplayMode.value = DisplayMode.RETRY
                })
    }

    /**
     * Station-based counterpart of fetchSiteByLocation. Here only STATION_NOT_FOUND maps to
     * RETRY_NO_STATION.
     */
    fun fetchStationByLocation(locationDto: LocationDto) {
        val queryInfo = StationsInRadiusQueryInfo()
        queryInfo.filterByLatitude = locationDto.latitude
        queryInfo.filterByLongitude = locationDto.longitude
        nearestStationService.findNearestStation(
                queryInfo,
                VMApiCallback<StationDto>().success {stationDto ->
                    foundStationDto.value = stationDto
                    currentDisplayMode.value = DisplayMode.HAS_STATION

                }.error { error, callType ->
                    if(error == ErrorType.STATION_NOT_FOUND)
                        currentDisplayMode.value = DisplayMode.RETRY_NO_STATION
                    else
                        currentDisplayMode.value = DisplayMode.RETRY
                })
    }

    /**
     * Destroys the previous charging state first, so no older state stays active while the lookup
     * runs. Being logged in takes precedence over an anonymous session, and when neither applies
     * nothing is started and the mode stays as it is.
     */
    fun findLastActiveChargeSocket(isLoggedIn: Boolean = authService.isLoggedIn(), hasAnonymousSession: Boolean = anonymousSessionService.hasAnonymousSession()) {
        socketChargingState.value?.destroy()
        socketChargingState.value = null
        when {
            isLoggedIn -> findLoggedInLastActiveSocket()
            hasAnonymousSession -> findAnonymousLastActiveSocket(configManager.stationStatusDriverSideShowsPreparingAndFinishingAs)
        }
    }

    /**
     * A status update for the socket being charged changes its status in place and, once the
     * socket no longer counts as charging, sends the screen back to FINDING_LAST_SOCKET. An update
     * for the shown station clears both found results and resolves the state again.
     */
    @Handler
    fun handleMessage(statusSummaryDto: StationStatusSummaryDto) {
        viewModelScope.launch {
            val stationSocketStatusDto = statusSummaryDto.stationSocketStatusDto
            val stationSocket = chargingSocketDto.value
            // Messages without a socket status are ignored entirely.
            if (stationSocketStatusDto != null) {
                val stationSocketStatus = stationSocketStatusDto.socketStatus
                val stationSocketId = statusSummaryDto.stationSocketId
                val stationId = statusSummaryDto.stationId
                if (stationSocket != null && stationSocket.id == stationSocketId) {
                    stationSocket.socketStatusId = stationSocketStatus
                    if (!isSocketCharging(stationSocketStatus, configManager.stationStatusDriverSideShowsPreparingAndFinishingAs))
                        currentDisplayMode.value = DisplayMode.FINDING_LAST_SOCKET
                } else {
                    if (hasStation(stationId)) {
                        foundStationDto.value = null
                        foundSiteDto.value = null
                        resolveInitialState()
                    }
                }
            }
        }
    }

    /**
     * Locks on this instance. In station mode the ids are compared directly, so a null
     * foundStationDto and a null stationId compare as equal and the result is true.
     */
    @Synchronized
    fun hasStation(stationId: Long?): Boolean {
        return if (siteMode.value == true) foundSiteDto.value != null && foundSiteDto.value?.siteStations?.firstOrNull{it.id == stationId} != null
        else foundStationDto.value?.id == stationId
    }

    /**
     * Unsubscribing here matches the single subscribe in init, and it stops bus messages from
     * reaching a cleared instance.
     */
    override fun onCleared() {
        super.onCleared()
        eventService.unsubscribe(this)
        socketChargingState.value?.destroy()
    }

    /**
     * A new reservation on the station currently shown moves the screen out of HAS_STATION by
     * resolving the state again.
     */
    @Handler
    fun handleMessage(socketReservationDtoMessage: SocketReservationDtoMessage) {
        viewModelScope.launch {
            val reservationDto = socketReservationDtoMessage.stationReservationDto
            if (reservationDto != null) {
                if (currentDisplayMode.value == DisplayMode.HAS_STATION && hasStation(reservationDto.stationId))
                    resolveInitialState()
            }
        }
    }

    /**
     * Cancelled reservations and offline stations that have a reservation both go through
     * handleReservationCancelled, so they follow the same rule.
     */
    @Handler
    fun handleMessage(socketReservationCanceledDtoMessage: SocketReservationCanceledDtoMessage) {
        viewModelScope.launch {
            handleReservationCancelled(socketReservationCanceledDtoMessage.stationReservationDto)
        }
    }

    @Handler
    fun handleMessage(offlineStationWithReservationMessage: OfflineStationWithReservationMessage) {
        viewModelScope.launch {
            handleReservationCancelled(offlineStationWithReservationMessage.stationReservationDto)
        }
    }

    /**
     * Reacts only when the event belongs to the customer who is logged in, and then restarts the
     * search for the last active socket.
     */
    @Handler
    fun handleMessage(customerDetailChargeEventDto: CustomerDetailChargeEventDto?) {
        viewModelScope.launch {
            if (customerDetailChargeEventDto != null) {
                if (authService.isLoggedIn() && authService.loggedInCustomer.id == customerDetailChargeEventDto.customerDetailId)
                    currentDisplayMode.value = DisplayMode.FINDING_LAST_SOCKET
            }
        }
    }

    /**
     * Does nothing when there is no charging state.
     */
    fun boost() {
        socketChargingState.value?.boostCharging()
    }

    fun init(savedInstanceState: Bundle?) {
        // Each ViewModel subscribes only once; subscription is paired with the unsubscribe in
        // onCleared, so subscribing twice would deliver each bus message twice.
        if (!subscribed){
            subscribed = true
            eventService.subscribe(this)
        }
    }

    @Handler
    fun onLogin(event: LoginEvent?) {
        // A null event sets the login status to null.
        viewModelScope.launch { loginStatus.value = event?.status }
    }

    @Handler
    fun onSocketChargingStateEvent(socketChargingStateEvent: SocketChargingStateEvent?) {
        viewModelScope.launch {
            // Only boost results and counter ticks are handled, and any other or null type is
            // ignored. Each tick recomputes counterText from the state's elapsed seconds.
            when (socketChargingStateEvent?.type) {
                SocketChargingStateEventType.BOOST_SUCCESS -> {
                    showSuccessMessageEvent.value = R.string.charging_session_boost_success
                }
                SocketChargingStateEventType.BOOST_ERROR -> {
                    showMessageErrorEvent.value = socketChargingStateEvent.error.errorType

                }
                SocketChargingStateEventType.CHARGING_COUNTER_TICK -> {
                    updateChargingCounter()
                }
                else -> {}
            }
        }

    }
}
