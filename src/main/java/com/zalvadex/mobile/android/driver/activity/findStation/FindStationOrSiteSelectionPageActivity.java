/*
 * Shows a paged list of either chargers (stations) or sites and opens the detail page for the one
 * tapped. The static open methods pack ids, a type name, a title and site flags into the intent.
 * onCreate reads them back and picks a matching adapter and paging service. Ids come from the
 * intent, or from a site lookup that answers with an InBoundsServiceEvent. They go into
 * stationIdsList, and the paging service fetches page 0. Later pages are fetched as Paginate
 * scrolls, and each result reaches the adapter through InRadiusServiceEvent handlers. These
 * handlers only receive events between onResume, which subscribes the activity, and onPause, which
 * unsubscribes it.
 */
package com.zalvadex.mobile.android.driver.activity.findStation;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareActionBarActivity;
import com.zalvadex.mobile.android.core.service.AndroidSystemServiceLocator;
import com.zalvadex.mobile.android.core.utils.ArrayUtils;
import com.zalvadex.mobile.android.core.view.RecyclerItemClickListener;
import com.zalvadex.mobile.android.driver.activity.QueueActivity;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.NavigatorUtils;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.service.map.AndroidSiteInBoundsPagingService;
import com.zalvadex.mobile.android.driver.service.map.AndroidStationInBoundsPagingService;
import com.zalvadex.mobile.android.driver.widget.adapter.ItemCellAdapter;
import com.zalvadex.mobile.android.driver.widget.adapter.MapBoundsItemCellAdapter;
import com.zalvadex.mobile.android.driver.widget.adapter.SiteItemCellAdapter;
import com.zalvadex.mobile.android.driver.widget.adapter.StationItemCellAdapter;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.api.PersistentEntityDto;
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto;
import com.zalvadex.mobile.core.model.api.station.StationDto;
import com.zalvadex.mobile.core.service.SimpleApiCallback;
import com.zalvadex.mobile.core.util.ObjUtil;
import com.zalvadex.mobile.driver.core.event.service.InBoundsServiceEvent;
import com.zalvadex.mobile.driver.core.event.service.InRadiusServiceEvent;
import com.zalvadex.mobile.driver.core.model.InBoundsServiceEventType;
import com.zalvadex.mobile.driver.core.model.InRadiusServiceEventType;
import com.zalvadex.mobile.driver.core.service.OldInBoundsPagingService;
import com.paginate.Paginate;
import com.paginate.recycler.LoadingListItemSpanLookup;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

public class FindStationOrSiteSelectionPageActivity extends ApiAwareActionBarActivity {

   public static final String KEY_TITLE = "title";
   public static final String KEY_TYPE = "type";
   public static final String KEY_SITE_ID = "site_id";
   public static final String KEY_SITE_ALLOWS_QUEUES = "site_allows_queues";
   /**
    * Holds a primitive long array of station or site ids; its absence, together with no site id,
    * makes onCreate leave the screen.
    */
   public static final String KEY_OBJECT_IDS = "com.zalvadex.mobile.android.driver.objectIds";
   public static final String KEY_SITE_HAS_GATE = "site_gated";

   /**
    * When true, the site lookup and the paging service both run with filters turned off.
    */
   public static final String DISABLE_FILTERS = "disable_filters";

   /**
    * Serializable LocationDto that is handed to the adapter only when the adapter is a
    * MapBoundsItemCellAdapter.
    */
   public static final String KEY_CENTER_OF_BOUNDS = "com.zalvadex.mobile.android.driver.centerOfBounds";

   @Inject public AndroidDriverApplicationServiceLocator applicationServiceLocator;
   @Inject public AndroidSystemServiceLocator systemServiceLocator;

   /**
    * The concrete class name, given to the paging service so that onInRadiusServiceEvent can drop
    * events tagged for other screens.
    */
   private final String SERVICE_ID = getClass().getName();

   @BindView(R.id.change_filter_tv) public TextView changeFilterTextView;
   @BindView(R.id.stations_rv) public RecyclerView listView;
   @BindView(R.id.empty_list_tv) public TextView listEmptyTextView;
   @BindView(com.stripe.android.link.R.id.progress_bar) public ProgressBar listViewProgress;


   /**
    * Ids that the paging service works through; it is filled by fetchData in id mode or by a
    * FETCH_ITEM_INFO_SUCCESS event in site mode.
    */
   private List<Long> stationIdsList;

