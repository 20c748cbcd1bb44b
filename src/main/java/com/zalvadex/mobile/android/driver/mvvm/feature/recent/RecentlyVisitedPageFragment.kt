/*
 * Fragment page that lists the user's recent landmarks and reacts to taps on them. Dependencies
 * are injected in onAttach, and once the view exists the fragment observes the view model's recent
 * list, passing each emission to the adapter and to updateVisibility. The list is refreshed on
 * resume, on socket reconnection and when the page is selected while the fragment is resumed. A
 * delete tap asks for confirmation before removing the entry. Any other tap opens a station page
 * for charging-station entries, or otherwise publishes a search event carrying the entry's
 * location, bounds and address.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.recent

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.FragmentFavouriteRecentPageBinding
import com.zalvadex.mobile.android.driver.fragment.IconPageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.BindingFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentCustomerLandmarksRecyclerAdapter.DeleteClickListener
import com.zalvadex.mobile.android.driver.mvvm.feature.recent.RecentCustomerLandmarksRecyclerAdapter.RecentClickListener
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.SearchResult
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto
import com.zalvadex.mobile.driver.core.event.page.FindStationPageEvent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject
import net.engio.mbassy.bus.MBassador

class RecentlyVisitedPageFragment : BindingFragment<FragmentFavouriteRecentPageBinding, RecentlyVisitedVM>(),
	IconPageFragment, DeleteClickListener, RecentClickListener {

	@Inject
	override lateinit var viewModelFactory: ViewModelFactory

	@Inject
	lateinit var recentCustomerLandmarksRecyclerAdapter: RecentCustomerLandmarksRecyclerAdapter

	@Inject
	lateinit var eventService: MBassador<Event<*>>

	override val viewModel: RecentlyVisitedVM by viewModels { viewModelFactory }

	/**
	 * Charging-station entries get their own confirmation text, and removeRecent runs only from
	 * the dialog's confirm callback.
	 */
	override fun onDeleteClick(customerLandmarkDto: CustomerLandmarkDto) {
		val description = if (customerLandmarkDto.stationId == null)
			R.string.dialog_confirm_delete_recent_message
		else R.string.dialog_confirm_delete_recent_charger_message

		applicationDisplayFactory.createConfirmDialog(
            this.context,
            resources.getString(R.string.dialog_confirm_delete_title),
            resources.getString(description)
        ) { viewModel.removeRecent(customerLandmarkDto) }
	}

	override fun onAttach(context: Context) {
		// Injection happens before super.onAttach so the injected fields, including
		// viewModelFactory, are set before any base class code can use them.
		AndroidSupportInjection.inject(this)
		super.onAttach(context)
	}

	override fun onPageSelection(selected: Boolean) {

		// When the page is selected while the fragment is not yet resumed, no refresh happens here
		// because onResume will refresh.
		if (isResumed) {
			viewModel.refreshRecent()
		}
	}

	override fun onResume() {
		super.onResume()
		viewModel.refreshRecent()
	}

	override fun onSocketReconnected() {
		viewModel.refreshRecent()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		binding.recentList.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
		binding.recentList.adapter = recentCustomerLandmarksRecyclerAdapter

		// The observer is tied to viewLifecycleOwner, so it stops when the view is destroyed even
		// though the fragment itself may live on.
		viewModel.getRecentList().observe(viewLifecycleOwner, {
			recentCustomerLandmarksRecyclerAdapter.setItems(it)
			viewModel.updateVisibility(it!!)
		})
	}

	override fun onRecentClick(customerLandmarkDto: CustomerLandmarkDto) {
		// Entries without a stationId must have latitude and longitude, because the !! below
		// throws when either is null.
		if (customerLandmarkDto.stationId != null) {
			NavigatorUtils.openStationByIdPage(customerLandmarkDto.stationId!!, requireActivity())
		} else {
			val event = FindStationPageEvent()

			val searchResult = SearchResult()
			val loc = LocationDto(customerLandmarkDto.latitude!!.toDouble(), customerLandmarkDto.longitude!!.toDouble())

			// The four bound values are copied from the entry as they are, so the search receives
			// the same area that was stored with the landmark.
			val latLngBounds = LatLngBounds()
			latLngBounds.northEastLat = customerLandmarkDto.northEastLatBound
			latLngBounds.northEastLng = customerLandmarkDto.northEastLngBound
			latLngBounds.southWestLat = customerLandmarkDto.southWestLatBound
			latLngBounds.southWestLng = customerLandmarkDto.southWestLngBound
			loc.bounds = latLngBounds
			searchResult.location = loc
			searchResult.address = customerLandmarkDto.address
			event.searchResult = searchResult
			// The fragment does no navigation for plain landmarks and only publishes the event for
			// subscribers on the bus to handle.
			eventService.publish(event)
		}
	}

	/**
	 * Title and icon resources are what this page reports through IconPageFragment.
	 */
	override fun getTitleResId(): Int = R.string.menu_item_recent

	override val layoutId: Int
		get() = R.layout.fragment_favourite_recent_page

	override fun getIconResId(): Int = R.drawable.ic_access_time_white_24dp
}
