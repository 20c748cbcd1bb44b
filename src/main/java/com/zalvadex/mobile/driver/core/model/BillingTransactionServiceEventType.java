/*
 * Steps of finding billing transactions and their line items.
 */
package com.zalvadex.mobile.driver.core.model;

public enum BillingTransactionServiceEventType {
    FIND_BEGIN,
    FIND_END,
    FIND_ERROR,
    FIND_LINE_END,
    FIND_LINE_ERROR,
    FIND_LINE_SUCCESS,
    FIND_SUCCESS,
}
