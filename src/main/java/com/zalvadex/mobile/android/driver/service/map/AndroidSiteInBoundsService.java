/*
 * Keeps a client-side cache of map sites loaded from the sites API by visible bounds, and reports
 * progress and results as InBoundsServiceEvent on the MBassador bus. fetchItemsByBounds widens the
 * cached LatLngBounds. When the viewport leaves that area, or cluster mode is on, it sends a
 * findSitesInBounds request through the debouncer, and a successful reply fills
 * boundsIdToStationMap and lastFetchedStationsByBounds. fetchItemInfo loads the station list of
 * one site. handleMessage reacts to bus refresh messages only for site ids already in the map.
 */
package com.zalvadex.mobile.android.driver.service.map;

import com.zalvadex.mobile.android.core.utils.SocketNotificationUtil;
import com.zalvadex.mobile.android.driver.view.map.MapClusterItem;
import com.zalvadex.mobile.android.driver.view.map.SiteMapClusterItem;
import com.zalvadex.mobile.core.client.SitesApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.message.RefreshSiteMapDataDtoMessage;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.site.SiteMapDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.ApiService;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.InBoundsServiceEvent;
import com.zalvadex.mobile.driver.core.factory.SearchQueryFactory;
import com.zalvadex.mobile.driver.core.model.InBoundsServiceEventType;
import com.zalvadex.mobile.driver.core.service.OldInBoundsService;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Logger;

import net.engio.mbassy.bus.MBassador;
import net.engio.mbassy.listener.Handler;

import retrofit2.Call;
import retrofit2.Response;

@Deprecated
public class AndroidSiteInBoundsService extends OldInBoundsService {
	private static final Logger logger = Logger.getLogger(AndroidSiteInBoundsService.class.getSimpleName());
	private static final String TAG = AndroidSiteInBoundsService.class.getSimpleName();


	/**
	 * Currently running fetch operation.
	 * <br>
	 * Can be used for cancelling, or checking if executing.
	 */
	private Call currentFetch = null;
	/**
	 * When true, bounds queries use an empty SiteMapDataQueryInfo and fetchItemInfo forces
	 * clearFilster, so driver preference filters are skipped; the change applies from the next
	 * query.
	 */
	private boolean forceDisableFilter = false;
	/**
	 * Each bounds request runs through attempt on this debouncer rather than being sent directly,
	 * so when and how often it reaches the backend is decided there.
	 */
	private MapFetchDebouncer mapFetchDebouncer = new MapFetchDebouncer();


	// ================================================================================
	// Members, Constructor
	// ================================================================================


	SitesApi sitesApi;
	MBassador<Event<?>> eventService;
	/**
	 * Union of every area requested since the last clear; a later viewport lying wholly inside it
	 * skips the network unless cluster mode is on.
	 */
	private LatLngBounds cachedBounds;
	/**
	 * Keyed by SiteMapDataDto id; entries are added or replaced on each successful bounds fetch
	 * and removed only by clear or clearBoundsCache, so it grows with every site seen.
	 */
	private Map<Long, MapClusterItem<?>> boundsIdToStationMap;

	/**
	 * Replaced as a whole by each successful bounds fetch, so it holds only the latest response's
	 * items.
	 */
	private List<MapClusterItem<?>> lastFetchedStationsByBounds;


	public AndroidSiteInBoundsService(MBassador<Event<?>> eventService, ApiService service) {
		sitesApi = service.getSitesApi();
		this.eventService = eventService;
		this.cachedBounds = null;
		this.boundsIdToStationMap = new HashMap<>();
		this.lastFetchedStationsByBounds = new ArrayList<MapClusterItem<?>>();

		// Subscribing registers the @Handler method handleMessage for RefreshSiteMapDataDtoMessage
		// on the bus.
		eventService.subscribe(this);
	}



	// ================================================================================
	// Public Methods
	// ================================================================================


	@Override
	public void clear() {
		this.cachedBounds = null;
		ObjUtil.clearMap(this.boundsIdToStationMap);
		ObjUtil.clearList(this.lastFetchedStationsByBounds);

	}//clear


