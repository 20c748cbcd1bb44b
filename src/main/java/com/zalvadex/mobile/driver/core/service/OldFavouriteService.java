/*
 * Keeps an in-memory list of favorite stations and a list of favorite locations, and keeps the
 * stations in step with the server through asynchronous landmark and station API calls. Each
 * server operation publishes a BEGIN event on the MBassador bus, then, from its callback, an ERROR
 * or SUCCESS event, and then an END event, so listeners can bracket the work. The station list is
 * reloaded from the server after a successful login, and on application resume while logged in.
 * The constructor subscribes the service to the bus so its @Handler methods receive those events.
 * Callbacks change the lists in place, and the getters return those same lists, so callers always
 * see the live cache.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.client.LandmarksApi;
import com.zalvadex.mobile.core.client.StationsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.ApplicationEvent;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.event.LoginEvent;
import com.zalvadex.mobile.core.model.LoginStatus;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.LandmarkType;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.AuthenticationService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.FavoriteServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.StationServiceEvent;
import com.zalvadex.mobile.driver.core.model.FavoriteServiceEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.logging.Logger;

import javax.inject.Inject;
import javax.inject.Singleton;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import retrofit2.Response;

/**
 * Cached favorite stations and locations.
 */
@Singleton
@Deprecated
public class OldFavouriteService {

    private static final Logger logger = Logger.getLogger(OldFavouriteService.class.getSimpleName());

    private static final String TAG = "OldFavouriteService";

    MBassador<Event<?>> eventService;

    /**
     * Taken once from ApiService in the constructor; it serves the save and delete calls.
     */
    LandmarksApi landmarksApi;

    /**
     * Taken once from ApiService; findFavoriteStations uses it to load the favorites.
     */
    StationsApi stationsApi;

    /**
     * Station cache, assigned only in the constructor, so the list handed out by
     * getFavoriteStations stays live. It is refilled by findFavoriteStations and
     * setFavoriteStations, appended to by addStation, and trimmed by removeStation and
     * removeStationFromMemCache.
     */
    private List<StationDto> stations;

    /**
     * Location cache that this class only reads, shrinks or clears; getFavoriteLocations hands out
     * the same list.
     */
    private List<CustomerLandmarkDto> locations;

    /**
     * Consulted on application resume so favorites are fetched only for a logged-in user.
     */
    private final AuthenticationService authenticationService;

    /**
     * Supplies the billing plan id that filters the favorite station query.
     */
    private final DriverPreferencesService driverPreferencesService;

    @Inject
    public OldFavouriteService(MBassador<Event<?>> eventService,
                               ApiService service,
                               AuthenticationService authenticationService,
                               DriverPreferencesService driverPreferencesService) {
        this.eventService = eventService;
        this.landmarksApi = service.getLandmarksApi();
        this.stationsApi = service.getStationsApi();
        this.stations = new ArrayList<>();
        this.locations = new ArrayList<>();


        this.authenticationService = authenticationService;

        this.driverPreferencesService = driverPreferencesService;

        // Subscribing comes after every field is assigned, so any handler the bus invokes already
        // finds the lists and services in place.
        eventService.subscribe(this);
    }

