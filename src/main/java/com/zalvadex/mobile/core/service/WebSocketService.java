package com.zalvadex.mobile.core.service;

import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;

import java.util.List;

import javax.inject.Inject;

/**
 * The web socket to the API server, which pushes live updates of the stations the driver looks at.
 * The fields are injected after construction.
 */
public abstract class WebSocketService {

    @Inject
    public SystemPreferencesService preferencesService;
    @Inject
    public ApiService apiService;
    @Inject
    public TokenService tokenService;
    @Inject
    public ConfigurationManager configurationManager;

    /**
     * Connects when enabled and disconnects otherwise.
     */
    public abstract void setEnabled(boolean enabled);

    /**
     * Tells the server which station the driver looks at, so its updates are pushed.
     */
    public abstract void sendViewedStationId(Long id);

    public abstract void sendViewedStationIds(List<Long> ids);

    public abstract void sendViewedStations(List<StationDto> stations);

    public abstract void sendNoStationsViewed();
}
