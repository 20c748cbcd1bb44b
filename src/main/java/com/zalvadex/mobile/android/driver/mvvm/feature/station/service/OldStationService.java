/*
 * Loads charging stations from the stations API and keeps the latest copy of each in a map keyed
 * by station id, which the cache getters and the status handler read. Station lookups answer
 * through events on the shared bus: begin first, then success or error, then end. The constructor
 * subscribes the service to that bus, which lets pushed socket status messages patch sockets
 * inside cached stations and be republished. Preference, rating, billing plan, car and
 * fetchStationByKey calls skip the events. Instead they report to an ApiCallback as onStart, then
 * onSuccess or onError, each followed by onComplete.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.service;

import android.util.Log;

import com.zalvadex.mobile.core.client.IssuesApi;
import com.zalvadex.mobile.core.client.StationsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.message.StationStatusSummaryDto;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.error.ErrorType;
import com.zalvadex.mobile.core.model.api.rating.StationRatingDto;
import com.zalvadex.mobile.core.model.api.station.BatteryLevel;
import com.zalvadex.mobile.core.model.api.station.BillingChargingEstimationDto;
import com.zalvadex.mobile.core.model.api.station.ChargingPreferencesDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketStatusDto;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.zalvadex.mobile.core.service.ApiCallback;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.StationServiceEvent;
import com.zalvadex.mobile.driver.core.model.StationServiceEventType;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.OldFavouriteService;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import javax.inject.Inject;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class OldStationService {

    private static final Logger LOGGER = Logger.getLogger(OldStationService.class.getSimpleName());

    /**
     * Latest StationDto per station id. Every successful station lookup in this class writes to
     * it, and findStationSocket, getCachedStation and handleMessage read from it. It is a plain
     * HashMap with no size limit or expiry.
     */
    private Map<Long, StationDto> stationCache;

    /**
     * Filled by field injection, which can only happen after the constructor has run. The lookups
     * that filter by plan read the stored billing plan id from it.
     */
    @Inject public DriverPreferencesService driverPreferencesService;
    @Inject public ConfigurationManager configurationManager;
    /**
     * Used only when an id lookup returns no station, to drop that station id from the favourites
     * memory cache.
     */
    @Inject public OldFavouriteService favouriteService;
    @Inject public ApplicationDisplayFactory applicationDisplayFactory;
    MBassador<Event<?>> eventBus;
    StationsApi stationsApi;
    IssuesApi issuesApi;


    public OldStationService(MBassador<Event<?>> eventBus, ApiService apiService) {
        this.eventBus = eventBus;
        this.stationsApi = apiService.getStationsApi();
        this.issuesApi = apiService.getIssuesApi();

        stationCache = new HashMap<>();
        // The map is created before subscribing, so a message delivered straight away finds an
        // empty cache rather than a null field.
        eventBus.subscribe(this);
    }



    /**
     * Looks a station up by its caption key and reports the outcome as events. The opening flag
     * selects the FETCH_OPEN_* event family. allowPlanIdInUrl chooses the plan-filtered endpoint.
     * scanningQRCode reaches the success event's connected flag only when a socket key was given.
     */
    private void fetchStation(String identityKey, String socketKey, boolean opening, boolean allowPlanIdInUrl, boolean scanningQRCode, boolean guest, final ApiCallback<StationDto> callback) {

        final StationServiceEventType fetchBegin = opening ? StationServiceEventType.FETCH_OPEN_BEGIN : StationServiceEventType.FETCH_BEGIN;
        final StationServiceEventType fetchSuccess = opening ? StationServiceEventType.FETCH_OPEN_SUCCESS : StationServiceEventType.FETCH_SUCCESS;
        // For opening=false and guest=true, the error type is FETCH_GUEST_ERROR. With
        // opening=true, guest is ignored and FETCH_OPEN_ERROR is used.
        final StationServiceEventType fetchError = opening ? StationServiceEventType.FETCH_OPEN_ERROR : guest ? StationServiceEventType.FETCH_GUEST_ERROR : StationServiceEventType.FETCH_ERROR;
        final StationServiceEventType fetchEnd = opening ? StationServiceEventType.FETCH_OPEN_END : StationServiceEventType.FETCH_END;

        // Begin is published before the request is issued, so it always comes before the matching
        // success or error event and the end event.
        eventBus.publish(new StationServiceEvent(fetchBegin));

        ZalvadexCallback<ControllerResponse<StationDto>> serviceCallback = new ZalvadexCallback<ControllerResponse<StationDto>>() {
            @Override
            public void success(ControllerResponse<StationDto> controllerResponse, Response response) {
                // The test is dataResponseSuccess, which this anonymous class takes from its
                // ZalvadexCallback supertype.
                if (dataResponseSuccess(controllerResponse)) {
                    StationDto stationDto = controllerResponse.getData();
                    // Cached under the id the server returned, not the caption key used in the
                    // request, so later lookups by station id find it.
                    stationCache.put(stationDto.getId(), stationDto);
                    if (socketKey != null) {
                        // Find corresponding socket
                        StationSocketDto stationSocketDto = findSocketByName(stationDto, socketKey);
                        // If no socket has that name, findSocketByName returns null and the
                        // success event carries that null.
                        StationServiceEvent stationServiceEvent = new StationServiceEvent(fetchSuccess, stationSocketDto);
                        // The connected flag is set only in this socket branch; the whole-station
                        // branch below never sets it.
                        stationServiceEvent.setConnected(scanningQRCode);
                        eventBus.publish(stationServiceEvent);
                    } else {
                        StationServiceEvent stationServiceEvent = new StationServiceEvent(fetchSuccess, stationDto);
                        eventBus.publish(stationServiceEvent);
                    }
                } else {
                    // Only the first server error is attached. A null response gives an error
                    // event with no error set.
                    StationServiceEvent event = new StationServiceEvent(fetchError);
                    if (controllerResponse != null) {
                        if (controllerResponse.getErrors() != null && controllerResponse.getErrors().size() > 0) {
                            event.setError(controllerResponse.getErrors().get(0));
                        }
                    }
                    eventBus.publish(event);

                }
                // End follows both success and error, so a listener can treat it as the single
                // close of the earlier begin event.
                eventBus.publish(new StationServiceEvent(fetchEnd));
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                // A transport failure carries no error detail, unlike the server-error branch
                // above.
                eventBus.publish(new StationServiceEvent(fetchError));
                eventBus.publish(new StationServiceEvent(fetchEnd));

            }
        };

        // The plan id is read when the request is made, so a filter change after this point does
        // not affect this lookup.
        if (allowPlanIdInUrl) {
            Long planId = driverPreferencesService.getFindStationFilterBillingPlanId();
            stationsApi.findStationByCaptionAndPlan(identityKey, planId, serviceCallback);
        } else {
            stationsApi.findStationByCaption(identityKey, serviceCallback);
        }
    }

    /**
     * Loads a station by numeric id and publishes the same begin, success or error, end sequence
     * as fetchStation. It has no guest error variant and never sets the connected flag.
     */
    private void fetchStationAndSocket(final Long stationId, final Long socketId, boolean opening, boolean allowPlanIdInUrl) {

        final StationServiceEventType fetchBegin = opening ? StationServiceEventType.FETCH_OPEN_BEGIN : StationServiceEventType.FETCH_BEGIN;
        final StationServiceEventType fetchSuccess = opening ? StationServiceEventType.FETCH_OPEN_SUCCESS : StationServiceEventType.FETCH_SUCCESS;
        final StationServiceEventType fetchError = opening ? StationServiceEventType.FETCH_OPEN_ERROR : StationServiceEventType.FETCH_ERROR;
        final StationServiceEventType fetchEnd = opening ? StationServiceEventType.FETCH_OPEN_END : StationServiceEventType.FETCH_END;

        eventBus.publish(new StationServiceEvent(fetchBegin));

        ZalvadexCallback<ControllerResponse<StationDto>> serviceCallback = new ZalvadexCallback<ControllerResponse<StationDto>>() {
            @Override
            public void success(ControllerResponse<StationDto> controllerResponse, Response response) {
                // Success is tested directly as a non-null response with non-null data, rather
                // than through dataResponseSuccess as in the caption lookups.
                if (controllerResponse != null && controllerResponse.getData() != null) {
                    StationDto stationDto = controllerResponse.getData();
                    // Keyed by the requested stationId, so callers find the entry again under the
                    // same id they asked with.
                    stationCache.put(stationId, stationDto);
                    if (socketId != null) {
                        // Find corresponding socket
                        StationSocketDto stationSocketDto = findSocketById(stationDto, socketId);
                        // findSocketById returns null when the id is not among the station's
                        // sockets, and that null is sent in the event.
                        StationServiceEvent stationServiceEvent = new StationServiceEvent(fetchSuccess, stationSocketDto);
                        eventBus.publish(stationServiceEvent);
                    } else {
                        StationServiceEvent stationServiceEvent = new StationServiceEvent(fetchSuccess, stationDto);
                        eventBus.publish(stationServiceEvent);
                    }
                } else {
                    // Runs on any reply without data, including a null body, so the requested
                    // station is removed from the favourites memory cache before the error event
                    // is sent.
                    favouriteService.removeStationFromMemCache(stationId);
                    StationServiceEvent event = new StationServiceEvent(fetchError);
                    if (controllerResponse != null) {
                        if (controllerResponse.getErrors() != null && !controllerResponse.getErrors().isEmpty()) {
                            event.setError(controllerResponse.getErrors().get(0));
                        }
                    }
                    eventBus.publish(event);

                }
                eventBus.publish(new StationServiceEvent(fetchEnd));
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                // A transport failure leaves the favourites cache untouched; only a reply without
                // data removes the station.
                eventBus.publish(new StationServiceEvent(fetchError));
                eventBus.publish(new StationServiceEvent(fetchEnd));
            }
        };

        if (allowPlanIdInUrl) {
            Long planId = driverPreferencesService.getFindStationFilterBillingPlanId();
            stationsApi.findStationByIdAndPlan(stationId, planId, serviceCallback);
        } else {
            stationsApi.findStationById(stationId, serviceCallback);
        }

    }

    /**
     * Helper functions
     */

    private StationSocketDto findSocketByName(StationDto stationDto, String socketName) {
        // Linear scan that returns the first socket whose name equals socketName, or null. Each
        // socket needs a non-null name because equals is called on it. A null socketName simply
        // matches nothing.
        for (StationSocketDto stationSocketDto : stationDto.getStationSockets()) {
            if (stationSocketDto.getName().equals(socketName)) {
                return stationSocketDto;
            }
        }
        return null;
    }

    /**
     * A socket's new state pushed by the server updates the cached socket and reaches the open
     * socket page.
     */
    @Handler
    public void handleMessage(StationStatusSummaryDto stationStatusSummary) {
        StationDto stationDto = stationCache.get(stationStatusSummary.getStationId());
        StationSocketStatusDto socketStatusDto = stationStatusSummary.getStationSocketStatusDto();
        // If the station is not cached, the status DTO is missing, or the socket id is not found,
        // socket stays null and nothing is published.
        StationSocketDto socket = stationDto == null || socketStatusDto == null ? null : findSocketById(stationDto, stationStatusSummary.getStationSocketId());
        if (socket != null) {
            // The cached socket object is changed in place. Any holder of that same
            // StationSocketDto, including receivers of earlier fetch events, therefore sees the
            // new status.
            socket.setSocketStatusId(socketStatusDto.getSocketStatus());
            eventBus.publish(new StationServiceEvent(StationServiceEventType.SOCKET_STATUS_UPDATE, socket));
        }
    }

    /**
     * Calls getId().equals on each socket, so every socket needs a non-null id. A null socketId
     * matches nothing.
     */
    private StationSocketDto findSocketById(StationDto stationDto, Long socketId) {
        for (StationSocketDto stationSocketDto : stationDto.getStationSockets()) {
            if (stationSocketDto.getId().equals(socketId)) {
                return stationSocketDto;
            }
        }
        return null;
    }

    /**
     * Matches on identity key. fetchOpenStation uses this to resolve its socketKey, while
     * fetchStation matches its socketKey by name.
     */
    private StationSocketDto findSocketByIdentityKey(StationDto stationDto, String identityKey) {
        for (StationSocketDto stationSocketDto : stationDto.getStationSockets()) {
            if (stationSocketDto.getIdentityKey().equals(identityKey)) {
                return stationSocketDto;
            }
        }
        return null;
    }





    /**
     * onStart fires before the request is sent. Each outcome then calls onSuccess or onError
     * followed by onComplete.
     */
    public void saveChargingPreferences(ChargingPreferencesDto chargingPreferencesDto, final ApiCallback<Void> callback) {
        callback.onStart();
        stationsApi.saveDefaultChargingPreferences(chargingPreferencesDto, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse<Object> controllerResponse, Response response) {
                if (responseSuccess(controllerResponse)) {
                    callback.onSuccess().onComplete();
                } else {
                    // The server reply is passed to onError so the caller can read its errors; the
                    // transport failure below passes nothing.
                    callback.onError(controllerResponse).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                callback.onError().onComplete();
            }
        });
    }

    /**
     * Sends per-station charging choices keyed by identityKey, with null boxed arguments handed to
     * the API unchanged. The callback order matches saveChargingPreferences.
     */
    public void scheduleChargingSession(String identityKey, Long chargingAmount, Boolean useDefaultLoyalty, Integer chargingTime, final ApiCallback<Void> callback) {
        callback.onStart();
        stationsApi.setChargingPreferences(identityKey, chargingAmount, useDefaultLoyalty, chargingTime, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse<Object> dataControllerResponse, Response response) {
                if (responseSuccess(dataControllerResponse)) {
                    callback.onSuccess().onComplete();
                } else {
                    callback.onError(dataControllerResponse).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                callback.onError().onComplete();
            }
        });
    }

    /**
     * Sends the battery target, reservation time and forced-charge settings together for one
     * socketId. reservationTime and forcedChargeTime are primitives, so unlike the boxed arguments
     * they can never be null.
     */
    public void updateBatteryLevel(Long batteryLevel, int reservationTime, int forcedChargeTime, Boolean forcedBatteryLevelStop, BatteryLevel batteryFinalLevel, Long socketId, final ApiCallback<Void> callback) {
        callback.onStart();
        stationsApi.setChargingPreferencesBySocket(batteryLevel, reservationTime, forcedChargeTime, forcedBatteryLevelStop, batteryFinalLevel, socketId, new ZalvadexCallback<ControllerResponse<Object>>() {
            @Override
            public void success(ControllerResponse<Object> dataControllerResponse, Response response) {
                if (responseSuccess(dataControllerResponse)) {
                    callback.onSuccess().onComplete();
                } else {
                    callback.onError(dataControllerResponse).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                callback.onError().onComplete();
            }
        });
    }

    /**
     * stationRatingDto must be non-null because its getters are read before the request. Both
     * failure kinds call onError with no arguments, so server errors are not passed on.
     */
    public void setStationRating(Long stationId, final StationRatingDto stationRatingDto, final ApiCallback<Object> callback) {
        callback.onStart();

        stationsApi.rateStation(stationId,
                stationRatingDto.getChargingRating(),
                stationRatingDto.getSafetyRating(),
                stationRatingDto.getComments(),
                new ZalvadexCallback<ControllerResponse<Object>>() {
                    @Override
                    public void onFailure(Throwable t, Response response) {
                        Log.e("RATING", "setStationRating onFailure " + t.getLocalizedMessage());
                        callback.onError().onComplete();
                    }

                    @Override
                    public void success(ControllerResponse<Object> controllerResponse, Response response) {
                        Log.e("RATING", "setStationRating success");
                        // Success here requires a non-null reply whose isSuccess is true, rather
                        // than the responseSuccess check the other methods use.
                        if (controllerResponse != null && controllerResponse.isSuccess()) {
                            callback.onSuccess().onComplete();
                        } else {
                            callback.onError().onComplete();
                        }
                    }
                });
    }

    /**
     * On a transport failure this reports UNEXPECTED_ERROR with an empty message, whereas most
     * methods here call onError with no arguments.
     */
    public void fetchBillingPlan(Long planId, final ApiCallback<BillingPlanDto> callback) {
        callback.onStart();
        stationsApi.fetchBillingPlan(planId, new ZalvadexCallback<ControllerResponse<BillingPlanDto>>() {
            @Override
            public void success(ControllerResponse<BillingPlanDto> controllerResponse, Response response) {
                if (responseSuccess(controllerResponse)) {
                    callback.onSuccess(controllerResponse.getData()).onComplete();
                } else {
                    callback.onError(controllerResponse).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable t, Response<ControllerResponse<BillingPlanDto>> response) {
                callback.onError(ErrorType.UNEXPECTED_ERROR, "").onComplete();
            }
        });
    }

    /**
     * This callback overrides onResponse as well as success. Because it does not call super,
     * replies are handled straight from the raw Retrofit body.
     */
    public void fetchCustomerCars(final ApiCallback<List<CustomerCarDto>> callback) {
        callback.onStart();
        stationsApi.fetchCarsForSmartCharging(new ZalvadexCallback<ControllerResponse<List<CustomerCarDto>>>() {
            @Override
            public void onResponse(Call<ControllerResponse<List<CustomerCarDto>>> call, Response<ControllerResponse<List<CustomerCarDto>>> response) {
                // A reply whose body has null data goes to onError(body), whatever responseSuccess
                // returns; a null body also goes to onError.
                if (responseSuccess(response.body()) && response.body() != null && response.body().getData() != null) {
                    callback.onSuccess(response.body().getData()).onComplete();
                } else {
                    callback.onError(response.body()).onComplete();
                }
            }

            @Override
            public void success(ControllerResponse<List<CustomerCarDto>> controllerResponse, Response response) {
                if (responseSuccess(controllerResponse)) {
                    callback.onSuccess(controllerResponse.getData()).onComplete();
                } else {
                    callback.onError(controllerResponse).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                callback.onError().onComplete();
            }
        });
    }

    /**
     * The preferences DTO goes to onSuccess exactly as returned and is not cached here.
     */
    public void fetchChargingPreferences(final ApiCallback<ChargingPreferencesDto> callback) {
        callback.onStart();

        stationsApi.fetchDefaultChargingPreferences(new ZalvadexCallback<ControllerResponse<ChargingPreferencesDto>>() {
            @Override
            public void success(ControllerResponse<ChargingPreferencesDto> controllerResponse, Response response) {
                if (responseSuccess(controllerResponse)) {
                    ChargingPreferencesDto chargingPreferencesDto = controllerResponse.getData();
                    callback.onSuccess(chargingPreferencesDto).onComplete();
                } else {
                    callback.onError(controllerResponse).onComplete();
                }
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                callback.onError().onComplete();
            }
        });
    }

    /**
     * A caption lookup that reports through the callback instead of events, always using the
     * stored filter plan id. The station is still cached under its server id.
     */
    public void fetchStationByKey(String stationKey, final ApiCallback<StationDto> callback) {
        Long planId = driverPreferencesService.getFindStationFilterBillingPlanId();
        callback.onStart();
        stationsApi.findStationByCaptionAndPlan(stationKey, planId, new ZalvadexCallback<ControllerResponse<StationDto>>() {
            @Override
            public void success(ControllerResponse<StationDto> stationDtoRawResponse, Response response) {
                if (dataResponseSuccess(stationDtoRawResponse)) {
                    StationDto stationDto = stationDtoRawResponse.getData();
                    stationCache.put(stationDto.getId(), stationDto);
                    callback.onSuccess(stationDto).onComplete();
                } else if (stationDtoRawResponse != null && stationDtoRawResponse.getErrors() != null && stationDtoRawResponse.getErrors().size() > 0) {
                    // Only the first error's type is passed, with a null message. A reply without
                    // errors falls through to the bare onError below.
                    callback.onError(stationDtoRawResponse.getErrors().get(0).getErrorType(), null).onComplete();
                } else {
                    callback.onError().onComplete();
                }
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                callback.onError().onComplete();
            }
        });
    }

    /**
     * An opening lookup by identity key. It always uses the FETCH_OPEN_* events and the
     * plan-filtered endpoint, and it matches socketKey against socket identity keys rather than
     * names.
     */
    public void fetchOpenStation(final String identityKey, final String socketKey, final boolean scanningQRCode) {

        final StationServiceEventType fetchBegin = StationServiceEventType.FETCH_OPEN_BEGIN;
        final StationServiceEventType fetchSuccess = StationServiceEventType.FETCH_OPEN_SUCCESS;
        final StationServiceEventType fetchError = StationServiceEventType.FETCH_OPEN_ERROR;
        final StationServiceEventType fetchEnd = StationServiceEventType.FETCH_OPEN_END;

        eventBus.publish(new StationServiceEvent(fetchBegin));

        ZalvadexCallback<ControllerResponse<StationDto>> serviceCallback = new ZalvadexCallback<ControllerResponse<StationDto>>() {
            @Override
            public void success(ControllerResponse<StationDto> controllerResponse, Response response) {
                if (dataResponseSuccess(controllerResponse)) {
                    StationDto stationDto = controllerResponse.getData();
                    stationCache.put(stationDto.getId(), stationDto);
                    if (socketKey != null) {
                        // Find corresponding socket
                        StationSocketDto stationSocketDto = findSocketByIdentityKey(stationDto, socketKey);
                        StationServiceEvent stationServiceEvent = new StationServiceEvent(fetchSuccess, stationSocketDto);
                        // connected is set only when a socket key was given; the whole-station
                        // success event never carries it.
                        stationServiceEvent.setConnected(scanningQRCode);
                        eventBus.publish(stationServiceEvent);
                    } else {
                        StationServiceEvent stationServiceEvent = new StationServiceEvent(fetchSuccess, stationDto);
                        eventBus.publish(stationServiceEvent);
                    }
                } else {
                    StationServiceEvent event = new StationServiceEvent(fetchError);
                    if (controllerResponse != null) {
                        if (controllerResponse.getErrors() != null && controllerResponse.getErrors().size() > 0) {
                            event.setError(controllerResponse.getErrors().get(0));
                        }
                    }
                    eventBus.publish(event);

                }
                eventBus.publish(new StationServiceEvent(fetchEnd));
            }

            @Override
            public void onFailure(Throwable t, Response response) {
                eventBus.publish(new StationServiceEvent(fetchError));
                eventBus.publish(new StationServiceEvent(fetchEnd));

            }
        };

        Long planId = driverPreferencesService.getFindStationFilterBillingPlanId();
        stationsApi.findStationByIdentityKey(identityKey, planId, serviceCallback);
    }

    /**
     * Reads the cache only and never fetches. A null result means the station has not been loaded
     * or the socket id is not on it.
     */
    public StationSocketDto findStationSocket(Long stationId, Long socketId) {
        if (stationCache.containsKey(stationId)) {
            return findSocketById(stationCache.get(stationId), socketId);
        }
        return null;
    }

    /**
     * Returns null for a station not loaded yet. Otherwise it returns the cached instance itself,
     * so changes to it alter the cache.
     */
    public StationDto getCachedStation(Long stationId) {
        if (stationCache.containsKey(stationId)) {
            return stationCache.get(stationId);
        }
        return null;
    }

    /**
     * Opens a station or socket by caption. It uses the opening events with the plan filter on,
     * sets the connected flag when socketKey is given, and matches the socket by name.
     */
    public void openStationByCode(String code, String socketKey) {
        fetchStation(code, socketKey, true, true, true, false, null);
    }

    /**
     * An id lookup with the opening events and the plan filter on. socketId may be null, in which
     * case success carries the whole station.
     */
    public void openStationAndSocket(Long stationId, Long socketId) {
        fetchStationAndSocket(stationId, socketId, true, true);
    }

    public void clearCache() {
        ObjUtil.clearMap(stationCache);
    }

    /**
     * Publishes a StationServiceEvent built from the estimation DTO alone, with no begin or end
     * events and nothing cached. A reply without data is only logged.
     */
    public void fetchAnonymousChargeEstimation(String stationKey) {
        stationsApi.fetchCurrentChargingEstimationForAnonymous(stationKey, new ZalvadexCallback<ControllerResponse<BillingChargingEstimationDto>>() {
            @Override
            public void success(ControllerResponse<BillingChargingEstimationDto> billingChargingEstimationDtoRawResponse, Response response) {
                if (dataResponseSuccess(billingChargingEstimationDtoRawResponse)) {
                    eventBus.publish(new StationServiceEvent(billingChargingEstimationDtoRawResponse.getData()));
                } else {
                    Log.e("DEBUG", "no data or error for fetchAnonymousChargeEstimation");
                }
            }

            @Override
            public void onFailure(Throwable t, Response<ControllerResponse<BillingChargingEstimationDto>> response) {
            }
        });
    }

    /**
     * Same as fetchAnonymousChargeEstimation but keyed by station id. Both publish the same kind
     * of event, built with the one-argument constructor.
     */
    public void fetchChargeEstimation(final Long stationId) {
        stationsApi.fetchCurrentChargingEstimation(stationId, new ZalvadexCallback<ControllerResponse<BillingChargingEstimationDto>>() {
            @Override
            public void success(ControllerResponse<BillingChargingEstimationDto> billingChargingEstimationDtoRawResponse, Response response) {
                if (dataResponseSuccess(billingChargingEstimationDtoRawResponse)) {
                    eventBus.publish(new StationServiceEvent(billingChargingEstimationDtoRawResponse.getData()));
                } else {
                    Log.e("DEBUG", "no data or error for fetchChargeEstimation");
                }
            }

            @Override
            public void onFailure(Throwable t, Response<ControllerResponse<BillingChargingEstimationDto>> response) {

            }
        });
    }

    /**
     * For example, openStationById(5) becomes fetchStationAndSocket(5, null, false, true). That
     * publishes FETCH_BEGIN, then FETCH_SUCCESS or FETCH_ERROR, then FETCH_END.
     */
    public void openStationById(Long id) {
        fetchStationWithFlag(id, true);
    }

    /**
     * scanningQRCode is passed on as allowPlanIdInUrl, so it only chooses between
     * findStationByIdAndPlan and findStationById.
     */
    public void fetchStationWithFlag(Long id, boolean scanningQRCode) {
        fetchStationAndSocket(id, null, false, scanningQRCode);
    }

    public void fetchStationByCode(String code) {
        fetchStationByCodeWithFlag(code, true);
    }

    /**
     * Here scanningQRCode likewise becomes allowPlanIdInUrl. The events use the opening family
     * because opening is true, and false is passed as the connected flag.
     */
    public void fetchStationByCodeWithFlag(String code, boolean scanningQRCode) {
        fetchStation(code, null, true, scanningQRCode, false, false, null);
    }

    public void openStationSocketById(Long id) {
        openStationSocketWithFlag(id, true);
    }

    /**
     * The same id lookup as fetchStationWithFlag but with the opening events. No socket id is
     * given, so success carries the whole StationDto.
     */
    public void openStationSocketWithFlag(Long id, boolean scanningQRCode) {
        fetchStationAndSocket(id, null, true, scanningQRCode);
    }

    /**
     * An opening caption lookup with the plan filter on and the socket matched by name. The
     * connected flag is false.
     */
    public void fetchStationWithSocket(String code, String socketKey) {
        fetchStation(code, socketKey, true, true, false, false, null);
    }

}
