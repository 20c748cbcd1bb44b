/*
 * Shows one charging station as a tabbed pager of fragments, with a toolbar menu whose items
 * depend on the loaded station and on login state. onCreate registers observers on the view
 * model's station, favourite and error streams, then asks the view model to load the station from
 * the intent. The first station that arrives builds the pages once through setupPages. That
 * station also drives the menu refresh helpers, which onCreateOptionsMenu runs again because the
 * menu and the station can arrive in either order. Web socket events trigger a refetch of the
 * station by the id in the intent.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.widget.ViewPager2
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.util.ActivityUtil
import com.zalvadex.mobile.android.core.utils.NavigationUtils
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.ActivityStationPageBinding
import com.zalvadex.mobile.android.driver.fragment.IconPageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.activity.BindingActivity
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindSiteMapFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment.FindStationMapFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationDetailsPageFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationPeakTimePageFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment.StationSocketsPageFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.station.vm.StationPageVM
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.event.service.WebSocketEvent
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.google.android.material.tabs.TabLayoutMediator
import dagger.android.AndroidInjection
import javax.inject.Inject
import net.engio.mbassy.listener.Handler

class StationPageActivity : BindingActivity<ActivityStationPageBinding, StationPageVM>() {

    @Inject
    lateinit var configurationManager: ConfigurationManager

    @Inject
    lateinit var authenticationService: AuthenticationService

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    override val viewModel: StationPageVM by viewModels { viewModelFactory }

    val pagerAdapter by lazy { TabFragmentStateAdapter(this) }

    /**
     * Tells the newly selected page fragment it is now shown; the cast and index assume the
     * adapter's fragments list was filled in setupPages before the adapter was set.
     */
    private val onPageChangeCallback by lazy {
        object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (pagerAdapter.fragments[position] as IconPageFragment).onPageSelection(true)
            }
        }
    }


    /**
     * The menu item fields stay null until onCreateOptionsMenu runs, so every update goes through
     * safe calls and does nothing before the menu exists.
     */
    private var favoriteMenuItem: MenuItem? = null
    private var reportMenuItem: MenuItem? = null
    private var navigateMenuItem: MenuItem? = null
    private var notifyMenuItem: MenuItem? = null
    private var stopNotifyMenuItem: MenuItem? = null

    override val layoutId = R.layout.activity_station_page

    override fun requiresLoggedInAuthentication() = false

    /**
     * Builds the pages only once per activity instance, guarded by loaded, so later station
     * updates only refresh the menu. For example, a managed station in a right-to-left layout
     * gives [peak time, map, details, sockets], and the pager starts at index 3, the sockets page.
     */
    fun setupPages(stationDto: StationDto, rightToLeft: Boolean = ActivityUtil.isRtl(this)) {
        if (loaded) {
            return
        }
        loaded = true
        title = stationDto.caption

        // The map page is centred on the station's coordinates, with 0.0 used for a missing
        // latitude or longitude; the configuration chooses the site map or the station map.
        val pagesFragments = arrayListOf<IconPageFragment>(
            StationSocketsPageFragment(),
            StationDetailsPageFragment(),
            if (configurationManager.isMapDisplaySiteMode)
                FindSiteMapFragment.newInstance(
                    LocationDto(
                        (stationDto.latitude?.toDouble() ?: 0.0),
                        (stationDto.longitude?.toDouble() ?: 0.0)
                    )
                )
            else
                FindStationMapFragment.newInstance(
                    LocationDto(
                        (stationDto.latitude?.toDouble() ?: 0.0),
                        (stationDto.longitude?.toDouble() ?: 0.0)
                    )
                )
        )

        // The peak time tab is added only when isManaged is true, so a station has three or four
        // pages.
        if (stationDto.isManaged.isTrue){
            pagesFragments.add(StationPeakTimePageFragment())
        }

        // Right-to-left layouts show the pages in reverse order and start on the last one
        val finalFragmentList = if (rightToLeft) pagesFragments.reversed() else pagesFragments
        // The same finalFragmentList feeds both the adapter and the tab mediator, so tab icons and
        // titles line up with the page positions.
        pagerAdapter.fragments.addAll(finalFragmentList)

        val tabLayoutMediator =
            TabLayoutMediator(binding.stationTabs, binding.stationViewPager) { tab, position ->
                tab.setIcon(getDrawable(finalFragmentList[position].iconResId))
                tab.setText(getString(finalFragmentList[position].titleResId))
            }

        // Keeps up to three pages on each side of the current one alive, which covers every page
        // here, so switching tabs does not recreate fragments.
        binding.stationViewPager.offscreenPageLimit = 3

        // Swiping is disabled, so pages change only through the tabs or setCurrentItem.
        binding.stationViewPager.setUserInputEnabled(false)

        binding.stationViewPager.registerOnPageChangeCallback(onPageChangeCallback)

        // The callback is registered and the adapter set before attach, because the mediator needs
        // an adapter to build its tabs.
        binding.stationViewPager.adapter = pagerAdapter

        tabLayoutMediator.attach()

        if (rightToLeft) {
            binding.stationViewPager.setCurrentItem(pagerAdapter.itemCount - 1)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection must happen before super.onCreate, because the view model delegate and the
        // base class use the injected factory and services.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // When the base class aborts creation, no observers are registered and no station is
        // loaded.
        if (shouldAbortCreation()) {
            return
        }
        // The title stays blank until setupPages sets it to the station caption.
        title = ""

        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeButtonEnabled(true)

        // A null station is ignored; every non-null value rebuilds nothing after the first but
        // refreshes all menu items.
        viewModel.station.observe(this, {
            if (it != null) {
                setupPages(it)
                updateMenu()
                refreshNotifyItems(it)
                refreshFavoriteItem(it)
            }
        })
        // The favourite and error events only refresh menu state, and only when a station is
        // already loaded.
        viewModel.favouriteEvent.observe(this, {
            viewModel.station.value?.let {
                refreshFavoriteItem(viewModel.station.value!!)
            }
        })

        viewModel.errorEvent.observe(this, {
            viewModel.station.value?.let {
                refreshNotifyItems(viewModel.station.value!!)
            }
        })


        // Loading starts after the observers are attached, so the first station value is delivered
        // to them.
        viewModel.loadStationFromIntent(savedInstanceState, intent)

    }

    /**
     * Both notify items are hidden unless the user is logged in and the station allows
     * subscribing; otherwise exactly one of them shows, depending on the current subscription.
     */
    private fun refreshNotifyItems(dto: StationDto) {
        if (authenticationService.isLoggedIn && dto.canSubscribe(
                    configurationManager.stationStatusDriverSideShowsPreparingAndFinishingAs
                )
        ) {
            if (dto.subscribedForNotifyWhenAvailable.isTrue) {
                notifyMenuItem?.isVisible = false
                stopNotifyMenuItem?.isVisible = true
            } else {
                notifyMenuItem?.isVisible = true
                stopNotifyMenuItem?.isVisible = false
            }
        } else {
            notifyMenuItem?.isVisible = false
            stopNotifyMenuItem?.isVisible = false
        }
    }

    /**
     * Returns early before the menu is inflated; onCreateOptionsMenu calls this again once the
     * item exists.
     */
    private fun refreshFavoriteItem(dto: StationDto) {
        if (favoriteMenuItem == null) {
            return
        }
        // A station without an id is treated as not a favourite, so the item shows the outline
        // icon and the add title.
        val favourite = if (dto.id != null) viewModel.findStation(dto.id!!.toLong()) else null
        favoriteMenuItem?.setIcon(if (favourite != null) R.drawable.ic_favorite else R.drawable.ic_favorite_border)
        favoriteMenuItem?.setTitle(if (favourite != null) R.string.remove_charger_from_favorites else R.string.add_charger_to_favorites)
        favoriteMenuItem?.isVisible = authenticationService.isLoggedIn
    }

    private fun subscribeStation() {
        viewModel.notifyWhenAvailable()
    }

    private fun unsubscribeStation() {
        viewModel.cancelNotifyWhenAvailable()
    }

    /**
     * Forces every menu item into the action bar instead of the overflow menu.
     */
    private fun updateMenu() {
        reportMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        navigateMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        notifyMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        stopNotifyMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
        favoriteMenuItem?.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        // Clearing first means a repeated inflate does not add duplicate items.
        menu.clear()
        menuInflater.inflate(R.menu.activity_station_menu, menu)

        reportMenuItem = menu.findItem(R.id.activity_station_menu_report)
        navigateMenuItem = menu.findItem(R.id.activity_station_menu_navigate)
        notifyMenuItem = menu.findItem(R.id.activity_station_menu_notify)
        stopNotifyMenuItem = menu.findItem(R.id.activity_station_menu_stop_notify)
        favoriteMenuItem = menu.findItem(R.id.activity_station_menu_favorite)

        // Covers the case where the station loaded before the menu was created, when the
        // observer's refresh calls found null items.
        val station = viewModel.station.value
        if (station != null) {
            updateMenu()
            refreshNotifyItems(station)
            refreshFavoriteItem(station)
        }

        return super.onCreateOptionsMenu(menu)
    }

    @SuppressLint("NonConstantResourceId")
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Every selection, including ones passed to super, is reported as handled by the final
        // return true.
        when (item.itemId) {
            android.R.id.home -> onBackPressed()
            R.id.activity_station_menu_report -> {
                AnalyticsUtil.get().log(DrAnalyticEvent.charger_report_button_click)
                // The report screen opens only when a station with a non-null id is loaded.
                viewModel.station.value?.let { station ->
                    station.id?.toLong()?.let { stationId ->
                        NavigatorUtils.openReportIssueActivity(this, stationId)
                    }
                }
            }
            R.id.activity_station_menu_navigate -> {
                AnalyticsUtil.get().log(DrAnalyticEvent.charger_direction_button_click)
                viewModel.station.value?.let { station ->
                    NavigationUtils.openNavigation(
                        this,
                        station.latitude,
                        station.longitude,
                        station.caption
                    )
                }
            }
            R.id.activity_station_menu_notify -> {
                // Subscribing happens only after the user confirms the dialog; the visible notify
                // item then depends on the station data the view model publishes.
                applicationDisplayFactory.createConfirmDialog(
                    this, getString(R.string.dialog_confirm_alert_title),
                    getString(R.string.dialog_confirm_notify_station_available_message)
                ) {
                    subscribeStation()
                }
            }
            R.id.activity_station_menu_stop_notify -> {
                applicationDisplayFactory.createConfirmDialog(
                    this, getString(R.string.dialog_confirm_alert_title),
                    getString(R.string.dialog_confirm_stop_notify_station_available_message)
                ) {
                    unsubscribeStation()
                }
            }
            R.id.activity_station_menu_favorite -> {
                viewModel.toggleFavourite()
            }

            else -> super.onOptionsItemSelected(item)
        }

        return true
    }

    /**
     * Only the favourite, report and navigate items follow the API service status; the notify
     * items keep their own visibility rules.
     */
    override fun updateViewWithApiServiceStatus(enabled: Boolean) {
        favoriteMenuItem?.isEnabled = enabled
        reportMenuItem?.isEnabled = enabled
        navigateMenuItem?.isEnabled = enabled
    }

    /**
     * Runs as an MBassador bus handler; launchWhenStarted delays the refetch until the activity is
     * at least started.
     */
    @Handler
    override fun onWebSocketEvent(event: WebSocketEvent) {
        lifecycleScope.launchWhenStarted {
            // Uses the stationId extra, falling back to -1 when the extra or the intent is
            // missing.
            viewModel.fetchStationData(
                intent?.getLongExtra(
                    "stationId",
                    -1
                ) ?: -1
            )
        }
    }

    /**
     * Set once by setupPages and never reset, so the pager is built only for the first station
     * this instance receives.
     */
    private var loaded = false
}
