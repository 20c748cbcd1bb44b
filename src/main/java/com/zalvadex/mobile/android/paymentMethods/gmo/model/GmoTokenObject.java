package com.zalvadex.mobile.android.paymentMethods.gmo.model;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * The token part of a GMO response. One token is asked for ("tokenNumber" 1), so the first is the
 * card's token.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class GmoTokenObject {

    public String[] token;

    /**
     * Returns null when the response holds no token.
     */
    public String getToken() {
        if (token == null || token.length == 0) {
            return null;
        }
        return token[0];
    }
}