   /**
    * The station or the site variant, chosen in onCreate together with the adapter so that fetched
    * items match the cell type.
    */
   OldInBoundsPagingService inRadiusService;
   private ItemCellAdapter stationListAdapter;

   /**
    * Set in onPause so that onResume refreshes only after a real pause, not on the first resume.
    */
   boolean paused = false;
   boolean filtersDisabled = false;
   long[] objectIds;
   private Paginate paginate;

   private String displayType;
   private MenuItem queueMenuItem;
   /**
    * Last answer from the site queue check; it picks status mode (1) or join mode (0) when the
    * queue menu item is tapped.
    */
   boolean hasQueue = false;

   /**
    * Boxes the list into a Long array and unboxes it to long[], so [7, 9] is stored as {7, 9}.
    * objectIds must not be null, because size() is called on it first. A null title is left out,
    * so onCreate builds a count title instead.
    */
   public static void openSelection(Context context, String title, Class displayClass, List<Long> objectIds, LocationDto centerOfBounds) {
      Intent intent = new Intent(context, FindStationOrSiteSelectionPageActivity.class);
      Bundle bundle = new Bundle();
      Long[] longArray = new Long[objectIds.size()];
      objectIds.toArray(longArray);
      bundle.putLongArray(FindStationOrSiteSelectionPageActivity.KEY_OBJECT_IDS, ArrayUtils.unboxLongs(longArray));
      if (centerOfBounds != null) {
         bundle.putSerializable(FindStationOrSiteSelectionPageActivity.KEY_CENTER_OF_BOUNDS, centerOfBounds);
      }
      bundle.putString(FindStationOrSiteSelectionPageActivity.KEY_TYPE, displayClass.getName());
      if (title != null)
         bundle.putString(FindStationOrSiteSelectionPageActivity.KEY_TITLE, title);
      intent.putExtras(bundle);
      context.startActivity(intent);
   }

   /**
    * Same as the full openSite, with the queue flag and the disable-filters flag both false.
    */
   public static void openSite(Context context, String title, Long siteId, boolean isSiteLocked) {
      openSite(context, title, siteId, isSiteLocked, false);
   }

   public static void openSite(Context context, String title, Long siteId, boolean isSiteLocked, boolean allowsSiteQueue) {
      openSite(context, title, siteId, isSiteLocked, allowsSiteQueue, false);
   }

   /**
    * The selection overloads only fill in a null title or centre and fix the display type to sites
    * or stations.
    */
   public static void openSiteSelection(Context context, List<Long> objectIds) {
      openSiteSelection(context, null, objectIds, null);
   }

   public static void openStationSelection(Context context, List<Long> objectIds) {
      openStationSelection(context, null, objectIds, null);
   }

   public static void openSiteSelection(Context context, List<Long> objectIds, LocationDto centerOfBounds) {
      openSiteSelection(context, null, objectIds, centerOfBounds);
   }

   public static void openStationSelection(Context context, List<Long> objectIds, LocationDto centerOfBounds) {
      openStationSelection(context, null, objectIds, centerOfBounds);
   }

   public static void openSiteSelection(Context context, String title, List<Long> objectIds, LocationDto centerOfBounds) {
      openSelection(context, title, SiteListDataDto.class, objectIds, centerOfBounds);
   }

   public static void openStationSelection(Context context, String title, List<Long> objectIds, LocationDto centerOfBounds) {
      openSelection(context, title, StationDto.class, objectIds, centerOfBounds);
   }

   /**
    * Site mode: the display type is always stations and a site id is stored instead of object ids,
    * so fetchData asks the in-bounds service for that site's chargers. The queue flag is always
    * stored, which lets updateQueueMenu go past its first check.
    */
   public static void openSite(Context context, String title, Long siteId, boolean isSiteLocked, boolean allowsSiteQueue, boolean disableFilters) {
      AnalyticsUtil.get().log(DrAnalyticEvent.charger_list_page_show);
      Intent intent = new Intent(context, FindStationOrSiteSelectionPageActivity.class);
      Bundle bundle = new Bundle();
      bundle.putString(KEY_TYPE, StationDto.class.getName());
      bundle.putString(KEY_TITLE, title);
      bundle.putLong(KEY_SITE_ID, siteId);
      bundle.putBoolean(KEY_SITE_ALLOWS_QUEUES, allowsSiteQueue);
      bundle.putBoolean(KEY_SITE_HAS_GATE, isSiteLocked);
      bundle.putBoolean(DISABLE_FILTERS, disableFilters);

      intent.putExtras(bundle);
      context.startActivity(intent);
   }

