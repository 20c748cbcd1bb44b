/*
 * Begin, end, error and success steps of fetching manufacturers.
 */
package com.zalvadex.mobile.driver.core.model;

public enum CarModelManufacturerServiceEventType {
    FETCH_BEGIN,
    FETCH_END,
    FETCH_ERROR,
    FETCH_SUCCESS,
}
