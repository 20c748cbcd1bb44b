/*
 * Begin, end, error and success steps for deleting, finding and updating payment methods and for
 * choosing the default one.
 */
package com.zalvadex.mobile.driver.core.model;

public enum PaymentMethodServiceEventType {
    DELETE_BEGIN,
    DELETE_END,
    DELETE_ERROR,
    DELETE_SUCCESS,
    FIND_BEGIN,
    FIND_END,
    FIND_ERROR,
    FIND_SUCCESS,
    SET_DEFAULT_BEGIN,
    SET_DEFAULT_END,
    SET_DEFAULT_ERROR,
    SET_DEFAULT_SUCCESS,
    UPDATE_BEGIN,
    UPDATE_END,
    UPDATE_ERROR,
    UPDATE_SUCCESS,
}
