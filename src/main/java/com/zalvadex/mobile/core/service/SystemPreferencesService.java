package com.zalvadex.mobile.core.service;

import android.content.SharedPreferences;

import java.util.Map;
import java.util.Set;

/**
 * System Preferences Service. This service is used to persist simple data in shared preferences
 */
public interface SystemPreferencesService extends PreferencesService {

    /**
     * These strings are the stored preference keys. Changing a value makes data saved under the
     * old key unreachable.
     */
    String REMEMBER_ME = "remember_me"; 
    String LAST_USERNAME = "last_username";
    String AUTOCHARGE_PROMO_SHOWN = "autocharge_promo_shown";
    /**
     * The remember-me and session cookies are persisted under these keys, so they survive app
     * restarts.
     */
    String REMEMBER_COOKIE = "remember_cookie"; 
    String JSESSION_COOKIE = "jsession_cookie"; 
    String API_SERVER_URL_PREF = "api_server_url_pref";
    String API_SERVER_CUSTOM_URL_PREF = "api_server_custom_url_pref";
    String API_SERVER_USE_CUSTOM_URL_PREF = "api_server_use_custom_url_pref";
    /**
     * The key text differs from the constant name, so search by value when inspecting stored
     * preferences.
     */
    String APPLY_API_SETTINGS = "api_server_url_apply";
    String API_SERVER_SSL = "api_server_ssl";


    @Override
    Map<String, ?> getAll();

    @Override
    String getApplicationVersionName();

    /**
     * The result is a boxed Boolean while the default is primitive, so unboxing callers depend on
     * the implementation never returning null.
     */
    @Override
    Boolean getBoolean(String key, boolean defaultValue);

    @Override
    Float getFloat(String key, Float defaultValue);

    @Override
    Integer getInt(String key, Integer defaultValue);

    @Override
    Long getLong(String key, Long defaultValue);

    @Override
    String getSecuredString(String key, String defaultValue);

    @Override
    String getString(String key, String defaultValue);

    @Override
    Set<String> getStringSet(String key, Set<String> defaultValue);

    @Override
    boolean hasField(String key);

    @Override
    void putBoolean(String key, boolean value);

    @Override
    void putFloat(String key, float value);

    @Override
    void putInt(String key, int value);

    @Override
    void putLong(String key, Long value);

    @Override
    void putString(String key, String value);

    @Override
    void putStringSet(String key, Set<String> value);

    /**
     * SharedPreferences keeps listeners only weakly, so the caller must hold a strong reference
     * until it unregisters.
     */
    @Override
    void registerOnSharedPreferencesChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    @Override
    void unregisterOnSharedPreferencesChangedListener(SharedPreferences.OnSharedPreferenceChangeListener listener);

    /**
     * Indicates whether the RememberMe preference is set
     *
     * @return boolean
     */
    boolean isRememberMe();

    /**
     * Sets the value of the RememberMe preference
     *
     * @param rememberMe the value of the RememberMe flag for persistence
     */
    void setRememberMe(boolean rememberMe);

    /**
     * Retrieves the user's last used username as a String
     *
     * @return String
     */
    String getLastUsername();

    /**
     * Sets the user's last used username
     *
     * @param lastUsername the last used username
     */
    void setLastUsername(String lastUsername);

    /**
     * Retrieves the Auto charge promo shown flag
     *
     * @return boolean
     */
    boolean wasAutochargePromoShown();

    /**
     * Set the Auto charge promo shown flag
     *
     * @param promoShow boolean
     */
    void setAutochargePromoShown(boolean promoShow);

    /**
     * Retrieves the user's last remember-me cookie
     *
     * @return String
     */
    String getRememberCookie();

    /**
     * Sets the user's last remember-me cookie
     *
     * @param rememberCookie the last used remember-me cookie
     */
    void setRememberCookie(String rememberCookie);

    /**
     * Retrieves the user's last jsession cookie
     *
     * @return String
     */
    String getJSessionCookie();

    /**
     * Sets the user's last jsession cookie
     *
     * @param jsessionCookie the last used jsession cookie
     */
    void setJSessionCookie(String jsessionCookie);

    /**
     * Returns the API server URL (custom)
     * @return the API server URL
     */
    String getApiServerCustomUrl();

    /**
     * Sets the API server URL (custom)
     * @param apiServerCustomUrl the API server URL
     */
    void setApiServerCustomUrl(String apiServerCustomUrl);

    /**
     * Returns the API server URL
     * @return the API server URL
     */
    String getApiServerUrl();

    /**
     * Sets the API Server URL
     * @param apiServerUrl the API server URL
     */
    void setApiServerUrl(String apiServerUrl);

    /**
     * Returns the API Server SSL
     * @return true if has ssl
     */
    Boolean getApiServerSsl();

    /**
     * Sets the API Server SSL
     * @param apiServerSsl the API server ssl
     */
    void setApiServerSsl(Boolean apiServerSsl);

    /**
     * Returns the API Use Custom Url
     * @return true if api use custom url
     */
    Boolean getApiUseCustomUrl();

    /**
     * Sets the API Use Custom Url
     * @param apiUseCustomUrl the API Use custom url
     */

    void setApiUseCustomUrl(Boolean apiUseCustomUrl);
}