    /**
     * Saves the station as a STATION landmark built from its id, coordinates and caption, and
     * caches the station only once the server reports success.
     */
    public void addStation(final StationDto station) {

        final CustomerLandmarkDto landmark = new CustomerLandmarkDto();
        landmark.setLandmarkLandmarkType(LandmarkType.STATION);
        landmark.setStationId(station.getId());
        landmark.setLatitude(station.getLatitude());
        landmark.setLongitude(station.getLongitude());
        landmark.setDescription(station.getCaption());

        eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.ADD_STATION_BEGIN));
        landmarksApi.saveLandmark(landmark, new ZalvadexCallback<ControllerResponse<CustomerLandmarkDto>>() {

            @Override
            public void onFailure(Throwable throwable, Response response) {
                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.ADD_STATION_ERROR));
                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.ADD_STATION_END));
            }

            @Override
            public void success(ControllerResponse<CustomerLandmarkDto> stationControllerResponse, Response response) {

                // A null response and a response with isSuccess false both take the error branch,
                // and END follows either way.
                if (stationControllerResponse != null && stationControllerResponse.isSuccess()) {
                    // The station object passed in is appended, with no duplicate check, so saving
                    // the same station twice leaves two entries.
                    stations.add(station);

                    FavoriteServiceEvent addSuccess = new FavoriteServiceEvent(FavoriteServiceEventType.ADD_STATION_SUCCESS);
                    // The success event carries both the landmark returned by the server and the
                    // original station.
                    addSuccess.setLandmark(stationControllerResponse.getData());
                    addSuccess.setStation(station);

                    eventService.publish(addSuccess);

                } else {

                    FavoriteServiceEvent addError = new FavoriteServiceEvent(FavoriteServiceEventType.ADD_STATION_ERROR);

                    // A null response yields UNEXPECTED_ERROR; otherwise the server's own error
                    // type is passed on.
                    addError.setErrorType(stationControllerResponse == null ? ErrorType.UNEXPECTED_ERROR : stationControllerResponse.getErrorType());

                    eventService.publish(addError);

                }

                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.ADD_STATION_END));
            }
        });

    }

    /**
     * Only the references are passed, so both fields keep pointing at the same list objects
     * afterwards.
     */
    public void clear() {

        ObjUtil.clearList(stations);

        ObjUtil.clearList(locations);
    }

    /**
     * Linear scan that returns the first location whose address equals the argument exactly
     * (case-sensitive), or null when none matches. Null entries and entries without an address are
     * skipped, so a null argument never matches and returns null.
     */
    public CustomerLandmarkDto getLocationByAddress(final String address) {

        for (CustomerLandmarkDto landmark : locations) {
            if (landmark == null) continue;
            if (landmark.getAddress() == null) continue;

            if (landmark.getAddress().equals(address)) {
                return landmark;
            }
        }

        return null;
    }

    /**
     * Linear scan that returns the first cached station whose id equals the given Long by value,
     * or null when none matches or the cache is empty.
     */
    public StationDto getStationById(final Long stationId) {
        for (StationDto station : stations) {
            if (station.getId().equals(stationId)) {
                return station;
            }
        }

        return null;
    }

    /**
     * Only APPLICATION_RESUME triggers work; it reloads the favorite stations if a user is logged
     * in, and every other event type is ignored.
     */
    @Handler
    public void onApplicationEvent(ApplicationEvent event) {
        switch (event.getType()) {
            case APPLICATION_RESUME:

                if (authenticationService.isLoggedIn()) {
                    findFavoriteStations();
                }

                break;
            default:
                break;
        }
    }

    /**
     * Reloads favorites only on LOGIN_SUCCESS; any other status leaves the cache as it is.
     */
    @Handler
    public void onLogin(LoginEvent loginEvent) {

        if (loginEvent.getStatus() == LoginStatus.LOGIN_SUCCESS) {
            refresh();
        }
    }

    /**
     * Deletes the location on the server by its landmark id and, from the success callback, drops
     * the same object from the location cache.
     */
    public void removeLocation(final CustomerLandmarkDto landmark) {
        eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_LOCATION_BEGIN));
        landmarksApi.deleteLandmark(landmark.getId(), new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void onFailure(Throwable error, Response response) {

                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_LOCATION_ERROR));
                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_LOCATION_END));
            }

            @Override
            public void success(ControllerResponse controllerResponse, Response response) {

                // The success event carries the landmark that was passed in, so listeners know
                // which one was removed.
                FavoriteServiceEvent deleteSuccess = new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_LOCATION_SUCCESS);

                // List.remove matches by equals, so it removes the first equal entry, or nothing
                // if the landmark is not cached.
                locations.remove(landmark);

                deleteSuccess.setLandmark(landmark);

                eventService.publish(deleteSuccess);

                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_LOCATION_END));

            }
        });
    }

    /**
     * Deletes the favorite station landmark on the server by station id, then removes the matching
     * station from the cache.
     */
    public void removeStation(final Long stationId) {

        eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_STATION_BEGIN));

        landmarksApi.deleteLandmarkStation(stationId, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void onFailure(Throwable error, Response response) {

                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_STATION_ERROR));
                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_STATION_END));
            }

            @Override
            public void success(ControllerResponse controllerResponse, Response response) {

                FavoriteServiceEvent deleteSuccess = new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_STATION_SUCCESS);

                // Only the first cached station with this id is removed and attached to the event;
                // if none is cached, the success event is published without a station.
                Iterator<StationDto> stationsIt = stations.iterator();

                while (stationsIt.hasNext()) {
                    StationDto stationToDeleteDto = stationsIt.next();
                    if (stationToDeleteDto.getId().equals(stationId)) {
                        deleteSuccess.setStation(stationToDeleteDto);
                        stationsIt.remove();
                        break;
                    }
                }

                eventService.publish(deleteSuccess);

                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.REMOVE_STATION_END));

            }
        });
    }

    /**
     * Removes a station from the local cache only, with no server call and no events. A null id or
     * an empty cache returns at once.
     */
    public void removeStationFromMemCache(final Long stationId) {

        if (stationId == null) return;

        if (stations == null || stations.isEmpty()) return;

        Iterator<StationDto> stationsIt = stations.iterator();

        while (stationsIt.hasNext()) {
            StationDto stationToDeleteDto = stationsIt.next();
            // Calling equals on the argument tolerates cached stations with a null id; only the
            // first match is removed, so duplicates left by repeated addStation calls stay.
            if (stationId.equals(stationToDeleteDto.getId())) {
                stationsIt.remove();
                break;
            }
        }
    }

    /**
     * Loads the STATION landmarks from the server and, on success, replaces the whole station
     * cache; on any error the cache keeps its previous contents.
     */
    private void findFavoriteStations() {

        eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.FIND_FAVORITE_STATIONS_BEGIN));

        // The filter is read at each call, so a changed preference takes effect on the next
        // refresh.
        final Long billingPlanIdFilter = driverPreferencesService.getFindStationFilterBillingPlanId();

        stationsApi.findStationsByLandmark(LandmarkType.STATION, billingPlanIdFilter, new ZalvadexCallback<ControllerResponse<List<StationDto>>>() {
            @Override
            public void onFailure(Throwable error, Response response) {
                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.FIND_FAVORITE_STATIONS_ERROR));
                eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.FIND_FAVORITE_STATIONS_END));
            }

            @Override
            public void success(ControllerResponse<List<StationDto>> stationControllerResponse, Response response) {
                if (stationControllerResponse != null && stationControllerResponse.isSuccess()) {

                    List<StationDto> favorites = stationControllerResponse.getData();
                    // Clearing before the null check means a successful response without data
                    // leaves the cache empty rather than stale.
                    stations.clear();

                    if (favorites != null) {
                        stations.addAll(favorites);
                    }

                    eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.FIND_FAVORITE_STATIONS_SUCCESS));
                    eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.FIND_FAVORITE_STATIONS_END));
                } else {
                    eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.FIND_FAVORITE_STATIONS_ERROR));
                    eventService.publish(new FavoriteServiceEvent(FavoriteServiceEventType.FIND_FAVORITE_STATIONS_END));
                }
            }
        });

    }

    /**
     * Set favorite stations
     */
    public void setFavoriteStations(List<StationDto> list) {

        // Replaces the contents of the existing list in place; the entries are copied over, so
        // later changes to the argument list do not affect the cache, and null simply empties it.
        stations.clear();

        if (list != null) {
            stations.addAll(list);
        }

    }

    /**
     * Get favorite locations
     */
    public List<CustomerLandmarkDto> getFavoriteLocations() {
        // Returns the live cache, so changes made by the caller alter the service's state
        // directly.
        return locations;
    }

    /**
     * Get favorite stations
     */
    public List<StationDto> getFavoriteStations() {
        // Returns the live station cache, which the server callbacks may change after the caller
        // receives it.
        return stations;
    }


    public void onStationServiceEvent(StationServiceEvent event) {
    }

    /**
     * Runs the fetch unconditionally, without the login check that the resume handler applies.
     */
    public void refresh() {
        findFavoriteStations();
    }
}
