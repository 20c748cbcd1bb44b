/*
 * Tracks four startup checks and reports the app ready only once all of them have passed. Only the
 * version flag can be set back to false; the other setters can only set their flag to true.
 */
package com.zalvadex.mobile.core.model;

import android.util.Log;

public class AppInitializationStatus {
    private boolean versionOk = false;
    private boolean appVersionOk = false;
    private boolean dataReady = false;
    private boolean locationOk = false;


    public void setAppVersionOk() {
        appVersionOk = true;
        log("app version checked");
    }

    public void setLocationOk() {
        locationOk = true;
        log("setLocationOk");
    }

    /**
     * Boolean setter method of versionOk
     *
     * @param b
     */
    public void setVersionOk(boolean b) {

        versionOk = b;
        log("version " + (b ? "OK" : " error"));

    }

    /**
     * All four flags must be true; for example, version, app version and location set without data
     * ready still gives false.
     */
    public boolean isAppReady() {
        return (versionOk && appVersionOk && locationOk &&  dataReady);
    }

    public boolean isAppVersionOk() {
        return appVersionOk;
    }

    public boolean isLocationOk() {
        return locationOk;
    }

    public boolean isVersionOk() {
        return versionOk;
    }

    /**
     * Same as isVersionOk; with setVersionOk it forms the versionOk property.
     */
    public boolean getVersionOk() {
        return versionOk;
    }

    public void log(String s) {
        Log.d("PREPS", s);
    }

    /**
     * Unlike the other setters, this one logs nothing.
     */
    public void setDataReady() {
        dataReady = true;
    }
}
