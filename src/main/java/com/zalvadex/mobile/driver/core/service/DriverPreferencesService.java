/*
 * Declares typed getters and setters over stored driver preferences, through the
 * PreferencesService contract it extends. The Preference enum pairs each stored key with the value
 * that stands when nothing was saved. Most entries have a matching getter and setter pair below,
 * but some calls, such as setThirdPartyPrechecked and the coupon and filter-check flags, have no
 * enum entry here.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.service.PreferencesService;

import java.util.List;

/**
 * The driver's own preferences: the station filters, one-time payment details and which hints
 * were shown.
 */
public interface DriverPreferencesService extends PreferencesService {

    /**
     * The stored driver preferences: the key each is kept under and its value when never set.
     */
    enum Preference {
        AGREE_TO_TERMS("agree_to_terms", false),
        /**
         * The zoom default is a float literal, matching the float that getLastMapZoom returns; the
         * flag entries default to false.
         */
        LAST_MAP_ZOOM("last_map_zoom", 12f),
        SHOW_TRAFFIC("show_traffic", false),
        TUTORIAL_SHOWN("tutorial_shown", false),
        /**
         * A null default means this key has no fallback. The getters tied to such keys return
         * String, List, Long or boxed types, which can carry that null.
         */
        BOOST_INFO_SHOWN("boost_info_shown", null),
        OTP_EMAIL("otp_email", null),
        OTP_NAME("otp_name", null),
        OTP_SURNAME("otp_surname", null),
        OTP_PHONE("otp_phone", null),
        FIND_STATION_FILTER_ONLY_AVAILABLE_CHARGERS("find_station_filter_only_available_chargers", false),
        FIND_STATION_FILTER_HAS_TESLA_ADAPTER("find_station_filter_has_tesla_adapter", false),
        FIND_STATION_FILTER_SHOW_THIRD_PARTY("find_station_filter_show_third_party", false),
        FIND_STATION_FILTER_SOCKET_TYPES("find_station_filter_socket_types", null),
        FIND_STATION_FILTER_SPEEDS("find_station_filter_speeds", null),
        FIND_STATION_FILTER_ACCESS("find_station_filter_access", null),
        FIND_STATION_FILTER_BILLING_PLAN_ID("find_station_filter_billing_plan_id", null),
        CARD_SUSPENDED_HIDE("card_suspended_hide", false);

        public final String key;
        /**
         * Typed as Object because defaults mix Boolean, Float and null, so any reader has to cast
         * to the type the key is stored as.
         */
        public final Object defaultValue;

        Preference(String key, Object defaultValue) {
            this.key = key;
            this.defaultValue = defaultValue;
        }
    }

    void setThirdPartyPrechecked(boolean thirdPartyPrechecked);

    void clear();

    void setWasCouponShown(boolean wasCouponShown);

    boolean wasCouponShown();

    float getLastMapZoom();

    void setLastMapZoom(float zoom);

    boolean getShowTraffic();

    void setShowTraffic(boolean showTraffic);

    /**
     * Takes and returns a boxed Boolean, unlike the primitive showTraffic pair. A caller that
     * unboxes the result should allow for null.
     */
    Boolean getAgreeToTerms();

    void setAgreeToTerms(Boolean agreeToTerms);

    void deleteOtp();

    /**
     * These four getters sit beside the OTP_EMAIL, OTP_PHONE, OTP_SURNAME and OTP_NAME entries,
     * which all default to null, so an unsaved value reads back as null rather than an empty
     * string.
     */
    String getOTPEmail();

    String getOTPPhone();

    String getOTPSurname();

    String getOTPName();

    void saveOtp(String otp);

    String getOtp();

    void setTutorialShown(boolean shown);

    boolean wasTutorialShown();

    /**
     * Both this setter and wasBoostInfoShown take a maxSpeed argument, so the shown state is asked
     * about for a given speed value rather than as a single flag. Its enum entry also defaults to
     * null, not false.
     */
    void setBoostInfoShown(Long maxSpeed);

    boolean wasBoostInfoShown(Long maxSpeed);

    void setCanShowFilterCheckDialog(boolean show);

    boolean canShowFilterCheckDialog();

    /**
     * The three filter flags use boxed Boolean in both directions, while their enum entries
     * default to false.
     */
    Boolean getFindStationFilterOnlyAvailableChargers();

    void setFindStationFilterOnlyAvailableChargers(Boolean onlyAvailableChargers);

    Boolean getFindStationFilterHasTeslaAdapter();

    void setFindStationFilterHasTeslaAdapter(Boolean hasTeslaAdapter);

    Boolean getFindStationFilterShowThirdParty();

    void setFindStationFilterShowThirdParty(Boolean showThirdParty);

    List<SocketType> getFindStationFilterSocketType();

    void setFindStationFilterSocketType(List<SocketType> socketType);

    List<ChargingSpeed> getChargingSpeeds();

    void setChargingSpeeds(List<ChargingSpeed> speeds);

    Long getFindStationFilterBillingPlanId();

    void setFindStationFilterBillingPlanId(Long billingPlanId);

    List<StationAccessLevel> getAccessLevels();

    void setAccessLevels(List<StationAccessLevel> accessLevel);

    boolean isCardSuspendedHide();

    void setCardSuspendedHide(boolean hide);

    boolean isCardsFilterDefault();

    boolean hasDefaultFilters();
}
