/*
 * Pages the sites inside a map rectangle in two phases. First fetchItemIdsInBounds asks the sites
 * API for every map point in the bounds and keeps their ids. Then fetchItemsInPage loads the
 * detailed list data for ten of those ids at a time. Loaded items go into an id-keyed cache that
 * the getters, the bus handler and the refresh calls read and update. Each network step publishes
 * InRadiusServiceEvent objects tagged with the service id, and the fetching flag stays true until
 * the last callback of a run clears it.
 */
package com.zalvadex.mobile.android.driver.service.map;

import android.app.Activity;
import android.content.Context;

import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.utils.SocketNotificationUtil;
import com.zalvadex.mobile.core.client.SitesApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;
import com.zalvadex.mobile.core.model.api.message.RefreshSiteMapDataDtoMessage;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.service.LocationService;
import com.zalvadex.mobile.core.service.ServiceProviderManager;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.InRadiusServiceEvent;
import com.zalvadex.mobile.driver.core.factory.SearchQueryFactory;
import com.zalvadex.mobile.driver.core.model.InRadiusServiceEventType;
import com.zalvadex.mobile.driver.core.service.ConfigurationManager;
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;

import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.logging.Logger;

import javax.inject.Inject;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import retrofit2.Response;

@Deprecated
public class AndroidSiteInBoundsPagingService extends OldInBoundsPagingService<SiteListDataDto> {

    /**
     * Number of ids requested per page; both the slice in fetchItemsInPage and the hasMoreResults
     * test use it.
     */
    private static final int PAGE_SIZE = 10;
    private static final String TAG = AndroidSiteInBoundsPagingService.class.getSimpleName();
    private static final Logger logger = Logger.getLogger(TAG);
    public ServiceProviderManager serviceProviderManager = null;
    public DriverPreferencesService driverPreferencesService = null;
    public ConfigurationManager configurationManager = null;
    public LocationService locationService = null;
    /**
     * Tag put on every published event; it is null until setServiceId is called and again after
     * clear.
     */
    String serviceId = null;
    /**
     * When true, getQueryInfo sends a bare query instead of one built from provider connectors and
     * driver preferences; the bounds search in fetchItemIdsInBounds does not read this flag.
     */
    boolean filtersDisabled = false;
    SitesApi sitesApi;
    MBassador<Event<?>> eventService;
    /**
     * Cache of loaded list data. As a LinkedHashMap it keeps first-insertion order, so
     * getStationsInRadius returns entries in that order, and a later put for the same key replaces
     * the value without moving it.
     */
    private Map<Long, SiteListDataDto> boundsIdToStationMap;
    /**
     * Holds the application context weakly; if it has been cleared, fetchItemIdsInBounds just
     * skips adding the driver location.
     */
    private WeakReference<Context> contextWeakReference;
    /**
     * All ids from the last bounds search, in response order. It stays null until a successful
     * bounds search or setIdsToPaginate, and fetchItemsInPage reads its size, so one of those must
     * run before paging.
     */
    private List<Long> lastFetchedStationIds;
    /**
     * Ids of every page loaded since the last bounds search; refreshLastFetchedIds re-requests
     * exactly these.
     */
    private List<Long> loadedIds = new ArrayList<Long>();
    /**
     * True from the start of a request until its callback finishes; a bounds search that finds ids
     * stays true through the chained page request.
     */
    private boolean fetching = false;
    /**
     * Recomputed after each successful page load; hasTooManyResults is only ever set to false in
     * this class.
     */
    private boolean hasMoreResults = false;
    private boolean hasTooManyResults = false;
    /**
     * Page most recently requested, reset to 0 by reset and clear.
     */
    private int currentPageIndex = 0;
    /**
     * Remembered so fetchItemsWithLatestBounds can repeat the last search.
     */
    private LatLngBounds lastFetchedBounds;
    /**
     * Items of the latest page or refresh. Each response replaces it as a whole, while single-site
     * updates edit it in place.
     */
    private List<SiteListDataDto> lastFetchedStationsInBounds;
    /**
     * Only overwritten by a non-null query, so a later search with null keeps the earlier text.
     */
    private String lastSearchQuery;

