/*
 * Keeps a driver's app settings, find-station filters and one-time-password profile data, reading
 * and writing them through the key/value helpers inherited from AndroidPreferencesService. Each
 * persisted value uses a key from DriverPreferencesService.Preference and falls back to that
 * entry's default when nothing is stored. List-valued filters are saved as sets of enum ordinals
 * written as decimal strings and rebuilt with each enum's fromInt. Three flags live only in fields
 * of this instance and are never written to storage. clear() and hasDefaultFilters() both build on
 * the individual getters and setters.
 */
package com.zalvadex.mobile.android.driver.service;

import android.content.Context;

import com.zalvadex.mobile.android.core.service.AndroidPreferencesService;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.engio.mbassy.bus.MBassador;

public class AndroidDriverPreferencesService extends AndroidPreferencesService implements DriverPreferencesService {

	/**
	 * Held in memory only, so the value resets to false whenever a new instance is created. When
	 * true, it turns the default for the third-party filter into true, both in clear() and in the
	 * getter.
	 */
	boolean thirdPartyPrechecked = false;
	/**
	 * In-memory only, like the other two flags; clear() does not reset it.
	 */
	boolean canShowFilterCheckDialog = true;
	boolean wasCouponShown = false;

	@Override
	public void setThirdPartyPrechecked(boolean thirdPartyPrechecked) {
		this.thirdPartyPrechecked = thirdPartyPrechecked;
	}

	/**
	 * Passes the context, event bus and encrypter straight to the parent, which owns the
	 * underlying storage.
	 */
	public AndroidDriverPreferencesService(Context context, MBassador<Event<?>> eventBus, DataEncrypter dataEncrypter) {
		super(context, eventBus, dataEncrypter);
	}

	/**
	 * Writes each filter and display setting back to its Preference default. A prechecked
	 * third-party flag overrides that default with true. The agreement flag and the suspended-card
	 * setting are reset too, while the tutorial, boost-info and OTP entries and the in-memory
	 * flags are left untouched.
	 */
	@Override
	public void clear() {
		setAgreeToTerms((Boolean) DriverPreferencesService.Preference.AGREE_TO_TERMS.defaultValue);
		setLastMapZoom((Float) DriverPreferencesService.Preference.LAST_MAP_ZOOM.defaultValue);
		setShowTraffic((Boolean) DriverPreferencesService.Preference.SHOW_TRAFFIC.defaultValue);
		setFindStationFilterOnlyAvailableChargers((Boolean) DriverPreferencesService.Preference.FIND_STATION_FILTER_ONLY_AVAILABLE_CHARGERS.defaultValue);
		setFindStationFilterHasTeslaAdapter((Boolean) DriverPreferencesService.Preference.FIND_STATION_FILTER_HAS_TESLA_ADAPTER.defaultValue);
		setFindStationFilterShowThirdParty(thirdPartyPrechecked ? true : (Boolean) DriverPreferencesService.Preference.FIND_STATION_FILTER_SHOW_THIRD_PARTY.defaultValue);
		setFindStationFilterBillingPlanId((Long) DriverPreferencesService.Preference.FIND_STATION_FILTER_BILLING_PLAN_ID.defaultValue);
		setFindStationFilterSocketType((List) DriverPreferencesService.Preference.FIND_STATION_FILTER_SOCKET_TYPES.defaultValue);
		setChargingSpeeds((List) DriverPreferencesService.Preference.FIND_STATION_FILTER_SPEEDS.defaultValue);
		setAccessLevels((List) DriverPreferencesService.Preference.FIND_STATION_FILTER_ACCESS.defaultValue);
		setCardSuspendedHide((Boolean) DriverPreferencesService.Preference.CARD_SUSPENDED_HIDE.defaultValue);
	}

	@Override
	public void setWasCouponShown(boolean wasCouponShown) {
		this.wasCouponShown = wasCouponShown;
	}

	@Override
	public boolean wasCouponShown() {
		return wasCouponShown;
	}

