/*
 * Declares four lookups, each answering with one result through an ApiCallback. Two find the
 * nearest station or the nearest site for a query object. The other two find a socket tied to a
 * charge, either for a caller identified only by a uuid or for the last active charge.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.enums.StationStatus;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.query.StationsInRadiusQueryInfo;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.service.ApiCallback;

/**
 * The station or site nearest to the driver, and the socket the driver is charging at.
 */
public interface NearestStationService {

    /**
     * Takes an explicit uuid and status, so the caller supplies the identity instead of relying on
     * a signed-in account.
     */
    void findCurrentlyChargingSocketsForAnonymous(String uuid, StationStatus stationStatus, ApiCallback<StationSocketDto> apiCallback);

    void findLastActiveChargeSocket(StationStatus preparingAndFinishingAs, ApiCallback<StationSocketDto> apiCallback);

    void findNearestSite(SiteMapDataQueryInfo siteMapDataQueryInfo, ApiCallback<SiteListDataDto> apiCallback);

    void findNearestStation(StationsInRadiusQueryInfo queryInfo, ApiCallback<StationDto> apiCallback);
}