    @Inject
    public AndroidSiteInBoundsPagingService(Context context,
                                            MBassador<Event<?>> eventService,
                                            ApiService apiService,
                                            DriverPreferencesService driverPreferencesService,
                                            LocationService locationService,
                                            ConfigurationManager configurationManager,
                                            ServiceProviderManager serviceProviderManager) {
        this.configurationManager = configurationManager;
        this.locationService = locationService;
        this.serviceProviderManager = serviceProviderManager;
        this.driverPreferencesService = driverPreferencesService;
        // Only the application context is kept, never the context object passed in.
        this.contextWeakReference = new WeakReference<>(
                context.getApplicationContext());
        this.sitesApi = apiService.getSitesApi();
        this.eventService = eventService;
        this.boundsIdToStationMap = new LinkedHashMap<>();
        this.lastFetchedStationsInBounds = new ArrayList<>();
        // Registers handleMessage with the bus; without this, refresh messages never reach this
        // service.
        eventService.subscribe(this);
    }

    /**
     * Returns everything to a fresh state: besides what reset drops, it discards both id lists,
     * the service id and the filter switch.
     */
    @Override
    public void clear() {
        ObjUtil.clearMap(this.boundsIdToStationMap);
        ObjUtil.clearList(this.lastFetchedStationIds);
        ObjUtil.clearList(this.loadedIds);
        ObjUtil.clearList(this.lastFetchedStationsInBounds);
        this.lastFetchedBounds = null;
        this.hasMoreResults = false;
        this.hasTooManyResults = false;
        this.currentPageIndex = 0;
        this.serviceId = null;
        this.filtersDisabled = false;
    }

    /**
     * Bounds search without query text; lastSearchQuery keeps its previous value.
     */
    @Override
    public void fetchItemIdsInBounds(LatLngBounds bounds) {
        this.fetchItemIdsInBounds(bounds, null);
    }

    /**
     * Reloads one site after a refresh message and splices it into the current page list at the
     * position of the entry it replaces. For example, [A, B, C] with B reloaded becomes [A, B',
     * C]. If no entry matches, the new item goes to the front.
     */
    public void fetchItemInfoOnMessage(final Long stationId) {
        SiteMapDataQueryInfo mapDataQueryInfo = getQueryInfo();
        mapDataQueryInfo.setFilterBySiteIds(Collections.singletonList(stationId));

        sitesApi.findSiteListDataBySiteIds(mapDataQueryInfo, new ZalvadexCallback<ControllerResponse<List<SiteListDataDto>>>() {

            @Override
            public void success(ControllerResponse<List<SiteListDataDto>> responseObject,
                                Response response) {
                List<SiteListDataDto> stations = responseObject.getData();
                if (stations != null && !stations.isEmpty()) {
                    SiteListDataDto station = stations.get(0);
                    // Here the cache key is the returned item's site id.
                    boundsIdToStationMap.put(station.getSiteId(), station);

                    int indexToReplace = 0;

                    for (Iterator<SiteListDataDto> it = lastFetchedStationsInBounds
                            .iterator(); it.hasNext(); ) {
                        SiteListDataDto currentStation = it.next();
                        // An entry matches when its site id equals the new item's id.
                        if (!Objects.equals(currentStation.getSiteId(), station.getId()))
                            continue;
                        indexToReplace = lastFetchedStationsInBounds
                                .indexOf(currentStation);
                        it.remove();
                        break;
                    }
                    // indexOf runs before removal, so a found index is at most the reduced size
                    // and the insert at that index stays in range.
                    if (indexToReplace < 0
                            || indexToReplace > lastFetchedStationsInBounds.size()) {
                        indexToReplace = 0; // place in front if not found in list
                        // or not in range
                    }
                    lastFetchedStationsInBounds.add(indexToReplace, station);
                    // A single-site update publishes a status event rather than any FETCH event.
                    eventService.publish(new InRadiusServiceEvent(getServiceId(),
                            InRadiusServiceEventType.SITE_STATUS_UPDATE));
                } else {
                    eventService.publish(new InRadiusServiceEvent(getServiceId(),
                            InRadiusServiceEventType.SITE_STATUS_ERROR));
                }
            }

            @Override
            public void onFailure(Throwable e, Response errorResponse) {
                eventService.publish(new InRadiusServiceEvent(getServiceId(),
                        InRadiusServiceEventType.SITE_STATUS_ERROR));
            }
        });
    }

