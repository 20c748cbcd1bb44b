/*
 * Keeps a cache of charging stations around the visible map area, keyed by station id, and
 * publishes InBoundsServiceEvent updates on a message bus. fetchItemsByBounds only queries the
 * stations API when a requested corner falls outside cachedBounds; it then grows cachedBounds,
 * builds filters from the driver's preferences, and sends the request through a debouncer that
 * cancels any call still running. Successful results are merged into boundsIdToStationMap and also
 * replace lastFetchedStationsByBounds. The @Handler methods receive reservation and status
 * messages from the same bus and change the cached station and socket DTOs in place, so map items
 * see the new state. Single-station lookups bypass the cache and report only through events.
 */
package com.zalvadex.mobile.android.driver.service.map;

import com.zalvadex.mobile.android.driver.view.map.MapClusterItem;
import com.zalvadex.mobile.android.driver.view.map.StationMapClusterItem;
import com.zalvadex.mobile.core.client.StationsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.message.OfflineStationWithReservationMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationCanceledDtoMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationDtoMessage;
import com.zalvadex.mobile.core.model.api.message.StationStatusSummaryDto;
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketStatusDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.InBoundsServiceEvent;
import com.zalvadex.mobile.driver.core.model.InBoundsServiceEventType;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import retrofit2.Call;
import retrofit2.Response;

/**
 * An in-bounds service for stations.
 * It is basically a lookup table which by default is empty but can be updated whenever the bounds change.
 * The event bus and the api service are passed via the constructor
 *
 * @see ApiService
 */
@Deprecated
public class AndroidStationInBoundsService extends OldInBoundsService {
    private static final String TAG = AndroidStationInBoundsService.class.getSimpleName();
    private static final Logger logger = Logger.getLogger(TAG);

    /**
     * Taken from the ApiService once, in the constructor, and used for both the bounds query and
     * the single-station query.
     */
    StationsApi stationsApi;
    MBassador<Event<?>> eventService;

    // a concept which maintains a Map of non null stations that are in the bounds visible
    // and allows update of stations stations and update of station's availability per socket

    // the stations currently in bounds
    private Map<Long, StationMapClusterItem> boundsIdToStationMap;
    // the last fetched stations by bounds (may not include prev bounds data)
    private List<StationMapClusterItem> lastFetchedStationsByBounds;
    // the bounds cached in the service - grows whenever bounds outside of it are requested
    private LatLngBounds cachedBounds;

    // the ongoing fetch - usually to the service API
    private Call currentFetch = null;
    // currently unused
    private boolean ignoreFilter = false;
    // when set, the user's filter preferences are not applied to fetches
    private boolean forceDisableFilter;
    // fetch debouncer
    private MapFetchDebouncer mapFetchDebouncer = new MapFetchDebouncer();

    public AndroidStationInBoundsService(MBassador<Event<?>> centralTransport, ApiService apiService) {
        stationsApi = apiService.getStationsApi();
        eventService = centralTransport;
        cachedBounds = null;
        boundsIdToStationMap = new HashMap<>();
        lastFetchedStationsByBounds = new ArrayList<>();
        eventService.subscribe(this);
    }

    /**
     * Handle a cancelled reservation for a station that is in bounds.
     *
     * @param reservationItem the reservation item
     */
    private void handleReservationCancelled(StationReservationDto reservationItem) {
        // Only stations already in the bounds map are updated; a message for any other station is
        // dropped silently.
        Long stationId = reservationItem.getStationId();
        if (boundsIdToStationMap.containsKey(stationId)) {
            StationDto dataDto = boundsIdToStationMap.get(stationId).getDataDto();
            Long socketId = reservationItem.getStationSocketId();
            for (StationSocketDto socket : dataDto.getStationSockets()) {
                // Matches the socket by id and frees it only if it is reservable and is reserved
                // or has an unknown (null) reserved flag, so a socket that is already free
                // produces no event.
                if (socket.getId().equals(socketId) && socket.getReservable() && (socket.getReserved() == null || socket.getReserved())) {
                    //this socket was occupied and should be free now
                    socket.setReserved(false);
                    // The event carries the changed socket, the whole station DTO, and the station
                    // id in the sessionId field.
                    InBoundsServiceEvent event = new InBoundsServiceEvent(InBoundsServiceEventType.SOCKET_RESERVATION_UPDATE);
                    event.setSocket(socket);
                    event.setData(dataDto);
                    event.setSessionId(stationId);
                    eventService.publish(event);
                }
            }
        }
    }

