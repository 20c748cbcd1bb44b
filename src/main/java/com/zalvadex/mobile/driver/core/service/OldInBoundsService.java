package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.android.driver.view.map.MapClusterItem;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.service.ServiceProviderManager;

import java.util.List;

import javax.inject.Inject;

/**
 * The stations or sites on the visible part of the map, as map cluster items. Results are
 * published on the event bus. The fields are injected after construction.
 */
public abstract class OldInBoundsService {

    @Inject
    public ServiceProviderManager serviceProviderManager;

    @Inject
    public DriverPreferencesService driverPreferencesService;

    @Inject
    public ConfigurationManager configurationManager;

    public abstract void clear();

    public abstract void clearBoundsCache();

    public abstract void fetchItemInfo(Long id);

    public abstract void fetchItemInfo(Long id, boolean forceShowLoader, boolean overrideFilters);

    public abstract void fetchItemInfoWithoutFilters(Long id);

    public abstract void fetchItemOnSocketMessage(Long id);

    public abstract void fetchItemsByBounds(LocationDto southwest, LocationDto northeast);

    public abstract void resetAndFetchItemsByLastBounds();

    public abstract MapClusterItem<?> getItemInBounds(Long id);

    public abstract List<MapClusterItem<?>> getItemsInBounds();

    public abstract List<MapClusterItem<?>> getLastFetchedItemsInBounds();

    public abstract boolean isFetching();

    public abstract void setForceDisableFilter(boolean forceDisableFilter);
}
