/*
 * Hosts a three-page pager of map, list and favourites pages beneath an action-bar search field,
 * and funnels every source of a search into applySearch. Sources are a result passed in the
 * arguments, the device location, a geocoded configured address or default location, picks from
 * the search field, and location-change events. applySearch stores lastSearchResult, writes its
 * address into the field and moves the map and list pages to it. The lifecycle order matters:
 * onCreate builds the initial result, onViewCreated creates the child pages, and
 * onCreateOptionsMenu creates the search field and applies the first search, since applySearch
 * does nothing while searchView is null. A confirmed filter-page result sets a flag that onResume
 * turns into one deferred refresh of the pager's children.
 */
package com.zalvadex.mobile.android.driver.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.doctoror.geocoder.Address;
import com.doctoror.geocoder.Geocoder;
import com.doctoror.geocoder.GeocoderException;
import com.zalvadex.mobile.android.afcon.driver.R;
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment;
import com.zalvadex.mobile.android.core.app.ZalvadexApplication;
import com.zalvadex.mobile.android.core.utils.KeyboardUtils;
import com.zalvadex.mobile.android.core.view.DisplayAutoCompleteTextView;
import com.zalvadex.mobile.android.driver.activity.RecentPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FilterPageActivity;
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity;
import com.zalvadex.mobile.android.driver.mvvm.feature.favourite.FavouriteStationsPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.AbstractFindStationListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.AbstractStationMapFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteMapFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationController;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationListPageFragment;
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationMapFragment;
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator;
import com.zalvadex.mobile.android.driver.service.NavigatorUtils;
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil;
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent;
import com.zalvadex.mobile.android.driver.widget.IconPageFragmentChangeListener;
import com.zalvadex.mobile.android.driver.widget.NonSwipeableViewPager;
import com.zalvadex.mobile.android.driver.widget.adapter.TabPageFragmentPagerAdapter;
import com.zalvadex.mobile.core.event.LocationChangeEvent;
import com.zalvadex.mobile.core.event.SearchEvent;
import com.zalvadex.mobile.core.event.SearchHandler;
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter;
import com.zalvadex.mobile.core.model.LocationDto;
import com.zalvadex.mobile.core.model.SearchResult;
import com.zalvadex.mobile.core.model.api.geo.AbstractPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds;
import com.zalvadex.mobile.core.model.api.geo.RecentSearchPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.SiteListDataPlaceDto;
import com.zalvadex.mobile.core.model.api.geo.StationPlaceDto;
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo;
import com.zalvadex.mobile.driver.core.factory.SearchQueryFactory;
import com.zalvadex.mobile.driver.core.service.RecentService;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.gustavofao.materialtabs.SlidingTabLayout;
import com.gustavofao.materialtabs.TabType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import net.engio.mbassy.listener.Filter;
import net.engio.mbassy.listener.Handler;

/**
 * The fragment for the Find Station Page.
 */