	@Override
	public float getLastMapZoom() {
		// The stored zoom is returned; the Preference default applies only when no value is stored
		// under the key.
		return getFloat(DriverPreferencesService.Preference.LAST_MAP_ZOOM.key, (Float) DriverPreferencesService.Preference.LAST_MAP_ZOOM.defaultValue);
	}

	@Override
	public void setLastMapZoom(float zoom) {
		putFloat(DriverPreferencesService.Preference.LAST_MAP_ZOOM.key, zoom);
	}

	@Override
	public boolean getShowTraffic() {
		return getBoolean(DriverPreferencesService.Preference.SHOW_TRAFFIC.key, (Boolean) DriverPreferencesService.Preference.SHOW_TRAFFIC.defaultValue);
	}

	@Override
	public void setShowTraffic(boolean showTraffic) {
		putBoolean(DriverPreferencesService.Preference.SHOW_TRAFFIC.key, showTraffic);
	}

	@Override
	public Boolean getAgreeToTerms() {
		return getBoolean(DriverPreferencesService.Preference.AGREE_TO_TERMS.key, (Boolean) DriverPreferencesService.Preference.AGREE_TO_TERMS.defaultValue);
	}

	@Override
	public void setAgreeToTerms(Boolean agreeToTerms) {
		putBoolean(DriverPreferencesService.Preference.AGREE_TO_TERMS.key, agreeToTerms);
	}

	/**
	 * The parent's OTP cleanup runs first, then the four profile strings are overwritten with null
	 * so the secured getters below fall back to their null default.
	 */
	@Override
	public void deleteOtp() {
		super.deleteOtp();

		putString(DriverPreferencesService.Preference.OTP_EMAIL.key, null);
		putString(DriverPreferencesService.Preference.OTP_NAME.key, null);
		putString(DriverPreferencesService.Preference.OTP_SURNAME.key, null);
		putString(DriverPreferencesService.Preference.OTP_PHONE.key, null);
	}

	@Override
	public String getOTPEmail() {
		// Returns null when no email has been stored, as do the three getters that follow.
		return getSecuredString(DriverPreferencesService.Preference.OTP_EMAIL.key, null);
	}

	@Override
	public String getOTPPhone() {
		return getSecuredString(DriverPreferencesService.Preference.OTP_PHONE.key, null);
	}

	@Override
	public String getOTPSurname() {
		return getSecuredString(DriverPreferencesService.Preference.OTP_SURNAME.key, null);
	}

	@Override
	public String getOTPName() {
		return getSecuredString(DriverPreferencesService.Preference.OTP_NAME.key, null);
	}

	/**
	 * Delegates to the parent's encrypted storage; getOtp reads it back through the matching
	 * decrypting helper.
	 */
	@Override
	public void saveOtp(String otp) {
		saveEncryptedOtp(otp);
	}

	@Override
	public String getOtp() {
		return getDecryptedOtp();
	}

	@Override
	public void setTutorialShown(boolean shown) {
		putBoolean(DriverPreferencesService.Preference.TUTORIAL_SHOWN.key, shown);
	}

	@Override
	public boolean wasTutorialShown() {
		return getBoolean(DriverPreferencesService.Preference.TUTORIAL_SHOWN.key, (Boolean) DriverPreferencesService.Preference.TUTORIAL_SHOWN.defaultValue);
	}

	/**
	 * Records the speed for which the info was shown, so a later call with a different speed is no
	 * longer treated as shown.
	 */
	@Override
	public void setBoostInfoShown(Long maxSpeed) {
		putLong(DriverPreferencesService.Preference.BOOST_INFO_SHOWN.key, maxSpeed);
	}

	@Override
	public boolean wasBoostInfoShown(Long maxSpeed) {
		// if speed is not boost - treat as already shown
		if (maxSpeed == null || maxSpeed == -1) { return true; }

		// return true if speed the same
		return maxSpeed.equals(getLong(DriverPreferencesService.Preference.BOOST_INFO_SHOWN.key, -1L));
	}

	@Override
	public void setCanShowFilterCheckDialog(boolean show) {
		canShowFilterCheckDialog = show;
	}

	@Override
	public boolean canShowFilterCheckDialog() {
		return canShowFilterCheckDialog;
	}

