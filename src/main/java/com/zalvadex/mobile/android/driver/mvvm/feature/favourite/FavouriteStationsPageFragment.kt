/*
 * Shows the user's favourite stations as a vertical list on one page of an icon-and-title pager.
 * The list is reloaded through the view model when the page resumes, when the page is selected,
 * and when the socket reconnects. The observed station list fills the adapter and drives
 * visibility. Tapping a station opens its page by id. Deleting asks for confirmation before the
 * view model removes the station.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.favourite

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.FragmentFavoriteStationsPageBinding
import com.zalvadex.mobile.android.driver.fragment.IconPageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.BindingFragment
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.core.model.api.station.StationDto
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import com.zalvadex.mobile.android.afcon.driver.R

/**
 * [FavouriteStationsVM] page fragment
 */
class FavouriteStationsPageFragment :
    BindingFragment<FragmentFavoriteStationsPageBinding, FavouriteStationsVM>(),
    IconPageFragment,
    FavouriteStationsRecyclerAdapter.OnStationClickListener,
    FavouriteStationsRecyclerAdapter.OnStationDeleteClickListener {


    /** View Model */
    override val viewModel by viewModels<FavouriteStationsVM> { viewModelFactory }

    /** Adapter */
    @Inject
    lateinit var favouriteStationsRecyclerAdapter: FavouriteStationsRecyclerAdapter

    /**
     * The `viewModels` delegate reads this factory lazily on first access to `viewModel`, so
     * injection must happen before that access.
     */
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override fun onAttach(context: Context) {
        // Injection runs before `super.onAttach`, so the adapter and factory are set before any
        // later lifecycle step uses them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPageSelection(selected: Boolean) {
        // A selection callback that arrives while the fragment has no context does nothing.
        if (selected && this.context != null) {
            viewModel.loadFavouriteStations()
        }
    }

    override fun onResume() {
        super.onResume()
        // Resume and page selection can each trigger a load, so one appearance of the page may
        // load twice.
        viewModel.loadFavouriteStations()
    }

    override val layoutId: Int
        get() = R.layout.fragment_favorite_stations_page

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.apply {
            // The list is vertical and not reversed.
            stationsList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            stationsList.adapter = favouriteStationsRecyclerAdapter
        }

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. Each
        // emission replaces the adapter items and updates visibility from the same list.
        viewModel.stations.observe(viewLifecycleOwner) {
            favouriteStationsRecyclerAdapter.setItems(it)
            viewModel.updateVisibility(it)
        }
    }

    override fun getIconResId(): Int = R.drawable.ic_favorite_white_24dp

    override fun getTitleResId(): Int = R.string.menu_item_find_stations_favorite

    /**
     * The online status is ignored on this page.
     */
    override fun updateViewWithApiServiceStatus(isOnline: Boolean) {}

    override fun onSocketReconnected() {
        // The reload is posted to the UI thread. When the fragment has no activity, the reload is
        // skipped.
        activity?.runOnUiThread {
            viewModel.loadFavouriteStations()
        }
    }

    override fun onStationClick(stationDto: StationDto) {
        // A station with a null id causes nothing to happen. Otherwise its id is converted to a
        // `Long` before navigation.
        stationDto.id?.toLong()?.apply {
            NavigatorUtils.openStationByIdPage(this, requireActivity())
        }

    }

    override fun onStationDelete(stationDto: StationDto) {
        // The removal sits in the confirm lambda, so it runs only when the dialog invokes that
        // callback.
        applicationDisplayFactory.createConfirmDialog(
            context, resources.getString(R.string.dialog_confirm_delete_title),
            resources.getString(R.string.dialog_confirm_delete_favorite_message)
        ) {
            viewModel.removeFavouriteStation(stationDto)
        }
    }
}