	@Override
	public void clearBoundsCache(){
		// Resets the same three pieces of state as clear; with cachedBounds null, the next
		// fetchItemsByBounds always queries.
		this.boundsIdToStationMap.clear();
		this.lastFetchedStationsByBounds.clear();
		this.cachedBounds = null;
	}//clearBoundsCache


	@Override
	public void fetchItemInfo(Long stationId) {
		// Not searching, and filters apply unless forceDisableFilter is set.
		fetchItemInfo(stationId, false, false);
	}

	public void fetchItemInfoOnMessage(Long stationId) {
		//WARN: This works with site ids!

		final SiteMapDataQueryInfo searchInfo = SearchQueryFactory.createSiteMapDataQueryInfo(serviceProviderManager.getServiceProviderConnectors(), driverPreferencesService);
		// The id is sent as a one-element site-id filter, so at most the first result below is
		// used.
		searchInfo.setFilterBySiteIds(Arrays.asList(stationId));

		sitesApi.findSiteListDataBySiteIds(searchInfo, new ZalvadexCallback<ControllerResponse<List<SiteListDataDto>>>() {
			@Override
			public void success(ControllerResponse<List<SiteListDataDto>> response, Response rawResponse) {
				if (response == null)
					return;

				List<SiteListDataDto> responseData = response.getData();
				if (responseData == null || responseData.isEmpty()) {
					return;
				}

				SiteListDataDto reloadResponseDto = responseData.get(0);
				InBoundsServiceEvent siteStatusUpdateEvent = new InBoundsServiceEvent(InBoundsServiceEventType.SITE_STATUS_UPDATE);
				siteStatusUpdateEvent.setData(reloadResponseDto);
				siteStatusUpdateEvent.setSessionId(reloadResponseDto.getSiteId());
				// Failures and empty replies publish nothing; only a found site produces
				// SITE_STATUS_UPDATE, with the site id as session id.
				eventService.publish(siteStatusUpdateEvent);
			}//success

			@Override
			public void onFailure(Throwable error, Response rawResponse) {
			}//failure
		});
	}//fetchItemInfoOnMessage


