/*
 * Lists the begin, end, success and error events of a station charge transaction lookup.
 */
package com.zalvadex.mobile.driver.core.model;

public
enum StationChargeTransactionServiceEventType {

    FIND_BEGIN,
    FIND_END,
    FIND_SUCCESS,
    FIND_ERROR,
}
