/*
 * Loads the charging stations inside a map rectangle in two steps: first every matching station ID
 * for the bounds, then the stations for pages of those IDs. Each loaded station goes into an
 * ID-keyed cache, which the getters and message handlers read. Progress and results are reported
 * by publishing InRadiusServiceEvent values tagged with serviceId on the shared MBassador bus. The
 * same bus delivers reservation and status messages, which change cached stations in place and
 * publish update events. fetchItemIdsInBounds (or setIdsToPaginate) must supply
 * lastFetchedStationIds before fetchItemsInPage can run. A generation counter makes the ID and
 * page callbacks drop responses that belong to an earlier bounds request.
 */
package com.zalvadex.mobile.android.driver.service.map;

import android.content.Context;
import android.util.Log;

import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.core.client.StationsApi;
import com.zalvadex.mobile.core.client.http.ZalvadexCallback;
import com.zalvadex.mobile.core.event.Event;
import com.zalvadex.mobile.core.model.api.ControllerResponse;
import com.zalvadex.mobile.core.model.api.enums.ChargingSpeed;
import com.zalvadex.mobile.core.model.api.enums.SocketStatus;
import com.zalvadex.mobile.core.model.api.enums.SocketType;
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;
import com.zalvadex.mobile.core.model.api.message.OfflineStationWithReservationMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationCanceledDtoMessage;
import com.zalvadex.mobile.core.model.api.message.SocketReservationDtoMessage;
import com.zalvadex.mobile.core.model.api.message.StationStatusSummaryDto;
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.model.api.station.StationReservationDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketDto;
import com.zalvadex.mobile.core.model.api.station.StationSocketStatusDto;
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

import java.util.ArrayList;
import java.util.Arrays;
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
public class AndroidStationInBoundsPagingService extends OldInBoundsPagingService<StationDto> {

	private static final Logger logger = Logger.getLogger(AndroidStationInBoundsPagingService.class.getSimpleName());
	
	/**
	 * Number of IDs per page: page n covers indices n*10 up to n*10+9 of lastFetchedStationIds.
	 */
	private static final int PAGE_SIZE = 10;

	/**
	 * Carried by every published event; it stays null until setServiceId is called, and clear()
	 * sets it back to null.
	 */
	String serviceId;

	public ServiceProviderManager serviceProviderManager = null;

	public DriverPreferencesService driverPreferencesService = null;

	public ConfigurationManager configurationManager = null;

	public LocationService locationService = null;

	StationsApi stationsApi;

	MBassador<Event<?>> eventService;

	/**
	 * When true, both query builders return a bare StationQueryInfo, so requests carry no
	 * preference filters, only the ID filter that callers add afterwards.
	 */
	boolean filtersDisabled = false;
	
	/**
	 * IDs of every page that loaded successfully since the last bounds fetch;
	 * refreshLastFetchedIds re-requests exactly these. reset() leaves it alone, so
	 * fetchItemIdsInBounds clears it itself.
	 */
	private List<Long> loadedIds = new ArrayList<>();
	
	/**
	 * Set true when a request starts and false when its callback finishes; refreshLastFetchedIds
	 * does nothing while it is true.
	 */
	private boolean fetching = false;

	/**
	 * Incremented by each bounds fetch; callbacks compare their captured copy with it. Example:
	 * fetch A takes 1, fetch B takes 2, and A's late reply sees 1 != 2 and returns without
	 * touching any state.
	 */
	private int fetchGeneration = 0;
	
	private boolean hasMoreResults = false;
	
	private int currentPageIndex = 0;
	
	/**
	 * Read by fetchItemsWithLatestBounds; reset() nulls it and the next bounds fetch stores it
	 * again.
	 */
	private LatLngBounds lastFetchedBounds;

	/** all stations IDs loaded in the bounds, from last request */
	private List<Long> lastFetchedStationIds;

	/** stations loaded by the last page or refresh request */
	private List<StationDto> lastFetchedStationsInBounds;

	private Context context;

	/**
	 * LinkedHashMap keeps insertion order for getStationsInRadius; entries build up across pages
	 * until reset or clear.
	 */
	private Map<Long, StationDto> boundsIdToStationMap;
	/**
	 * Kept when a fetch passes a null query; neither reset nor clear resets it.
	 */
	private String lastSearchQuery;

