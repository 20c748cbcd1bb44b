package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto;
import com.zalvadex.mobile.core.service.ApiCallback;

import java.util.List;

/**
 * The driver's favourite stations, kept in memory while the driver is logged in.
 */
public interface FavouriteStationsService {

    void addStation(StationDto stationDto, ApiCallback<CustomerLandmarkDto> apiCallback);

    void clear();

    void findFavouriteStations(ApiCallback<List<StationDto>> apiCallback);

    /**
     * Reloads the favourites without telling anybody the result.
     */
    default void findFavouriteStations() {
        findFavouriteStations(new ApiCallback<List<StationDto>>() {
        });
    }

    void removeStation(StationDto stationDto, ApiCallback<StationDto> apiCallback);

    void setInitialFavStation(List<StationDto> favStations);

    StationDto getStationById(long stationId);
}
