/*
 * Declares a two-step list fetch over a generic item type T. First the ids inside map bounds are
 * fetched, optionally narrowed by a search query, or they are supplied through setIdsToPaginate.
 * Items are then loaded one page at a time by page index. The getters for the last query, current
 * page and last fetched items imply that state is kept between calls, which
 * fetchItemsWithLatestBounds and refreshLastFetchedIds then reuse.
 */
package com.zalvadex.mobile.driver.core.service;

import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;

import java.util.List;

/**
 * The stations or sites inside map bounds, fetched page by page for a list. Results are published
 * on the event bus.
 */
public abstract class OldInBoundsPagingService<T> {

    public abstract void clear();

    public abstract void reset();

    public abstract void fetchItemIdsInBounds(LatLngBounds bounds);

    public abstract void fetchItemIdsInBounds(LatLngBounds bounds, String searchQuery);

    public abstract void fetchItemsInPage(int pageIndex);

    public abstract void fetchItemsWithLatestBounds();

    public abstract void refreshLastFetchedIds();

    public abstract int getCurrentPageIndex();

    public abstract T getItemInRadius(Long id);

    /**
     * Takes a primitive long array, while setIdsToPaginate takes a List<Long>.
     */
    public abstract List<T> getItemsInBounds(long[] ids);

    public abstract List<T> getLastFetchedItemsInBounds();

    public abstract List<T> getStationsInRadius();

    public abstract String getLastSearchQuery();

    public abstract String getServiceId();

    public abstract void setServiceId(String serviceId);

    public abstract boolean hasMoreResults();

    public abstract boolean hasTooManyResults();

    public abstract boolean isFetching();

    public abstract void setFiltersDisabled(boolean filtersDisabled);

    public abstract void setIdsToPaginate(List<Long> ids);
}