   @Override
   protected boolean requiresLoggedInAuthentication() {
      return false;
   }

   @Override protected void updateViewWithApiServiceStatus(boolean isServiceAvailable) {

   }

   @Override public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      // Stops before injection and view binding whenever the base activity reports that creation
      // should not go on.
      if (shouldAbortCreation()) return;

      // Injection has to come first, because the locators are used below; injectViews must follow
      // setContentView so that the bound views exist.
      component().injectFindStationOrSiteSelectionPageActivity(this);

      setContentView(R.layout.fragment_find_station_list_page);
      injectViews();

      changeFilterTextView.setVisibility(View.GONE);

      getSupportActionBar().setDisplayHomeAsUpEnabled(true);
      getSupportActionBar().setHomeButtonEnabled(true);

      this.objectIds = getIntent().getLongArrayExtra(KEY_OBJECT_IDS);

      // Needs either an id array or a site id; with neither there is nothing to load.
      if (this.objectIds == null && !getIntent().hasExtra(KEY_SITE_ID)) {
         onBackPressed();
         return;
      }

      displayType = StationDto.class.getName();
      if (getIntent().hasExtra(KEY_TYPE)) {
         displayType = getIntent().getStringExtra(KEY_TYPE);
      }

      // An explicit title wins. Otherwise, for example, 3 object ids give the chargers count
      // string formatted with 3, or the sites count string for site display. In site mode without
      // a title, the title is left unchanged.
      if (getIntent().hasExtra(KEY_TITLE)) {
         setTitle(getIntent().getStringExtra(KEY_TITLE));
      } else if (objectIds != null) {
         if (StationDto.class.getName().equals(displayType)) {
            setTitle(getString(R.string.activity_find_station_selection_chargers_count, objectIds.length));
         } else setTitle(getString(R.string.activity_find_station_selection_sites_count, objectIds.length));
      }


      // Keeps the field default of false when the extra is absent.
      filtersDisabled = getIntent().getBooleanExtra(DISABLE_FILTERS, filtersDisabled);

      if (StationDto.class.getName().equals(displayType)) {
         AnalyticsUtil.get().log(DrAnalyticEvent.stations_page_show);
         stationListAdapter = new StationItemCellAdapter();
         inRadiusService = new AndroidStationInBoundsPagingService(
               getApplicationContext(),
               systemServiceLocator.eventBus,
               systemServiceLocator.apiService,
               applicationServiceLocator.driverPreferencesService,
               systemServiceLocator.locationService,
               applicationServiceLocator.configurationManager,
               systemServiceLocator.serviceProviderManager);
      } else {
         AnalyticsUtil.get().log(DrAnalyticEvent.stations_page_show);
         stationListAdapter = new SiteItemCellAdapter();
         inRadiusService = new AndroidSiteInBoundsPagingService(
               getApplicationContext(),
               systemServiceLocator.eventBus,
               systemServiceLocator.apiService,
               applicationServiceLocator.driverPreferencesService,
               systemServiceLocator.locationService,
               applicationServiceLocator.configurationManager,
               systemServiceLocator.serviceProviderManager);
      }

      // Only a map-bounds adapter can use a centre point; with any other adapter the extra is
      // ignored.
      LocationDto locationDto = (LocationDto) getIntent().getSerializableExtra(KEY_CENTER_OF_BOUNDS);
      if (locationDto != null && stationListAdapter instanceof MapBoundsItemCellAdapter) {
         ((MapBoundsItemCellAdapter) this.stationListAdapter).setMapBoundsCenter(locationDto);
      }

      // Both settings must be in place before fetchData starts the first request.
      inRadiusService.setServiceId(SERVICE_ID);
      inRadiusService.setFiltersDisabled(filtersDisabled);
      listViewProgress.setVisibility(View.GONE);

      if (listView != null && listEmptyTextView != null) {
         listView.setVisibility(View.VISIBLE);
         listEmptyTextView.setVisibility(View.GONE);
      }