public class FindStationPageFragment extends ApiAwareFragment
        implements PageFragment, FindStationController {

    /**
     * Argument key. When true, the filter button stays hidden on every page, and the same value is
     * forwarded to the map and list pages through their argument bundle.
     */
    public static final String NO_FILTER = "zalvadex.no_filter";

    /**
     * Request code given to startActivityForResult for the filter page and matched again in
     * onActivityResult.
     */
    public static final int REQUEST_FILTER = 8;

    /**
     * Tab strip attached to viewPager in onViewCreated. It is forced to left-to-right layout,
     * while the page order itself is reversed for right-to-left locales.
     */
    @BindView(R.id.fragment_find_stations_tabs)
    public SlidingTabLayout tabBar;
    /**
     * Pager with the three child pages. It is set to null in onDestroy, which is why the posted
     * tab selection checks it first.
     */
    @BindView(R.id.fragment_find_stations_pager)
    public NonSwipeableViewPager viewPager;

    /**
     * Injected in onCreate through the application component, so it is unusable before that call.
     */
    @Inject
    public RecentService recentService;

    /**
     * Injected alongside recentService. It supplies driver preferences and the configuration
     * manager used for site mode and the default locations.
     */
    @Inject
    public AndroidDriverApplicationServiceLocator applicationServiceLocator;

    /**
     * Both views live inside the search menu item's action view and are only found in
     * onCreateOptionsMenu, so onResume and updateViewWithApiServiceStatus check them for null.
     */
    private ImageView filterImageButton;
    private ImageView filterBullet;

    /**
     * Pages in display order, reversed in right-to-left layouts. Pager positions are always
     * resolved with indexOf on this list, so each page must occur in it exactly once.
     */
    List<IconPageFragment> fragments;
    /**
     * Concrete type is picked in onViewCreated from the site-mode setting. applySearch uses it
     * without a null check, so it must exist before any search is applied.
     */
    private AbstractStationMapFragment<?, ?, ?, ?> mapPageFragment;

    private AbstractFindStationListPageFragment<?, ?, ?> listPageFragment;

    private FavouriteStationsPageFragment favoritePageFragment;

    private TabPageFragmentPagerAdapter pagerAdapter;

    /**
     * Null until onCreateOptionsMenu runs and again after onDestroy; applySearch returns early
     * while it is null.
     */
    private DisplayAutoCompleteTextView searchView;

    private boolean noFilter = false;
    /**
     * Raised by a confirmed filter result and consumed by the next onResume, so the pager's
     * children are refreshed once per confirmed result.
     */
    private boolean pagerAdapterRefreshPending = false;

    /**
     * Raised by applySearch when a non-empty address is applied while logged in.
     * addToRecentsIfNeeded saves lastSearchResult and lowers it.
     */
    private boolean pendingSaveRecentLocationAddressRequest = false;

    /**
     * Search currently shown on the map and list. It may also be replaced from the geocoding
     * background thread.
     */
    private SearchResult lastSearchResult;

    /**
     * Both indices start at -1 until the first page selection. onPageSelected moves the old
     * selectedTabIndex into prevSelectedTabIndex before storing the new position.
     */
    private int selectedTabIndex = -1;
    private int prevSelectedTabIndex = -1 ;

    private MenuItem searchViewMenuItem;

    /**
     * Returns -1 instead of a string resource id. The action-bar title is set per page in
     * onPageSelected.
     */
    @Override
    public int getTitleResId() {
        return -1;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a confirmed filter page result marks the pager for refresh. The refresh itself
        // waits for onResume, which follows this callback when the fragment becomes visible again.
        if (requestCode == REQUEST_FILTER && resultCode == Activity.RESULT_OK) {
            if (getActivity() != null) {
                pagerAdapterRefreshPending = true;
            }
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_find_station_page, container, false);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final ZalvadexApplication application = (ZalvadexApplication) getActivity().getApplication();
        // Injection must precede every use of recentService and applicationServiceLocator below
        // and in the later lifecycle callbacks.
        ZalvadexApplication.getAppComponent().injectFindStationPageFragment(this);

        if (getArguments() != null) {
            // Keeps false when the key is absent from the arguments.
            noFilter = getArguments().getBoolean(NO_FILTER, noFilter);
        }

        setHasOptionsMenu(true);

        // Keeps the soft keyboard from opening on its own when the window gains focus. The search
        // field's focus and click listeners open it instead.
        getActivity().getWindow().setSoftInputMode(
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);

        // Device location read once here, only as a fallback for when no search result was passed
        // in.
        LocationDto currentLocation = systemServiceLocator.getLocationService().getLocation(getActivity());

        final Bundle arguments = getArguments();

        // A result passed in the arguments takes priority over the device location. The same key
        // makes the map-ready callback in applySearch switch to the list page.
        if (arguments != null && arguments.containsKey("com.zalvadex.mobile.android.driver.searchResult")) {
            lastSearchResult = (SearchResult) arguments.getSerializable("com.zalvadex.mobile.android.driver.searchResult");
        }

        // Without a passed result, the current location is wrapped. If there is none, an empty
        // SearchResult is stored, which onCreateOptionsMenu later checks for a missing location
        // and address.
        if (lastSearchResult == null) {
            if (currentLocation != null) {
                lastSearchResult = new SearchResult(currentLocation);
            } else {
                lastSearchResult = new SearchResult();
            }
        }
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu,
                                    final MenuInflater inflater) {

        super.onCreateOptionsMenu(menu, inflater);

        // Skips menu setup when the fragment is not attached, because the code below needs the
        // host activity and resources.
        if (!isAdded()){
            return;
        }

        // Removes any existing items before inflating this fragment's menu, so a repeated call
        // does not duplicate the search item.
        menu.clear();
        inflater.inflate(R.menu.fragment_find_station_menu, menu);
        searchViewMenuItem = menu.findItem(R.id.fragment_find_stations_menu_search);

        // When hasDefaultFilters returns true, the outline icon is shown and the bullet is hidden;
        // otherwise the filled icon and the bullet are shown. onResume repeats the same rule.
        boolean isNoDefaultFilters = applicationServiceLocator.getDriverPreferencesService()
                .hasDefaultFilters();

        filterImageButton = (ImageView) searchViewMenuItem.getActionView()
                .findViewById(R.id.menu_autocomplete_filter);
        filterImageButton.setImageResource((isNoDefaultFilters) ? R.drawable.ic_filter_outline :
                R.drawable.ic_filter);

        filterBullet = (ImageView) searchViewMenuItem.getActionView()
                .findViewById(R.id.menu_autocomplete_filter_bullet);
        filterBullet.setVisibility((isNoDefaultFilters) ? View.GONE : View.VISIBLE);

        // Clears search focus first, which hides the keyboard through the focus listener, then
        // opens the filter page for a result.
        filterImageButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                AnalyticsUtil.get().log(DrAnalyticEvent.find_charger_filter_button_click);
                if (searchView != null) {
                    searchView.clearFocus();
                }
                Intent startFilterIntent = new Intent(getActivity(), FilterPageActivity.class);
                startActivityForResult(startFilterIntent, REQUEST_FILTER);
            }
        });

        // With noFilter set, the button is hidden from the start. onPageSelected also hides it on
        // the favourites page.
        filterImageButton.setVisibility((noFilter) ? View.GONE : View.VISIBLE);

        // Autocomplete query settings are built from the provider connectors and the driver
        // preferences. onResume rebuilds them so that filter changes reach the field.
        SiteMapDataQueryInfo siteMapDataQueryInfo =
                SearchQueryFactory.createSiteMapDataQueryInfo(
                        systemServiceLocator.serviceProviderManager.getServiceProviderConnectors(),
                        applicationServiceLocator.getDriverPreferencesService());

        searchView = searchViewMenuItem.getActionView()
                .findViewById(R.id.menu_autocomplete_text);

        searchView.initialize(
                systemServiceLocator.getApiService().getPlacesApi(),
                systemServiceLocator.getAuthenticationService(),
                siteMapDataQueryInfo
        );

        searchView.fitDropDownToScreen();
        searchView.setHint(getString(R.string.current_location));
        searchView.setSearchButtonImage(R.drawable.ic_search);
        searchView.setClearButtonImage(R.drawable.icon_remove);
        searchView.setTextColor(getResources().getColor(R.color.autocomplete_map_text));
        searchView.setHintTextColor(getResources().getColor(R.color.autocomplete_map_text));
        searchView.setSingleLine(true);

        ProgressBar searchViewProgress = searchViewMenuItem.getActionView()
                .findViewById(R.id.searchViewProgress);
        searchView.setLoadingIndicator(searchViewProgress);
        // Excludes the field from its parent's state save and restore while keeping its own, so
        // its text state is handled separately from the surrounding hierarchy.
        searchView.setSaveFromParentEnabled(false);
        searchView.setSaveEnabled(true);
        searchView.clearFocus();

        // Routes a chosen entry. Recent entries and single station or site picks open their target
        // directly. Multi-result picks open a selection page. Anything else is applied as a map
        // search once it has a location.
        searchView.setSearchHandler(new SearchHandler() {
            @Override
            public void onSearch(final SearchEvent event) {

                // A missing result is replaced with an empty one, so the getters below have an
                // object to read.
                SearchResult searchResult = event.getResult();
                if (searchResult == null) {
                    searchResult = new SearchResult();
                }
                // Moves the cursor to the start so the beginning of a long address stays visible.
                searchView.setSelection(0);

                final AbstractPlaceDto searchPlace = searchResult.getPlaceDto();
                final LocationDto searchLocation = searchResult.getLocation();
                final List<? extends AbstractPlaceDto> searchPlaceList;

                searchPlaceList = searchResult.getPlaceDtos();

                // A recent entry with a station id opens that station. One with a place id or
                // bounds is re-applied as a search. Any other recent entry opens the recent list.
                // Every case returns here, so the branches below never see recent entries.
                if (searchPlace instanceof RecentSearchPlaceDto) { // this is the case when the search result is a recent location
                    final RecentSearchPlaceDto recentSearchPlaceDto = (RecentSearchPlaceDto) searchPlace;
                    if (recentSearchPlaceDto.getStationId() != null) {
                        NavigatorUtils.INSTANCE.openStationByIdPage(recentSearchPlaceDto.getStationId(), getActivity());
                    } else if (recentSearchPlaceDto.getPlaceId() != null || recentSearchPlaceDto.getBounds() != null) {
                        applySearch(searchResult);
                    } else {
                        final Intent intent = new Intent(getActivity().getApplicationContext(), RecentPageActivity.class);
                        startActivity(intent);
                    }
                    return;
                } else if (searchPlaceList != null && searchResult.isMultiSiteSearch() && mapPageFragment.getGoogleMap() != null) {
                    List<Long> siteIds = new ArrayList<>();
                    for (final AbstractPlaceDto abstractPlaceDto : searchPlaceList) {
                        siteIds.add(((SiteListDataPlaceDto) abstractPlaceDto).getSiteId());
                    }
                    LatLng cameraPosition = mapPageFragment.getGoogleMap().getProjection().getVisibleRegion().latLngBounds.getCenter();

                    FindStationOrSiteSelectionPageActivity.openSiteSelection(getContext(), siteIds, new LocationDto(cameraPosition.latitude, cameraPosition.longitude));
                } else if (searchPlaceList != null && searchResult.isMultiStationSearch() && mapPageFragment.getGoogleMap() != null) {
                    List<Long> stationIds = new ArrayList<>();
                    for (final AbstractPlaceDto abstractPlaceDto : searchPlaceList) {
                        stationIds.add(((StationPlaceDto) abstractPlaceDto).getStationId());
                    }
                    LatLng cameraPosition = mapPageFragment.getGoogleMap().getProjection().getVisibleRegion().latLngBounds.getCenter();

                    FindStationOrSiteSelectionPageActivity.openStationSelection(getContext(), stationIds, new LocationDto(cameraPosition.latitude, cameraPosition.longitude));
                }

                // A single site or station pick opens its page and returns without moving the map.
                // Other place types fall through to the location-based search.
                if (searchPlace != null && searchResult.isStationSearch()) {
                    if (searchPlace instanceof SiteListDataPlaceDto) {
                        final SiteListDataPlaceDto siteListDataPlaceDto = (SiteListDataPlaceDto) searchPlace;
                        FindStationOrSiteSelectionPageActivity.openSite(getActivity(),
                                siteListDataPlaceDto.getDescription(),
                                siteListDataPlaceDto.getSiteId(),
                                siteListDataPlaceDto.getSiteHasGate());
                        return;
                    } else if (searchPlace instanceof StationPlaceDto) {
                        final StationPlaceDto stationPlaceDto = (StationPlaceDto) searchPlace;
                        NavigatorUtils.INSTANCE.openStationByIdPage(stationPlaceDto.getStationId(), getActivity());
                        return;
                    }
                }

                // Without a location in the result, a fresh device location is requested. When one
                // is found, it is written into the result so that applySearch sees it.
                LocationDto searchedLocation;
                if (searchLocation != null) {
                    searchedLocation = searchLocation;
                } else {
                    searchedLocation = systemServiceLocator.getLocationService().getLocation(getActivity(), true);
                    if (searchedLocation != null) {
                        searchResult.setLocation(searchedLocation);
                    }
                }

                // With no location at all, a GPS error is shown instead of calling applySearch,
                // which would only start a location watch.
                if (searchedLocation != null) {
                    applySearch(searchResult);
                } else {
                    systemServiceLocator.getApplicationDisplayFactory()
                            .showError(getString(R.string.fragment_station_find_gps_error));
                }
            }
        });

        // On focus, the keyboard opens and the cursor goes to the end of the text. On losing
        // focus, the keyboard closes and the cursor returns to the start. The many clearFocus
        // calls in this class rely on this to hide the keyboard.
        searchView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(final View v, final boolean hasFocus) {
                if (getActivity() != null && searchView != null) {
                    if (hasFocus) {
                        KeyboardUtils.showKeyboard(getActivity(), searchView);
                        searchView.setSelection(searchView.getText().length());
                    } else {
                        KeyboardUtils.hideKeyboard(getActivity(), searchView);
                        searchView.setSelection(0);
                    }
                }
            }
        });

        searchView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                KeyboardUtils.showKeyboard(getActivity(), searchView);
            }
        });

        // Tapping the pager drops focus from the search field, which closes the keyboard.
        viewPager.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                searchView.clearFocus();
            }
        });

        // Initial search. If the held result has neither a location nor an address, the configured
        // address is geocoded, or else the configured default location is used; if both are
        // missing, nothing is applied. Otherwise the held result is applied now, the first moment
        // searchView exists for applySearch.
        if (lastSearchResult == null || (lastSearchResult.getLocation() == null && lastSearchResult.getAddress() == null)) {
            LocationDto defaultLocation = applicationServiceLocator.getConfigurationManager().getServiceProviderDefaultLocation();
            final String addressLocation = applicationServiceLocator.getConfigurationManager().getServiceProviderAddressLocation();

            if (addressLocation != null) {
                // Geocoding runs off the UI thread. Calling shutdown right after submit still lets
                // the submitted task finish and then ends the thread.
                final ExecutorService geocodeExecutor = Executors.newSingleThreadExecutor();
                geocodeExecutor.submit(new Runnable() {
                    @Override
                    public void run() {
                        // Asks for at most one match for the configured address string.
                        Geocoder geocoder = new Geocoder(FindStationPageFragment.this.getContext(), Locale.getDefault());
                        try {
                            List<Address> addresses = geocoder.getFromLocationName(addressLocation, 1, true);
                            if (addresses != null && addresses.size() > 0) {
                                Address cityAddress = addresses.get(0);
                                if (cityAddress != null) {
                                    // The match's viewport corners become the bounds, and its
                                    // coordinates become the centre of the resulting location.
                                    LatLngBounds bounds = new LatLngBounds();
                                    bounds.setSouthWestLat(BigDecimal.valueOf(cityAddress.getViewport().southwest.latitude));
                                    bounds.setSouthWestLng(BigDecimal.valueOf(cityAddress.getViewport().southwest.longitude));
                                    bounds.setNorthEastLat(BigDecimal.valueOf(cityAddress.getViewport().northeast.latitude));
                                    bounds.setNorthEastLng(BigDecimal.valueOf(cityAddress.getViewport().northeast.longitude));

                                    LocationDto cityLocation = new LocationDto(bounds);
                                    cityLocation.setLatitude(cityAddress.getCoordinates().latitude);
                                    cityLocation.setLongitude(cityAddress.getCoordinates().longitude);


                                    // The result is stored on the background thread, but
                                    // applySearch is posted to the UI thread because it changes
                                    // views and child fragments.
                                    lastSearchResult = new SearchResult(cityLocation);
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            applySearch(lastSearchResult);
                                        }
                                    });
                                }
                            }
                        } catch (GeocoderException e) {
                            // A failed lookup is only printed, so no initial search is applied
                            // from the address.
                            e.printStackTrace();
                        }
                    }
                });
                geocodeExecutor.shutdown();
            } else if (defaultLocation != null) {
                // The configured default location is applied at once, without a background lookup.
                lastSearchResult = new SearchResult(defaultLocation);
                applySearch(lastSearchResult);
            }
        } else {
            applySearch(lastSearchResult);
        }

        // Brings the enabled state of the search field, its menu item and the filter button in
        // line with the current API status.
        updateViewWithApiServiceStatus(systemServiceLocator.getApiService().isApiOnline());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops references to child pages, menu views and the last result. Page-change listeners
        // are removed before the pager reference is cleared.
        mapPageFragment = null;
        listPageFragment = null;
        favoritePageFragment = null;
        searchViewMenuItem = null;
        searchView = null;
        pagerAdapter = null;
        lastSearchResult = null;
        if (viewPager != null) {
            viewPager.clearOnPageChangeListeners();
        }
        viewPager = null;
        tabBar = null;
    }

    /**
     * Stops the watch after the first delivered fix. The fix is applied only when no search result
     * with a location is held.
     */
    @Handler(filters = @Filter(AliveObjectFilter.class))
    public void onLocationChange(LocationChangeEvent locationChangeEvent) {
        // If the event has no location, applySearch starts the watch again, so the watch continues
        // until a fix with a location arrives.
        systemServiceLocator.getLocationService().stopLocationWatch();
        if (lastSearchResult == null || lastSearchResult.getLocation() == null) {
            applySearch(new SearchResult(locationChangeEvent.getLocation()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the filter icon and bullet on return, because the filter page may have changed
        // the default filters.
        if (filterImageButton != null && filterBullet != null && applicationServiceLocator != null) {
            boolean isNoDefaultFilters = applicationServiceLocator.getDriverPreferencesService()
                    .hasDefaultFilters();
            filterImageButton.setImageResource((isNoDefaultFilters) ? R.drawable.ic_filter_outline :
                    R.drawable.ic_filter);
            filterBullet.setVisibility((isNoDefaultFilters) ? View.GONE : View.VISIBLE);
        }

        // Rebuilds the autocomplete query settings so that preference or filter changes apply to
        // the next lookup.
        if (searchView != null) {
            SiteMapDataQueryInfo siteMapDataQueryInfo =
                    SearchQueryFactory
                            .createSiteMapDataQueryInfo(
                                    systemServiceLocator.serviceProviderManager
                                            .getServiceProviderConnectors(),
                                    applicationServiceLocator.getDriverPreferencesService());

            searchView.setQueryInfo(siteMapDataQueryInfo);
        }

        // The refresh is posted to the main looper so it runs after onResume finishes. The flag is
        // lowered at once, so one confirmed result gives exactly one refresh.
        if (pagerAdapterRefreshPending) {
            final android.os.Handler handler =
                    new android.os.Handler(Looper.getMainLooper());
            handler.post(new Runnable() {
                @Override
                public void run() {
                    pagerAdapter.refreshChildren();
                }
            });
            pagerAdapterRefreshPending = false;
        }
    }

    @Override
    public void onViewCreated(final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final Bundle bundle = new Bundle();
        bundle.putBoolean(NO_FILTER, noFilter);

        // Site mode selects the site map and site list pages; otherwise the station versions are
        // used. Both checks read the same setting, so the map and list pages always match.
        if (applicationServiceLocator.configurationManager.isMapDisplaySiteMode()) {
            mapPageFragment = new FindSiteMapFragment();
        } else {
            mapPageFragment = new FindStationMapFragment();
        }

        if (applicationServiceLocator.configurationManager.isMapDisplaySiteMode()) {
            listPageFragment = new FindSiteListPageFragment();
        } else {
            listPageFragment = new FindStationListPageFragment();
        }

        favoritePageFragment = new FavouriteStationsPageFragment();

        // Both pages receive noFilter through the same bundle. The favourites page gets no
        // arguments.
        mapPageFragment.setArguments(bundle);
        listPageFragment.setArguments(bundle);
        // The map page gets this controller right away. The list page gets it only when its page
        // is selected, in onPageSelected.
        mapPageFragment.setFindStationController(FindStationPageFragment.this);
        // Example: left-to-right gives map 0, list 1, favourites 2. Right-to-left gives favourites
        // 0, list 1, map 2. Every position lookup uses indexOf, so it follows either order.
        if (getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            //Change order of pages in view pager when layout direction is RTL
            fragments = Arrays.asList(new IconPageFragment[] {favoritePageFragment, listPageFragment, mapPageFragment});
        } else {
            fragments = Arrays.asList(new IconPageFragment[] {mapPageFragment, listPageFragment, favoritePageFragment});
        }

        // Uses the child fragment manager, so the pages' lifecycles are tied to this fragment.
        pagerAdapter = new TabPageFragmentPagerAdapter(getActivity(), fragments, getChildFragmentManager());

        // Tapping the map drops focus from the search field, which closes the keyboard.
        mapPageFragment.setMapClickListener((LatLng latLng) -> {
            if (searchView != null) {
                searchView.clearFocus();
            }
        });

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(new IconPageFragmentChangeListener(fragments));

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(final int position, final float positionOffset,
                                       final int positionOffsetPixels) {}

            @Override
            public void onPageSelected(final int position) {
                if (searchView != null) {
                    searchView.clearFocus();
                }

                // Looks up the page at the selected position through the adapter.
                Fragment fragment = pagerAdapter.getItem(position);

                // Pages that can refresh are refreshed every time they are selected, not only the
                // first time.
                if (fragment instanceof RefreshableFragment) {
                    ((RefreshableFragment) fragment).refresh();
                }

                // The list page is handed this controller on selection, so fetchBegin and
                // fetchEnded can toggle the search field.
                if ( fragment instanceof AbstractFindStationListPageFragment ) {
                    ((AbstractFindStationListPageFragment)fragment).setFindStationController(FindStationPageFragment.this);
                }
                prevSelectedTabIndex = selectedTabIndex;
                selectedTabIndex = position;

                // The filter button is hidden on the favourites page, and on every page when
                // noFilter is set.
                if (filterImageButton != null) {
                    filterImageButton.setVisibility(
                            (position == fragments.indexOf(favoritePageFragment) || noFilter) ? View.GONE :
                                    View.VISIBLE);
                }

                // The favourites page shows its short title and hides the search item. The other
                // pages show the search item with an empty, hidden title.
                if (position == fragments.indexOf(favoritePageFragment)) {
                    getActivity().setTitle(getString(R.string.menu_item_favorites_short));
                    AnalyticsUtil.get().log(DrAnalyticEvent.find_charger_favorite_page_show);
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(true);
                    if (searchViewMenuItem != null) {
                        searchViewMenuItem.setVisible(false);
                    }
                } else {
                    if (searchViewMenuItem != null) {
                        searchViewMenuItem.setVisible(true);
                    }
                    getActivity().setTitle("");
                    ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowTitleEnabled(false);
                }
            }

            @Override
            public void onPageScrollStateChanged(final int state) {}
        });

        tabBar.setCustomFocusedColor(getResources().getColor(R.color.tab_text));
        tabBar.setCustomUnfocusedColor(getResources().getColor(R.color.tab_text));
        // Forced to left-to-right, so tab positions match the reversed page list in right-to-left
        // locales.
        tabBar.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);

        tabBar.setSelectedIndicatorColors(getResources().getColor(R.color.tab_underline_color));
        tabBar.setTabType(TabType.TEXT_ICON);
        tabBar.setDistributeEvenly(true);
        tabBar.setViewPager(viewPager);

        // Posted so it runs after the tab strip is set up. It selects the map page: position 0
        // left-to-right, position 2 right-to-left.
        tabBar.post(() -> {
            if (viewPager != null) { // null once onDestroy has run
                viewPager.setCurrentItem(fragments.indexOf(mapPageFragment));
            }
        });
    }

    @Override
    public void onSocketReconnected() {

    }

    @Override
    public void addToRecentsIfNeeded() {
        // The flag is lowered in every case, so a flagged search is saved at most once.
        if (pendingSaveRecentLocationAddressRequest) {
            recentService.addRecentSearch(lastSearchResult);
        }
        pendingSaveRecentLocationAddressRequest = false;
    }

    /**
     * Central search entry. It returns without effect until searchView exists. A result without a
     * location starts a location watch instead, whose first event reaches onLocationChange and
     * calls back here.
     */
    public void applySearch(@Nullable SearchResult searchResult) {

        if (systemServiceLocator == null || searchView == null) {
            return;
        }

        LocationDto location = searchResult != null ? searchResult.getLocation() : null;
        String queryString;

        if (location == null) {
            systemServiceLocator.getLocationService().startLocationWatch();
            return;
        }

        // The result is stored only once it has a location, so lastSearchResult with a location
        // always reflects a search that moved the map.
        lastSearchResult = searchResult;

        queryString = searchResult.getAddress();

        if (queryString != null && !queryString.isEmpty()) {
            // Sets the text only when it differs, so a matching field is not reset and its text
            // watchers are not triggered again.
            if (!searchView.getText().toString().equals(queryString)) {
                searchView.setText(queryString);
            }
            // Only logged-in searches with an address are marked for saving to recents.
            if (systemServiceLocator.getAuthenticationService().isLoggedIn()) {
                pendingSaveRecentLocationAddressRequest = true;

            }
        }

        // With the map ready, the map and list are updated at once. Otherwise a one-shot map-ready
        // callback does it and then removes itself. It also gives the list the map, and switches
        // to the list page when a result came in through the arguments.
        if (mapPageFragment.isMapReady()) {
            mapPageFragment.moveToSearchResult(searchResult);
            listPageFragment.searchVisibleRegion(searchResult.getAddress());
        } else {
            mapPageFragment.setMapReadyCallback((GoogleMap map) -> {
                mapPageFragment.moveToSearchResult(searchResult);
                mapPageFragment.setMapReadyCallback(null);
                listPageFragment.setGoogleMap(map);
                listPageFragment.searchVisibleRegion(searchResult.getAddress());

                Bundle bundle = getArguments();
                if (bundle != null && bundle.containsKey("com.zalvadex.mobile.android.driver.searchResult")) {
                    viewPager.setCurrentItem(fragments.indexOf(listPageFragment));
                }
            });
        }
    }

    @Override
    public void fetchBegin() {
        // searchView is used without a null check, so these calls are valid only after
        // onCreateOptionsMenu and before onDestroy. The field stays disabled until fetchEnded
        // runs.
        searchView.setEnabled(false);
        searchView.clearFocus();
    }

    @Override
    public void fetchEnded() {
        searchView.setEnabled(true);
        searchView.clearFocus();
    }

    @Override
    protected void updateViewWithApiServiceStatus(final boolean online) {
        // The search field and its menu item are created together, so a non-null item means the
        // field exists too.
        if (searchViewMenuItem != null) {
            searchView.setEnabled(online);
            searchViewMenuItem.setEnabled(online);
        }

        if (filterImageButton != null) {
            filterImageButton.setEnabled(online);
        }
    }

}