	private static final String TAG = AndroidStationInBoundsPagingService.class.getSimpleName();

	@Inject
	public AndroidStationInBoundsPagingService(Context context, MBassador<Event<?>> eventService, ApiService apiService,
											   DriverPreferencesService driverPreferencesService, LocationService locationService,
											   ConfigurationManager configurationManager, ServiceProviderManager serviceProviderManager) {
		super();
		this.context = context;
		this.stationsApi = apiService.getStationsApi();
		this.eventService = eventService;
		this.configurationManager = configurationManager;
		this.locationService = locationService;
		this.serviceProviderManager = serviceProviderManager;
		this.driverPreferencesService = driverPreferencesService;
		this.boundsIdToStationMap = new LinkedHashMap<>();
		this.lastFetchedStationsInBounds = new ArrayList<>();
		// Registering the @Handler methods as the last constructor step means any message they
		// receive finds the map and list already created.
		this.eventService.subscribe(this);
	}

	/**
	 * Goes further than reset: it also empties both ID lists and drops the service id and the
	 * filters flag.
	 */
	@Override
	public void clear() {
		ObjUtil.clearMap(boundsIdToStationMap);
		ObjUtil.clearList(lastFetchedStationIds);
		ObjUtil.clearList(loadedIds);
		ObjUtil.clearList(lastFetchedStationsInBounds);
		this.lastFetchedBounds = null;
		this.hasMoreResults = false;
		this.currentPageIndex = 0;
		this.serviceId = null;
		this.filtersDisabled = false;
	}

	@Override
	public void fetchItemIdsInBounds(LatLngBounds bounds) {
		// A null query makes the overload keep the previously stored search query.
		fetchItemIdsInBounds(bounds, null);
	}