      LinearLayoutManager llm = new LinearLayoutManager(listView.getContext());
      listView.setLayoutManager(llm);
      listView.setAdapter(stationListAdapter);
      listView.addOnItemTouchListener(new RecyclerItemClickListener(this, new RecyclerItemClickListener.OnItemClickListener() {
         @Override public void onItemClick(View view, int position) {
            // Guards against touch positions outside the adapter, such as the loading row that
            // Paginate adds.
            if (position < 0 || position >= stationListAdapter.getItemCount()) return;
            // Station rows open the station page. Site rows open this activity again in site mode,
            // so one screen is stacked per level.
            if (stationListAdapter.getType().equals(StationDto.class)) {
               StationDto stationDto = (StationDto) stationListAdapter.getItemByPosition(position);
               NavigatorUtils.INSTANCE.openStationByIdPage(stationDto.getId(), FindStationOrSiteSelectionPageActivity.this);
            } else {
               SiteListDataDto siteListDataDto = (SiteListDataDto) stationListAdapter.getItemByPosition(position);
               boolean siteAllowsQueues = siteListDataDto.getSiteAllowsQueues();
               FindStationOrSiteSelectionPageActivity.openSite(FindStationOrSiteSelectionPageActivity.this,
                     siteListDataDto.getDisplayName(),
                     siteListDataDto.getSiteId(),
                     ObjUtil.isTrue(siteListDataDto.getHasGate()),
                     siteAllowsQueues);
            }
         }
      }));

      Paginate.Callbacks callbacks = new Paginate.Callbacks() {
         // Skips the call while a page is still in flight. Otherwise it asks for the next page:
         // after page 0 it requests page 1.
         @Override public void onLoadMore() {
            if (inRadiusService.isFetching()) {
               return;
            }

            int nextPageIndex = inRadiusService.getCurrentPageIndex() + 1;
            inRadiusService.fetchItemsInPage(nextPageIndex);
         }

         @Override public boolean isLoading() {
            return inRadiusService.isFetching();
         }

         @Override public boolean hasLoadedAllItems() {
            return !inRadiusService.hasMoreResults();
         }
      };

      // A threshold of 0 starts loading only when the last item shows; the loading row spans 3
      // columns.
      paginate = Paginate.with(listView, callbacks).setLoadingTriggerThreshold(0).setLoadingListItemSpanSizeLookup(new LoadingListItemSpanLookup() {
         @Override public int getSpanSize() {
            return 3;
         }
      }).build();

      // Has to exist before fetchData, which appends to it.
      stationIdsList = new ArrayList<>();

