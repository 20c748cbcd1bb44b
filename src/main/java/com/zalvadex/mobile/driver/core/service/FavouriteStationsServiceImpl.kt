/*
 * Keeps an in-memory list of the driver's favourite stations in step with the server and with the
 * login state. A login-state subscription made at construction reloads the list on login and
 * empties it on logout. An event-bus handler reloads it when the application resumes. Adding and
 * removing a station go through the landmarks API and change the list only after the server
 * accepts the change, while the lookup and the initial setter work on the list alone. clear ends
 * both subscriptions.
 */
package com.zalvadex.mobile.driver.core.service

import com.zalvadex.mobile.core.client.LandmarksApi
import com.zalvadex.mobile.core.client.StationsApi
import com.zalvadex.mobile.core.client.http.ZalvadexCallback
import com.zalvadex.mobile.core.event.ApplicationEvent
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.ApplicationEventType
import com.zalvadex.mobile.core.model.api.ControllerResponse
import com.zalvadex.mobile.core.model.api.enums.LandmarkType
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto
import com.zalvadex.mobile.core.service.ApiCallback
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.subjects.PublishSubject
import javax.inject.Inject
import javax.inject.Singleton
import net.engio.mbassy.bus.MBassador
import net.engio.mbassy.listener.Handler
import retrofit2.Response

@Singleton
class FavouriteStationsServiceImpl @Inject constructor(
    apiService: ApiService,
    val eventService: MBassador<Event<*>>,
    val driverPreferencesService: DriverPreferencesService,
    val authenticationService: AuthenticationService) : FavouriteStationsService {

    private val landmarksApi: LandmarksApi = apiService.landmarksApi
    private val stationsApi: StationsApi = apiService.stationsApi
    val stationStatusChanged = PublishSubject.create<StationDto>()
    val loggedInSubjectDisposable: Disposable

    /**
     * Shared cache that getStationById reads and that fetch, add, remove, logout and
     * setInitialFavStation change. A fetch replaces its whole contents rather than merging.
     */
    val favStations = mutableListOf<StationDto>()

    init {
        // Registering here is what lets MBassador deliver ApplicationEvent to onApplicationEvent,
        // and it stays registered until clear.
        eventService.subscribe(this)

        // The lambda receives the new login flag: true triggers a fresh fetch, and false drops the
        // cached stations so they are not kept after logout.
        loggedInSubjectDisposable = authenticationService.registerToLoggedInSubject {
            if (it) {
                findFavouriteStations()
            } else {
                favStations.clear()
            }
        }
    }

    override fun addStation(stationDto: StationDto, apiCallback: ApiCallback<CustomerLandmarkDto>) {
        apiCallback.onStart()

        // The landmark is tagged STATION, the same landmark type that findFavouriteStations
        // queries by, so a saved station shows up in the next fetch's query.
        val dto = CustomerLandmarkDto()
        dto.landmarkLandmarkType = LandmarkType.STATION
        dto.stationId = stationDto.id
        dto.latitude = stationDto.latitude
        dto.longitude = stationDto.longitude
        dto.description = stationDto.caption

        landmarksApi.saveLandmark(dto, object : ZalvadexCallback<ControllerResponse<CustomerLandmarkDto>>() {
            override fun success(response: ControllerResponse<CustomerLandmarkDto>?, retroResponse: Response<*>?) {
                if (response != null && response.isResponseOk()) {
                    // The cache gains the caller's StationDto, not anything from the response, and
                    // only once the server reports OK, so a failed add leaves the cache unchanged.
                    // Adding a station that is already cached appends a second copy.
                    favStations.add(stationDto)
                    apiCallback.onSuccess(response.data).onComplete()
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull).onComplete()
                }
            }

            override fun onFailure(error: Throwable?, response: Response<ControllerResponse<CustomerLandmarkDto>>?) {
                apiCallback.onError().onComplete()
            }

        })
    }

    override fun clear() {
        // After this, neither logout nor an application resume touches the cache, and nothing in
        // the class subscribes again.
        loggedInSubjectDisposable.dispose()
        eventService.unsubscribe(this)
    }

    override fun findFavouriteStations(apiCallback: ApiCallback<List<StationDto>>) {
        apiCallback.onStart()
        // When logged out, the request is skipped, the cache is emptied to match, and the caller
        // gets an empty list at once.
        if (!authenticationService.isLoggedIn) {
            favStations.clear()
            apiCallback.onSuccess(emptyList()).onComplete()
            return
        }

        // The billing plan id from the driver's preferences is sent with the STATION landmark type
        // to the stations query.
        val billingPlanId = driverPreferencesService.findStationFilterBillingPlanId
        stationsApi.findStationsByLandmark(LandmarkType.STATION, billingPlanId, object : ZalvadexCallback<ControllerResponse<List<StationDto>>>() {

            override fun success(response: ControllerResponse<List<StationDto>>?, retroResponse: Response<*>?) {
                // Clearing before the body is read means a null body or null data leaves the cache
                // empty rather than holding the previous result. With data, the cache becomes
                // exactly the returned list.
                favStations.clear()
                if(response != null){
                    val stations = response.data
                    if (stations != null) {
                        favStations.addAll(stations)
                        apiCallback.onSuccess(stations) ?: apiCallback.onError(response.firstErrorTypeOrNull, null)
                    } else {
                        apiCallback.onError(response.firstErrorTypeOrNull, null)
                    }
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull, null)
                }
                apiCallback.onComplete()
            }

            override fun onFailure(error: Throwable?, response: Response<ControllerResponse<List<StationDto>>>?) {
                // A transport failure likewise empties the cache and reports onError without an
                // error type.
                favStations.clear()
                apiCallback.onError().onComplete()
            }
        })
    }

    @Handler
    fun onApplicationEvent(event: ApplicationEvent) {
        // Other event types are ignored, and a resume while logged out leaves the cache as it is.
        if (event.type == ApplicationEventType.APPLICATION_RESUME) {
            if (authenticationService.isLoggedIn) {
                findFavouriteStations()
            }
        }
    }

    override fun removeStation(stationDto: StationDto, apiCallback: ApiCallback<StationDto>) {
        apiCallback.onStart()

        landmarksApi.deleteLandmarkStation(stationDto.id, object : ZalvadexCallback<ControllerResponse<Any>>() {
            override fun success(response: ControllerResponse<Any>?, retroResponse: Response<*>?) {
                // Only a body reporting isSuccess counts as deleted. Anything else reports onError
                // with its first error type and keeps the cache.
                if (response != null && response.isSuccess) {
                    // The cached entry is found by id rather than by the passed object, so a
                    // different StationDto instance with the same id is still removed. Only the
                    // first match is removed.
                    favStations.remove(getStationById(stationDto.id!!))
                    apiCallback.onSuccess(stationDto)
                } else {
                    apiCallback.onError(response?.firstErrorTypeOrNull)
                }
                // onComplete is called once, after either branch.
                apiCallback.onComplete()
            }

            override fun onFailure(error: Throwable?, response: Response<ControllerResponse<Any>>?) {
                apiCallback.onError().onComplete()
            }

        })
    }

    override fun setInitialFavStation(favStations: List<StationDto>) {
        // Replaces the cache outright with the given list, without any server call.
        this.favStations.clear()
        this.favStations.addAll(favStations)
    }

    override fun getStationById(stationId: Long): StationDto? {
        // Linear search for the first cached station whose id equals stationId. It returns null
        // when none matches, including before any fetch.
        return favStations.firstOrNull { it.id == stationId }
    }
}
