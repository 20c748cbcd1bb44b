/*
 * Drives a station list that follows the visible map area. updateListFromMap converts the visible
 * region into bounds and stores them. It then asks the paging service for the ids of items inside,
 * publishing the Result through stationsEvent while toggling loadingVisibility. refreshFromLatest
 * repeats that fetch for the stored bounds. pagedStations pages items from sources the same
 * service creates, and the service is disposed when the ViewModel is cleared.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.mvvm.base.DrEvent
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.FragmentVM
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service.InboundPagingService
import com.zalvadex.mobile.android.driver.util.GoogleMapUtil
import com.zalvadex.mobile.core.model.api.PersistentEntityDto
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds
import com.zalvadex.mobile.driver.core.kotlinservice.Result
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import com.google.android.gms.maps.model.VisibleRegion
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.job
import kotlinx.coroutines.launch

 abstract class AbstractFindStationListVM<T : PersistentEntityDto, S>(
    val inBoundsPagingService: InboundPagingService<T, S>,
    private val driverPreferencesService: DriverPreferencesService
) : FragmentVM() {

    /**
     * Last bounds fetched for; while it is null, refreshFromLatest only toggles the refreshing
     * flag.
     */
    private var bounds: LatLngBounds? = null
    var searchQuery: String? = null
        private set

    /**
     * Set while refreshFromLatest runs, so overlapping refresh calls return at once.
     */
    private var refreshing = false

    private var fetchJob: Job? = null

    override fun onCleared() {
        inBoundsPagingService.dispose()
        super.onCleared()
    }

    fun setRefreshing(refresh: Boolean) {
        refreshing = refresh
    }

    /**
     * 8 is Android's View.GONE value, so the list, both labels and the loading indicator start
     * hidden.
     */
    val findStationListVisibility = MutableLiveData(8)
    val labelSubTitleVisibility = MutableLiveData(8)
    val labelStationListTypeVisibility = MutableLiveData(8)
    val loadingVisibility = MutableLiveData(8)
    val stationsEvent = DrEvent<Result<List<Long?>?>>()

    /**
     * The factory runs whenever the Pager needs a new PagingSource; initialLoadSize 10 matches
     * pageSize, so the first load asks for 10 items instead of the default three pages (30).
     */
    val pagedStations: Flow<PagingData<T>> =
        Pager(PagingConfig(pageSize = 10, enablePlaceholders = false, initialLoadSize = 10)) { inBoundsPagingService.createPagingSource() }
            .flow.cachedIn(viewModelScope)


    fun refreshFromLatest() {
        if (refreshing) return
        viewModelScope.launch {
            setRefreshing(true)
            bounds?.also {
                loadingVisibility.value = true.selectVisibilityOrGone()
                stationsEvent.value = inBoundsPagingService.fetchItemIdsInBounds(it)
                loadingVisibility.value = false.selectVisibilityOrGone()
            }
            setRefreshing(false)
        }
    }

    /**
     * The query is stored before the coroutine starts, so it changes even when the bounds check
     * skips the fetch; omitting the argument keeps the current query.
     */
    fun updateListFromMap(visibleRegion: VisibleRegion, searchQuery: String? = this.searchQuery) {
        this.searchQuery = searchQuery
        viewModelScope.launch {
            GoogleMapUtil.expandBounds(visibleRegion.latLngBounds).run {
                LatLngBounds(
                    northeast.latitude,
                    northeast.longitude, southwest.latitude,
                    southwest.longitude
                )
            }
                .also {
                    // Bounds that isLike judges alike to the stored ones end this coroutine with
                    // no fetch and no change to the stored bounds.
                    if (it.isLike(bounds)) {
                        return@launch
                    }
                    bounds = it
                }
                .let {
                    // A newer fetch cancels the pending one, so ids for old bounds never reach the
                    // paging service, the event or the loading indicator.
                    fetchJob?.cancel()
                    // The job of this launch is recorded so the next map update can cancel it.
                    fetchJob = coroutineContext.job
                    loadingVisibility.value = true.selectVisibilityOrGone()
                    stationsEvent.value = inBoundsPagingService.fetchItemIdsInBounds(it)
                    loadingVisibility.value = false.selectVisibilityOrGone()
                }
        }

    }

    fun setPagingEnabled(enabled: Boolean) {
        inBoundsPagingService.isEnabled = enabled
    }

    fun getDriverPreferencesService() = driverPreferencesService

    companion object

}