	@Override
	public Boolean getFindStationFilterOnlyAvailableChargers() {
		return getBoolean(DriverPreferencesService.Preference.FIND_STATION_FILTER_ONLY_AVAILABLE_CHARGERS.key, (Boolean) DriverPreferencesService.Preference.FIND_STATION_FILTER_ONLY_AVAILABLE_CHARGERS.defaultValue);
	}

	@Override
	public void setFindStationFilterOnlyAvailableChargers(Boolean onlyAvailableChargers) {
		putBoolean(DriverPreferencesService.Preference.FIND_STATION_FILTER_ONLY_AVAILABLE_CHARGERS.key, onlyAvailableChargers);
	}

	@Override
	public Boolean getFindStationFilterHasTeslaAdapter() {
		return getBoolean(DriverPreferencesService.Preference.FIND_STATION_FILTER_HAS_TESLA_ADAPTER.key, (Boolean) DriverPreferencesService.Preference.FIND_STATION_FILTER_HAS_TESLA_ADAPTER.defaultValue);
	}

	@Override
	public void setFindStationFilterHasTeslaAdapter(Boolean hasTeslaAdapter) {
		putBoolean(DriverPreferencesService.Preference.FIND_STATION_FILTER_HAS_TESLA_ADAPTER.key, hasTeslaAdapter);

	}

	@Override
	public Boolean getFindStationFilterShowThirdParty() {
		// The prechecked override changes only the fallback; a value that has already been stored
		// is returned as is.
		return getBoolean(DriverPreferencesService.Preference.FIND_STATION_FILTER_SHOW_THIRD_PARTY.key, thirdPartyPrechecked ? true : (Boolean) DriverPreferencesService.Preference.FIND_STATION_FILTER_SHOW_THIRD_PARTY.defaultValue);
	}

	@Override
	public void setFindStationFilterShowThirdParty(Boolean showThirdParty) {
		// Passes the Boolean through ObjUtil.isTrue so a plain boolean reaches storage.
		putBoolean(DriverPreferencesService.Preference.FIND_STATION_FILTER_SHOW_THIRD_PARTY.key, ObjUtil.isTrue(showThirdParty));
	}

	@Override
	public List<SocketType> getFindStationFilterSocketType() {
		Set<String> stringSet = getStringSet(DriverPreferencesService.Preference.FIND_STATION_FILTER_SOCKET_TYPES.key, (Set) DriverPreferencesService.Preference.FIND_STATION_FILTER_SOCKET_TYPES.defaultValue);

		// Only a null set gives null. An empty set gives an empty list, unlike the speed and
		// access getters, which is why hasDefaultFilters checks this one for both null and empty.
		if (stringSet == null) { return null; }

		List<SocketType> socketTypeList = new ArrayList<SocketType>();
		for (String string : stringSet) {
			// Each entry must be an integer string, or parseInt throws NumberFormatException. The
			// list order follows the set's iteration order, not the order that was saved.
			socketTypeList.add(SocketType.fromInt(Integer.parseInt(string)));
		}

		return socketTypeList;
	}

	@Override
	public void setFindStationFilterSocketType(List<SocketType> socketType) {
		// A null list is stored as an empty set. Duplicate entries collapse into one, since each
		// is stored as its ordinal string; an ordinal of 2, for example, becomes "2".
		Set<String> stringSet = new HashSet<String>();
		if (socketType != null) {
			for (SocketType type : socketType) {
				stringSet.add(String.valueOf(type.ordinal()));
			}
		}
		putStringSet(DriverPreferencesService.Preference.FIND_STATION_FILTER_SOCKET_TYPES.key, stringSet);
	}

	@Override
	public List<ChargingSpeed> getChargingSpeeds() {
		Set<String> stringSet = getStringSet(DriverPreferencesService.Preference.FIND_STATION_FILTER_SPEEDS.key, (Set) DriverPreferencesService.Preference.FIND_STATION_FILTER_SPEEDS.defaultValue);

		// Both null and empty map to null, so hasDefaultFilters only needs a null check here.
		if (stringSet == null || stringSet.isEmpty()) { return null; }

		List<ChargingSpeed> chargingSpeeds = new ArrayList<ChargingSpeed>();
		for (String string : stringSet) {
			chargingSpeeds.add(ChargingSpeed.fromInt(Integer.parseInt(string)));
		}

		return chargingSpeeds;
	}