      fetchData();

   }

   /**
    * Sends the ids to the web socket service, then restarts paging at page 0. The page comes back
    * as a FETCH_SUCCESS event.
    */
   private void loadStationSelectionList() {
      systemServiceLocator.getWebSocketService().sendViewedStationIds(stationIdsList);

      inRadiusService.setIdsToPaginate(stationIdsList);
      inRadiusService.fetchItemsInPage(0);
   }

   void fetchData() {
      // Site mode: the id list is built later, when the site lookup answers in
      // onInBoundsServiceEvent. Id mode uses the intent array at once.
      if (getIntent().hasExtra(KEY_SITE_ID)) {
         long siteId = getIntent().getLongExtra(KEY_SITE_ID, -1L);

         if (filtersDisabled) {
            applicationServiceLocator.getInBoundsService().fetchItemInfoWithoutFilters(siteId);
         } else {
            applicationServiceLocator.getInBoundsService().fetchItemInfo(siteId);
         }

      } else {
         for (long id : objectIds) {
            stationIdsList.add(id);
         }

         loadStationSelectionList();

      }
   }

   /**
    * Clears the menu before inflating so items are not added twice. updateQueueMenu runs here and
    * in onResume because it needs queueMenuItem, which is null until this point.
    */
   @Override public boolean onCreateOptionsMenu(Menu menu) {
      menu.clear();
      getMenuInflater().inflate(R.menu.activity_find_station_or_site_selection_menu, menu);
      queueMenuItem = menu.findItem(R.id.activity_menu_site_queue);
      updateQueueMenu();
      return super.onCreateOptionsMenu(menu);
   }

   @Handler(filters = {@Filter(AliveObjectFilter.class)})
   public void onInBoundsServiceEvent(InBoundsServiceEvent event) {
      InBoundsServiceEventType eventType = event.getType();
      // Any earlier progress is dismissed before each event; only BEGIN shows it again.
      systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
      switch (eventType) {
         case FETCH_ITEM_INFO_BEGIN:
            systemServiceLocator.getApplicationDisplayFactory().showProgress(this);
            break;
         case FETCH_ITEM_INFO_END:
            systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
            break;
         // Appends the ids of the returned stations in order; for example, stations 4 and 5 make
         // the list [4, 5] before page 0 is fetched.
         case FETCH_ITEM_INFO_SUCCESS:
            List<Long> idList = new ArrayList<>();
            for (StationDto station : event.getStations()) {
               idList.add(station.getId());
            }
            stationIdsList.addAll(idList);

            loadStationSelectionList();
            break;
         default:
            break;
      }
   }

   @Handler(filters = {@Filter(AliveObjectFilter.class)})
   public void onInRadiusServiceEvent(InRadiusServiceEvent event) {
      // Events carry a key, and only those tagged with SERVICE_ID belong to this screen's paging
      // service.
      if (event.matchesKey(SERVICE_ID) == false)
         return;

      final InRadiusServiceEventType eventType = event.getType();
      systemServiceLocator.getApplicationDisplayFactory().dismissProgress();
      switch (eventType) {
         // Adds the newest page to the end of the adapter on the UI thread, since the event may
         // come from another thread.
         case FETCH_SUCCESS:
            runOnUiThread(new Runnable() {
               @Override public void run() {
                  List<PersistentEntityDto> newList = inRadiusService.getLastFetchedItemsInBounds();
                  stationListAdapter.addAll(newList);
               }
            });
            break;
         // Replaces the adapter contents with the refreshed items, which is what
         // refreshLastFetchedIds leads to.
         case REFRESH_SUCCESS:
            runOnUiThread(new Runnable() {
               @Override public void run() {
                  List<PersistentEntityDto> listItem = inRadiusService.getLastFetchedItemsInBounds();
                  stationListAdapter.refresh(listItem);
               }
            });

         // Status and reservation changes only redraw the existing rows.
         case SOCKET_STATUS_UPDATE:
         case SOCKET_RESERVATION_UPDATE:
            runOnUiThread(new Runnable() {
               @Override public void run() {
                  stationListAdapter.notifyDataSetChanged();
               }
            });
            break;
         default:
            break;
      }
   }

   @Override
   public boolean onOptionsItemSelected(MenuItem item) {
      switch (item.getItemId()) {
         case R.id.activity_menu_site_queue:
            // Both branches pass the site id (or -1 if absent) and the title; only the last
            // argument differs, 1 when a queue exists and 0 otherwise.
            if (hasQueue) {
               startActivity(QueueActivity.Companion.getIntent(this, getIntent().getLongExtra(KEY_SITE_ID, -1), getIntent().getStringExtra(KEY_TITLE), 1));
            } else
               startActivity(QueueActivity.Companion.getIntent(this, getIntent().getLongExtra(KEY_SITE_ID, -1), getIntent().getStringExtra(KEY_TITLE), 0));
            return true;
         case android.R.id.home:
            onBackPressed();
            return true;
         default:
            return super.onOptionsItemSelected(item);
      }
   }

   @Override
   protected void onPause() {
      super.onPause();
      paused = true;
      // After this no bus events arrive, so pages finished while paused are caught up by the
      // refresh in onResume.
      systemServiceLocator.getEventService().unsubscribe(this);
   }

   @Override
   public void onSocketReconnected() {
      if (inRadiusService != null) {
         inRadiusService.refreshLastFetchedIds();
      }
   }

   @Override
   protected void onResume() {
      super.onResume();
      systemServiceLocator.getEventService().subscribe(this);
      // Refreshes only after a pause, because on the first resume fetchData has just started
      // loading.
      if (paused) {
         inRadiusService.refreshLastFetchedIds();
      }
      paused = false;

      updateQueueMenu();
   }

   /**
    * Leaves the item as inflated unless the intent carries the queue flag. Otherwise it hides the
    * item and shows it again only when the user is logged in, the site allows queues and the async
    * check succeeds. The title then reads status when a queue exists and join when it does not.
    */
   void updateQueueMenu() {
      if (queueMenuItem == null || getIntent() == null || !getIntent().hasExtra(KEY_SITE_ALLOWS_QUEUES)) return;

      queueMenuItem.setVisible(false);

      boolean allowsQueue = getIntent().getBooleanExtra(KEY_SITE_ALLOWS_QUEUES, false);
      if (systemServiceLocator.getAuthenticationService().isLoggedIn()
            && allowsQueue
            && getIntent().hasExtra(KEY_SITE_ID)) {
         long siteId = getIntent().getLongExtra(KEY_SITE_ID, -1);
         applicationServiceLocator.getQueueService().hasSiteChargingQueue(siteId, new SimpleApiCallback<Boolean>(this).success(hasQueue -> {
            this.hasQueue = hasQueue;
            queueMenuItem.setVisible(true);
            queueMenuItem.setTitle(hasQueue ? R.string.queue_action_status : R.string.queue_action_join);
         }));
      }
   }
}