	/**
	 * Load all stations IDs from the bounds, then the stations of the first page
	 * @param latLngBounds the bounds to search in
	 */
	@Override
	public void fetchItemIdsInBounds(LatLngBounds latLngBounds, final String searchQuery) {
		// Clears page state before the generation bump, so the new request starts from page 0 with
		// an empty cache.
		reset();
		final int generation = ++fetchGeneration;
		this.fetching = true;

		this.lastFetchedBounds = latLngBounds;

		if (searchQuery != null) { //keep the previous query when none is given
			this.lastSearchQuery = searchQuery;
		}

		eventService.publish(new InRadiusServiceEvent(this.getServiceId(), InRadiusServiceEventType.FETCH_BEGIN));
		// reset() does not touch loadedIds, so a stale refresh set is dropped here.
		loadedIds.clear();
		// The ID request uses the full query, which combines the bounds with the user's preference
		// filters.
		stationsApi.findStationIdsInBounds(getFullQueryInfo(latLngBounds), new ZalvadexCallback<ControllerResponse<List<Long>>>() {
			@Override
			public void onFailure(Throwable error, Response response) {
				// Ignores a reply from a superseded fetch; the newer fetch owns the fetching flag
				// and the events.
				if (generation != fetchGeneration) return;
				eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_ERROR));
				eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_END));
				fetching = false;
			}

			@Override
			public void success(ControllerResponse<List<Long>> listControllerResponse, Response response) {
				if (generation != fetchGeneration) return;
				// A null response, an unsuccessful response or null data all count as errors.
				if (listControllerResponse != null && listControllerResponse.isSuccess() && listControllerResponse.getData() != null) {
					lastFetchedStationIds = listControllerResponse.getData();

					if (lastFetchedStationIds.size() > 0) {
						// currentPageIndex is 0 after reset, so this loads the first page;
						// fetching stays true and the page callback publishes FETCH_END.
						fetchItemsInPage(currentPageIndex);
					} else {
						// No IDs means success without any page request.
						fetching = false;
						eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_SUCCESS));
						eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_END));
					}
				} else {
					fetching = false;
					eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_ERROR));
					eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_END));
				}
			}
		});
	}

	@Override
	public void refreshLastFetchedIds() {
		// Runs only when at least one page has loaded and no request is in flight.
		if (!loadedIds.isEmpty() && !fetching) {
			Log.d("DEBUG", "refreshing...");
			fetching = true;
			StationQueryInfo queryInfo = getShortQueryInfo();
			queryInfo.setFilterByIds(loadedIds);
			stationsApi.findStations(queryInfo, new ZalvadexCallback<ControllerResponse<List<StationDto>>>() {
				@Override
				public void onFailure(Throwable error, Response response) {
					eventService.publish(new InRadiusServiceEvent(getServiceId(), InRadiusServiceEventType.REFRESH_ERROR));
					eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.REFRESH_END));
					fetching = false;
				}

				@Override
				public void success(ControllerResponse<List<StationDto>> listControllerResponse, Response response) {
					if (listControllerResponse != null && listControllerResponse.isSuccess() && listControllerResponse.getData() != null) {
						List<StationDto> stations = listControllerResponse.getData();
						for (StationDto station : stations) {
							boundsIdToStationMap.put(station.getId(), station);
						}
						// After a refresh, this list holds every loaded station, not just the last
						// page.
						lastFetchedStationsInBounds = stations;
						eventService.publish(new InRadiusServiceEvent(getServiceId(), InRadiusServiceEventType.REFRESH_SUCCESS));
					} else {
						eventService.publish(new InRadiusServiceEvent(getServiceId(), InRadiusServiceEventType.REFRESH_ERROR));
					}
					eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.REFRESH_END));
					fetching = false;
				}
			});
		}
		}

	@Override
	public void fetchItemsWithLatestBounds() {
		// Does nothing until a bounds fetch has run, and again after reset or clear.
		if (lastFetchedBounds != null) {
			fetchItemIdsInBounds(lastFetchedBounds, lastSearchQuery);
		}
	}

	/**
	 * Get info for the stations filter, based on user preferences
	 */
	StationQueryInfo getFullQueryInfo(LatLngBounds latLngBounds) {

		if (filtersDisabled) {
			return new StationQueryInfo();
		}

		((ZalvadexApplication) context.getApplicationContext()).getCurrentActivity();

		// The factory builds the query from the provider connectors, the bounds and the driver
		// preferences.
		return SearchQueryFactory.createStationQueryInfo(serviceProviderManager.getServiceProviderConnectors(), latLngBounds, driverPreferencesService);
	}

	/**
	 * Builds preference filters without bounds; callers then restrict the result with
	 * setFilterByIds.
	 */
	StationQueryInfo getShortQueryInfo() {
		if (filtersDisabled) {
			return new StationQueryInfo();
		}
		StationQueryInfo queryInfo = new StationQueryInfo();
		Long billingPlanId = driverPreferencesService.getFindStationFilterBillingPlanId();
		if (billingPlanId != null) {
			queryInfo.setFilterByBillingPlanIds(Arrays.asList(billingPlanId));
		}


		List<SocketType> socketTypes = driverPreferencesService.getFindStationFilterSocketType();

		// A null or empty socket-type list adds no socket filter.
		if (socketTypes != null && !socketTypes.isEmpty()) {
			List<SocketType> filterSocketTypes = new ArrayList<>();
			for (SocketType socketType : socketTypes) {
				filterSocketTypes.add(socketType);
			}
			queryInfo.setFilterBySocketTypes(filterSocketTypes);
		}

		List<ChargingSpeed> chargingSpeeds = driverPreferencesService.getChargingSpeeds();

		// Unlike socket types, an empty charging-speed list still sets an empty filter.
		if (chargingSpeeds != null) {
			List<ChargingSpeed> filterChargingSpeeds = new ArrayList<>();
			for (ChargingSpeed chargingSpeed : chargingSpeeds) {
				filterChargingSpeeds.add(chargingSpeed);
			}
			queryInfo.setFilterByChargingSpeeds(filterChargingSpeeds);
		}

		List accessLevels = driverPreferencesService.getAccessLevels();

		if (accessLevels != null) {
			queryInfo.setFilterBySiteAccessLevels(new ArrayList<>(accessLevels));
		}
		return queryInfo;
	}

	@Override
	public void reset() {
		this.currentPageIndex = 0;
		this.hasMoreResults = false;
		this.lastFetchedBounds = null;
		this.boundsIdToStationMap.clear();
		this.lastFetchedStationsInBounds.clear();
	}

	@Override
	public int getCurrentPageIndex() {
		return this.currentPageIndex;
	}

	@Override
	public StationDto getItemInRadius(Long id) {
		return boundsIdToStationMap.get(id);
	}

	@Override
	public List<StationDto> getItemsInBounds(long[] boundsId) {
		List<StationDto> list = new ArrayList<>();
		for (long id : boundsId) {
			StationDto stationDto = boundsIdToStationMap.get(id);
			if (stationDto != null) {
				list.add(stationDto);
			}
		}
		return list;
	}

	@Override
	public List<StationDto> getLastFetchedItemsInBounds() {
		// Returns the live list, not a copy.
		return lastFetchedStationsInBounds;
	}

	@Override
	public String getLastSearchQuery() {
		return lastSearchQuery;
	}

	@Override
	public String getServiceId() {
		return serviceId;
	}

	@Override
	public List<StationDto> getStationsInRadius() {
		// Returns a copy in insertion order, so callers may change it freely.
		return new ArrayList<>(boundsIdToStationMap.values());
	}

	@Override
	public boolean hasMoreResults() {
		return hasMoreResults;
	}

	@Override
	public boolean hasTooManyResults() {
		// Paging means the result count is never capped, so this is constant.
		return false;
	}

	@Override
	public boolean isFetching() {
		return fetching;
	}

	@Override
	public void setFiltersDisabled(boolean disable) {
		this.filtersDisabled = disable;
	}

	@Override
	public void setIdsToPaginate(List<Long> chargeStationIds) {
		// Supplies the IDs that fetchItemsInPage pages through, with no bounds request.
		this.lastFetchedStationIds = chargeStationIds;
	}

	@Override
	public void setServiceId(String serviceId) {
		this.serviceId = serviceId;
	}

	/**
	 * Load the stations of the given page of IDs
	 */
	@Override
	public void fetchItemsInPage(final int pageId) {
		this.fetching = true;
		// Captures the value without incrementing it, so a bounds fetch started while this page is
		// in flight makes its reply be ignored.
		final int generation = fetchGeneration;

		final List<Long> pageIds = new ArrayList<>();
		final int totalResultsCount = this.lastFetchedStationIds.size();
		// Example with 23 IDs: page 2 gives fromPage 20, toPage 30 and foundSize 23, so it
		// requests IDs 20 to 22; page 3 starts at 30, the loop never runs and an empty ID filter
		// is sent.
		int fromPage = pageId * PAGE_SIZE;
		int toPage = fromPage + PAGE_SIZE;

		final int foundSize = Math.min(toPage, totalResultsCount); //avoid IndexOutOfBounds

		for (int i = fromPage; i < foundSize; i++) {
			pageIds.add(this.lastFetchedStationIds.get(i));
		}

		// Stored before the response arrives; the success callback uses it to compute
		// hasMoreResults.
		this.currentPageIndex = pageId;

		StationQueryInfo queryInfo = getShortQueryInfo();
		queryInfo.setFilterByIds(pageIds);

		stationsApi.findStations(queryInfo, new ZalvadexCallback<ControllerResponse<List<StationDto>>> () {
			@Override
			public void onFailure(Throwable error, Response response) {
				if (generation != fetchGeneration) return;
				eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_ERROR));
				eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_END));
				fetching = false;
			}

			@Override
			public void success(ControllerResponse<List<StationDto>> listControllerResponse, Response response) {
				if (generation != fetchGeneration) return;
				if (listControllerResponse != null && listControllerResponse.isSuccess() && listControllerResponse.getData() != null) {
					List<StationDto> stations = listControllerResponse.getData();
					for (StationDto station : stations) {
						boundsIdToStationMap.put(station.getId(), station);
					}
					// Replaced by this page only; the map still holds stations from earlier pages.
					lastFetchedStationsInBounds = stations;
					// With 23 IDs: page 1 gives 20 < 23, so true; page 2 gives 30 < 23, so false.
					hasMoreResults = (((currentPageIndex + 1) * PAGE_SIZE) < totalResultsCount);
					// Page IDs are added only on success, so a failed page is not refreshed later.
					loadedIds.addAll(pageIds);
					eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_SUCCESS));
				} else {
					eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_ERROR));
				}
				eventService.publish(new InRadiusServiceEvent(getServiceId(),InRadiusServiceEventType.FETCH_END));
				fetching = false;
			}
		});
	}

	/**
	 * MBassador calls each handler by the message's parameter type.
	 */
	@Handler
	public void handleMessage(SocketReservationDtoMessage msg) {
		StationReservationDto stationReservationDto = msg.getStationReservationDto();

		Long eventStationId = stationReservationDto.getStationId();
		Long socketId = stationReservationDto.getStationSocketId();

		// Messages for stations that are not cached are ignored.
		if (boundsIdToStationMap.containsKey(eventStationId)) {
			StationDto station = boundsIdToStationMap.get(eventStationId);

			List<StationSocketDto> sockets = station.getStationSockets();
			for (StationSocketDto socket : sockets) {
				if (socket.getId().equals(socketId)) {
					if (socket.getReservable() != null && socket.getReservable()) {
						// Marks the socket only if it is reservable and not yet reserved, so a
						// repeated message publishes no second event.
						if (socket.getReserved() == null || !socket.getReserved()) {
							socket.setReserved(true);

							InRadiusServiceEvent event = new InRadiusServiceEvent(getServiceId(),
								InRadiusServiceEventType.SOCKET_RESERVATION_UPDATE);
							event.setSocket(socket);
							event.setStation(station);
							eventService.publish(event);
						}
					}
				}
			}
		}
	}

	/**
	 * Cancellation and offline-station messages share the same unreserve logic.
	 */
	@Handler
	public void handleMessage(SocketReservationCanceledDtoMessage msg) {
		handleReservationCancelled(msg.getStationReservationDto());
	}

	@Handler
	public void handleMessage(OfflineStationWithReservationMessage msg) {
		handleReservationCancelled(msg.getStationReservationDto());
	}

	private void handleReservationCancelled(StationReservationDto stationReservationDto) {
		Long stationId = stationReservationDto.getStationId();
		if (boundsIdToStationMap.containsKey(stationId)) {
			StationDto station = boundsIdToStationMap.get(stationId);
			Long socketId = stationReservationDto.getStationSocketId();

			List<StationSocketDto> sockets = station.getStationSockets();
			for (StationSocketDto socket : sockets) {
				if (socket.getId().equals(socketId)) {
					// The socket is unmarked and an event is published only when both
					// ObjUtil.isTrue checks on the reservable and reserved flags pass.
					if (ObjUtil.isTrue(socket.getReservable())) {
						if (ObjUtil.isTrue(socket.getReserved())) {
							socket.setReserved(false);

							InRadiusServiceEvent event = new InRadiusServiceEvent(getServiceId(),
								InRadiusServiceEventType.SOCKET_RESERVATION_UPDATE);
							event.setSocket(socket);
							event.setStation(station);
							eventService.publish(event);
						}
					}
				}
			}
		}
	}

	@Handler
	public void handleMessage(StationStatusSummaryDto stationStatusSummaryDto) {
		Long stationId = stationStatusSummaryDto.getStationId();
		Long socketId = stationStatusSummaryDto.getStationSocketId();

		if (boundsIdToStationMap.containsKey(stationId)) {
			StationDto station = boundsIdToStationMap.get(stationId);

			// Updates and announces the station only when the summary carries a status that
			// differs from the cached one.
			if (stationStatusSummaryDto.getStationStatusDto() != null && stationStatusSummaryDto.getStationStatusDto().getStationStatus() != station.getStationStatusId()) {
				station.setStationStatusId(stationStatusSummaryDto.getStationStatusDto().getStationStatus());

				InRadiusServiceEvent event = new InRadiusServiceEvent(getServiceId(),
					InRadiusServiceEventType.STATION_STATUS_UPDATE);
				event.setStation(station);
				eventService.publish(event);
			}

			// The socket check runs apart from the station check, so one message can publish both
			// a station event and a socket event.
			StationSocketStatusDto socketStatusDto = stationStatusSummaryDto.getStationSocketStatusDto();
			if (socketStatusDto != null) {
				SocketStatus socketStatus = socketStatusDto.getSocketStatus();
				List<StationSocketDto> sockets = station.getStationSockets();
				for (StationSocketDto socket : sockets) {
					// Objects.equals tolerates a null ID on either side.
					if (Objects.equals(socket.getId(), socketId)) {
						if (socketStatus != socket.getSocketStatusId()) {
							socket.setSocketStatusId(socketStatus);

							InRadiusServiceEvent event = new InRadiusServiceEvent(getServiceId(),
								InRadiusServiceEventType.SOCKET_STATUS_UPDATE);
							// This event carries the socket only; no station is set on it.
							event.setSocket(socket);
							eventService.publish(event);
						}
					}
				}
			}
		}
	}
}