	@Override
	public void fetchItemsByBounds(LocationDto begin, LocationDto end) {
		// Read on every call; in cluster mode the containment check is bypassed and cachedBounds
		// is overwritten rather than merged.
		final boolean inBoundsModeCluster = configurationManager.isSiteMapDataClusterMode();
		final LatLng beginLatLng = new LatLng(begin.getLatitude(), begin.getLongitude());
		final LatLng endLatLng = new LatLng(end.getLatitude(), end.getLongitude());


		// if cached won't contain bounds, perform a query
		if (this.cachedBounds == null || !this.cachedBounds.contains(beginLatLng) || !this.cachedBounds.contains(endLatLng) || inBoundsModeCluster) {
			// calculate enlarged bounds to cover current visible region
			if (this.cachedBounds != null && !inBoundsModeCluster) {
				// merge
				this.cachedBounds = LatLngBounds.builder().
						include(this.cachedBounds.northeast).
						include(this.cachedBounds.southwest).
						include(beginLatLng).
						include(endLatLng).
						build();
			} else {
				// override
				this.cachedBounds = LatLngBounds.builder().
						include(beginLatLng).
						include(endLatLng).
						build();
			}//if


			// create query
			final com.zalvadex.mobile.core.model.api.geo.LatLngBounds searchByBoundsRequest = new com.zalvadex.mobile.core.model.api.geo.LatLngBounds(begin.getLatitude(), begin.getLongitude(), end.getLatitude(), end.getLongitude());
			final SiteMapDataQueryInfo searchInfo = forceDisableFilter ? new SiteMapDataQueryInfo() : SearchQueryFactory.createSiteMapDataQueryInfo(serviceProviderManager.getServiceProviderConnectors(), driverPreferencesService);
			// The request carries only the viewport corners, not the merged cache: with cached SW
			// (0,0) NE (10,10) and a viewport from (12,5) to (8,2), cachedBounds becomes SW (0,0)
			// NE (12,10) but the query covers only (12,5)–(8,2).
			searchInfo.setFilterByBounds(searchByBoundsRequest);


			// debounce requests before hitting the backend
			mapFetchDebouncer.attempt(() -> {

				// Cancelling the earlier in-flight request keeps its result from landing after
				// newer ones; its failure callback is filtered out below.
				if (this.currentFetch != null) {//cancel if any
					this.currentFetch.cancel();
				}

				eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_BEGIN));

				// calculate and broadcast
				final Call[] thisFetch = new Call[1];
				// A one-element array lets the anonymous callback refer to its own Call, which is
				// only known after the callback object has been built; a plain local would have to
				// be effectively final.
				thisFetch[0] = this.currentFetch = sitesApi.findSitesInBounds(searchInfo, new ZalvadexCallback<ControllerResponse<List<SiteMapDataDto>>>() {
					@Override
					public void success(ControllerResponse<List<SiteMapDataDto>> response, Response rawResponse) {
						// A null response, an unsuccessful one, or null data publishes
						// FETCH_ERROR, carrying the error type when a response exists; FETCH_END
						// follows in both branches.
						if (response == null || !response.isSuccess() || response.getData() == null) {
							InBoundsServiceEvent error = new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ERROR);
							error.setErrorType(response == null ? null : response.getErrorType());
							eventService.publish(error);

						} else {
							List<SiteMapDataDto> searchByBoundsResponseList = response.getData();
							List<MapClusterItem<?>> temp = new ArrayList<>();
							for (SiteMapDataDto searchByBoundsResponseDto : searchByBoundsResponseList) {
								SiteMapClusterItem stationClusterItem = new SiteMapClusterItem(searchByBoundsResponseDto,
										configurationManager.showDifferentMapPinForL2(), configurationManager.getStationStatusDriverSideShowsPreparingAndFinishingAs());

								temp.add(stationClusterItem);
								// Items are stored by id, so a site returned again replaces its
								// earlier cluster item instead of duplicating it.
								boundsIdToStationMap.put(searchByBoundsResponseDto.getId(), stationClusterItem);
							}


							lastFetchedStationsByBounds = temp;
							eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_SUCCESS));
						}

						eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_END));

