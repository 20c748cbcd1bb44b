/*
 * Holds two configuration snapshots that are set from outside and answers typed questions about
 * them. Each value getter reads one literal key through a typed helper. That helper calls findMap,
 * which calls getConfiguration to pick the server snapshot when one is set. Setting the server
 * snapshot therefore hides the anonymous one entirely, even when the server one has no groups.
 * Getters may be called before any setter and then return null, false or their defaults; clear
 * returns both fields to that starting state.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.config.ConfigurationMap;
import com.zalvadex.mobile.core.model.api.config.ConfigurationPropertiesDto;
import com.zalvadex.mobile.core.model.api.enums.ExternalPaymentGatewayType;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.enums.ValidationPattern;

import net.engio.mbassy.bus.MBassador;

/**
 * The service provider's configuration, as the initial server data delivered it. The server
 * configuration is read when present, otherwise the anonymous one. Each value is looked up by its
 * key in every parameter group; a value that is absent reads as null, false or the default given
 * below.
 */
public class ConfigurationManager {

    private final MBassador<Event<?>> eventService;

    /**
     * Takes precedence over the anonymous configuration whenever it is non-null, whatever its
     * content.
     */
    private ConfigurationPropertiesDto serverConfigurationPropertiesDto;
    /**
     * Read only while the server configuration is null.
     */
    private ConfigurationPropertiesDto anonymousConfigurationPropertiesDto;

    public ConfigurationManager(MBassador<Event<?>> eventService) {
        // The configuration fields start null, so every read returns its null, false or default
        // value until a setter supplies a snapshot.
        this.eventService = eventService;
    }

    /**
     * Returns the stored snapshot itself, not a copy.
     */
    public ConfigurationPropertiesDto getServerConfigurationPropertiesDto() {
        return serverConfigurationPropertiesDto;
    }

    /**
     * Stored as given; a null here makes reads fall back to the anonymous configuration.
     */
    public void setServerConfigurationPropertiesDto(ConfigurationPropertiesDto serverConfigurationPropertiesDto) {
        this.serverConfigurationPropertiesDto = serverConfigurationPropertiesDto;
    }

    public ConfigurationPropertiesDto getAnonymousConfigurationPropertiesDto() {
        return anonymousConfigurationPropertiesDto;
    }

    /**
     * Consulted by reads only while no server configuration is set, so setting it after the server
     * one has no visible effect on the getters.
     */
    public void setAnonymousConfigurationPropertiesDto(ConfigurationPropertiesDto anonymousConfigurationPropertiesDto) {
        this.anonymousConfigurationPropertiesDto = anonymousConfigurationPropertiesDto;
    }

    /**
     * Forgets both configurations, so the next initial load fills them again.
     */
    public void clear() {
        // After this, isConfigsEmpty returns true and every getter returns its fallback.
        serverConfigurationPropertiesDto = null;
        anonymousConfigurationPropertiesDto = null;
    }

    /**
     * True while no configuration with any value has arrived.
     */
    public boolean isConfigsEmpty() {
        // Checks the same configuration the getters read, so a server configuration with only
        // empty groups reports empty even when the anonymous one has values.
        ConfigurationPropertiesDto configuration = getConfiguration();
        // Null properties count as empty, which is the same case in which findMap finds nothing.
        if (configuration == null || configuration.getProperties() == null) {
            return true;
        }
        // Null or empty groups are skipped, and one group with an entry is enough to answer false.
        for (ConfigurationMap map : configuration.getProperties().values()) {
            if (map != null && !map.isEmpty()) {
                return false;
            }
        }
        return true;
    }

    /**
     * No merging takes place: the server configuration is used as a whole when set, otherwise the
     * anonymous one, which may also be null.
     */
    private ConfigurationPropertiesDto getConfiguration() {
        return serverConfigurationPropertiesDto != null ? serverConfigurationPropertiesDto : anonymousConfigurationPropertiesDto;
    }

