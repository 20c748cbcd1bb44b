/*
 * View model for a station screen. It loads one station and its peak-time data in parallel, adds
 * or removes the station from favourites, and subscribes to or cancels "notify when available".
 * The entry point is loadStationFromIntent: it reads the id once, reports it over the web socket,
 * and calls fetchStationData, which fills station and peakTime. The favourite and notify actions
 * read the id from station, so they do nothing until a station has loaded. Results reach the
 * screen through the base class's LiveData fields (loadingState, toastResId, messageId, error,
 * finish) and through the two DrEvents.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.vm

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.mvvm.base.DrEvent
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ActivityVM
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.StationService
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.kotlinservice.NotNullResult
import com.zalvadex.mobile.core.kotlinservice.Result
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationPeakTimeDto
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.core.service.WebSocketService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.FavouriteStationsService
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import net.engio.mbassy.bus.MBassador

class StationPageVM @Inject constructor(
    val stationService: StationService,
    private val webSocketService: WebSocketService,
    val configManager: ConfigurationManager,
    private val favouriteStationsService: FavouriteStationsService,
    private val eventBus: MBassador<Event<*>>
) : ActivityVM() {

    val errorEvent = DrEvent<Unit>()
    val station = MutableLiveData<StationDto?>()
    val peakTime = MutableLiveData<StationPeakTimeDto?>()
    val favouriteEvent = DrEvent<Unit>()

    /**
     * A failed request sets peakTime to null rather than leaving the previous value in place.
     */
    private suspend fun requestPeakData(stationId: Long) {
        when (val peakTimeResult = stationService.getStationPeakTimeData(stationId)) {
            is Result.Success -> peakTime.value = peakTimeResult.data
            is Result.Error -> peakTime.value = null
        }
    }

    fun toggleFavourite() {
        AnalyticsUtil.get().log(DrAnalyticEvent.charger_favorite_button_click)

        // The analytics event is logged first, so a click is counted even when this returns early
        // because no station with an id has loaded yet.
        val id = station.value?.id?.toLong() ?: return

        // Whether to add or remove is decided only by a lookup in favouriteStationsService: a null
        // result means add, anything else means remove.
        if (favouriteStationsService.getStationById(id) == null) {
            favouriteStationsService.addStation(
                station.value!!,
                VMApiCallback<CustomerLandmarkDto>()
                    .progress { loadingState.value = true }
                    .success {
                        toastResId.value = R.string.toast_charger_favorited
                        favouriteEvent.value = Unit
                    }
                    .error { errorType, _ ->
                        errorType?.let {
                            // Any non-null error type goes to error; only a null type falls back
                            // to the generic favourite-error message.
                            error.value = it
                        } ?: run {
                            messageId.value = com.zalvadex.mobile.android.afcon.driver.R.string.toast_charger_favorite_error
                        }
                    }
                    .complete { loadingState.value = false }
            )
        } else {
            favouriteStationsService.removeStation(
                station.value!!,
                VMApiCallback<StationDto>()
                    .progress { loadingState.value = true }
                    .complete { loadingState.value = false }
                    .error { errorType, _ ->
                        if (errorType == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                            error.value = errorType
                        } else {
                            messageId.value = R.string.toast_charger_unfavorite_error
                        }
                    }
                    .success {
                        toastResId.value = R.string.toast_charger_unfavorite
                        favouriteEvent.value = Unit
                    }
            )
        }
    }

    fun fetchStationData(stationId: Long) {
        // Both async blocks start at once in viewModelScope, so the station request and the
        // peak-time request run concurrently.
        val stationDeferred = viewModelScope.async {
            when (val stationResult = stationService.findStationById(stationId)) {
                is NotNullResult.Success ->
                    station.value = stationResult.data
                is NotNullResult.Error -> {
                    showError(
                        stationResult.errorType,
                        R.string.station_peak_time_page_charger_not_available_anymore
                    )
                    // A failed station load shows an error and then sets finish, so the screen is
                    // asked to close.
                    finish.value = Unit
                }
            }
        }

        val peakTimeDeferred = viewModelScope.async {
            requestPeakData(stationId)
        }

        // loadingState goes back to false only after both deferreds have completed, however long
        // each one takes.
        viewModelScope.launch {
            loadingState.value = true
            stationDeferred.await()
            peakTimeDeferred.await()
            loadingState.value = false
        }
    }

    /**
     * Set on the first call to loadStationFromIntent and never reset, so each view model instance
     * fetches at most once through that path.
     */
    private var initialized = false

    fun loadStationFromIntent(
        savedInstanceState: Bundle?,
        intent: Intent?
    ) {
        // Runs once per view model. On recreation the retained VM still holds the station, so the
        // viewed-station notice is not sent again and nothing is re-fetched; a new VM fetches.
        if (!initialized) {
            initialized = true
            // A null intent and a missing extra both give -1, and check then throws
            // IllegalStateException.
            val stationId = intent?.getLongExtra("stationId", -1L) ?: -1L
            check(stationId != -1L) { "station activity started without stationId" }
            webSocketService.sendViewedStationId(stationId)
            fetchStationData(stationId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Removes this view model from the event bus once it is cleared.
        eventBus.unsubscribe(this)
    }

    /**
     * Looks only at favourites, so it returns null for a station that isn't favourited even if the
     * station exists.
     */
    fun findStation(stationId: Long): StationDto? =
        favouriteStationsService.getStationById(stationId)

    fun notifyWhenAvailable() {
        viewModelScope.launch {
            // With no loaded station id, the coroutine ends before loadingState is touched.
            val stationId = station.value?.id?.toLong() ?: return@launch
            loadingState.value = true
            when (val result =
                stationService.notifyMeWhenStationIsAvailable(stationId)) {
                is Result.Success -> {
                    toastResId.value =
                        R.string.activity_station_notify_when_available
                    // This changes the DTO in place without setting station.value, so station
                    // observers are not notified; the next line's errorEvent is the signal they
                    // get.
                    station.value?.subscribedForNotifyWhenAvailable = true
                    errorEvent.value = Unit
                }
                is Result.Error -> showError(
                    result.errorType,
                    R.string.network_request_error
                )
            }
            // Runs after both the success and the error branch, so the loading state is always
            // cleared.
            loadingState.value = false
        }
    }

    fun cancelNotifyWhenAvailable() {
        viewModelScope.launch {
            val stationId = station.value?.id?.toLong() ?: return@launch
            loadingState.value = true
            when (val result =
                stationService.unSubscribeFromNotifyMeWhenStationIsAvailable(stationId)) {
                is Result.Success -> {
                    toastResId.value =
                        R.string.activity_station_stop_notify_when_available
                    // Same in-place update as in notifyWhenAvailable, here clearing the flag.
                    station.value?.subscribedForNotifyWhenAvailable = false
                    errorEvent.value = Unit
                }
                is Result.Error -> showError(
                    result.errorType,
                    R.string.network_request_error
                )
            }
            loadingState.value = false
        }
    }

}
