/*
 * Deprecated client that wraps StationsApiService for station search, charging preferences,
 * ratings, billing plans and charging estimates. initialize must run first, because it is the only
 * place stationsService is assigned. Each public method forwards its arguments to one service
 * method and passes the resulting Call to enqueue with the caller's callback, so responses arrive
 * asynchronously. Only findStationsInBounds returns what enqueue gives back; every other method
 * returns void.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto;
import com.zalvadex.mobile.core.model.api.enums.LandmarkType;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo;
import com.zalvadex.mobile.core.model.api.query.StationsInRadiusQueryInfo;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.BatteryLevel;
import com.zalvadex.mobile.core.model.api.station.BillingChargingEstimationDto;
import com.zalvadex.mobile.core.model.api.station.ChargingPreferencesDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.List;

import okhttp3.OkHttpClient;

import retrofit2.Call;

@Deprecated
public class StationsApi extends BaseApi {

    /**
     * Set only by initialize and null before that.
     */
    private StationsApiService stationsService;

    @Override
    public void initialize(String baseUrl, ObjectMapper objectMapper, OkHttpClient client) {
        super.initialize(baseUrl, objectMapper, client);
        stationsService = createService(StationsApiService.class);
    }

    /**
     * This posts to the findStationsByIds endpoint, with queryInfo as the JSON body.
     */
    public void findStations(StationQueryInfo queryInfo, ZalvadexCallback<ControllerResponse<List<StationDto>>> callback) {
        enqueue(stationsService.findStationsByIds(queryInfo), callback);
    }

    /**
     * The landmark enum and plan id go out as form fields; a null billingPlanId is left out of the
     * body.
     */
    public void findStationsByLandmark(LandmarkType landmarkType, Long billingPlanId,
                                       ZalvadexCallback<ControllerResponse<List<StationDto>>> callback) {
        enqueue(stationsService.findStationsByLandmark(landmarkType, billingPlanId), callback);
    }

    /**
     * Returns the raw Call from enqueue, so the caller keeps a handle on this request, unlike
     * every other method here.
     */
    public Call findStationsInBounds(StationQueryInfo queryInfo, ZalvadexCallback<ControllerResponse<List<StationDto>>> callback) {
        return enqueue(stationsService.findStationsInBounds(queryInfo), callback);
    }

    public void saveDefaultChargingPreferences(ChargingPreferencesDto preferences, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(stationsService.saveDefaultChargingPreferences(preferences), callback);
    }

    /**
     * plannedDepartureMillis is sent under the form name plannedDepartureTime, currentBattery
     * under currentBatteryLevel, and chargingSessionToken under token; no socket id is involved.
     */
    public void setChargingPreferences(String chargingSessionToken, Long plannedDepartureMillis,
                                       Boolean boostCharging, Integer currentBattery,
                                       ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(stationsService.setChargingPreferences(
                chargingSessionToken, plannedDepartureMillis, boostCharging, currentBattery), callback);
    }

    /**
     * hours and minutes are primitives, so they are always sent, even as 0, while boost, battery
     * level and car id are dropped when null. The battery level here is the BatteryLevel enum, not
     * the Integer used by setChargingPreferences.
     */
    public void setChargingPreferencesBySocket(Long stationSocketId, int hours, int minutes, Boolean boost,
                                               BatteryLevel currentBatteryLevel, Long customerCarId,
                                               ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(stationsService.setChargingPreferencesBySocket(stationSocketId, hours,
                minutes, boost, currentBatteryLevel, customerCarId), callback);
    }

    /**
     * stationId goes into the URL path, and the two ratings and the comments go as form fields; a
     * null rating or comment is left out of the body.
     */
    public void rateStation(Long stationId, Integer chargingRating, Integer safetyRating,
                            String comments, ZalvadexCallback<ControllerResponse<Object>> callback) {
        enqueue(stationsService.rateStation(stationId, chargingRating, safetyRating, comments), callback);
    }

    /**
     * Calls the service's findBillingPlanForOtpUser endpoint, sending stationId as a form field.
     */
    public void fetchBillingPlan(Long stationId, ZalvadexCallback<ControllerResponse<BillingPlanDto>> callback) {
        enqueue(stationsService.findBillingPlanForOtpUser(stationId), callback);
    }

    public void fetchCarsForSmartCharging(ZalvadexCallback<ControllerResponse<List<CustomerCarDto>>> callback) {
        enqueue(stationsService.findCarsForSmartCharging(), callback);
    }

    /**
     * Anonymous variant keyed by uuid; fetchCurrentChargingEstimation below queries the secured
     * endpoint by socket id instead.
     */
    public void fetchCurrentChargingEstimationForAnonymous(String uuid,
                                                           ZalvadexCallback<ControllerResponse<BillingChargingEstimationDto>> callback) {
        enqueue(stationsService.findCurrentAnonymousChargingEstimation(uuid), callback);
    }

    public void fetchCurrentChargingEstimation(Long stationSocketId,
                                               ZalvadexCallback<ControllerResponse<BillingChargingEstimationDto>> callback) {
        enqueue(stationsService.findCurrentChargingEstimation(stationSocketId), callback);
    }

    public void fetchDefaultChargingPreferences(ZalvadexCallback<ControllerResponse<ChargingPreferencesDto>> callback) {
        enqueue(stationsService.findDefaultChargingPreferences(), callback);
    }

    public void findNearestSite(SiteMapDataQueryInfo queryInfo, ZalvadexCallback<ControllerResponse<SiteListDataDto>> callback) {
        enqueue(stationsService.findNearestSite(queryInfo), callback);
    }

    public void findNearestStation(StationsInRadiusQueryInfo queryInfo, ZalvadexCallback<ControllerResponse<StationDto>> callback) {
        enqueue(stationsService.findNearestStation(queryInfo), callback);
    }

    public void findStationByCaption(String caption, ZalvadexCallback<ControllerResponse<StationDto>> callback) {
        enqueue(stationsService.findStationByCaption(caption), callback);
    }

    /**
     * Posts to the same path as findStationByCaption and adds billingPlanId; if that is null,
     * Retrofit drops it and the two requests become identical.
     */
    public void findStationByCaptionAndPlan(String caption, Long billingPlanId, ZalvadexCallback<ControllerResponse<StationDto>> callback) {
        enqueue(stationsService.findStationByCaptionAndPlan(caption, billingPlanId), callback);
    }

    public void findStationById(Long id, ZalvadexCallback<ControllerResponse<StationDto>> callback) {
        enqueue(stationsService.findStationById(id), callback);
    }

    /**
     * Same endpoint as findStationById with an extra billingPlanId field; a null plan id produces
     * the same request as findStationById(id).
     */
    public void findStationByIdAndPlan(Long id, Long billingPlanId, ZalvadexCallback<ControllerResponse<StationDto>> callback) {
        enqueue(stationsService.findStationByIdAndPlan(id, billingPlanId), callback);
    }

    /**
     * identityKey and billingPlanId are both form fields, so a null plan id is omitted.
     */
    public void findStationByIdentityKey(String identityKey, Long billingPlanId, ZalvadexCallback<ControllerResponse<StationDto>> callback) {
        enqueue(stationsService.findStationByIdentityKey(identityKey, billingPlanId), callback);
    }

    /**
     * Sends the same query object as findStationsInBounds, but the response holds only station
     * ids.
     */
    public void findStationIdsInBounds(StationQueryInfo queryInfo, ZalvadexCallback<ControllerResponse<List<Long>>> callback) {
        enqueue(stationsService.findStationIdsInBounds(queryInfo), callback);
    }
}
