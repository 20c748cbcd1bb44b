/*
 * Shows stations on a Google Map hosted in a child SupportMapFragment, groups them with a
 * ClusterManager and loads them through the view model as the camera moves. onViewCreated connects
 * the view model's LiveData to the map: item lists go to updateClusterItems, and single-entity
 * results refresh one marker's icon. onMapReady builds the cluster manager and renderer once and
 * installs the map listeners. onCameraChange filters and throttles camera events, then requests
 * stations for expanded visible bounds. clusterItemsById mirrors what the cluster manager holds,
 * so the two are always cleared together before a full refetch.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.afollestad.materialdialogs.MaterialDialog
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.databinding.FragmentFindStationMapPageBinding
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory
import com.zalvadex.mobile.android.driver.fragment.IconPageFragment
import com.zalvadex.mobile.android.driver.fragment.RefreshableFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.BindingFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.areBoundsApproximatelyEqual
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.AbstractFindStationMapVM
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.GoogleMapUtil
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.android.driver.view.map.LegendView
import com.zalvadex.mobile.android.driver.view.map.MapClusterItem
import com.zalvadex.mobile.android.driver.view.map.MarkerClickType
import com.zalvadex.mobile.android.driver.view.map.StationMarkerClusterRenderer
import com.zalvadex.mobile.core.kotlinservice.Result
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.SearchResult
import com.zalvadex.mobile.core.model.api.PersistentEntityDto
import com.zalvadex.mobile.core.service.LocationService
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptor
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.snackbar.Snackbar
import com.google.maps.android.clustering.Cluster
import com.google.maps.android.clustering.ClusterManager
import com.google.maps.android.clustering.algo.NonHierarchicalDistanceBasedAlgorithm
import dagger.android.support.AndroidSupportInjection
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Base map page for a station search; subclasses supply onSingleStationClick and
 * onManyStationsClick, while marker, cluster and camera handling stay here, driven by each item's
 * MarkerClickType.
 */
