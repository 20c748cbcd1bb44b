/*
 * Keeps the API server's session and remember-me cookies as name=value strings for
 * ApplicationRequestInterceptor to send, while other hosts' cookies go to the standard
 * CookieManager store. Each value is loaded lazily, first from DataEncrypter and then by
 * decrypting the copy kept in SystemPreferencesService. put captures the values from the server's
 * Set-Cookie headers and persists them through DataEncrypter only while the remember-me preference
 * is on.
 */
package com.zalvadex.mobile.core.client.http;

import android.content.Context;

import com.zalvadex.mobile.core.service.DataEncrypter;
import com.zalvadex.mobile.core.service.SystemPreferencesService;

import java.io.IOException;
import java.net.CookieManager;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

public class JEESessionCookieManager extends CookieManager {

    private String sessionCookie = null;
    private String rememberMeCookie = null;

    private SystemPreferencesService preferencesService;
    private String baseUrl;
    private DataEncrypter dataEncrypter;

    public JEESessionCookieManager(Context context, SystemPreferencesService preferencesService, String baseUrl, DataEncrypter dataEncrypter) {
        super();

        this.preferencesService = preferencesService;
        this.baseUrl = baseUrl;
        this.dataEncrypter = dataEncrypter;

    }


    /**
     * Removes stored cookies named SPRING_SECURITY_REMEMBER_ME_COOKIE, iterating over a copy of
     * the store's list while removing. Only the cached field and the store are cleared, so the
     * next getRememberMeCookie reloads from DataEncrypter or preferences.
     */
    public void clearRememberMeCookie() {
        rememberMeCookie = null;
        java.net.CookieStore cookieStore = getCookieStore();
        List<HttpCookie> cs = new java.util.ArrayList<>(cookieStore.getCookies());
        for (HttpCookie c : cs) {
            if (c.getName() != null) {
                if (c.getName().equals("SPRING_SECURITY_REMEMBER_ME_COOKIE")) {
               cookieStore.remove(null, c);
                }
            }
        }

    }

    /**
     * Returns the cached value, filling it on first use. If neither source has one it stays null
     * and is looked up again on the next call.
     */
    public String getRememberMeCookie(){

    if (rememberMeCookie == null) {
            rememberMeCookie = dataEncrypter.getRememberMe();
            if (rememberMeCookie == null) {
                rememberMeCookie = dataEncrypter.decryptToken(preferencesService.getRememberCookie());
            }
        }

        return rememberMeCookie;
    }

    public String getSessionCookie() {

        if (sessionCookie == null) {
            sessionCookie = dataEncrypter.getSession();
            if (sessionCookie == null) {
                sessionCookie = dataEncrypter.decryptToken(preferencesService.getJSessionCookie());
            }
        }

        return sessionCookie;
    }

    @Override
    public void put(URI uri, Map<String, List<String>> responseHeaders) throws IOException {

        // cookies of other hosts are handled by the default manager
        if (!isUnderBaseUrl(uri, baseUrl)) {
            super.put(uri, responseHeaders);
            return;
        }
        // For API server responses that carry Set-Cookie, super.put is not called, so none of
        // those cookies enter the standard store; only the two recognised ones are kept, in the
        // fields.
        List<String> cookies;

        // extract our cookies from the response
        if ((cookies = responseHeaders.get("Set-Cookie")) != null) {

            // extract our sessions cookie and set sessionCookie string
            for (String cookie : responseHeaders.get("Set-Cookie")) {
                // Cookies are matched by substring anywhere in the header, and only the part
                // before the first ';' is kept, so JSESSIONID=abc; Path=/; HttpOnly is stored as
                // JSESSIONID=abc.
                if (cookie.contains("JSESSIONID")) {
                    String[] splits = cookie.split(";");
                    if (splits.length > 0) {
                        cookie = splits[0];
                    }
                    sessionCookie = cookie;

                    if (preferencesService.isRememberMe()) {
                        dataEncrypter.saveSession(sessionCookie);
                    }
                } else if (cookie.contains("SPRING_SECURITY_REMEMBER_ME_COOKIE")) {
                    String[] splits = cookie.split(";");
                    if (splits.length > 0) {
                        cookie = splits[0];
                    }
                    rememberMeCookie = cookie;

                    //store client remember me cookie
                    if (preferencesService.isRememberMe()) {
                        dataEncrypter.saveRememberMe(rememberMeCookie);
                    }
                }
            }
        } else {
            // let our parent do its thing
            super.put(uri, responseHeaders);
        }
    }

    /**
     * Same rule as the interceptor's helper: a prefix match counts only when followed by '/', '?',
     * '#' or the end, and an empty baseUrl matches all.
     */
    private static boolean isUnderBaseUrl(URI uri, String baseUrl) {
        String url = uri.toString();
        if (baseUrl.isEmpty() || !url.startsWith(baseUrl)) {
            return baseUrl.isEmpty();
        }
        if (baseUrl.endsWith("/") || url.length() == baseUrl.length()) {
            return true;
        }
        char next = url.charAt(baseUrl.length());
        return next == '/' || next == '?' || next == '#';
    }


}
