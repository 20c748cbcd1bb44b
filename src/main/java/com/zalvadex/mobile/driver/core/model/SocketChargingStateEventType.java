/*
 * Lists the event kinds a socket's charging flow can report: begin, end, success and error for
 * each of the six operations below, a rejected outcome that only start charge has, and single
 * events for the start-approval timeout, the charging counter's tick and fetch, allowed-operation
 * updates, socket validation errors and the end of a long charge session.
 */
package com.zalvadex.mobile.driver.core.model;

public
enum SocketChargingStateEventType {

    /* Start charge */
    START_CHARGE_BEGIN,
    START_CHARGE_END,
    START_CHARGE_SUCCESS,
    START_CHARGE_ERROR,
    START_CHARGE_REJECTED,

    /* Stop charge */
    STOP_CHARGE_BEGIN,
    STOP_CHARGE_END,
    STOP_CHARGE_SUCCESS,
    STOP_CHARGE_ERROR,

    /* Start charge now */
    START_CHARGE_NOW_BEGIN,
    START_CHARGE_NOW_END,
    START_CHARGE_NOW_SUCCESS,
    START_CHARGE_NOW_ERROR,

    /* Reserve now */
    RESERVE_NOW_BEGIN,
    RESERVE_NOW_END,
    RESERVE_NOW_SUCCESS,
    RESERVE_NOW_ERROR,

    /* Cancel reservation */
    CANCEL_RESERVATION_BEGIN,
    CANCEL_RESERVATION_END,
    CANCEL_RESERVATION_SUCCESS,
    CANCEL_RESERVATION_ERROR,

    /* Boost */
    BOOST_BEGIN,
    BOOST_END,
    BOOST_SUCCESS,
    BOOST_ERROR,

    APPROVE_START_CHARGE_TIMEOUT,

    CHARGING_COUNTER_TICK,
    CHARGING_COUNTER_FETCHED,

    ALLOWED_SOCKET_OPERATION_UPDATE,
    SOCKET_VALIDATION_ERROR,

    LONG_CHARGE_SESSION_IS_OVER
}