    /**
     * Returns the first group, in the properties map's iteration order, whose keys include the
     * given key, so a key present in two groups is read from that group only. It returns null when
     * there is no configuration, no properties or no group with the key.
     */
    private ConfigurationMap findMap(String key) {
        ConfigurationPropertiesDto configuration = getConfiguration();
        if (configuration == null || configuration.getProperties() == null) {
            return null;
        }
        for (ConfigurationMap map : configuration.getProperties().values()) {
            if (map != null && map.containsKey(key)) {
                return map;
            }
        }
        return null;
    }

    /**
     * Null when the key is absent; otherwise it returns whatever the group's getString gives for
     * the key.
     */
    private String getString(String key) {
        ConfigurationMap map = findMap(key);
        return map != null ? map.getString(key) : null;
    }

    private Boolean getBoolean(String key) {
        // Null when the key is absent; converting a stored value is left to the group's
        // getBoolean.
        ConfigurationMap map = findMap(key);
        return map != null ? map.getBoolean(key) : null;
    }

    /**
     * Falls back to the default only when the lookup yields null, so a stored false stays false
     * even when the default is true.
     */
    private boolean getBoolean(String key, boolean defaultValue) {
        Boolean value = getBoolean(key);
        return value != null ? value : defaultValue;
    }

    private Integer getInt(String key) {
        // Null when the key is absent, so the boxed int getters pass the absence on to their
        // callers.
        ConfigurationMap map = findMap(key);
        return map != null ? map.getInt(key) : null;
    }

    /**
     * Example: maxPhoneLength absent reads 15, and present as 20 reads 20. The default also
     * applies when the group's getInt yields null for a key that is present.
     */
    private int getInt(String key, int defaultValue) {
        Integer value = getInt(key);
        return value != null ? value : defaultValue;
    }

    /**
     * Parsed here from the string value rather than by the group. A blank or absent value gives
     * null, " 2.5 " gives 2.5 after trimming, and text that Double.valueOf rejects throws
     * NumberFormatException to the caller.
     */
    private Double getDouble(String key) {
        ConfigurationMap map = findMap(key);
        // Reads the raw string rather than asking the group for a number.
        String value = map != null ? map.getString(key) : null;
        return value == null || value.trim().isEmpty() ? null : Double.valueOf(value.trim());
    }

    /**
     * Null when the key is absent; converting the value to a constant is left to the group's
     * getEnum.
     */
    private <T extends Enum<T>> T getEnum(String key, Class<T> enumClass) {
        ConfigurationMap map = findMap(key);
        return map != null ? map.getEnum(key, enumClass) : null;
    }

