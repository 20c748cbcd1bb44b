/*
 * Drives the home screen: a place search view, a nearest-station view, a selected-station card,
 * reservation info and buttons that publish page events or start other screens. onViewCreated
 * wires click listeners and LiveData observers on HomePageVM, and shares one NearestStationVM with
 * the nearest-station view and the search handler. onResume and onPause register and unregister a
 * receiver for location provider changes, and onResume also re-checks reservations and rebuilds
 * the search query info. Annotated bus handlers react to reservation socket messages, login
 * results and application events, mostly by asking the view model to refresh. Injection runs ahead
 * of super.onCreate, so the factory read by both lazy view-model delegates is set before later
 * lifecycle steps use them.
 */
package com.zalvadex.mobile.android.driver.fragment.home

import android.content.ActivityNotFoundException
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ApplicationComponentHolder
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.utils.KeyboardUtils
import com.zalvadex.mobile.android.core.utils.isLoggedIn
import com.zalvadex.mobile.android.driver.activity.StationSocketPageActivity
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.FragmentHomePageBinding
import com.zalvadex.mobile.android.driver.fragment.PageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.BindingFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.MultiLangUtil
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.DisplayMode
import com.zalvadex.mobile.core.model.api.station.StationReservationDto
import com.zalvadex.mobile.core.event.ApplicationEvent
import com.zalvadex.mobile.core.event.LoginEvent
import com.zalvadex.mobile.core.event.lifecycle.AliveObjectFilter
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import com.zalvadex.mobile.core.model.ApplicationEventType
import com.zalvadex.mobile.core.model.LoginStatus
import com.zalvadex.mobile.core.model.api.message.OfflineStationWithReservationMessage
import com.zalvadex.mobile.core.model.api.message.SocketReservationCanceledDtoMessage
import com.zalvadex.mobile.core.model.api.message.SocketReservationDtoMessage
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.service.SimpleApiCallback
import com.zalvadex.mobile.driver.core.event.page.FavoritePageEvent
import com.zalvadex.mobile.driver.core.event.page.FilterPageEvent
import com.zalvadex.mobile.driver.core.event.page.FindStationPageEvent
import com.zalvadex.mobile.driver.core.event.page.HomePageEvent
import com.zalvadex.mobile.driver.core.event.page.LoginPageEvent
import com.zalvadex.mobile.driver.core.event.page.PaymentMethodPageEvent
import com.zalvadex.mobile.driver.core.factory.SearchQueryFactory
import com.squareup.picasso.Picasso
import java.lang.ref.WeakReference
import javax.inject.Inject
import net.engio.mbassy.listener.Filter
import net.engio.mbassy.listener.Handler

/**
 * Acts as a PageFragment, so the host can forward socket reconnects and API availability through
 * onSocketReconnected and updateViewWithApiServiceStatus.
 */
class HomePageFragment : BindingFragment<FragmentHomePageBinding, HomePageVM>(), PageFragment {

    @Inject
    lateinit var applicationDisplayFactory: ApplicationDisplayFactory

    /**
     * Filled by injectHomePageFragment in onCreate; both view-model delegates read it lazily, so
     * neither view model may be touched before onCreate runs.
     */
    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    /**
     * The same instance is passed to nearestStationView.init, lends its locationService to the
     * search handler and is read by the GPS receiver, so all three share one display-mode state.
     */
    val nearestStationVm by viewModels<NearestStationVM> { viewModelFactory }

    /**
     * The soft input mode is set on the host activity's window, and nothing here resets it, so it
     * also applies to other screens shown in that activity; pan mode shifts the window to keep the
     * focused field visible instead of resizing the layout.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        requireActivity().apply {
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        }
    }

    override val viewModel : HomePageVM by viewModels {viewModelFactory }
    override val layoutId: Int
        get() = R.layout.fragment_home_page
    override fun getTitleResId(): Int
        = R.string.menu_item_home

    override fun onCreate(savedInstanceState: Bundle?) {
        ZalvadexApplication.getAppComponent().injectHomePageFragment(this)
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    /**
     * The defaults read configuration and login state at call time. A fetch happens only when the
     * user is logged in and reservation by date is enabled; it shows no progress, and only the
     * success path is handled here, by asking the view model to rebuild reservations.
     */
    private fun checkReservations(
        enableReservation: Boolean = viewModel.configurationManager.isEnableReservationByDate,
        isLoggin: Boolean = viewModel.authService.isLoggedIn
    ) {
        if (isLoggin && enableReservation) {
            viewModel.reservationService.fetchCustomerReservations(
                SimpleApiCallback<List<StationReservationDto>>(context).noProgress().success {
                    updateReservationVisibility()
                }
            )
        }
    }