abstract class AbstractStationMapFragment<V : PersistentEntityDto, T : MapClusterItem<V>, S, VM : AbstractFindStationMapVM<V, T, S>> :
    BindingFragment<FragmentFindStationMapPageBinding, VM>(),
    OnMapReadyCallback,
    IconPageFragment,
    RefreshableFragment, ClusterManager.OnClusterClickListener<MapClusterItem<*>>,
    ClusterManager.OnClusterItemClickListener<MapClusterItem<*>>,
    GoogleMap.OnCameraChangeListener {

    /**
     * Read once from the fragment arguments; null when the key is absent or holds something other
     * than a LocationDto. When set, onMapReady animates the camera to it at zoom 18.
     */
    private val initialLocation by lazy { arguments?.getSerializable(KEY_INITIAL_LOCATION) as? LocationDto }

    /**
     * Keeps the current-location marker to a single addition; nothing in this class sets it back
     * to false, so later location changes never add a second marker.
     */
    private var locationMarkerAdded: Boolean = false
    private lateinit var mapFragment: SupportMapFragment
    /**
     * Called at the very end of onMapReady, after this class has configured the map; setting it
     * after the map is ready does not invoke it.
     */
    private var mapReadyCallback: OnMapReadyCallback? = null
    private var mapClickListener: GoogleMap.OnMapClickListener? = null
    /**
     * Set by refresh() when the fragment is not resumed or the map is not ready yet; onResume
     * consumes it and clears it.
     */
    private var refreshPending = false
    /**
     * Receives fetch begin and end notifications and the add-to-recents request when a non-empty
     * item list arrives.
     */
    var findStationController: FindStationController? = null
    /**
     * Null until onMapReady, so most methods here check it before touching the map.
     */
    var googleMap: GoogleMap? = null
        private set

    /**
     * Created on the first onMapReady only; until then addItem calls on it are skipped and items
     * live only in clusterItemsById.
     */
    private var clusterManager: ClusterManager<MapClusterItem<*>>? = null

    private var clusterRenderer: StationMarkerClusterRenderer? = null
    /**
     * Unexpanded visible bounds at the last fetch; it changes only when a fetch is actually
     * requested.
     */
    private var lastBounds: LatLngBounds? = null

    /**
     * Non-null while a filter hint is shown; the dismiss callback resets it to null so a later
     * hint can be created.
     */
    private var filterCheckSnackbar: Snackbar? = null

    fun setMapReadyCallback(mapReadyCallback: OnMapReadyCallback?) {
        this.mapReadyCallback = mapReadyCallback
    }

    fun setMapClickListener(listener: GoogleMap.OnMapClickListener?) {
        mapClickListener = listener
    }

    fun setFilterCheckSnackbar(snackbar: Snackbar?) {
        filterCheckSnackbar = snackbar
    }

    /**
     * Time of the last handled camera change, used to throttle camera change events.
     */
    private var lastCameraChangeTime = Long.MIN_VALUE

    /**
     * Every item given to the cluster manager, keyed by itemId; used to skip duplicates and to
     * find items for icon updates. It must be cleared together with the cluster manager, or
     * refetched items would be filtered out as already added.
     */
    private var clusterItemsById: MutableMap<Long, MapClusterItem<*>> = HashMap()

    /**
     * Listener that may be invoked when location services configuration was changed, so the marker of current location should be added to map.
     */
    private val providersReceiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Any change of the location providers retries the marker; addCurrentLocationMarker
            // returns early without a fix, without a map, or once the marker exists.
            if (LocationManager.PROVIDERS_CHANGED_ACTION == intent.action) {
                addCurrentLocationMarker()
            }
        }
    }

    /**
     * Prompts for the location settings only when the service cannot currently provide a location.
     */
    private fun ensureLocationEnabled(locationService: LocationService) {
        if (!locationService.canGetLocation()) {
            locationService.checkLocationSettings(true)
        }
    }

    private fun onStationButtonClick(stationId: Long, v: View) {
        NavigatorUtils.openStationByIdPage(stationId, requireActivity())
    }

    /**
     * Resolves the clicked info window back to its cluster item through the renderer; when the
     * renderer maps the marker to no item, nothing happens.
     */
    private fun onMarkerInfoClick(marker: Marker) {
        if (clusterRenderer != null) {
            val mapClusterItem = clusterRenderer!!.getClusterItem(marker) as MapClusterItem<*>?
            mapClusterItem?.itemId?.let {
                NavigatorUtils.openStationByIdPage(it, requireActivity())
            }
        }
    }

    /**
     * Forwards the click to the external listener first, then hides the result views.
     */
    private fun onMapClick(latLng: LatLng) {
        if (mapClickListener != null) {
            mapClickListener!!.onMapClick(latLng)
        }
        refreshViewModelData()
    }

    /**
     * Action handler of the filter hint; the field is cleared only when the bar was actually
     * shown.
     */
    private fun dismissFilterSnackbar(v: View) {
        if (filterCheckSnackbar != null) {
            if (filterCheckSnackbar!!.isShown()) {
                filterCheckSnackbar!!.dismiss()
                filterCheckSnackbar = null
            }
        }
    }

    /**
     * When the map is not ready, location is unavailable or no fix exists, it only asks for the
     * location settings. Otherwise the configured zoom is truncated to a whole level, e.g. 14.7
     * becomes 14f, and the camera jumps there; the resulting camera change is handled by
     * onCameraChange.
     */
    private fun onCurrentLocationButtonClick(v: View?) {
        val coordinate = viewModel.locationService.getLocation(activity, true)
        if (googleMap == null || !viewModel.locationService.canGetLocation() || coordinate == null) {
            viewModel.locationService.checkLocationSettings(true)
            return
        }
        val zoom = viewModel.configManager.currentLocationMapZoomFactor
        val me = LatLng(coordinate.latitude, coordinate.longitude)
        googleMap?.moveCamera(CameraUpdateFactory.newLatLngZoom(me, zoom.toInt().toFloat()))
        refreshViewModelData()
    }

    /**
     * Location fixes arriving while the fragment is not resumed are ignored; the providers
     * broadcast can still add the marker later.
     */
    private fun onLocationReady() {
        if (!isResumed) {
            return
        }
        addCurrentLocationMarker()
    }

    override fun onAttach(context: Context) {
        // Injection happens before super.onAttach so the injected fields exist before the base
        // class runs its attach logic.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /**
     * The marker is put directly on the map, outside the cluster manager, so clearing cluster
     * items does not touch it.
     */
    private fun addCurrentLocationMarker() {
        val coordinate = viewModel.locationService.getLocation(activity, true)
        if (coordinate == null || googleMap == null || locationMarkerAdded) {
            return
        }

        val icon: BitmapDescriptor = BitmapDescriptorFactory.fromResource(AndroidDriverImageFactory.getMapLocationIconRes())
        googleMap?.addMarker(
            MarkerOptions().position(LatLng(coordinate.latitude, coordinate.longitude))
                .title(getString(R.string.map_marker_current_location))
                .icon(icon)
        )

        locationMarkerAdded = true
    }

    /**
     * Refetches when a refresh was deferred or the page is currently visible, and reapplies the
     * traffic preference, which may have changed while the page was away.
     */
    override fun onResume() {
        super.onResume()
        AnalyticsUtil.get().log(DrAnalyticEvent.find_charger_map_page_show)
        if (refreshPending || userVisibleHint) {
            viewModel.refreshItemsInBounds()
            refreshPending = false
        }
        googleMap?.setTrafficEnabled(viewModel.driverPreferencesService.showTraffic)
    }

    override fun onStart() {
        super.onStart()
        val filter = IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION)
        // Registered in onStart and unregistered in onStop; these two calls must stay paired,
        // because unregistering a receiver that is not registered throws.
        requireActivity().registerReceiver(providersReceiver, filter)
    }

    override fun onStop() {
        super.onStop()
        requireActivity().unregisterReceiver(providersReceiver)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The no-filter argument is copied into the bounds service; it defaults to false when the
        // argument is missing.
        viewModel.inboundsService.isInitialized = arguments?.getBoolean(KEY_NO_FILTER) ?: false

        viewModel.loadEndEvent.observe(viewLifecycleOwner) {
            findStationController?.fetchEnded()
        }
        viewModel.loadStartEvent.observe(viewLifecycleOwner) {
            findStationController?.fetchBegin()
        }
        // A non-empty list may be added to recents; every list, empty or not, goes through
        // updateClusterItems, which also drives the filter hint.
        viewModel.items.observe(viewLifecycleOwner) { clusterItems ->
            if (clusterItems.isNotEmpty()) {
                findStationController?.addToRecentsIfNeeded()
            }
            updateClusterItems(clusterItems)
        }
        // Only a successful result with non-null data is used; it is treated as one updated entity
        // whose marker must be redrawn.
        viewModel.itemsResult.observe(viewLifecycleOwner) { result ->
            if (result is Result.Success) {
                val data = result.data
                data?.let {
                    handleUpdatedStation(it)
                }
            }
        }

        // Drops both the cluster items and the id map at once, so the next item list is added in
        // full instead of being filtered out as duplicates.
        viewModel.itemsUpdateEvent.observe(viewLifecycleOwner) {
            clusterManager?.clearItems()
            clusterItemsById.clear()
        }

        // Load map fragment.
        val existingMapFragment = childFragmentManager.findFragmentByTag(TAG_MAP_FRAGMENT) as? SupportMapFragment
        // After recreation the child map fragment is found by tag and reused instead of adding a
        // second one; either way getMapAsync registers this class for onMapReady.
        if (existingMapFragment == null) {
            mapFragment = SupportMapFragment.newInstance()
            childFragmentManager.beginTransaction().replace(R.id.map_container, mapFragment, TAG_MAP_FRAGMENT).commit()
            // Set this fragment as OnMapReadyCallback.
            mapFragment.getMapAsync(this)
        } else {
            mapFragment = existingMapFragment
            mapFragment.getMapAsync(this)
        }

        // Set current location button listener.
        binding.locateButton.setOnClickListener { v: View ->
            onCurrentLocationButtonClick(
                v
            )
        }
        // Lets the location service notify this page when a fix becomes available, so the
        // current-location marker can be added.
        viewModel.locationService.setLocationReadyCallback { onLocationReady() }

        if (savedInstanceState == null) {
            // User might not have enabled location services at this point yet.
            ensureLocationEnabled(systemServiceLocator.locationService)
        }
        // The button bound as zoomInButton opens the legend dialog.
        binding.zoomInButton.setOnClickListener { showLegendDialog(it) }
    }

    override fun updateViewWithApiServiceStatus(status: Boolean) {
    }

    /**
     * Callers in this class pass the center of the visible map region, together with the ids of
     * stations sharing one exact position.
     */
    abstract fun onManyStationsClick(
        centerOfClusterCoordinate: LatLng,
        samePlaceStationIds: List<Long>
    )

    private fun showLegendDialog(v: View) {
        MaterialDialog.Builder(v.context)
            .titleColorRes(R.color.primary)
            .positiveColorRes(R.color.primary)
            .negativeColorRes(R.color.primary_dark)
            .customView(LegendView(v.context), true)
            .positiveText(R.string.common_ok)
            .show()
    }

    /**
     * Clicking the station view opens the station page for this id; the fetched details come back
     * through itemsResult and handleUpdatedStation.
     */
    fun bindStation(id: Long) {
        binding.stationItem.setOnClickListener { v: View ->
            onStationButtonClick(
                id,
                v
            )
        }

        viewModel.fetchItemInfo(id)
    }

    abstract fun onSingleStationClick(item: T)

    override val layoutId: Int
        get() = R.layout.fragment_find_station_map_page

    override fun getTitleResId(): Int {
        return R.string.menu_item_find_stations_map
    }

    override fun getIconResId(): Int {
        return R.drawable.ic_map_white_24dp
    }

    override fun onPageSelection(selected: Boolean) {
    }

    override fun onSocketReconnected() {
    }

    /**
     * When resumed with a ready map, clears both item stores and fetches the exact visible bounds,
     * without the expansion used by onCameraChange; otherwise it defers the work to onResume
     * through refreshPending.
     */
    override fun refresh() {
        if (isResumed && googleMap != null) {
            val bounds = googleMap!!.projection.visibleRegion.latLngBounds
            // upperLeft is built from the northeast corner and lowerRight from the southwest
            // corner, the same mapping onCameraChange uses.
            val upperLeft = LocationDto(
                bounds.northeast.latitude,
                bounds.northeast.longitude
            )
            val lowerRight = LocationDto(
                bounds.southwest.latitude,
                bounds.southwest.longitude
            )
            clusterItemsById.clear()
            if (clusterManager != null) {
                clusterManager!!.clearItems()
            }
            viewModel.fetchItemsByBounds(upperLeft, lowerRight, true)
        } else {
            refreshPending = true
        }
    }

    override fun onMapReady(googleMap: GoogleMap) {
        this.googleMap = googleMap
        googleMap.setIndoorEnabled(false)
        googleMap.uiSettings.setMyLocationButtonEnabled(false)
        googleMap.uiSettings.setRotateGesturesEnabled(true)
        googleMap.uiSettings.setCompassEnabled(true)
        googleMap.uiSettings.setMapToolbarEnabled(true)
        googleMap.uiSettings.setZoomGesturesEnabled(true)
        googleMap.setTrafficEnabled(viewModel.driverPreferencesService.showTraffic)

        // Guarded so the cluster manager, renderer and listeners are built only once per fragment
        // instance; later calls only reapply the UI settings, initial camera and external
        // callback.
        if (clusterManager == null) {
            clusterManager = ClusterManager(activity, googleMap)
            clusterRenderer = StationMarkerClusterRenderer(activity, googleMap, clusterManager)
            // Client-side clustering is on only when the config enables marker clustering and
            // site-map-data cluster mode is off.
            clusterRenderer!!.isClusteringEnabled = (
                viewModel.configManager.isMapMarkerClusteringEnabledDriverPortal &&
                !viewModel.configManager.isSiteMapDataClusterMode
            )
            clusterManager!!.setRenderer(clusterRenderer)
            val algorithm: NonHierarchicalDistanceBasedAlgorithm<MapClusterItem<*>> =
                NonHierarchicalDistanceBasedAlgorithm()
            // Halves the library's default maximum distance of 100, so fewer markers merge into
            // one cluster.
            algorithm.setMaxDistanceBetweenClusteredItems(50)
            clusterManager!!.setAlgorithm(algorithm)
            // Camera and marker events go to this class rather than to the cluster manager;
            // onCameraChange and the marker listener forward to the cluster manager themselves.
            googleMap.setOnCameraChangeListener(this)
            googleMap.setOnMarkerClickListener(googleMapMarkerClickListener)

            googleMap.setOnMapClickListener { latLng: LatLng -> onMapClick(latLng) }
            googleMap.setOnInfoWindowClickListener(GoogleMap.OnInfoWindowClickListener { marker: Marker -> onMarkerInfoClick(marker) })
            clusterManager!!.setOnClusterClickListener(this)
            clusterManager!!.setOnClusterItemClickListener(this)
            // Items that arrived before the map was ready exist only in clusterItemsById, so they
            // are pushed into the new cluster manager here.
            clusterManager!!.addItems(clusterItemsById.values)
            clusterManager!!.cluster()

            addCurrentLocationMarker()
        }

        // Animates to the initial location on every onMapReady, not only on the first one.
        if (initialLocation != null) {
            val cameraUpdate =
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        initialLocation!!.latitude,
                        initialLocation!!.longitude
                    ), 18f
                )
            googleMap.animateCamera(cameraUpdate)
        }

        mapReadyCallback?.onMapReady(googleMap)
    }

    val isMapReady: Boolean
        get() = googleMap != null

    /**
     * Adds only items whose itemId is not yet known, then links new items that share an exact
     * position. Example: new items 1 and 2 at p and item 3 at q give 1 and 2 samePlaceStationIds
     * [1, 2], while 3 is left unchanged. Only items added in the same call are compared this way.
     */
    private fun updateClusterItems(items: List<T>) {
        val clusterItemsToAdd: MutableList<T> = ArrayList()

        // An empty list with non-default filters shows the filter hint; any other list dismisses a
        // hint that is showing.
        if (items.isEmpty() && !viewModel.driverPreferencesService.hasDefaultFilters()) {
            showFilterCheckSnackbar()
        } else {
            if (filterCheckSnackbar?.isShown.isTrue) {
                filterCheckSnackbar!!.dismiss()
            }
        }

        // Filter out all items that were already added. Important!
        for (e in items) {
            // Without this check, refetches of overlapping bounds would add the same station to
            // the cluster manager again.
            if (!clusterItemsById.containsKey(e.itemId)) {
                clusterItemsToAdd.add(e)
            }
        }
        val clusterItemsGroupedByPosition: MutableMap<LatLng, MutableList<MapClusterItem<*>>> = HashMap()
        // Add new items to the cluster.
        for (e in clusterItemsToAdd) {
            clusterManager?.addItem(e)
            if (clusterItemsGroupedByPosition.containsKey(e.position)) {
                val clusterItems = clusterItemsGroupedByPosition[e.position]
                clusterItems!!.add(e)
            } else {
                clusterItemsGroupedByPosition[e.position] = mutableListOf<MapClusterItem<*>>(e)
            }
            clusterItemsById[e.itemId] = e
        }
        // Groups with a single item are skipped, so samePlaceStationIds is only set for true
        // overlaps.
        for (entry in clusterItemsGroupedByPosition.entries) {
            val clusterGroup = entry.value
            if (clusterGroup.size > 1) {
                val clusterIds = clusterGroup.map { it: MapClusterItem<*> -> it.itemId }
                for (item: MapClusterItem<*> in clusterGroup) {
                    item.samePlaceStationIds = clusterIds
                }
            }
        }
        // Reclusters once after all additions instead of after each item.
        clusterManager?.cluster()
    }

    /**
     * Finds the item by entity id, using -1L when the id is null, updates its data and copies its
     * new icon to the marker; when the renderer has no marker for the item, only the data changes.
     */
    private fun handleUpdatedStation(updatedBo: V) {
        val item = clusterItemsById[updatedBo.id ?: -1L]
        item?.let {
            @Suppress("UNCHECKED_CAST")
            (it as MapClusterItem<V>).updateData(updatedBo)
            clusterRenderer?.getMarker(it)?.setIcon(it.icon)
        }
    }

    /**
     * Always returns true, so the map's default click handling is suppressed. For a station marker
     * this class shows the info window itself and dispatches the click; other markers hide the
     * result views and go to the cluster manager.
     */
    private val googleMapMarkerClickListener: GoogleMap.OnMarkerClickListener by lazy {
        object : GoogleMap.OnMarkerClickListener {
            override fun onMarkerClick(marker: Marker): Boolean {
                if (clusterRenderer != null && googleMap != null) {
                    val stationItem = clusterRenderer!!.getClusterItem(marker) as MapClusterItem<*>?
                    if (stationItem != null) {
                        marker.showInfoWindow()
                        onMarkerOrClusterClick(stationItem as T)
                    } else {
                        refreshViewModelData()
                        clusterManager?.onMarkerClick(marker)
                    }
                }
                return true
            }
        }
    }

    /**
     * Creates the hint only when none is showing and the preference allows it, then turns that
     * preference off, so the hint appears at most once until the preference is set again
     * elsewhere. The bar stays until its action, a non-empty item list or another dismissal closes
     * it.
     */
    private fun showFilterCheckSnackbar() {
        if (filterCheckSnackbar == null && viewModel.driverPreferencesService.canShowFilterCheckDialog()) {
            filterCheckSnackbar = Snackbar.make(
                requireView(),
                R.string.filter_check_diaolg_title,
                Snackbar.LENGTH_INDEFINITE
            ).setAction(getString(R.string.filter_check_diaolg_action)) { view -> dismissFilterSnackbar(view)}
                .setActionTextColor(resources.getColor(R.color.yellow))
            filterCheckSnackbar?.addCallback(object : Snackbar.Callback() {
                override fun onDismissed(transientBottomBar: Snackbar?, event: Int) {
                    super.onDismissed(transientBottomBar, event)
                    setFilterCheckSnackbar(null)
                }
            })?.show()
            viewModel.driverPreferencesService.setCanShowFilterCheckDialog(false)
        }
    }

    /**
     * Dispatches the same way as a direct marker click; returning false reports the click as not
     * consumed.
     */
    override fun onClusterItemClick(clusterItem: MapClusterItem<*>): Boolean {
        val stationItem = clusterItem as T
        onMarkerOrClusterClick(stationItem)
        return false
    }

    /**
     * Filters, in order: no map, bounds nearly unchanged, events too close together, a load still
     * running. Only after all of these does it request stations for the expanded bounds.
     */
    override fun onCameraChange(cameraPosition: CameraPosition) {
        if (googleMap == null) {
            return
        }
        if (clusterManager != null) {
            // Forwarded on every change so client-side clusters are re-rendered for the new zoom.
            clusterManager!!.onCameraIdle()
        }
        // filter out events when the visible area did not change
        val bounds = googleMap!!.projection.visibleRegion.latLngBounds

        // Compared with the bounds of the last fetch, not of the last event, so many small pans
        // add up until they change the area.
        if (lastBounds != null && lastBounds!!.areBoundsApproximatelyEqual(bounds)) {
            return
        }

        // ignore events too close to each other
        val timestamp = System.currentTimeMillis()
        // Every ignored event also resets the timer: with a fetch at 1000 ms, events at 1300 and
        // 1700 are both skipped, because each one is within 500 ms of the one before. The initial
        // Long.MIN_VALUE plus 500 stays below any timestamp, so the first event passes.
        if (lastCameraChangeTime + 500 > timestamp) {
            lastCameraChangeTime = timestamp
            return
        }

        // ignore map movements while markers are being loaded

        if (viewModel.itemsJob?.isActive == true) {
            // lastBounds is not updated here, so a later camera event retries the fetch for this
            // area.
            return
        }

        // in site map data cluster mode the current items are dropped before fetching new ones
        if (viewModel.configManager.isSiteMapDataClusterMode) {
            // In this mode the items on the map are replaced on each fetch, so both stores and the
            // view model's bounds are reset first.
            clusterItemsById.clear()
            clusterManager?.clearItems()
            viewModel.clearMapBounds()
        }

        lastBounds = bounds

        // A larger area than the visible one is fetched, while lastBounds keeps the visible bounds
        // for the comparison above.
        val newBounds = GoogleMapUtil.expandBounds(bounds)

        val upperLeft = LocationDto(
            newBounds.northeast.latitude,
            newBounds.northeast.longitude
        )
        val lowerRight = LocationDto(
            newBounds.southwest.latitude,
            newBounds.southwest.longitude
        )
        viewModel.fetchItemsByBounds(upperLeft, lowerRight)
        lastCameraChangeTime = timestamp
    }

    /**
     * Open so subclasses can change the dispatch; types not listed in the when branches are
     * ignored.
     */
    open fun onMarkerOrClusterClick(stationItem: T) {
        when (stationItem.markerClickType) {
            MarkerClickType.SINGLE_STATION -> onSingleStationClick(stationItem)
            // Zooms in by the configured step truncated to an int: at zoom 10.5 with a step of 2.9
            // the target is 12.5.
            MarkerClickType.SERVER_CLUSTER ->
                googleMap?.animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        stationItem.position,
                        googleMap!!.cameraPosition.zoom + viewModel.configManager.zoomLevelOnClusterClick.toInt()
                    ),
                    object : GoogleMap.CancelableCallback {
                        override fun onFinish() {
                        }

                        // When the animation is cancelled, it is retried once after 100 ms with
                        // the current tilt and bearing; the coroutine runs in lifecycleScope, so
                        // it ends with the fragment.
                        override fun onCancel() {
                            // retry the zoom after a short delay
                            lifecycleScope.launch {
                                delay(100)
                                googleMap?.animateCamera(
                                    CameraUpdateFactory.newCameraPosition(
                                        CameraPosition(
                                            stationItem.position,
                                            googleMap!!.cameraPosition.zoom +
                                                viewModel.configManager.zoomLevelOnClusterClick.toInt(),
                                            googleMap!!.cameraPosition.tilt,
                                            googleMap!!.cameraPosition.bearing
                                        )
                                    )
                                )
                            }
                        }
                    }
                )
            // Uses the ids linked by updateClusterItems; the position passed is the center of the
            // visible region.
            MarkerClickType.MANY_STATIONS -> onManyStationsClick(
                googleMap!!.projection.visibleRegion.latLngBounds.center,
                stationItem.samePlaceStationIds
            )
            else -> {}
        }
    }

    /**
     * For a cluster of three items exactly at the cluster position, the three ids go to
     * onManyStationsClick; if any item differs even slightly, the camera fits all item positions
     * instead. A cluster of one item zooms to level 12. The click is always consumed.
     */
    override fun onClusterClick(cluster: Cluster<MapClusterItem<*>>): Boolean {
        val position = cluster.position
        if (cluster.size > 1) {
            var canExpand = true
            val stationIds: MutableList<Long> = ArrayList()
            val bounds = LatLngBounds.Builder()
            for (point in cluster.items) {
                val item: MapClusterItem<*> = point
                val itemPos = item.position
                bounds.include(itemPos)
                // Coordinates are compared exactly, so only identical positions count as one
                // place.
                if (itemPos.latitude != position.latitude || itemPos.longitude != position.longitude) {
                    canExpand = false
                } else {
                    stationIds.add(item.itemId)
                }
            }

            if (canExpand && stationIds.size > 1 && stationIds.size == cluster.size) {
                // markers are on the exact same position
                onManyStationsClick(googleMap!!.projection.visibleRegion.latLngBounds.center, stationIds)
            } else {
                googleMap?.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds.build(), GoogleMapUtil.getFragmentZoomPadding(mapFragment, resources)))
            }
        } else if (cluster.size == 1) {
            // Zoom into the cluster.
            googleMap?.animateCamera(CameraUpdateFactory.newLatLngZoom(position, 12f))
        }

        return true
    }

    /**
     * Does nothing before the map is ready. Otherwise it clears the view model's bounds, then fits
     * the result's bounds when northEastLat exists, or centers on the result's point at the
     * configured zoom truncated to a whole level.
     */
    fun moveToSearchResult(result: SearchResult) {
        if (googleMap != null) {
            val location = result.location
            viewModel.clearMapBounds()

            val bounds = location.bounds
            if (bounds?.northEastLat != null) {
                val zoomAreaBounds = LatLngBounds.builder()
                    .include(LatLng(bounds.northEastLat!!.toDouble(), bounds.northEastLng!!.toDouble()))
                    .include(LatLng(bounds.southWestLat!!.toDouble(), bounds.southWestLng!!.toDouble()))
                    .build()
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngBounds(
                        zoomAreaBounds,
                        GoogleMapUtil.getFragmentZoomPadding(mapFragment, resources)
                    )
                )
            } else {
                val myLocation = LatLng(location.latitude, location.longitude)
                googleMap?.moveCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        myLocation,
                        viewModel.configManager.currentLocationMapZoomFactor.toInt().toFloat()
                    )
                )
            }
            refreshViewModelData()
        }
    }

    /**
     * Only asks the view model to hide its result views; it does not fetch anything.
     */
    private fun refreshViewModelData() {
        viewModel.hideResultViews()
    }

    /**
     * KEY_INITIAL_LOCATION and KEY_NO_FILTER are argument keys read in this class;
     * TAG_MAP_FRAGMENT lets onViewCreated find the child map fragment again.
     */
    companion object {
        protected const val KEY_INITIAL_LOCATION = "initial_location"
        private const val TAG_MAP_FRAGMENT = "MAP_FRAGMENT"

        const val KEY_NO_FILTER = "zalvadex.no_filter"
    }
}
