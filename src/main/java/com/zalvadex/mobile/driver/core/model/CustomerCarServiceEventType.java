/*
 * Begin, end, error and success steps for creating, deleting, finding and updating the customer's
 * cars.
 */
package com.zalvadex.mobile.driver.core.model;

public enum CustomerCarServiceEventType {
    CREATE_BEGIN,
    CREATE_END,
    CREATE_ERROR,
    CREATE_SUCCESS,
    DELETE_BEGIN,
    DELETE_END,
    DELETE_ERROR,
    DELETE_SUCCESS,
    FIND_BEGIN,
    FIND_END,
    FIND_ERROR,
    FIND_SUCCESS,
    UPDATE_BEGIN,
    UPDATE_END,
    UPDATE_ERROR,
    UPDATE_SUCCESS,
}
