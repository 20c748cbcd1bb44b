package com.zalvadex.mobile.android.core.utils;

import java.net.URI;

public class UrlUtils {

    /**
     * The URI's host. java.net.URI gives no host for names it does not accept as host names, such
     * as "api_server:8080"; the host is then read from the authority, without user info and port.
     */
    public static String getHost(URI uri) {
        if (uri.getHost() != null) return uri.getHost();
        String authority = uri.getAuthority();
        if (authority == null) return null;
        int at = authority.lastIndexOf('@');
        if (at >= 0) authority = authority.substring(at + 1);
        int colon = authority.lastIndexOf(':');
        return colon >= 0 ? authority.substring(0, colon) : authority;
    }
}
