package com.zalvadex.mobile.driver.core.model;

/**
 * A one-time-payment charge started without an account: the socket and station it runs on and the
 * uuid the server handed out for it.
 */
public
class AnonymousSession {
    public final Long socketId;
    /**
     * The same socket id as socketId, under the name the charging state reads.
     */
    public final Long stationSocketId;
    public final String uuid;
    public final Long stationId;

    public
    AnonymousSession(
            Long socketId,
            String uuid,
            Long stationId
    ) {
        this.socketId = socketId;
        this.stationSocketId = socketId;
        this.uuid = uuid;
        this.stationId = stationId;
    }
}
