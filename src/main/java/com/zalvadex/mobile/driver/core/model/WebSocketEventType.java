/*
 * Holds the single web socket event, which marks that the connection was re-established.
 */
package com.zalvadex.mobile.driver.core.model;

public
enum WebSocketEventType {
    SOCKET_RECONNECTED
}
