/*
 * Lists the begin, end, success and error events of a state fetch.
 */
package com.zalvadex.mobile.driver.core.model;

public
enum StateServiceEventType {
    FETCH_BEGIN,
    FETCH_END,
    FETCH_SUCCESS,
    FETCH_ERROR,
}