    /**
     * The menu is cleared first so earlier items do not stay. The FAQ item appears only when the
     * external FAQ is enabled and its URL is not blank; enabled with an empty URL gives no menu.
     * refreshOnLogoutOrLogin forces this to run again through invalidateOptionsMenu.
     */
    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        menu.clear()
        if (viewModel.configurationManager.isExternalFAQShowed) {
            val faqUrl = viewModel.configurationManager.externalFaqUrl
            if (!faqUrl.isNullOrBlank())
                inflater.inflate(R.menu.faq_menu, menu)
        }

    }

    /**
     * The FAQ URL is localized for the current customer before opening. When no app can handle the
     * view intent, the exception is only printed and the click still counts as consumed.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.btn_faq_menu -> {
                try {
                    AnalyticsUtil.get().log(DrAnalyticEvent.home_info_button_click)
                    startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(
                                MultiLangUtil.resolveLocalizedStringForCustomer(
                                    viewModel.configurationManager.externalFaqUrl,
                                    viewModel.authService,
                                    viewModel.globalPricesService
                                )
                            )
                        )
                    )
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the nearest-station view set up by init in onViewCreated.
        binding.nearestStationView.unInit()
    }

    /**
     * Requires non-null stationSockets and id, since the !! assertions throw otherwise. Three
     * sockets open the station page by id; exactly one opens its socket page directly with the
     * flag true; zero sockets do nothing.
     */
    private fun openStationForGuest(station: StationDto) {
        if (station.stationSockets!!.size > 1) {
            NavigatorUtils.openStationByIdPage(station.id!!, requireActivity())
        } else if (station.stationSockets!!.isNotEmpty()) {
            startActivity(StationSocketPageActivity.makeIntent(context, station.id, station.stationSockets!![0].id, true))
        }
    }


    /**
     * Acts only while the nearest-station view shows RETRY_NO_GPS: toggling a location provider
     * moves it back to FINDING_LOCATION. In any other mode a provider change is ignored, so a
     * normal display is not restarted.
     */
    private val locationSwitchStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == LocationManager.PROVIDERS_CHANGED_ACTION) {
                if (nearestStationVm.currentDisplayMode.value == DisplayMode.RETRY_NO_GPS) {
                    nearestStationVm.currentDisplayMode.value = DisplayMode.FINDING_LOCATION
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Must stay paired with the register call in onResume; unregistering a receiver that is
        // not registered throws IllegalArgumentException.
        requireActivity().unregisterReceiver(locationSwitchStateReceiver)
    }

    override fun onSocketReconnected() {
        binding.nearestStationView.onSocketReconnected()
    }

    /**
     * Running on every resume means reservations, and search settings changed on other screens
     * through provider connectors or driver preferences, are picked up when the user returns.
     */
    override fun onResume() {
        super.onResume()
        binding.nearestStationView.onResume()
        requireActivity().registerReceiver(locationSwitchStateReceiver, IntentFilter(LocationManager.PROVIDERS_CHANGED_ACTION))
        checkReservations()
        binding.homeSearchView.setQueryInfo(SearchQueryFactory.createSiteMapDataQueryInfo(systemServiceLocator.serviceProviderManager.serviceProviderConnectors, viewModel.driverPreferencesService))
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.homeSearchView.initialize(
            systemServiceLocator.apiService.placesApi,
            systemServiceLocator.authenticationService,
            SearchQueryFactory.createSiteMapDataQueryInfo(systemServiceLocator.serviceProviderManager.serviceProviderConnectors, viewModel.driverPreferencesService)
        )
        // Shows the keyboard when the search view gains focus and hides it when focus leaves.
        binding.homeSearchView.setOnFocusChangeListener { view, hasFocus ->
            if (hasFocus) {
                KeyboardUtils.showKeyboard(view.context, view)
            } else {
                KeyboardUtils.hideKeyboard(view.context, view);
            }
        };
        binding.homeSearchView.setLoadingIndicator(binding.searchLoadingIndicator)

        // The handler gets the activity through a WeakReference, so the search view holding it
        // does not keep the activity alive.
        val handler = HomeSearchViewHandler(binding.homeSearchView, WeakReference(requireActivity()))
        handler.locationService = nearestStationVm.locationService
        handler.init(ApplicationComponentHolder.applicationComponent)
        binding.homeSearchView.setSearchHandler(handler)

        binding.primaryButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.home_favorite_button_click)
            viewModel.eventService.publish(FavoritePageEvent())
        }

        binding.mapButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.home_map_button_click)
            viewModel.eventService.publish(FindStationPageEvent())
        }
        binding.findStationButton.setOnClickListener {
            viewModel.eventService.publish(FindStationPageEvent())
        }
        // With a station selected this button becomes a host sign-up for that station; otherwise
        // it opens the login page.
        binding.loginButton.setOnClickListener {
            viewModel.selectedStation.value?.let {
                AnalyticsUtil.get().log(DrAnalyticEvent.home_signup_host_button_click)
                viewModel.startRegisterByHost(it)
            } ?: run {
                AnalyticsUtil.get().log(DrAnalyticEvent.home_login_button_click)
                viewModel.eventService.publish(LoginPageEvent())
            }

        }
        binding.filterButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.home_filter_button_click)
            viewModel.eventService.publish(FilterPageEvent())
        }
        binding.signUpButton.setOnClickListener {
            AnalyticsUtil.get().log(DrAnalyticEvent.home_signup_button_click)
            NavigatorUtils.startRegisterIntent(requireActivity())
        }

        // Searches only when the text is not blank, no search is running and the key is SEARCH or
        // ENTER. Returning false leaves the key event to the default handling.
        binding.searchInput.setOnKeyListener { _, keyCode, _ ->
            viewModel.stationSearchText.value.let {
                if (!it.isNullOrBlank() && viewModel.isSearching.value != true
                    && (keyCode == KeyEvent.KEYCODE_SEARCH || keyCode == KeyEvent.KEYCODE_ENTER)) {
                    viewModel.searchStationByInput()
                }
            }
            return@setOnKeyListener false
        }
        binding.searchInput.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Any typed text makes the station search section visible; clearing the field
                // hides it with GONE.
                viewModel.stationSearchVisibility.value = if (s.isNotEmpty()) View.VISIBLE else View.GONE
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // The view model is prepared with the application context before the reservation check and
        // before the nearest-station view is given both view models.
        viewModel.onViewCreated(savedInstanceState, requireContext().applicationContext)
        checkReservations()
        binding.nearestStationView.init(savedInstanceState, nearestStationVm, viewLifecycleOwner, viewModel)
        // Each display-mode change of the nearest-station view refreshes the logged-in state and
        // the station header.
        nearestStationVm.currentDisplayMode.observe(viewLifecycleOwner) {
            viewModel.updateLoggedInState()
            viewModel.updateStationHeader(requireContext())
        }

        // Visibility is set once from the text the layout holds at this point; later text changes
        // are not re-evaluated here.
        binding.headerTitleText.visibility = if (binding.headerTitleText.text.isNullOrBlank()) View.GONE else View.VISIBLE
        binding.headerSubtitleText.visibility = if (binding.headerSubtitleText.text.isNullOrBlank()) View.GONE else View.VISIBLE
        // With a station selected, the card opens it the guest way and clears the selection; with
        // none, it hides the login button and the charging section.
        binding.selectedStationCard.setOnClickListener {
            viewModel.selectedStation.value?.let {
                openStationForGuest(it)
                viewModel.clearSelectedStation()
            } ?: run {
                viewModel.loginButtonVisibility.value = View.GONE
                viewModel.chargingSectionVisibility.value = View.GONE
            }
        }
        viewModel.dynamicPlanLogoUrl.observe(viewLifecycleOwner) {
            Picasso.get().load(it).into(binding.dynamicPlanLogo)
        }
        viewModel.refreshEvent.observe(viewLifecycleOwner) {
            binding.nearestStationView.requestLayout()
        }
        // Null selections are ignored. A logged-in user only gets the header refreshed, while a
        // guest is sent straight to the station or socket page.
        viewModel.selectedStation.observe(viewLifecycleOwner) { station ->
            station?.let {
                if (isLoggedIn()) {
                    viewModel.updateStationHeader(requireContext())
                } else {
                    openStationForGuest(it)
                }
            }

        }

        viewModel.billingPlanSelectedEvent.observe(viewLifecycleOwner) {
            NavigatorUtils.startRegisterIntent(requireActivity())
        }

        // Null station ids are ignored.
        viewModel.stationIdEvent.observe(viewLifecycleOwner) {
            it?.let {
                NavigatorUtils.openStationByIdPage(it, requireActivity())
            }
        }


        viewModel.openStationSocketEvent.observe(viewLifecycleOwner) {
            // Unlike the guest path, this socket page is opened with the flag false.
            requireActivity().startActivity(StationSocketPageActivity.makeIntent(context, it.stationId, it.id, false))
        }
    }


    /**
     * Uses the application context, but requireContext still throws if the fragment is detached
     * when this runs.
     */
    private fun updateReservationVisibility() {
        viewModel.updateReservations(requireContext().applicationContext)
    }

    /**
     * The message content is not used; each reservation message only triggers a refresh, posted to
     * the reservations container so it runs on the UI thread.
     */
    @Handler(filters = [Filter(AliveObjectFilter::class)])
    fun handleMessage(message: SocketReservationDtoMessage?) {
        binding.reservationsContainer.post { updateReservationVisibility() }
    }

    @Handler(filters = [Filter(AliveObjectFilter::class)])
    fun handleMessage(message: SocketReservationCanceledDtoMessage?) {
        binding.reservationsContainer.post { updateReservationVisibility() }
    }

    @Handler(filters = [Filter(AliveObjectFilter::class)])
    fun handleMessage(message: OfflineStationWithReservationMessage?) {
        binding.reservationsContainer.post { updateReservationVisibility() }
    }

    /**
     * Resets the home screen: empties the search field, drops the selected station and rebuilds
     * the header.
     */
    @Handler(filters = [Filter(AliveObjectFilter::class)])
    fun onHomePage(homePageEvent: HomePageEvent) {
        binding.searchInput.setText("")
        viewModel.clearSelectedStation()
        viewModel.updateStationHeader(requireContext())
    }

    /**
     * Only successful login or logout changes the screen; other statuses are ignored. Clearing the
     * selection first keeps a guest-selected station from carrying over into the new login state.
     */
    @Handler(filters = [Filter(AliveObjectFilter::class)])
    fun onLogin(loginEvent: LoginEvent) {
        if(!isAlive()) {
            return
        }
        if (loginEvent.status == LoginStatus.LOGIN_SUCCESS || loginEvent.status == LoginStatus.LOGOUT_SUCCESS) {
            viewModel.clearSelectedStation()
            viewModel.updateLoggedInState()
            viewModel.updateStationHeader(requireContext())
        }
    }

    /**
     * The event is handed to the main looper so the refresh below touches views and the view model
     * on the UI thread.
     */
    @Handler(filters = [Filter(AliveObjectFilter::class)])
    fun onApplicationEvent(applicationEvent: ApplicationEvent) {
        if(!isAlive()) {
            return
        }
        val handler = android.os.Handler(Looper.getMainLooper());
        handler.post { processApplicationEvent(applicationEvent) }
    }

    fun processApplicationEvent(applicationEvent: ApplicationEvent) {
        // Only APPLICATION_DATA_FETCHED triggers a refresh; other event types are dropped.
        if (applicationEvent.type == ApplicationEventType.APPLICATION_DATA_FETCHED) {
            refreshOnLogoutOrLogin()
        }
    }

    /**
     * Refreshes reservations, menu visibility, plan logo and the reservation fetch. A logged-in
     * customer who must have a payment method on login then gets an error and the payment method
     * page, marked primary when payment is external. Finally the options menu is rebuilt so the
     * FAQ item follows the fetched configuration.
     */
    fun refreshOnLogoutOrLogin() {
        viewModel.updateReservations(requireContext())
        viewModel.updateMenuVisibility()
        viewModel.updateDynamicPlanLogo()
        checkReservations()

        // check if customer has payments methods if he need it
        if (systemServiceLocator.authenticationService.isLoggedIn && viewModel.paymentMethodService.isRequiredPaymentMethodOnLogin) {
            systemServiceLocator.applicationDisplayFactory.showError(getString(R.string.home_eroor_no_payment_method))
            systemServiceLocator.eventService.publish(PaymentMethodPageEvent().setPrimary(viewModel.paymentMethodService.isExternalPayment))
        }
        activity?.invalidateOptionsMenu()
    }

    /**
     * Enables or disables the search view and the favorite, login, sign-up and filter buttons
     * together; the map and find-station buttons and the search input keep their state.
     */
    override fun updateViewWithApiServiceStatus(enabled: Boolean) {
        binding.homeSearchView.setEnabled(enabled)
        binding.primaryButton.setEnabled(enabled)
        binding.loginButton.setEnabled(enabled)
        binding.signUpButton.setEnabled(enabled)
        binding.filterButton.setEnabled(enabled)
    }
}
