/*
 * Event for station loading, built by one of four constructors that decide which payload fields
 * are set. Error and connected are added later through setters. Listeners switch on the type and
 * read the entity, socket or estimation that the chosen constructor filled.
 */
package com.zalvadex.mobile.driver.core.event.service;

import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.error.ErrorMessage;
import com.zalvadex.mobile.core.model.api.station.BillingChargingEstimationDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.driver.core.model.StationServiceEventType;

/**
 * A step of loading a station. A fetched station or socket is the event's entity; a socket found
 * by scanning its code is marked connected.
 */
public class StationServiceEvent extends Event<Object> {

    private final StationServiceEventType type;
    /**
     * Holds either a StationDto or a StationSocketDto, depending on the constructor; it is null
     * for the type-only and estimation constructors.
     */
    private PersistentEntityDto entity;
    private StationSocketDto stationSocket;
    private BillingChargingEstimationDto estimation;
    private ErrorMessage error;
    /**
     * False unless setConnected is called.
     */
    private boolean connected;

    public StationServiceEvent(StationServiceEventType type) {
        this.type = type;
    }

    public StationServiceEvent(StationServiceEventType type, StationDto station) {
        this.type = type;
        this.entity = station;
    }

    /**
     * The socket is stored twice, as the generic entity and as the typed socket, so both getters
     * return the same object.
     */
    public StationServiceEvent(StationServiceEventType type, StationSocketDto stationSocket) {
        this.type = type;
        this.entity = stationSocket;
        this.stationSocket = stationSocket;
    }

    /**
     * The type is always ESTIMATION_UPDATE here, and entity and socket stay null.
     */
    public StationServiceEvent(BillingChargingEstimationDto estimation) {
        this.type = StationServiceEventType.ESTIMATION_UPDATE;
        this.estimation = estimation;
    }

    public StationServiceEventType getType() {
        return type;
    }

    public PersistentEntityDto getEntity() {
        return entity;
    }

    public StationSocketDto getStationSocket() {
        return stationSocket;
    }

    public BillingChargingEstimationDto getEstimation() {
        return estimation;
    }

    public ErrorMessage getError() {
        return error;
    }

    public void setError(ErrorMessage error) {
        this.error = error;
    }

    public boolean getConnected() {
        return connected;
    }

    public void setConnected(boolean connected) {
        this.connected = connected;
    }
}
