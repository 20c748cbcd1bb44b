/*
 * Routes a finished search from the home screen's autocomplete field to a destination: a station
 * page, the recent-searches screen, a site or station selection list, a single site, or a
 * FindStationPageEvent published on the event bus. The displayFactory and eventService fields are
 * lateinit and filled by init(), so init must run before onSearch or reading them throws. The
 * activity is held weakly, and each navigation step is skipped once that activity has been
 * collected. locationService is assigned from outside, and while it is null an empty search cannot
 * get a location and shows the GPS error instead.
 */
package com.zalvadex.mobile.android.driver.fragment.home

import android.app.Activity
import android.content.Intent

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.view.DisplayAutoCompleteTextView
import com.zalvadex.mobile.android.driver.activity.RecentPageActivity
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.event.SearchEvent
import com.zalvadex.mobile.core.event.SearchHandler
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.api.geo.RecentSearchPlaceDto
import com.zalvadex.mobile.core.model.api.geo.SiteListDataPlaceDto
import com.zalvadex.mobile.core.model.api.geo.StationPlaceDto
import com.zalvadex.mobile.core.service.LocationService
import com.zalvadex.mobile.driver.core.event.page.FindStationPageEvent

import java.lang.ref.WeakReference

import javax.inject.Inject

import net.engio.mbassy.bus.MBassador

class HomeSearchViewHandler(
    private val searchView: DisplayAutoCompleteTextView,
    private val activity: WeakReference<Activity>
) : SearchHandler {

    @Inject
    lateinit var displayFactory: ApplicationDisplayFactory

    @Inject
    lateinit var eventService: MBassador<Event<*>>

    /**
     * This field is not injected, so the caller has to set it. Empty searches depend on it.
     */
    var locationService: LocationService? = null

    fun init(component: ZalvadexApplication.ApplicationComponent) {
        component.injectHomeSearchViewHandler(this)
    }

    override fun onSearch(event: SearchEvent) {
        AnalyticsUtil.get().log(DrAnalyticEvent.home_search_button_click)
        val request = event.result
        val selectedPlace = request.placeDto
        val result = request.placeDtos
        searchView.setSelection(0)
        searchView.clearFocus()
        searchView.setSelection(0)
        // For a recent entry, a stored station id opens that station directly. An entry with
        // neither a place id nor bounds has nothing to locate, so the recent-searches screen
        // opens. Any other recent entry is handed to the find-station page through the bus.
        if (selectedPlace is RecentSearchPlaceDto) {
            if (selectedPlace.stationId != null) {
                activity.get()?.let { act ->
                    val stationId = selectedPlace.stationId!!
                    NavigatorUtils.openStationByIdPage(stationId, act)
                }
            } else if (selectedPlace.placeId == null && selectedPlace.bounds == null) {
                activity.get()?.let { act ->
                  act.startActivity(Intent(act, RecentPageActivity::class.java))
                }
            } else {
                val pageEvent = FindStationPageEvent()
                pageEvent.setSearchResult(request)
                eventService.publish(pageEvent)
            }
        } else if (result != null && request.isMultiSiteSearch) {
            // Every result must be a SiteListDataPlaceDto, because the cast throws for any other
            // type. For example, results with site ids 4, 9 and 12 give [4, 9, 12] in result
            // order.
            val sitesIds: MutableList<Long> = ArrayList()
            for (place in result) {
                val siteId = (place as SiteListDataPlaceDto).siteId
                sitesIds.add(siteId)
            }
            activity.get()?.let { act ->
                FindStationOrSiteSelectionPageActivity.openSiteSelection(act, sitesIds)
            }
        } else if (result != null && request.isMultiStationSearch) {
            // The same rule holds here with StationPlaceDto, and station ids keep the order of the
            // results.
            val stationIds: MutableList<Long> = ArrayList()
            for (place in result) {
                val stationId = (place as StationPlaceDto).stationId
                stationIds.add(stationId)
            }
            activity.get()?.let { act ->
                FindStationOrSiteSelectionPageActivity.openStationSelection(act, stationIds)
            }
        } else if (selectedPlace != null && request.isStationSearch &&
            (selectedPlace is SiteListDataPlaceDto || selectedPlace is StationPlaceDto)
        ) {
            // A single station-search pick opens a site with its description, id and gate flag,
            // passing false as the last argument. A station pick opens the station page by id.
            if (selectedPlace is SiteListDataPlaceDto) {
                activity.get()?.let { act ->
                    FindStationOrSiteSelectionPageActivity.openSite(
                        act,
                        selectedPlace.description,
                        selectedPlace.siteId,
                        selectedPlace.siteHasGate,
                        false
                    )
                }
            } else if (selectedPlace is StationPlaceDto) {
                activity.get()?.let { act ->
                    val stationId = (selectedPlace as StationPlaceDto).stationId!!
                    NavigatorUtils.openStationByIdPage(stationId, act)
                }
            }
        } else {
            // Fallback: every other request goes to the find-station page as a bus event.
            val pageEvent = FindStationPageEvent()
            pageEvent.setSearchResult(request)
            // An empty query is published only when isTrue reports that the location service can
            // get a location and a location was actually returned. A null service makes isTrue
            // false, and the user sees the GPS error.
            if (request.isEmpty) {
                val location: LocationDto? = activity.get()?.let{ act -> locationService?.getLocation(act, true) }
                if (isTrue(locationService?.canGetLocation()) && location != null) {
                    request.location = location
                    eventService.publish(pageEvent)
                } else {
                    // The error text comes from the search view's context, so it does not depend
                    // on the weak activity reference.
                    displayFactory.showError(searchView.context.getString(R.string.home_gps_error))
                }
            } else {
                // A non-empty query is published as it is, with no location lookup.
                eventService.publish(pageEvent)
            }
        }
    }
}
