/*
 * Deprecated Retrofit declarations behind StationsApi. Lookups by id, caption, identity key,
 * landmark, bounds or radius return StationDto values or ids, and other endpoints read and write
 * charging preferences, rate a station, and fetch billing plans, charging estimates and cars for
 * smart charging. Paths that begin with "/apiServer/" are absolute and resolve from the host root,
 * while the others are appended to the base URL. Form-encoded methods drop null @Field arguments,
 * but primitive int fields are always sent.
 */
package com.zalvadex.mobile.core.client;

import com.zalvadex.mobile.core.client.http.RequestRetry;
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

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Path;

@Deprecated
public interface StationsApiService {

    /**
     * The leading slash makes Retrofit resolve this from the host root and ignore any path in the
     * base URL; the preferences go as the JSON body.
     */
    @POST("/apiServer/secured/saveDefaultChargingPreferences")
    Call<ControllerResponse<Object>> saveDefaultChargingPreferences(@Body ChargingPreferencesDto preferences);

    @RequestRetry
    @POST("public/findStationsByIds")
    Call<ControllerResponse<List<StationDto>>> findStationsByIds(@Body StationQueryInfo queryInfo);

    /**
     * departureTime is a Long sent in its decimal string form, so 3600000 becomes
     * plannedDepartureTime=3600000; any null argument is omitted.
     */
    @FormUrlEncoded
    @POST("/apiServer/public/setChargingPreferences")
    Call<ControllerResponse<Object>> setChargingPreferences(@Field("token") String token,
                                                            @Field("plannedDepartureTime") Long departureTime,
                                                            @Field("boostCharging") Boolean boostCharging,
                                                            @Field("currentBatteryLevel") Integer currentBatteryLevel);

    /**
     * The field is named socketId here, whereas the SocketsApiService endpoints send the same kind
     * of id as stationSocketId.
     */
    @FormUrlEncoded
    @POST("/apiServer/secured/setChargingPreferencesBySocket")
    Call<ControllerResponse<Object>> setChargingPreferencesBySocket(@Field("socketId") Long stationSocketId,
                                                                     @Field("hours") int hours,
                                                                     @Field("minutes") int minutes,
                                                                     @Field("boostCharging") Boolean boost,
                                                                     @Field("currentBatteryLevel") BatteryLevel currentBatteryLevel,
                                                                     @Field("customerCarId") Long customerCarId);

    /**
     * Mixes a path parameter with form fields: station 12 rated 4 and 5 posts to
     * "public/userRating/stations/12" with body chargingRating=4&safetyRating=5, plus comments
     * when it is non-null.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("public/userRating/stations/{stationId}")
    Call<ControllerResponse<Object>>  rateStation(@Path("stationId") Long stationId,
                                                  @Field("chargingRating") Integer chargingRating,
                                                  @Field("safetyRating") Integer safetyRating,
                                                  @Field("comments") String comments);

    /**
     * This and findCarsForSmartCharging take no arguments, use absolute "/apiServer/" paths, and
     * lack the RequestRetry marker.
     */
    @POST("/apiServer/secured/findDefaultChargingPreferences")
    Call<ControllerResponse<ChargingPreferencesDto>> findDefaultChargingPreferences();

    @POST("/apiServer/secured/findCarsForSmartCharging")
    Call<ControllerResponse<List<CustomerCarDto>>> findCarsForSmartCharging();

    @RequestRetry
    @FormUrlEncoded
    @POST("public/findCurrentAnonymousUserTransactionBillingChargingEstimation")
    Call<ControllerResponse<BillingChargingEstimationDto>> findCurrentAnonymousChargingEstimation(@Field("uuid") String uuid);

    @RequestRetry
    @FormUrlEncoded
    @POST("secured/findCurrentTransactionBillingChargingEstimation")
    Call<ControllerResponse<BillingChargingEstimationDto>> findCurrentChargingEstimation(@Field("stationSocketId") Long stationSocketId);

    @RequestRetry
    @POST("public/findNearestSite")
    Call<ControllerResponse<SiteListDataDto>> findNearestSite(@Body SiteMapDataQueryInfo queryInfo);

    @RequestRetry
    @FormUrlEncoded
    @POST("public/findBillingPlanForOtpUser")
    Call<ControllerResponse<BillingPlanDto>> findBillingPlanForOtpUser(@Field("stationId") Long stationId);

    @RequestRetry
    @POST("public/findNearestStation")
    Call<ControllerResponse<StationDto>> findNearestStation(@Body StationsInRadiusQueryInfo queryInfo);

    /**
     * findStationByCaption and findStationByCaptionAndPlan share this path, so their requests
     * differ only in whether billingPlanId is present.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("public/findStationByCaption")
    Call<ControllerResponse<StationDto>> findStationByCaption(@Field("caption") String caption);

    @RequestRetry
    @FormUrlEncoded
    @POST("public/findStationByCaption")
    Call<ControllerResponse<StationDto>> findStationByCaptionAndPlan(@Field("caption") String caption,
                                                                     @Field("billingPlanId") Long billingPlanId);

    /**
     * Shares its path with findStationByIdAndPlan below; the form field is named id, not
     * stationId.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("public/findStationById")
    Call<ControllerResponse<StationDto>> findStationById(@Field("id") Long id);

    @RequestRetry
    @FormUrlEncoded
    @POST("public/findStationByIdentityKey")
    Call<ControllerResponse<StationDto>> findStationByIdentityKey(@Field("identityKey") String identityKey,
                                                                  @Field("billingPlanId") Long billingPlanId);

    @RequestRetry
    @FormUrlEncoded
    @POST("public/findStationById")
    Call<ControllerResponse<StationDto>> findStationByIdAndPlan(@Field("id") Long id,
                                                                @Field("billingPlanId") Long billingPlanId);

    /**
     * The landmarkType enum is sent in its string form to the secured
     * findStationsByStationLandmarkOfCustomer path.
     */
    @RequestRetry
    @FormUrlEncoded
    @POST("secured/findStationsByStationLandmarkOfCustomer")
    Call<ControllerResponse<List<StationDto>>> findStationsByLandmark(@Field("landmarkType") LandmarkType landmarkType,
                                                                      @Field("billingPlanId") Long billingPlanId);

    /**
     * findStationIdsInBounds and findStationsInBounds take the same StationQueryInfo body; this
     * one returns ids only.
     */
    @RequestRetry
    @POST("public/findStationIdsInBounds")
    Call<ControllerResponse<List<Long>>> findStationIdsInBounds(@Body StationQueryInfo queryInfo);

    @RequestRetry
    @POST("public/findStationsInBounds")
    Call<ControllerResponse<List<StationDto>>> findStationsInBounds(@Body StationQueryInfo queryInfo);
}
