/*
 * Maps named system settings, such as the API server address, SSL flag, session cookies and
 * remember-me flag, onto the typed getters and setters of AndroidPreferencesService, so every
 * write also publishes a PreferenceChangeEvent. Both server URL getters fall back to the same
 * string resource. The last username is stored through the DataEncrypter, and the plain key is
 * used only as a fallback when reading.
 */
package com.zalvadex.mobile.android.core.service;

import android.content.Context;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.SystemPreferencesService;

import net.engio.mbassy.bus.MBassador;

/**
 * Implements the Android-specific Preferences service.
 */
public class AndroidSystemPreferencesService extends AndroidPreferencesService implements SystemPreferencesService {

    /**
     * Storage keys; only the custom-URL switch key is public, so other code can match it in
     * PreferenceChangeEvent or listener callbacks.
     */
    private static final String API_SERVER_CUSTOM_URL_PREF = "api_server_custom_url_pref";
    private static final String API_SERVER_URL_PREF = "api_server_url_pref";
    public static final String API_SERVER_USE_CUSTOM_URL_PREF = "api_server_use_custom_url_pref";
    private static final String API_SERVER_SSL = "api_server_ssl";

    public AndroidSystemPreferencesService(Context context, MBassador<Event<?>> eventService, final DataEncrypter dataEncrypter) {
        super(context, eventService, dataEncrypter);
    }

    @Override
    public String getApiServerCustomUrl() {
        // If the key is unset, both URL getters return the same base URL from resources.
        return getString(API_SERVER_CUSTOM_URL_PREF, context.getString(R.string.d_api_base_url));
    }

    @Override
    public Boolean getApiServerSsl() {
        return getBoolean(API_SERVER_SSL, true);
    }

    @Override
    public String getApiServerUrl() {
        return getString(API_SERVER_URL_PREF, context.getString(R.string.d_api_base_url));
    }

    @Override
    public Boolean getApiUseCustomUrl() {
        return getBoolean(API_SERVER_USE_CUSTOM_URL_PREF, false);
    }

    @Override
    public String getJSessionCookie() {
        return getString("jsession_cookie", null);
    }

    @Override
    public String getLastUsername() {
        // The encrypter's value takes priority; the plain "last_username" entry is read only when
        // it returns null.
        String lastUsername = dataEncrypter.getMail();
        if (lastUsername == null) {
            lastUsername = getString("last_username", null);
        }
        return lastUsername;
    }

    @Override
    public String getRememberCookie() {
        return getString("remember_cookie", null);
    }

    @Override
    public boolean isRememberMe() {
        return getBoolean("remember_me", true);
    }

    @Override
    public void setApiServerCustomUrl(String url) {
        putString(API_SERVER_CUSTOM_URL_PREF, url);
    }

    @Override
    public void setApiServerSsl(Boolean ssl) {
        // The Boolean is unboxed for putBoolean, so null must not be passed; the same holds for
        // setApiUseCustomUrl.
        putBoolean(API_SERVER_SSL, ssl);
    }

    @Override
    public void setApiServerUrl(String url) {
        putString(API_SERVER_URL_PREF, url);
    }

    @Override
    public void setApiUseCustomUrl(Boolean useCustom) {
        putBoolean(API_SERVER_USE_CUSTOM_URL_PREF, useCustom);
    }

    @Override
    public void setAutochargePromoShown(boolean shown) {
        putBoolean("autocharge_promo_shown", shown);
    }

    @Override
    public void setJSessionCookie(String jsessionCookie) {
        putString("jsession_cookie", jsessionCookie);
    }

    @Override
    public void setLastUsername(String username) {
        dataEncrypter.saveMail(username);
        // Writing null removes the plain key, so the username exists only in encrypted form and
        // getLastUsername finds it through the encrypter.
        putString("last_username", null);
    }

    @Override
    public void setRememberCookie(String value) {
        putString("remember_cookie", value);
    }

    @Override
    public void setRememberMe(boolean remember) {
        putBoolean("remember_me", remember);
    }

    @Override
    public boolean wasAutochargePromoShown() {
        return getBoolean("autocharge_promo_shown", false);
    }
}
