/*
 * Holds the gateway reply, made of a result code array and an optional token object; getToken
 * returns null when the token object is absent.
 */
package com.zalvadex.mobile.android.paymentMethods.gmo.model;

public class GmoResponse {

    public GmoTokenObject tokenObject;

    public String[] resultCode;

    public String getToken() {

        if (tokenObject == null) {
            return null;
        } else {
            return tokenObject.getToken();
        }
    }


    public String[] getResultCode() {
        return resultCode;
    }
}