    @Override
    public void clear() {
        cachedBounds = null;
        ObjUtil.clearMap(boundsIdToStationMap);
        ObjUtil.clearList(lastFetchedStationsByBounds);
    }

    @Override
    public void clearBoundsCache() {
        // After this, cachedBounds is null, so the next fetchItemsByBounds call always issues a
        // request.
        boundsIdToStationMap.clear();
        lastFetchedStationsByBounds.clear();
        cachedBounds = null;
    }

    @Override
    public void fetchItemInfo(Long stationId) {
        // Defaults: no loader flag, no filter override.
        fetchItemInfo(stationId, false, false);
    }

    @Override
    public void fetchItemInfo(Long stationId, boolean forceShowLoader, boolean overrideFilters) {

        // The billing plan filter from preferences is sent with every single-station lookup.
        Long billingPlanId = driverPreferencesService.getFindStationFilterBillingPlanId();

        // FETCH_ITEM_INFO_BEGIN is published before the request, and FETCH_ITEM_INFO_END follows
        // on every outcome, so listeners can pair them to show and hide progress.
        eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_BEGIN));

        stationsApi.findStationByIdAndPlan(stationId, billingPlanId, new ZalvadexCallback<ControllerResponse<StationDto>>() {
            @Override
            public void onFailure(Throwable error, Response response) {
                // On failure, ERROR comes before END; nothing in the cache changes.
                eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_ERROR));
                eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_END));
            }

            @Override
            public void success(ControllerResponse<StationDto> controllerResultDto, Response response) {
                StationDto result = controllerResultDto.getData();
                // A response with no station data publishes neither SUCCESS nor ERROR, only the
                // END event below.
                if (result != null) {
                    InBoundsServiceEvent event = new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_SUCCESS);
                    // forceShowLoader is passed to listeners as the event's searching flag.
                    event.setSearching(forceShowLoader);
                    event.setData(result);
                    eventService.publish(event);
                }
                eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_END));
            }
        });
    }

    @Override
    public void fetchItemInfoWithoutFilters(Long stationId) {
        // Same lookup with the override flag set, still with no loader.
        fetchItemInfo(stationId, false, true);
    }

    @Override
    public void fetchItemOnSocketMessage(Long stationId) {
        // Socket messages ask for the loader to be shown by setting the searching flag.
        fetchItemInfo(stationId, true, false);
    }

    @Override
    public void fetchItemsByBounds(LocationDto southwest, LocationDto northeast) {

        final LatLng swPoint = new LatLng(southwest.getLatitude(), southwest.getLongitude());
        final LatLng nePoint = new LatLng(northeast.getLatitude(), northeast.getLongitude());

        // No request is made when both corners lie inside cachedBounds. Example: cached SW(0,0)
        // NE(10,10), requested SW(2,2) NE(5,5), nothing is fetched; requested SW(8,8) NE(12,12),
        // the NE corner is outside, so a fetch runs.
        if (cachedBounds == null || !cachedBounds.contains(swPoint) || !cachedBounds.contains(nePoint)) {
            if (cachedBounds == null) {
                cachedBounds = LatLngBounds.builder()       //  Builder
                        .include(swPoint)                 //  Extend the boundaries of the 2D world
                        .include(nePoint)                 //  bounds to include the given points
                        .build();                         //  Build bounds
            } else {
                // Rebuilds the bounds from the old corners plus the new ones, so the cache is the
                // smallest box holding both. In the example above it becomes SW(0,0) NE(12,12),
                // while the query below covers only SW(8,8) NE(12,12).
                cachedBounds = LatLngBounds.builder()           //  Builder
                        .include(cachedBounds.northeast)          //  Extend the boundaries of the 2D world
                        .include(cachedBounds.southwest)          //  bounds to include the given points
                        .include(swPoint)                 //  Extend the boundaries of the 2D world
                        .include(nePoint)                 //  bounds to include the given points
                        .build();                         //  Build bounds
            }

            // build the filter params
            com.zalvadex.mobile.core.model.api.geo.LatLngBounds bounds = new com.zalvadex.mobile.core.model.api.geo.LatLngBounds(southwest.getLatitude(), southwest.getLongitude(), northeast.getLatitude(), northeast.getLongitude());
            // All the preference filters below are skipped when forceDisableFilter is set; the
            // bounds filter is always applied.
            StationQueryInfo filters = new StationQueryInfo();
            if (!forceDisableFilter) {
                List<SocketType> userSocketTypeFilter = driverPreferencesService.getFindStationFilterSocketType();
                if (userSocketTypeFilter != null) {
                    // Copies the preference list into a new list for the query object.
                    List<SocketType> filterBySocketTypes = new ArrayList<>();
                    for (SocketType socketType : userSocketTypeFilter) {
                        filterBySocketTypes.add(socketType);
                    }
                    filters.setFilterBySocketTypes(filterBySocketTypes);
                }

                boolean onlyAvailableStatus = driverPreferencesService.getFindStationFilterOnlyAvailableChargers();
                if (onlyAvailableStatus) {
                    // When only available chargers are wanted, the query is limited to AVAILABLE
                    // stations.
                    filters.setFilterByStationStatuses(Arrays.asList(StationStatus.AVAILABLE));
                }

                boolean hasTeslaAdapter = driverPreferencesService.getFindStationFilterHasTeslaAdapter();
                if (hasTeslaAdapter) {
                    filters.setFilterByHasTeslaAdapter(true);
                }

                Boolean showThirdPartyManagedStations = driverPreferencesService.getFindStationFilterShowThirdParty();
                // Third-party stations are shown only when the preference is true; null or false
                // restricts the query to managed stations.
                if (showThirdPartyManagedStations != null && showThirdPartyManagedStations) {
                    filters.setFilterByIsManaged(null);
                } else {
                    filters.setFilterByIsManaged(true);
                }

                Long filterBillingPlanId = driverPreferencesService.getFindStationFilterBillingPlanId();
                if (filterBillingPlanId != null) {
                    filters.setFilterByBillingPlanIds(Arrays.asList(filterBillingPlanId));
                }

                List<ChargingSpeed> chargingSpeeds = driverPreferencesService.getChargingSpeeds();
                if (chargingSpeeds != null) {
                    List<ChargingSpeed> filterChargingSpeeds = new ArrayList<>();
                    for (ChargingSpeed chargingSpeed : chargingSpeeds) {
                        filterChargingSpeeds.add(chargingSpeed);
                    }
                    filters.setFilterByChargingSpeeds(filterChargingSpeeds);
                }

                // Raw list from preferences, copied into a new ArrayList for the query.
                List accessLevels = driverPreferencesService.getAccessLevels();
                if (accessLevels != null) {
                    filters.setFilterBySiteAccessLevels(new ArrayList<>(accessLevels));
                }
            }
            filters.setFilterByBounds(bounds);

            // The cancel and the request both run inside the debounced action, so only an attempt
            // that the debouncer lets through touches currentFetch.
            mapFetchDebouncer.attempt(() -> {
                // Cancelling the previous call keeps an older, wider or narrower result from
                // arriving after this one.
                if (currentFetch != null) {
                    // cancel current fetch
                    currentFetch.cancel();
                }
                eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_BEGIN));
                // A one-element array lets the anonymous callback refer to its own Call, which is
                // assigned only after the callback object exists.
                final Call[] thisFetch = new Call[1];
                thisFetch[0] = currentFetch = stationsApi.findStationsInBounds(filters, new ZalvadexCallback<ControllerResponse<List<StationDto>>>() {
                    @Override
                    public void onFailure(Throwable error, Response response) {
                        // A failure from a call that is no longer currentFetch, such as one
                        // cancelled above, returns early so it publishes no error and does not
                        // clear the newer call's currentFetch.
                        if (thisFetch[0] != null && thisFetch[0] != currentFetch) {
                            return;
                        }
                        InBoundsServiceEvent errorEvent = new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ERROR);
                        eventService.publish(errorEvent);
                        eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_END));
                        // Clearing currentFetch makes isFetching return false.
                        currentFetch = null;
                    }

                    @Override
                    public void success(ControllerResponse<List<StationDto>> controllerResultDto, Response response) {
                        // Needs a non-null response, a success flag and non-null data; anything
                        // else is reported as FETCH_ERROR.
                        if (controllerResultDto != null && controllerResultDto.isSuccess() && controllerResultDto.getData() != null) {
                            List<StationDto> stationsList = controllerResultDto.getData();

                            List<StationMapClusterItem> stationsItems = new ArrayList();

                            for (StationDto s : stationsList) {
                                // Each DTO is wrapped with two configuration settings that control
                                // how its pin is drawn.
                                StationMapClusterItem clusterItem = new StationMapClusterItem(s, configurationManager.showDifferentMapPinForL2(), configurationManager.getStationStatusDriverSideShowsPreparingAndFinishingAs());
                                stationsItems.add(clusterItem);
                                // put replaces an earlier item with the same id, so a refetched
                                // station gets the new DTO; stations outside the new bounds are
                                // never removed here.
                                boundsIdToStationMap.put(s.getId(), clusterItem); // merge the fetched stations into to the map of all stations in bounds so far
                            }

                            // Replaced with the new list rather than merged, so it holds only this
                            // response.
                            lastFetchedStationsByBounds = stationsItems;

                            InBoundsServiceEvent successEvent = new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_SUCCESS);
                            eventService.publish(successEvent);

                        } else {
                            InBoundsServiceEvent errorEvent = new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ERROR);
                            eventService.publish(errorEvent);
                        }
                        // FETCH_END follows both the success and the error event, and currentFetch
                        // is then cleared.
                        eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_END));
                        currentFetch = null;
                    }
                });
            });
        }
    }

    @Handler
    public void handleMessage(SocketReservationDtoMessage reservation) {
        StationReservationDto reservationItem = reservation.getStationReservationDto();
        Long stationId = reservationItem.getStationId();
        // As in the cancel handler, messages for stations not in the map are ignored.
        if (boundsIdToStationMap.containsKey(stationId)) {
            StationDto dataDto = boundsIdToStationMap.get(stationId).getDataDto();
            Long socketId = reservationItem.getStationSocketId();
            for (StationSocketDto socket : dataDto.getStationSockets()) {
                // Marks the socket reserved only if it is reservable and is currently free or has
                // an unknown (null) flag; a socket that is already reserved yields no event.
                if (socket.getId().equals(socketId)
                        && socket.getReservable()
                        && (socket.getReserved() == null || !socket.getReserved())) {
                    //this socket was free and now has been occupied
                    socket.setReserved(true);
                    InBoundsServiceEvent event = new InBoundsServiceEvent(InBoundsServiceEventType.SOCKET_RESERVATION_UPDATE);
                    event.setSocket(socket);
                    event.setData(dataDto);
                    event.setSessionId(stationId);
                    eventService.publish(event);
                }
            }
        }
    }

    @Handler
    public void handleMessage(StationStatusSummaryDto stationStatusSummary) {
        Long changedStationId = stationStatusSummary.getStationId();
        if (boundsIdToStationMap.containsKey(changedStationId)) {
            StationDto dataDto = boundsIdToStationMap.get(changedStationId).getDataDto();
            // The station status is written and STATION_STATUS_UPDATE published only when the
            // message carries a status that differs from the cached one.
            if (stationStatusSummary.getStationStatusDto() != null && stationStatusSummary.getStationStatusDto().getStationStatus() != dataDto.getStationStatusId()) {
                // station got a status change
                dataDto.setStationStatusId(stationStatusSummary.getStationStatusDto().getStationStatus());
                InBoundsServiceEvent event = new InBoundsServiceEvent(InBoundsServiceEventType.STATION_STATUS_UPDATE);
                event.setData(dataDto);
                event.setSessionId(changedStationId);
                eventService.publish(event);
            }
            // The socket part of the summary is handled separately, so one message can produce
            // both a station event and a socket event.
            StationSocketStatusDto socketStatusDto = stationStatusSummary.getStationSocketStatusDto();
            if (socketStatusDto != null) {
                SocketStatus socketNewStatus = socketStatusDto.getSocketStatus();
                // station socket summary and it may have socket status changed

                Long changedSocketId = stationStatusSummary.getStationSocketId();
                for (StationSocketDto socket : dataDto.getStationSockets()) {
                    // Only the socket whose id matches and whose status actually changed is
                    // updated.
                    if (socket.getId().equals(changedSocketId) && socketNewStatus != socket.getSocketStatusId()) {
                        socket.setSocketStatusId(socketNewStatus);
                        // Unlike the reservation events, this one carries only the socket, not the
                        // station DTO or id.
                        InBoundsServiceEvent event = new InBoundsServiceEvent(InBoundsServiceEventType.SOCKET_STATUS_UPDATE);
                        event.setSocket(socket);
                        eventService.publish(event);
                    }
                }
            }
        }
    }

    /**
     * Handle an offline station with reservation message
     *
     * @param event the offline station message
     */
    @Handler
    public void handleMessage(OfflineStationWithReservationMessage event) {
        // An offline station with a reservation is handled as a cancelled reservation, freeing the
        // socket.
        handleReservationCancelled(event.getStationReservationDto());
    }

    /**
     * Handle a cancelled reservation message.
     *
     * @param event the reservation
     */
    @Handler
    public void handleMessage(SocketReservationCanceledDtoMessage event) {
        // Delegates to the shared routine, which frees the matching reserved socket.
        handleReservationCancelled(event.getStationReservationDto());
    }


    @Override
    public MapClusterItem<?> getItemInBounds(Long id) {
        // Returns null when the id has not been fetched or the cache was cleared.
        return boundsIdToStationMap.get(id);
    }

    @Override
    public List<MapClusterItem<?>> getItemsInBounds() {
        // A new list, so callers can change it without affecting the map; the items in it are the
        // same cached objects.
        return new ArrayList<MapClusterItem<?>>(boundsIdToStationMap.values());
    }

    @Override
    public List<MapClusterItem<?>> getLastFetchedItemsInBounds() {
        // Returns the stored list itself through a raw cast, not a copy; a later successful fetch
        // replaces the field, so a list obtained earlier keeps the old results.
        return (List) lastFetchedStationsByBounds;
    }

    /**
     * Clear the bounds cache and fetch again with the last cached bounds
     */
    @Override
    public void resetAndFetchItemsByLastBounds() {
        // cachedBounds must be read before clearBoundsCache sets it to null.
        LatLngBounds lastBounds = cachedBounds;
        if (lastBounds != null) {

            clearBoundsCache();

            LatLng northwestPoint = lastBounds.northeast;
            LocationDto northeast = new LocationDto(northwestPoint.latitude, northwestPoint.longitude);
            LatLng southeastPoint = lastBounds.southwest;
            LocationDto southwest = new LocationDto(southeastPoint.latitude, southeastPoint.longitude);

            // RESET_SUCCESS is published after the cache is emptied and before the new fetch
            // starts.
            eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.RESET_SUCCESS));

            // Because the cache is now null, the fetch condition always holds for these corners.
            fetchItemsByBounds(northeast, southwest);
        }
    }

    @Override
    public void setForceDisableFilter(boolean forceDisableFilter) {
        // Takes effect on the next fetchItemsByBounds call that builds filters; a request already
        // sent is not changed.
        this.forceDisableFilter = forceDisableFilter;
    }

    @Override
    public boolean isFetching() {
        // True from the moment a bounds request is issued until one of its callbacks clears
        // currentFetch.
        return currentFetch != null;
    }
}