    /**
     * Loads the list data for page pageIndex from lastFetchedStationIds. With 23 ids, page 2
     * covers indexes 20 to 22, and a page past the end sends an empty id filter.
     */
    @Override
    public void fetchItemsInPage(int pageIndex) {
        this.fetching = true;
        List<Long> stationIds = new ArrayList<Long>();
        int totalResultsCount = this.lastFetchedStationIds.size();
        int fromIndex = pageIndex * PAGE_SIZE;
        int toIndex = fromIndex + PAGE_SIZE;
        // Clamps the last page; without this, get would throw for indexes past the end.
        if (toIndex > totalResultsCount) {
            toIndex = totalResultsCount;
        }
        for (int i = fromIndex; i < toIndex; i++) {
            stationIds.add(this.lastFetchedStationIds.get(i));
        }
        // Set before the request, because the callback's hasMoreResults test reads the field, not
        // the argument.
        this.currentPageIndex = pageIndex;
        SiteMapDataQueryInfo mapDataQueryInfo = getQueryInfo();
        mapDataQueryInfo.setFilterBySiteIds(stationIds);

        sitesApi.findSiteListDataBySiteIds(mapDataQueryInfo,
                new ZalvadexCallback<ControllerResponse<List<SiteListDataDto>>>() {
                    @Override
                    public void success(
                            ControllerResponse<List<SiteListDataDto>> responseObject,
                            Response response) {
                        if (responseObject != null && responseObject.isSuccess()
                                && responseObject.getData() != null) {
                            List<SiteListDataDto> stations = responseObject.getData();

                            for (SiteListDataDto station : stations) {
                                // Cached under getId, the key that getItemInRadius and
                                // getItemsInBounds look up.
                                boundsIdToStationMap.put(station.getId(), station);
                            }
                            // Replaces the page list instead of appending, so it holds only this
                            // page.
                            AndroidSiteInBoundsPagingService.this.lastFetchedStationsInBounds = stations;

                            // With 23 ids, page 1 gives 20 < 23, so more results remain; page 2
                            // gives 30 < 23, so none remain.
                            hasMoreResults = ((currentPageIndex + 1) * PAGE_SIZE) < totalResultsCount;
                            hasTooManyResults = false;
                            // Ids are recorded only after a successful load, so
                            // refreshLastFetchedIds never re-requests a page that failed.
                            loadedIds.addAll(stationIds);
                            eventService.publish(new InRadiusServiceEvent(
                                    getServiceId(),
                                    InRadiusServiceEventType.FETCH_SUCCESS));
                        } else {
                            eventService.publish(new InRadiusServiceEvent(getServiceId(),
                                    InRadiusServiceEventType.FETCH_ERROR));
                        }
                        // FETCH_END follows both outcomes, and fetching is cleared only after the
                        // events are published.
                        eventService.publish(new InRadiusServiceEvent(getServiceId(),
                                InRadiusServiceEventType.FETCH_END));
                        fetching = false;
                    }

                    @Override
                    public void onFailure(Throwable e, Response errorResponse) {
                        eventService.publish(new InRadiusServiceEvent(getServiceId(),
                                InRadiusServiceEventType.FETCH_ERROR));
                        eventService.publish(new InRadiusServiceEvent(getServiceId(),
                                InRadiusServiceEventType.FETCH_END));
                        fetching = false;
                    }
                });
    }

    @Override
    public void fetchItemsWithLatestBounds() {
        // Repeats the last bounds search with the stored query text; it does nothing before the
        // first search or after reset or clear.
        if (this.lastFetchedBounds != null) {
            this.fetchItemIdsInBounds(lastFetchedBounds, this.lastSearchQuery);
        }
    }

    @Override
    public List<SiteListDataDto> getItemsInBounds(long[] index) {
        // Returns cached items for the given ids in the same order, skipping ids that are not
        // loaded.
        List<SiteListDataDto> stations = new ArrayList<>();
        for (long stationId : index) {
            SiteListDataDto station = this.boundsIdToStationMap.get(stationId);
            if (station != null) {
                stations.add(station);
            }
        }
        return stations;
    }

    /**
     * Query used for page, refresh and single-site requests; the bounds search builds its own.
     */
    SiteMapDataQueryInfo getQueryInfo() {
        if (filtersDisabled) {
            return new SiteMapDataQueryInfo();
        }
        return SearchQueryFactory.createSiteMapDataQueryInfo(serviceProviderManager.getServiceProviderConnectors(),
                driverPreferencesService);
    }