	@Override
	public void setChargingSpeeds(List<ChargingSpeed> speeds) {
		// Same encoding as the socket types: ordinals as decimal strings, with a null list stored
		// as an empty set.
		Set<String> stringSet = new HashSet<String>();
		if (speeds != null) {
			for (ChargingSpeed speed : speeds) {
				stringSet.add(String.valueOf(speed.ordinal()));
			}
		}
		putStringSet(DriverPreferencesService.Preference.FIND_STATION_FILTER_SPEEDS.key, stringSet);
	}

	@Override
	public Long getFindStationFilterBillingPlanId() {
		// Null means no billing plan is selected; hasDefaultFilters relies on that.
		return getLong(DriverPreferencesService.Preference.FIND_STATION_FILTER_BILLING_PLAN_ID.key, (Long) DriverPreferencesService.Preference.FIND_STATION_FILTER_BILLING_PLAN_ID.defaultValue);
	}

	@Override
	public void setFindStationFilterBillingPlanId(Long billingPlanId) {
		putLong(DriverPreferencesService.Preference.FIND_STATION_FILTER_BILLING_PLAN_ID.key, billingPlanId);
	}

	@Override
	public List<StationAccessLevel> getAccessLevels() {
		Set<String> stringSet = getStringSet(DriverPreferencesService.Preference.FIND_STATION_FILTER_ACCESS.key, (Set) DriverPreferencesService.Preference.FIND_STATION_FILTER_ACCESS.defaultValue);

		// As with the speeds, an empty stored set is reported as null.
		if (stringSet == null || stringSet.isEmpty()) { return null; }

		List<StationAccessLevel> accessLevels = new ArrayList<StationAccessLevel>();
		for (String string : stringSet) {
			accessLevels.add(StationAccessLevel.fromInt(Integer.parseInt(string)));
		}

		return accessLevels;
	}

	@Override
	public void setAccessLevels(List<StationAccessLevel> accessLevel) {
		Set<String> stringSet = new HashSet<String>();
		if (accessLevel != null) {
			for (StationAccessLevel level : accessLevel) {
				stringSet.add(String.valueOf(level.ordinal()));
			}
		}
		putStringSet(DriverPreferencesService.Preference.FIND_STATION_FILTER_ACCESS.key, stringSet);
	}

	@Override
	public boolean isCardSuspendedHide() {
		return getBoolean(DriverPreferencesService.Preference.CARD_SUSPENDED_HIDE.key, (Boolean) DriverPreferencesService.Preference.CARD_SUSPENDED_HIDE.defaultValue);
	}

	@Override
	public void setCardSuspendedHide(boolean hide) {
		putBoolean(DriverPreferencesService.Preference.CARD_SUSPENDED_HIDE.key, hide);
	}

	@Override
	public boolean isCardsFilterDefault() {
		// Reads as default when the stored suspended-card flag equals the Preference default,
		// whichever value that default is.
		return isCardSuspendedHide() == ((Boolean) DriverPreferencesService.Preference.CARD_SUSPENDED_HIDE.defaultValue).booleanValue();
	}

	@Override
	public boolean hasDefaultFilters() {
		// Compares each filter with fixed values rather than with the Preference defaults: no
		// billing plan, both flags false, no socket types, speeds or access levels, and third
		// party off. The third-party check goes through the getter, so when the prechecked flag is
		// set and nothing has been stored, this returns false. The Boolean getters are negated
		// with !, which assumes they never return null.
		return getFindStationFilterBillingPlanId() == null
				&& !getFindStationFilterOnlyAvailableChargers()
				&& !getFindStationFilterHasTeslaAdapter()
				&& (getFindStationFilterSocketType() == null || getFindStationFilterSocketType().isEmpty())
				&& getChargingSpeeds() == null
				&& getAccessLevels() == null
				&& !getFindStationFilterShowThirdParty();
	}


}