						currentFetch = null;

					}//success

					@Override
					public void onFailure(Throwable error, Response rawResponse) {
						// A failure from a call that is no longer current, such as one cancelled
						// above, is ignored so it emits no FETCH_ERROR or FETCH_END; if
						// thisFetch[0] is still null, the failure is treated as current.
						if (thisFetch[0] != null && thisFetch[0] != currentFetch) {
							return;
						}
						eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ERROR));
						eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_END));
						currentFetch = null;
					}//failure
				});

			});



		}//if

	}//fetchItemsByBounds


	@Handler
	public void handleMessage(RefreshSiteMapDataDtoMessage message) {
		// The message carries a site id, which is also the key used in boundsIdToStationMap.
		final Long id = message.getSiteListDataDto().getSiteId();

		//check if event relevant
		if (!boundsIdToStationMap.containsKey(id)) {
			// Messages about sites not loaded by a bounds fetch are dropped.
			return;
		}

		// The refetch decision is made by comparing the message with the cached item for that
		// site.
		if (SocketNotificationUtil.shouldRefetch(message, boundsIdToStationMap.get(id))) {
			fetchItemInfoOnMessage(message.getSiteListDataDto().getSiteId());
		}
	}//handleMessage


	@Override
	public void resetAndFetchItemsByLastBounds() {
		// keep a reference, clearBoundsCache() resets the field
		final LatLngBounds cachedBounds = this.cachedBounds;
		if (cachedBounds != null) {
			clearBoundsCache();

			// Northeast is passed as begin and southwest as end; fetchItemsByBounds builds its
			// bounds by including both points, so the order does not matter. Because the cache was
			// just cleared, that call always sends a query.
			LocationDto begin = new LocationDto(cachedBounds.northeast.latitude, cachedBounds.northeast.longitude);
			LocationDto end = new LocationDto(cachedBounds.southwest.latitude, cachedBounds.southwest.longitude);

			// RESET_SUCCESS is published before the new fetch starts, ahead of its FETCH_BEGIN.
			eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.RESET_SUCCESS));

			fetchItemsByBounds(begin, end);
		}//if

	}//resetAndFetchItemsByLastBounds


	/**
	 * Fetch the stations of a site.
	 * <br>
	 * Applies <strong>driver preferences</strong> filters unless filtering is disabled.
	 *
	 * @param siteId       the site to fetch stations of
	 * @param searching    passed on to the success event
	 * @param clearFilster whether to query without applying any filtering
	 */
	@Override
	public void fetchItemInfo(final Long siteId, final boolean searching, boolean clearFilster) {
		// The force flag overrides the caller's choice, so filtering can be switched off but never
		// forced on here.
		if (forceDisableFilter)
			clearFilster = true;
		eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_BEGIN));


		final SiteMapDataQueryInfo searchInfo = clearFilster ? new SiteMapDataQueryInfo() : SearchQueryFactory.createSiteMapDataQueryInfo(serviceProviderManager.getServiceProviderConnectors(), driverPreferencesService);
		searchInfo.setFilterBySiteId(siteId);//filter by individual ID


		sitesApi.findStationsBySiteId(searchInfo, new ZalvadexCallback<ControllerResponse<List<StationDto>>>() {

			@Override
			public void success(ControllerResponse<List<StationDto>> response, Response rawResponse) {
				if (response != null && response.getData() != null) {
					List<StationDto> stationDto = response.getData();
					InBoundsServiceEvent success = new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_SUCCESS);
					success.setSearching(searching);
					success.setStations(stationDto);
					// attach the cached item's caption as the query

					final MapClusterItem<?> clusterItem = boundsIdToStationMap.get(siteId);

					if (clusterItem != null) {
						// The caption is attached as the query only when the site is already in
						// the bounds cache.
						success.setQuery(clusterItem.getCaption());
					}
					eventService.publish(success);
				}

				// FETCH_ITEM_INFO_END is published even when the response or its data is null; in
				// that case neither a success nor an error event precedes it.
				eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_END));
			}//success

			@Override
			public void onFailure(Throwable error, Response rawResponse) {
				eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_ERROR));
				eventService.publish(new InBoundsServiceEvent(InBoundsServiceEventType.FETCH_ITEM_INFO_END));
			}//failure
		});

	}//fetchItemInfo


	@Override
	public void fetchItemInfoWithoutFilters(final Long siteId) {
		// Same lookup with filters cleared and searching false.
		fetchItemInfo(siteId, false, true);
	}//fetchItemInfoWithoutFilters


	@Override
	public void fetchItemOnSocketMessage(Long siteId) {
		// Marks the success event as searching and keeps filters unless forceDisableFilter is set.
		fetchItemInfo(siteId, true, false);
	}//fetchItemOnSocketMessage

	@Override
	public MapClusterItem<?> getItemInBounds(Long siteId) {
		return boundsIdToStationMap.get(siteId);
	}//getItemInBounds


	@Override
	public List<MapClusterItem<?>> getItemsInBounds() {
		// Returns a new list of the map's values in HashMap iteration order, not in fetch order.
		List<MapClusterItem<?>> allResponses = new ArrayList<MapClusterItem<?>>();
		allResponses.addAll(boundsIdToStationMap.values());

		return allResponses;
	}//getItemsInBounds


	@Override
	public List<MapClusterItem<?>> getLastFetchedItemsInBounds() {
		// Returns the field's current list itself; the next successful fetch swaps in a new list
		// rather than changing this one.
		return lastFetchedStationsByBounds;
	}//getLastFetchedItemsInBounds


	@Override
	public boolean isFetching() {
		// True from dispatch until a callback resets it; a request still waiting in the debouncer
		// does not count as fetching.
		return currentFetch != null;
	}//isFetching


	@Override
	public void setForceDisableFilter(boolean forceDisableFilter) {
		this.forceDisableFilter = forceDisableFilter;
	}
}//AndroidSiteInBoundsService