    /**
     * The default map position, given as "latitude,longitude".
     */
    public LocationDto getServiceProviderDefaultLocation() {
        // Example: "52.1, 4.3" splits into two parts, each trimmed and parsed, giving latitude
        // 52.1 and longitude 4.3.
        String value = getString("serviceProviderDefaultLocation");
        if (value == null) {
            return null;
        }
        String[] parts = value.split(",");
        // Any count other than two gives null. "1,2,3" has three parts, and "52.1," has one
        // because split drops trailing empty strings.
        if (parts.length != 2) {
            return null;
        }
        try {
            LocationDto location = new LocationDto();
            // Latitude comes first and longitude second; the values are taken in stored order with
            // no range check.
            location.setLatitude(Double.parseDouble(parts[0].trim()));
            location.setLongitude(Double.parseDouble(parts[1].trim()));
            return location;
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * The language codes a driver may choose, from a comma separated list, or null when not limited.
     */
    public String[] getSpAllowedLanguages() {
        String value = getString("spAllowedLanguages");
        // A blank value counts as no limit, the same as an absent key.
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        // Example: " en, fr " gives ["en", "fr"], while "en,,fr" keeps an empty middle entry,
        // because split drops only trailing empty strings.
        String[] languages = value.split(",");
        for (int i = 0; i < languages.length; i++) {
            // Trimming in place changes only the freshly split array, not the stored string.
            languages[i] = languages[i].trim();
        }
        return languages;
    }

    /**
     * Off unless the configuration holds the key with a value that reads true.
     */
    public boolean enableBoostCharging() {
        return getBoolean("enableBoostCharging", false);
    }

    /**
     * Plain string reads like this one return null when the key is absent and do no blank check,
     * unlike getSpAllowedLanguages.
     */
    public String getAbsoluteDriverPortalUrl() {
        return getString("absoluteDriverPortalUrl");
    }

    public String getAdHocCouponMenuLabel() {
        return getString("adHocCouponMenuLabel");
    }

    public boolean getAllowDriverSelfServiceAddPlan() {
        return getBoolean("allowDriverSelfServiceAddPlan", false);
    }

    /**
     * Boxed with no default, so unboxing it into an int without a null check throws
     * NullPointerException when the key is absent.
     */
    public Integer getAutoCancelOnNoShowMinutes() {
        return getInt("autoCancelOnNoShowMinutes");
    }

    /**
     * Both top-up bounds go through getDouble, so either one may be null independently of the
     * other.
     */
    public Double getBillingMaxTopAmount() {
        return getDouble("billingMaxTopAmount");
    }

    public Double getBillingMinTopAmount() {
        return getDouble("billingMinTopAmount");
    }

    /**
     * Enum reads have no default; null means the key is absent or the group's getEnum gave
     * nothing.
     */
    public ValidationPattern getCardVisibleNumberPattern() {
        return getEnum("cardVisibleNumberPattern", ValidationPattern.class);
    }

    public String getCcpaTextInLogin() {
        return getString("ccpaTextInLogin");
    }

    public String getChargingPageExternalCancelation() {
        return getString("chargingPageExternalCancelation");
    }

    public String getChargingPageExternalTnC() {
        return getString("chargingPageExternalTnC");
    }

    /**
     * The clearing-house settings below are independent reads, and nothing here checks that a set
     * of them is complete.
     */
    public String getClearingHouseApiKey() {
        return getString("clearingHouseApiKey");
    }

    public String getClearingHouseApiScriptUrl() {
        return getString("clearingHouseApiScriptUrl");
    }

    public String getClearingHouseApiVersion() {
        return getString("clearingHouseApiVersion");
    }

    public String getClearingHouseAppOriginKey() {
        return getString("clearingHouseAppOriginKey");
    }

    /**
     * Boxed with no default, unlike the start-stop timeouts below, which fall back to 90000.
     */
    public Integer getClearingHouseClientTimeout() {
        return getInt("clearingHouseClientTimeout");
    }

    public String getClearingHouseDeveloperId() {
        return getString("clearingHouseDeveloperId");
    }

    /**
     * Boxed Boolean, null when the key is absent, which lets a caller tell an unset key from
     * false.
     */
    public Boolean getClearingHouseIsSandbox() {
        return getBoolean("clearingHouseIsSandbox");
    }

    public String getClearingHouseJsUrl() {
        return getString("clearingHouseJsUrl");
    }

    public String getClearingHouseMerchantId() {
        return getString("clearingHouseMerchantId");
    }

    public String getClearingHousePaypageId() {
        return getString("clearingHousePaypageId");
    }

    public String getClearingHouseProgramKey() {
        return getString("clearingHouseProgramKey");
    }

    public String getClearingHouseReportGroup() {
        return getString("clearingHouseReportGroup");
    }

    public String getClearingHouseUrl() {
        return getString("clearingHouseUrl");
    }

    public String getCommercialTransactionDisplayUrl() {
        return getString("commercialTransactionDisplayUrl");
    }

    /**
     * Falls back to 15 when the key is absent or blank; the default is an int literal widened to
     * double.
     */
    public double getCurrentLocationMapZoomFactor() {
        Double value = getDouble("currentLocationMapZoomFactor");
        return value != null ? value : 15;
    }

    /**
     * 60 when the key is absent; a value held only by the inactive snapshot is never consulted.
     */
    public int getDefaultMinuteReservationTimeRange() {
        return getInt("defaultMinuteReservationTimeRange", 60);
    }

    /**
     * Link getters have no fallback, so an absent key gives null.
     */
    public String getDefaultPrivacyPolicyMobileLink() {
        return getString("defaultPrivacyPolicyMobileLink");
    }

    public String getDefaultTermsAndConditionsLink() {
        return getString("defaultTermsAndConditionsLink");
    }

    public boolean getDoNotAllowDriverStopTransaction() {
        return getBoolean("doNotAllowDriverStopTransaction", false);
    }

    public boolean getEnableSelfServiceAnonymousCustomerCharging() {
        return getBoolean("enableSelfServiceAnonymousCustomerCharging", false);
    }

    public String getExternalCouponCheckURL() {
        return getString("externalCouponCheckURL");
    }

    public String getExternalCouponDataURL() {
        return getString("externalCouponDataURL");
    }

    public String getExternalFaqUrl() {
        return getString("externalFaqUrl");
    }

    public String getExternalIdRegLabelKey() {
        return getString("externalIdRegLabelKey");
    }

    public String getFacebookUrl() {
        return getString("facebookUrl");
    }

    /**
     * 1 when the key is absent; the value is returned as stored, with no range check.
     */
    public int getFirstDayOfWeek() {
        return getInt("firstDayOfWeek", 1);
    }

    public String getGDPRNoticeHtml() {
        return getString("GDPRNoticeHtml");
    }

    public String getGDPRNoticeText() {
        return getString("GDPRNoticeText");
    }

    /**
     * An enum read like getCardVisibleNumberPattern: null when the key is absent, with no default
     * gateway.
     */
    public ExternalPaymentGatewayType getInternalBillingPaymentGateway() {
        return getEnum("internalBillingPaymentGateway", ExternalPaymentGatewayType.class);
    }

    /**
     * Returned as a string; any version comparison is left to the caller.
     */
    public String getLatestAndroidAppVersion() {
        return getString("latestAndroidAppVersion");
    }

    public String getLogoClickUrl() {
        return getString("logoClickUrl");
    }

    /**
     * 90000 when the key is absent, the same default as
     * getNotManagedStationStartStopConnectionTimeout, though each method reads its own key.
     */
    public int getManagedStationStartStopConnectionTimeout() {
        return getInt("managedStationStartStopConnectionTimeout", 90000);
    }

    public Integer getMaxCardVisibleNumberLength() {
        return getInt("maxCardVisibleNumberLength");
    }

    /**
     * With both phone bounds absent the pair reads 6 to 15; the two keys are read separately and
     * never checked against each other.
     */
    public int getMaxPhoneLength() {
        return getInt("maxPhoneLength", 15);
    }

    /**
     * The fast and standard socket limits use separate keys but share the same defaults: 15 for
     * the minimum and 240 for the maximum.
     */
    public int getMaxReservationMinutesForFasrSocket() {
        return getInt("maxReservationMinutesForFasrSocket", 240);
    }

    public int getMaxReservationMinutesForStandartSocket() {
        return getInt("maxReservationMinutesForStandartSocket", 240);
    }

    /**
     * Both lead-time bounds default to 0 when absent.
     */
    public int getMaximumLeadTimeAllowedBeforeReserve() {
        return getInt("maximumLeadTimeAllowedBeforeReserve", 0);
    }

    /**
     * Defaults to 1 when the key is absent.
     */
    public int getMaximumPlansPerDriver() {
        return getInt("maximumPlansPerDriver", 1);
    }

    public int getMinCharactersInFirstLastName() {
        return getInt("minCharactersInFirstLastName", 1);
    }

    /**
     * 8 when the key is absent; as with all int reads, a present key whose group getInt yields
     * null also falls back to 8.
     */
    public int getMinPasswordLength() {
        return getInt("minPasswordLength", 8);
    }

    public int getMinPhoneLength() {
        return getInt("minPhoneLength", 6);
    }

    public int getMinReservationMinutesForFasrSocket() {
        return getInt("minReservationMinutesForFasrSocket", 15);
    }

    public int getMinReservationMinutesForStandartSocket() {
        return getInt("minReservationMinutesForStandartSocket", 15);
    }

    public String getMinimumAndroidAppVersionRequired() {
        return getString("minimumAndroidAppVersionRequired");
    }

    public int getMinimumLeadTimeAllowedBeforeReserve() {
        return getInt("minimumLeadTimeAllowedBeforeReserve", 0);
    }

    public int getNotManagedStationStartStopConnectionTimeout() {
        return getInt("notManagedStationStartStopConnectionTimeout", 90000);
    }

    public String getOTPGDPRNoticeHtml() {
        return getString("OTPGDPRNoticeHtml");
    }

    public String getOTPGDPRNoticeText() {
        return getString("OTPGDPRNoticeText");
    }

    public boolean getPeakTime24h() {
        return getBoolean("peakTime24h", false);
    }

    public String getPromoTextBeforeSignup() {
        return getString("promoTextBeforeSignup");
    }

    public boolean getRequireLicenseNumberOnVehicleRequired() {
        return getBoolean("requireLicenseNumberOnVehicleRequired", false);
    }

    /**
     * All three cancellation windows are boxed with no default, so each is null when its key is
     * absent.
     */
    public Integer getReservationByDateCancellationAllowedMinutes() {
        return getInt("reservationByDateCancellationAllowedMinutes");
    }

    public Integer getReservationByDateCancellationAllowedMinutesFromReservationStart() {
        return getInt("reservationByDateCancellationAllowedMinutesFromReservationStart");
    }

    public Integer getReservationCancellationAllowedMinutes() {
        return getInt("reservationCancellationAllowedMinutes");
    }

    public boolean getReserveNowDontAllowCancellationAfterGracePeriod() {
        return getBoolean("reserveNowDontAllowCancellationAfterGracePeriod", false);
    }

    /**
     * Returned as raw text; unlike serviceProviderDefaultLocation, it is not parsed into
     * coordinates.
     */
    public String getServiceProviderAddressLocation() {
        return getString("serviceProviderAddressLocation");
    }

    public boolean getShowAccessLevelFilter() {
        return getBoolean("showAccessLevelFilter", false);
    }

    public boolean getShowDeletePiiOption() {
        return getBoolean("showDeletePiiOption", false);
    }

    public boolean getShowDriverGender() {
        return getBoolean("showDriverGender", false);
    }

    /**
     * Boxed Boolean with no default, so the result is null rather than false when the key is
     * absent.
     */
    public Boolean getShowQrCode() {
        return getBoolean("showQrCode");
    }

    public boolean getShowStatusFor3rdPartyStations() {
        return getBoolean("showStatusFor3rdPartyStations", false);
    }

    public String getShowVisitOurWebsiteUrl() {
        return getString("showVisitOurWebsiteUrl");
    }

    public String getSignupPromoTextInOTP() {
        return getString("signupPromoTextInOTP");
    }

    /**
     * Null when the key is absent; no fallback constant is chosen here.
     */
    public SocketStatus getSocketStatusDriverSideShowsPreparingAndFinishingAs() {
        return getEnum("socketStatusDriverSideShowsPreparingAndFinishingAs", SocketStatus.class);
    }

    /**
     * Defaults to 0 when the key is absent.
     */
    public int getStationServerStationAutoChargeEnrollment() {
        return getInt("stationServerStationAutoChargeEnrollment", 0);
    }

    /**
     * Same pattern as the socket counterpart above, with StationStatus as the enum class.
     */
    public StationStatus getStationStatusDriverSideShowsPreparingAndFinishingAs() {
        return getEnum("stationStatusDriverSideShowsPreparingAndFinishingAs", StationStatus.class);
    }

    public String getTwitterUrl() {
        return getString("twitterUrl");
    }

    /**
     * Falls back to 2 when the key is absent or blank; a stored value is trimmed and parsed like
     * every double read.
     */
    public double getZoomLevelOnClusterClick() {
        Double value = getDouble("zoomLevelOnClusterClick");
        return value != null ? value : 2;
    }

    /**
     * Off by default; this and the other names without a get prefix read the same way as their
     * getX peers.
     */
    public boolean hide3rdPartyPricesForOtp() {
        return getBoolean("hide3rdPartyPricesForOtp", false);
    }

    public boolean isAllowSaveOTPPersonalDetails() {
        return getBoolean("allowSaveOTPPersonalDetails", false);
    }

    public boolean isAllowSelfServiceUnSubscribePlan() {
        return getBoolean("allowSelfServiceUnSubscribePlan", false);
    }

    /**
     * One of the few is-prefixed reads that returns a boxed Boolean; it gives null, not false,
     * when the key is absent.
     */
    public Boolean isAllowedSwapPlans() {
        return getBoolean("allowedSwapPlans");
    }

    /**
     * Like most flags below, this reads false when no configuration is loaded or no group holds
     * the key.
     */
    public boolean isAppWorkplaceMode() {
        return getBoolean("appWorkplaceMode", false);
    }

    public boolean isAutomaticDriverActivationOnRegistration() {
        return getBoolean("automaticDriverActivationOnRegistration", false);
    }

    public boolean isB2bExternalIdMandatory() {
        return getBoolean("b2bExternalIdMandatory", false);
    }

    public boolean isExternalIdMandatory() {
        return getBoolean("externalIdMandatory", false);
    }

    public boolean isShowB2bExternalId() {
        return getBoolean("showB2bExternalId", false);
    }

    public boolean isShowExternalIdOnRegistration() {
        return getBoolean("showExternalIdOnRegistration", false);
    }

    public boolean isCellNotificationsEnabled() {
        return getBoolean("cellNotificationsEnabled", false);
    }

    public boolean isClearingHouseEnable3ds() {
        return getBoolean("clearingHouseEnable3ds", false);
    }

    public boolean isCountryAutoSelection() {
        return getBoolean("countryAutoSelection", false);
    }

    public boolean isDefaultCheckSubscribeToEmail() {
        return getBoolean("defaultCheckSubscribeToEmail", false);
    }

    public boolean isDriverTranscationSummaryShowed() {
        return getBoolean("driverTranscationSummaryShowed", false);
    }

    public boolean isDynamicPlanLogoShowed() {
        return getBoolean("dynamicPlanLogoShowed", false);
    }

    public boolean isEmailNotificationsEnabled() {
        return getBoolean("emailNotificationsEnabled", false);
    }

    public boolean isEnableGlobalWebsocketMessages() {
        return getBoolean("enableGlobalWebsocketMessages", false);
    }

    public boolean isEnableReservationByDate() {
        return getBoolean("enableReservationByDate", false);
    }

    public boolean isExternalFAQShowed() {
        return getBoolean("externalFAQShowed", false);
    }

    public boolean isHide3rdPartyFilterFromDriver() {
        return getBoolean("hide3rdPartyFilterFromDriver", false);
    }

    public boolean isHideBillingCapabilitiesFromDriver() {
        return getBoolean("hideBillingCapabilitiesFromDriver", false);
    }

    public boolean isHideCardsInDPApp() {
        return getBoolean("hideCardsInDPApp", false);
    }

    public boolean isHideLangSelectorFromCustomer() {
        return getBoolean("hideLangSelectorFromCustomer", false);
    }

    public boolean isHideLimitsAndSettings() {
        return getBoolean("hideLimitsAndSettings", false);
    }

    /**
     * Hide flags read false when absent, the same as the show flags; neither group inverts its
     * default.
     */
    public boolean isHideMemberInvite() {
        return getBoolean("hideMemberInvite", false);
    }

    public boolean isHideMonthlyCreditLimit() {
        return getBoolean("hideMonthlyCreditLimit", false);
    }

    public boolean isHideMyCarField() {
        return getBoolean("hideMyCarField", false);
    }

    public boolean isHidePlanFilterInDpApp() {
        return getBoolean("hidePlanFilterInDpApp", false);
    }

    public boolean isHidePrepaidContractFields() {
        return getBoolean("hidePrepaidContractFields", false);
    }

    public boolean isHidePriceInDriverContractView() {
        return getBoolean("hidePriceInDriverContractView", false);
    }

    public boolean isHideSignUpButton() {
        return getBoolean("hideSignUpButton", false);
    }

    public boolean isHideVehicleColorField() {
        return getBoolean("hideVehicleColorField", false);
    }

    public boolean isHideVehicleLicensePlateField() {
        return getBoolean("hideVehicleLicensePlateField", false);
    }

    /**
     * isMapDisplaySiteMode and isSiteMapDataClusterMode read separate keys, and each defaults to
     * false independently.
     */
    public boolean isMapDisplaySiteMode() {
        return getBoolean("mapDisplaySiteMode", false);
    }

    public boolean isMapLinkShowedOnHomePage() {
        return getBoolean("mapLinkShowedOnHomePage", false);
    }

    public boolean isMapMarkerClusteringEnabledDriverPortal() {
        return getBoolean("mapMarkerClusteringEnabledDriverPortal", false);
    }

    public boolean isMobileActivationViaEmailInsteadOfSms() {
        return getBoolean("mobileActivationViaEmailInsteadOfSms", false);
    }

    public boolean isNoDriverCardOrder() {
        return getBoolean("noDriverCardOrder", false);
    }

    public boolean isOfferCouponToDrivers() {
        return getBoolean("offerCouponToDrivers", false);
    }

    /**
     * Boxed like isPreCheck3rdPartyFilter below: null when the key is absent, so callers must
     * handle three states.
     */
    public Boolean isOverrideRegion() {
        return getBoolean("overrideRegion");
    }

    public Boolean isPreCheck3rdPartyFilter() {
        return getBoolean("preCheck3rdPartyFilter");
    }

    /**
     * Reads false when the key is absent, like the remaining flags to the end of the class.
     */
    public boolean isRegisterByHost() {
        return getBoolean("registerByHost", false);
    }

    public boolean isRequireAddressInOtp() {
        return getBoolean("requireAddressInOtp", false);
    }

    public boolean isRequireEmailInOtp() {
        return getBoolean("requireEmailInOtp", false);
    }

    public boolean isRequireNameInOtp() {
        return getBoolean("requireNameInOtp", false);
    }

    public boolean isSendNotificationAfterOtp() {
        return getBoolean("sendNotificationAfterOtp", false);
    }

    public boolean isShippingAddressMandatory() {
        return getBoolean("shippingAddressMandatory", false);
    }

    public boolean isShippingSameAsBillingByDefault() {
        return getBoolean("shippingSameAsBillingByDefault", false);
    }

    public boolean isShowAccessGrantedInDriverContractView() {
        return getBoolean("showAccessGrantedInDriverContractView", false);
    }

    public boolean isShowAdHocCouponMenu() {
        return getBoolean("showAdHocCouponMenu", false);
    }

    public boolean isShowAddress2() {
        return getBoolean("showAddress2", false);
    }

    public boolean isShowAddressInOtp() {
        return getBoolean("showAddressInOtp", false);
    }

    public boolean isShowCardsStatusesFilter() {
        return getBoolean("showCardsStatusesFilter", false);
    }

    public boolean isShowChargingSpeedInDpChargerDetails() {
        return getBoolean("showChargingSpeedInDpChargerDetails", false);
    }

    public boolean isShowDriverChargeHistoryEnergy() {
        return getBoolean("showDriverChargeHistoryEnergy", false);
    }

    public boolean isShowDriverPowerFilter() {
        return getBoolean("showDriverPowerFilter", false);
    }

    public boolean isShowEmailInOtp() {
        return getBoolean("showEmailInOtp", false);
    }

    public boolean isShowHasTeslaAdapterFilter() {
        return getBoolean("showHasTeslaAdapterFilter", false);
    }

    public boolean isShowInvoicesWithTransactions() {
        return getBoolean("showInvoicesWithTransactions", false);
    }

    public boolean isShowL2InMapLegend() {
        return getBoolean("showL2InMapLegend", false);
    }

    public boolean isShowMobileInOtp() {
        return getBoolean("showMobileInOtp", false);
    }

    public boolean isShowNameInOtp() {
        return getBoolean("showNameInOtp", false);
    }

    public boolean isShowPhoneField() {
        return getBoolean("showPhoneField", false);
    }

    public boolean isShowQrCodeInHomepage() {
        return getBoolean("showQrCodeInHomepage", false);
    }

    public boolean isShowReservationsMenuItem() {
        return getBoolean("showReservationsMenuItem", false);
    }

    public boolean isShowSessionStartTimeToDrivers() {
        return getBoolean("showSessionStartTimeToDrivers", false);
    }

    public boolean isShowSimplePlanContract() {
        return getBoolean("showSimplePlanContract", false);
    }

    public boolean isShowSmsSubsriptionToDriver() {
        return getBoolean("showSmsSubsriptionToDriver", false);
    }

    public boolean isShowVINInDriverContractView() {
        return getBoolean("showVINInDriverContractView", false);
    }

    public boolean isSiteMapDataClusterMode() {
        return getBoolean("siteMapDataClusterMode", false);
    }

    public boolean isSmsNotificationsEnabled() {
        return getBoolean("smsNotificationsEnabled", false);
    }

    /**
     * The show-prefixed flags from here on use the same false default as the is-prefixed ones.
     */
    public boolean showAllottedTimeTextInReserveNow() {
        return getBoolean("showAllottedTimeTextInReserveNow", false);
    }

    public boolean showB2BInputInOTP() {
        return getBoolean("showB2BInputInOTP", false);
    }

    public boolean showB2BTaxCountrySelection() {
        return getBoolean("showB2BTaxCountrySelection", false);
    }

    public boolean showB2bInput() {
        return getBoolean("showB2bInput", false);
    }

    public boolean showCCPATextInLogin() {
        return getBoolean("showCCPATextInLogin", false);
    }

    public boolean showDifferentMapPinForL2() {
        return getBoolean("showDifferentMapPinForL2", false);
    }

    public boolean showDriverAddress() {
        return getBoolean("showDriverAddress", false);
    }

    public boolean showFTU() {
        return getBoolean("showFTU", false);
    }

    public boolean showFullPriceDetailsButton() {
        return getBoolean("showFullPriceDetailsButton", false);
    }

    public boolean showInfoButtonsForTickBoxes() {
        return getBoolean("showInfoButtonsForTickBoxes", false);
    }

    public boolean showOTPDescriptionText() {
        return getBoolean("showOTPDescriptionText", false);
    }

    public boolean showOnlyPriceDetailsButton() {
        return getBoolean("showOnlyPriceDetailsButton", false);
    }

    public boolean showOperatorLogoWithChargers() {
        return getBoolean("showOperatorLogoWithChargers", false);
    }

    public boolean showPricesFor3rdPartyChargers() {
        return getBoolean("showPricesFor3rdPartyChargers", false);
    }

    public boolean showPricesForUpperLevel() {
        return getBoolean("showPricesForUpperLevel", false);
    }

    public boolean showPromoTextBeforeSignup() {
        return getBoolean("showPromoTextBeforeSignup", false);
    }

    public boolean showRatingComments() {
        return getBoolean("showRatingComments", false);
    }

    public boolean showRatingInMap() {
        return getBoolean("showRatingInMap", false);
    }

    public boolean showSafetyRating() {
        return getBoolean("showSafetyRating", false);
    }

    public boolean showSignupPromoInOTP() {
        return getBoolean("showSignupPromoInOTP", false);
    }

    public boolean showThirdPartyPriceExtraData() {
        return getBoolean("showThirdPartyPriceExtraData", false);
    }

    /**
     * Like every getter, this is read again from the active configuration on each call, so a later
     * setter call changes its result.
     */
    public boolean showUserRating() {
        return getBoolean("showUserRating", false);
    }
}