    @Handler
    public void handleMessage(RefreshSiteMapDataDtoMessage mapData) {
        Long id = mapData.getSiteListDataDto().getSiteId();
        if (!boundsIdToStationMap.containsKey(id))
            return;
        SiteListDataDto cachedSiteListData = boundsIdToStationMap.get(id);

        if (SocketNotificationUtil.shouldRefreshSite(mapData, cachedSiteListData)) {
            this.fetchItemInfoOnMessage(mapData.getSiteListDataDto().getSiteId());
        }
    }

    @Override
    public void refreshLastFetchedIds() {
        if (this.loadedIds.isEmpty()) {
            return;
        }
        this.fetching = true;
        SiteMapDataQueryInfo query = getQueryInfo();
        query.setFilterBySiteIds(this.loadedIds);

        sitesApi.findSiteListDataBySiteIds(query, new ZalvadexCallback<ControllerResponse<List<SiteListDataDto>>>() {

            @Override
            public void onFailure(Throwable e, Response arg1) {
                eventService.publish(new InRadiusServiceEvent(getServiceId(), InRadiusServiceEventType.REFRESH_ERROR));
                eventService.publish(new InRadiusServiceEvent(getServiceId(), InRadiusServiceEventType.REFRESH_END));
                fetching = false;

            }

            @Override
            public void success(ControllerResponse<List<SiteListDataDto>> response, Response arg1) {
                if (response != null && response.isSuccess() && response.getData() != null) {
                    List<SiteListDataDto> stations = response.getData();
                    for (SiteListDataDto station : stations) {
                        boundsIdToStationMap.put(station.getId(), station);
                    }
                    // Unlike the page callback, this list can hold several pages' worth of items.
                    lastFetchedStationsInBounds = stations;
                    eventService.publish(new InRadiusServiceEvent(getServiceId(), InRadiusServiceEventType.REFRESH_SUCCESS));
                } else {
                    eventService.publish(new InRadiusServiceEvent(getServiceId(), InRadiusServiceEventType.REFRESH_ERROR));
                }
                // REFRESH_END follows both outcomes, just as FETCH_END does for page loads.
                eventService.publish(new InRadiusServiceEvent(getServiceId(), InRadiusServiceEventType.REFRESH_END));
                fetching = false;
            }
        });

    }

    @Override
    public void reset() {
        this.currentPageIndex = 0;
        this.hasMoreResults = false;
        this.hasTooManyResults = false;
        this.lastFetchedBounds = null;
        this.boundsIdToStationMap.clear();
        this.lastFetchedStationsInBounds.clear();
    }

