/*
 * Shows the find-station list page. Pages from the view model are fed into the subclass's paging
 * adapter, which is wrapped with a loading footer. The result of each search, arriving on
 * stationsEvent, either shows an error, a no-stations subtitle or the list itself. Searches are
 * driven by the visible region of a map set from outside, and they run only while the fragment is
 * resumed. The visibility LiveData values 0 and 8 are the integer values of View.VISIBLE and
 * View.GONE.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.driver.databinding.FragmentFindStationListPageBinding
import com.zalvadex.mobile.android.driver.fragment.IconPageFragment
import com.zalvadex.mobile.android.driver.fragment.RefreshableFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.BindingFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.AbstractStationPagingAdapter
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.LoadingPageAdapter
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.AbstractFindStationListVM
import com.zalvadex.mobile.core.model.api.PersistentEntityDto
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.driver.core.kotlinservice.Result
import com.google.android.gms.maps.GoogleMap

import kotlinx.coroutines.flow.collectLatest

abstract class AbstractFindStationListPageFragment<T: PersistentEntityDto, S, P: AbstractFindStationListVM<T, S>> :
    BindingFragment<FragmentFindStationListPageBinding, P>(), IconPageFragment, RefreshableFragment {

    /**
     * This must be available by onViewCreated, where concatAdapter first reads it.
     */
    abstract val pagingAdapter: AbstractStationPagingAdapter<T>

    /**
     * Assigned from outside. When set, it is asked to add the search to recents after every
     * successful result.
     */
    var findStationController: FindStationController? = null

    /**
     * Assigned from outside. While it is null, searchVisibleRegion and onPageSelection do nothing.
     */
    var googleMap: GoogleMap? = null
    override val layoutId: Int
        get() = R.layout.fragment_find_station_list_page

    override fun getTitleResId(): Int {
        return R.string.menu_item_find_stations_list
    }

    override fun getIconResId(): Int {
        return R.drawable.ic_list_white_24dp
    }

    private fun showNoStationsMessage() {
        viewModel.findStationListVisibility.value = 8
        // noFilters becomes true when hasDefaultFilters returns false, and only then is the list
        // type label shown.
        var noFilters = false
        if (!viewModel.getDriverPreferencesService().hasDefaultFilters()) {
            noFilters = true
        }

        // insert the address into the subtitle
        if (viewModel.searchQuery != null) {
            // With a search query the message includes that query through a format argument;
            // otherwise the second string resource is appended without arguments.
            binding.subtitleText.text =
                getString(R.string.find_station_list_no_stations) + " " + getString(
                    R.string.find_station_list_no_stations_location,
                    viewModel.searchQuery
                )
        } else {
            binding.subtitleText.text =
                getString(R.string.find_station_list_no_stations) + " " + getString(
                    R.string.find_station_list_no_stations_location_you
                )
        }

        if (noFilters) {
            viewModel.labelStationListTypeVisibility.value = 0
        }
        viewModel.labelSubTitleVisibility.value = 0
    }

    fun searchVisibleRegion(searchQuery: String?) {
        // Skipped when no map is set or the fragment is not resumed, so pages in the background
        // never start a search.
        if (googleMap != null && isResumed) {
            val region = googleMap!!.projection.visibleRegion
            viewModel.updateListFromMap(region, searchQuery)
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The flag comes from the optional "zalvadex.no_filter" argument and is false when no
        // arguments were given.
        viewModel.setPagingEnabled(arguments != null && requireArguments().getBoolean("zalvadex.no_filter"))
    }

    /**
     * The selected flag is ignored, so any selection change while resumed re-searches the visible
     * region, with no search query.
     */
    override fun onPageSelection(selected: Boolean) {
        // if visible, schedule a station list update
        if (isResumed) {
            googleMap?.let {
                val region = it.projection.visibleRegion
                viewModel.updateListFromMap(region)
            }
        }
    }

    override fun onSocketReconnected() {
        if (isResumed) {
            // simulate pull down to refresh
            refresh()
        }
    }

    override fun updateViewWithApiServiceStatus(status: Boolean) {
        // ignore
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // collectLatest cancels a pending submitData when newer PagingData arrives. The scope
        // follows the view lifecycle, so collection stops when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launchWhenCreated {
            viewModel.pagedStations.collectLatest {
                pagingAdapter.submitData(it)
            }
        }
        binding.stationList.layoutManager = LinearLayoutManager(context)
        // Reading concatAdapter here creates the wrapped adapter with its footer once, on first
        // access.
        binding.stationList.adapter = concatAdapter
        viewModel.stationsEvent.observe(
            viewLifecycleOwner
        ) { result: Result<List<Long?>?>? ->
            if (result is Result.Error) {
                // Consent errors are shown through the display factory using the enum label. Every
                // other error instead sets a toast message id on the view model.
                if (result.errorType == ErrorType.DRIVER_MUST_APPROVE_CONSENTS) {
                    applicationDisplayFactory.showError(
                        EnumUtil.getEnumLabel(context, result.errorType)
                    )
                } else {
                    viewModel.messageId.value =
                        R.string.toast_feth_chargers_error
                }
            } else if (result is Result.Success) {
                if (findStationController != null) {
                    findStationController!!.addToRecentsIfNeeded()
                }
                // A null or empty id list is treated as a search with no results.
                if (result.data.isNullOrEmpty()) {
                    showNoStationsMessage()
                } else {
                    viewModel.findStationListVisibility.value = 0
                    viewModel.labelSubTitleVisibility.value = 8
                    viewModel.labelStationListTypeVisibility.value = 8
                }

            }
        }
    }

    override fun refresh() {
        if (isResumed) { // force new search
            viewModel.refreshFromLatest()
        }
    }

    /**
     * Lazy because pagingAdapter is an abstract property that the subclass provides. An eager
     * initializer would run inside the base constructor, before the subclass value exists.
     */
    private val concatAdapterLazy = lazy {
        pagingAdapter.withLoadStateFooter(LoadingPageAdapter())
    }

    private val concatAdapter by concatAdapterLazy
}