    @Override
    public void fetchItemIdsInBounds(LatLngBounds bounds, String searchQuery) {
        // reset sets currentPageIndex to 0, which the success path below passes to
        // fetchItemsInPage.
        reset();
        SiteMapDataQueryInfo query = SearchQueryFactory.createSiteMapDataQueryInfo(
                serviceProviderManager.getServiceProviderConnectors(),
                driverPreferencesService);

        query.setFilterByBounds(bounds);
        // The driver location is added only when the context is still alive and cluster mode is
        // off; it is also skipped when there is no current activity or no location fix.
        if (contextWeakReference.get() != null
                && !configurationManager.isSiteMapDataClusterMode()) {
            // This cast requires the application context to be a ZalvadexApplication, or it throws
            // ClassCastException.
            final ZalvadexApplication application = (ZalvadexApplication) contextWeakReference
                    .get().getApplicationContext();

            final Activity activity = application.getCurrentActivity();

            if (activity != null) {
                LocationDto locationDto = locationService.getLocation(activity);
                if (locationDto != null) {
                    query.setFilterByLatitude(BigDecimal.valueOf(locationDto
                            .getLatitude()));
                    query.setFilterByLongitude(BigDecimal.valueOf(locationDto
                            .getLongitude()));
                }
            }
        }
        this.fetching = true;
        this.lastFetchedBounds = bounds;
        if (searchQuery != null) {
            this.lastSearchQuery = searchQuery;
        }
        // Cleared so that loadedIds describes only pages of this search.
        this.loadedIds.clear();
        // FETCH_BEGIN is published before the request, so listeners always see it before the END
        // event.
        eventService.publish(new InRadiusServiceEvent(this.getServiceId(),
                InRadiusServiceEventType.FETCH_BEGIN));
        sitesApi.findSitesInBounds(query, new ZalvadexCallback<ControllerResponse<List<SiteMapDataDto>>>() {
            @Override
            public void success(
                    ControllerResponse<List<SiteMapDataDto>> responseObject,
                    Response response) {
                if (responseObject != null && responseObject.isSuccess()
                        && responseObject.getData() != null) {
                    List<Long> stationIds = new ArrayList<Long>();
                    for (SiteMapDataDto point : responseObject.getData()) {
                        // clusters are identified by their site id
                        if (ObjUtil.isTrue(point.isCluster())) {
                            // A cluster point contributes its site id and a single site its own
                            // id, so the later page query mixes both kinds of id.
                            stationIds.add(point.getSiteId());
                        } else {
                            stationIds.add(point.getId());
                        }

                    }
                    // Stored even when empty, so fetchItemsInPage sees a valid list.
                    AndroidSiteInBoundsPagingService.this.lastFetchedStationIds = stationIds;
                    if (AndroidSiteInBoundsPagingService.this.lastFetchedStationIds
                            .size() > 0) {
                        // fetching stays true, and FETCH_END is left to the page callback.
                        fetchItemsInPage(currentPageIndex);
                    } else {
                        // An empty area counts as a successful fetch with no pages to load.
                        fetching = false;
                        eventService.publish(new InRadiusServiceEvent(
                                getServiceId(),
                                InRadiusServiceEventType.FETCH_SUCCESS));
                        eventService.publish(new InRadiusServiceEvent(
                                getServiceId(),
                                InRadiusServiceEventType.FETCH_END));
                    }
                } else {
                    fetching = false;
                    eventService.publish(new InRadiusServiceEvent(getServiceId(),
                            InRadiusServiceEventType.FETCH_ERROR));
                    eventService.publish(new InRadiusServiceEvent(getServiceId(),
                            InRadiusServiceEventType.FETCH_END));
                }
            }

            @Override
            public void onFailure(Throwable e, Response errorResponse) {
                eventService.publish(new InRadiusServiceEvent(getServiceId(),
                        InRadiusServiceEventType.FETCH_ERROR));
                eventService.publish(new InRadiusServiceEvent(getServiceId(),
                        InRadiusServiceEventType.FETCH_END));
                fetching = false;
            }
        });
    }

    @Override
    public SiteListDataDto getItemInRadius(Long stationId) {
        // Returns null for ids whose page has not been loaded.
        return this.boundsIdToStationMap.get(stationId);
    }

    @Override
    public int getCurrentPageIndex() {
        return currentPageIndex;
    }

    @Override
    public List<SiteListDataDto> getLastFetchedItemsInBounds() {
        // Returns the live list, not a copy; later responses replace the field, so a caller
        // holding this reference keeps the previous items.
        return this.lastFetchedStationsInBounds;
    }

    @Override
    public String getLastSearchQuery() {
        return this.lastSearchQuery;
    }

    @Override
    public String getServiceId() {
        return serviceId;
    }

    @Override
    public List<SiteListDataDto> getStationsInRadius() {
        // Returns a copy in cache insertion order, so callers may change it freely.
        return new ArrayList<SiteListDataDto>(this.boundsIdToStationMap.values());
    }

    @Override
    public boolean hasMoreResults() {
        return hasMoreResults;

    }

    @Override
    public boolean hasTooManyResults() {
        return hasTooManyResults;
    }

    @Override
    public boolean isFetching() {
        return fetching;
    }

    @Override
    public void setFiltersDisabled(boolean filtersDisabled) {
        this.filtersDisabled = filtersDisabled;

    }

    @Override
    public void setIdsToPaginate(List<Long> ids) {
        // Replaces the id list that fetchItemsInPage slices, so a caller can page through ids it
        // supplies instead of running a bounds search; caches and paging position are left as they
        // are.
        this.lastFetchedStationIds = ids;
    }

    @Override
    public void setServiceId(String serviceId) {
        // This value tags every event published after this call, including those from requests
        // already in flight.
        this.serviceId = serviceId;

    }

}
