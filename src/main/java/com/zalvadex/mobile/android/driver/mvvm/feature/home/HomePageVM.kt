/*
 * Backs the driver home screen with LiveData fields for visibilities, texts and icons, plus
 * one-shot events that the screen observes. onViewCreated subscribes to the event bus, runs the
 * update methods that read injected services (login, configuration, reservations, wallet,
 * anonymous session) and then registers for preference changes. onCleared undoes both
 * registrations. A guest lookup by station key fills selectedStation, which feeds the header. The
 * register-by-host chain reads that same station: currencies lead to billing plans, which lead to
 * plan selection. The chain ends by clearing the station and firing billingPlanSelectedEvent.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.home

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.View
import androidx.lifecycle.MutableLiveData
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.isGuestOnlyBuild
import com.zalvadex.mobile.android.core.utils.isWorkplaceBuild
import com.zalvadex.mobile.android.core.utils.selectVisibilityOrGone
import com.zalvadex.mobile.android.driver.fragment.home.resolveReservationText
import com.zalvadex.mobile.android.driver.mvvm.KotlinLiveData
import com.zalvadex.mobile.android.driver.mvvm.base.DrEvent
import com.zalvadex.mobile.android.driver.mvvm.base.activity.ProgressEvent
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.FragmentVM
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.core.event.Event
import com.zalvadex.mobile.core.model.api.billing.BillingPlanDto
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationSocketDto
import com.zalvadex.mobile.core.model.api.user.BillingSpCurrencyDto
import com.zalvadex.mobile.core.model.api.user.WalletDto
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.AuthenticationService
import com.zalvadex.mobile.core.service.ServiceProviderManager
import com.zalvadex.mobile.core.service.VMApiCallback
import com.zalvadex.mobile.core.util.ObjUtil
import com.zalvadex.mobile.driver.core.event.page.QRCodeScanPageEvent
import com.zalvadex.mobile.driver.core.event.page.ReservationsPageEvent
import com.zalvadex.mobile.driver.core.service.AnonymousSessionService
import com.zalvadex.mobile.driver.core.service.BillingPlanService
import com.zalvadex.mobile.driver.core.service.BillingSPGlobalProductPricesService
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import com.zalvadex.mobile.driver.core.service.CustomerBillingAccountService
import com.zalvadex.mobile.driver.core.service.CustomerRegistrationService
import com.zalvadex.mobile.driver.core.service.DriverPreferencesService
import com.zalvadex.mobile.driver.core.service.PaymentMethodService
import com.zalvadex.mobile.driver.core.service.ReservationService
import com.hadilq.liveevent.LiveEvent
import javax.inject.Inject
import net.engio.mbassy.bus.MBassador

/**
 * Implements the shared-preference listener so that onViewCreated can register this instance with
 * driverPreferencesService and have filter changes refresh the filter icon.
 */
class HomePageVM @Inject constructor(
    val reservationService: ReservationService,
    private val stationService: OldStationService,
    val eventService: MBassador<Event<*>>,
    val configurationManager: ConfigurationManager,
    private val customerBillingAccountService: CustomerBillingAccountService,
    private val apiService: ApiService,
    private val serviceProviderManager: ServiceProviderManager,
    val authService: AuthenticationService,
    val globalPricesService: BillingSPGlobalProductPricesService,
    private val anonymousSessionService: AnonymousSessionService,
    val paymentMethodService: PaymentMethodService,
    val driverPreferencesService: DriverPreferencesService,
    val customerRegistrationService: CustomerRegistrationService,
    val billingPlanService: BillingPlanService
) : FragmentVM(), SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * The default is evaluated on each call, so a call with no arguments re-reads whether default
     * filters are set. With defaults set, the icon becomes ic_filter_off_mod and the reset control
     * receives false. Otherwise it gets ic_filter and true.
     */
    private fun updateFilterState(
        setDefaultFilters: Boolean = driverPreferencesService.hasDefaultFilters()
    ) {
        filterIconResId.value = if (setDefaultFilters)
            R.drawable.ic_filter_off_mod
        else
            R.drawable.ic_filter

        filterResetVisibility.value = (!setDefaultFilters).selectVisibilityOrGone()
    }

    /**
     * The changed key is ignored, so any change to the registered preferences recomputes the whole
     * filter state.
     */
    override fun onSharedPreferenceChanged(
        sharedPreferences: SharedPreferences?,
        key: String?
    ) {
        updateFilterState()
    }

    /**
     * Reverses the subscription and the listener registration made in onViewCreated, so this
     * instance gets no further bus messages or preference callbacks.
     */
    override fun onCleared() {
        super.onCleared()
        this.eventService.unsubscribe(this)
        this.driverPreferencesService.unregisterOnSharedPreferencesChangedListener(this)
    }

    val reservationsButtonVisibility = MutableLiveData(View.GONE)
    val reservationsVisibility = MutableLiveData(View.GONE)
    val reservationText = MutableLiveData("")
    val qrCodeButtonVisibility = MutableLiveData(View.GONE)
    val mapLinkVisibility = MutableLiveData(View.GONE)
    val mapLinkLabelVisibility = MutableLiveData(View.GONE)
    val dynamicPlanLogoUrl = MutableLiveData<String?>()
    val loggedInVisibility = MutableLiveData(View.GONE)
    val guestVisibility = MutableLiveData(View.GONE)
    /**
     * Computed once at construction and never reassigned here. It is true only when the build is
     * not guest-only, workplace mode is off and configuration does not hide sign-up.
     */
    val signUpButtonVisibility = MutableLiveData(
        (!isGuestOnlyBuild() && !configurationManager.isAppWorkplaceMode && !configurationManager.isHideSignUpButton).selectVisibilityOrGone()
    )
    val guestSectionVisibility = MutableLiveData(View.GONE)
    val stationsSectionVisibility = MutableLiveData(View.GONE)
    val anonymousSectionVisibility = MutableLiveData(View.GONE)
    val chargingSectionVisibility = MutableLiveData(View.GONE)

    val loginButtonVisibility = MutableLiveData(View.GONE)
    val continueAsGuestVisibility = MutableLiveData(View.GONE)

    /**
     * Also fixed at construction; nothing in this class changes it afterwards.
     */
    val workplaceModeVisibility = MutableLiveData(
        isWorkplaceBuild().selectVisibilityOrGone()
    )
    val filterResetVisibility = MutableLiveData(View.GONE)

    val stationSearchVisibility = MutableLiveData(View.GONE)

    /**
     * The starting icon matches the default-filter case; updateFilterState overwrites it in
     * onViewCreated.
     */
    val filterIconResId = MutableLiveData(R.drawable.ic_filter_off_mod)
    val stationSearchText = MutableLiveData("")

    val buttonTextResId = MutableLiveData(R.string.home_guest_charging)
    val buttonText = MutableLiveData<String?>()

    /**
     * Written by findStationAsGuest on success and read by updateStationHeader,
     * startRegisterByHost and resolveBillingPlans. It is reset to null by clearSelectedStation.
     */
    val selectedStation = DrEvent<StationDto>()

    /**
     * Changed only through setLoading, together with the content and progress visibilities.
     */
    val isSearching = KotlinLiveData(false)
    /**
     * Fired at the end of every updateMenuVisibility call, whichever branch ran.
     */
    val refreshEvent = LiveEvent<Unit>()


    val stationIdEvent = DrEvent<Long>()

    val openStationSocketEvent = DrEvent<StationSocketDto>()

    val contentVisibility = MutableLiveData(View.VISIBLE)
    val progressVisibility = MutableLiveData(View.GONE)


    fun onQrCodeClicked() {
        AnalyticsUtil.get().log(DrAnalyticEvent.home_qr_code_button_click)
        eventService.publish(QRCodeScanPageEvent())
    }

    /**
     * Opens a socket only when the closest reservation carries both a station id and a socket id;
     * otherwise the call does nothing.
     */
    fun openClosestReservation() {
        val closest = reservationService.closestReservation
        val stationId = closest.stationId
        val stationSocketId = closest.stationSocketId
        if ((stationId != null) && (stationSocketId != null)) openStationSocket(stationId, stationSocketId)
    }


    fun openStationSocket(id: Long, socketId: Long) {
        stationService.openStationAndSocket(id, socketId)

        // The progress handler shows the loading-charger text and errors show a
        // charger-unavailable message. A non-null socket is emitted through
        // openStationSocketEvent, and completion always clears the progress.
        VMApiCallback<StationSocketDto>()
            .progress {
                progress.value = ProgressEvent(true, R.string.activity_main_loading_charger, null)
            }
            .error { _, _ ->
                messageId.value = R.string.station_peak_time_page_charger_not_available_anymore
            }
            .success { socket ->
                if (socket != null) {
                    openStationSocketEvent.value = socket
                }
            }
            .complete { progress.value = ProgressEvent(false, null, null) }
    }

    /**
     * Both defaults are read at call time; the logged-in and guest visibilities always receive
     * opposite flags.
     */
    fun updateLoggedInState(
        loggedIn: Boolean = authService.isLoggedIn
    ) {
        loggedInVisibility.value = loggedIn.selectVisibilityOrGone()
        guestVisibility.value = loggedIn.not().selectVisibilityOrGone()
    }

    /**
     * With a station, the button uses the continue-as-guest resource, the text asks to sign up
     * with the owner's name and login is shown. Without one, a blank query such as "" hides login
     * and shows continue-as-guest, while a query such as "A12" does the reverse.
     */
    fun updateStationHeader(
        context: Context,
        station: StationDto? = selectedStation.value
    ) {
        val id: Int
        val text: String

        if (station != null) {
            id = R.string.home_continue_as_guest
            text =
                context.getString(R.string.home_signup_to_host, station.stationOwnerName)

            loginButtonVisibility.value = View.VISIBLE
            continueAsGuestVisibility.value = View.GONE
        } else {
            id = R.string.home_guest_charging
            text = context.getString(R.string.login_btn_login)

            // isNullOrBlank treats null and whitespace-only text alike as empty.
            val searchTextEmpty = stationSearchText.value.isNullOrBlank()

            loginButtonVisibility.value = (!searchTextEmpty).selectVisibilityOrGone()
            continueAsGuestVisibility.value = searchTextEmpty.selectVisibilityOrGone()
        }

        buttonTextResId.value = id
        buttonText.value = text
    }

    fun onStationSearchClicked() {
        // Only clears the query; the header visibilities stay as they are until
        // updateStationHeader runs again.
        stationSearchText.value = ""
    }

    /**
     * The default takes the current query, with null becoming "". A typed error is forwarded to
     * error; an untyped one shows the no-charger-found message. Completion always ends the loading
     * state.
     */
    fun findStationAsGuest(stationName: String = stationSearchText.value.orEmpty()) {
        val vmCallback = VMApiCallback<StationDto>()
            .progress { setLoading(true, R.string.activity_main_loading_charger) }
            .success { station -> selectedStation.value = station }
            .error { type, _ ->
                if (type != null) {
                    error.value = type
                } else {
                    messageId.value =
                        R.string.station_peak_time_page_charger_no_charger_found
                }
            }
            .complete { setLoading(false) }

        stationService.fetchStationByKey(stationName, vmCallback)
    }

    fun searchStationByInput() {
        findStationAsGuest()
    }

    /**
     * Keeps four outputs in step: content gets the inverse of enabled while progress and
     * isSearching get enabled. Turning off passes no text id.
     */
    private fun setLoading(enabled: Boolean, textId: Int? = null) {
        isSearching.value = enabled

        contentVisibility.value = (!enabled).selectVisibilityOrGone()
        progressVisibility.value = enabled.selectVisibilityOrGone()

        progress.value = ProgressEvent(enabled, textId, null)
    }

    /**
     * The first branch applies only when logged out in workplace mode. With an anonymous session,
     * the guest, charging and login sections get false and the anonymous section gets true. The
     * else branch leaves login and continue-as-guest untouched, so their values come from
     * updateStationHeader, which onViewCreated calls afterwards.
     */
    fun updateMenuVisibility(
        loggedIn: Boolean = authService.isLoggedIn,
        workplace: Boolean = configurationManager.isAppWorkplaceMode,
        anonymous: Boolean =
            anonymousSessionService.hasAnonymousSession()
    ) {
        val enabled = (loggedIn.not() && workplace)

        if (enabled) {
            guestSectionVisibility.value = (!anonymous).selectVisibilityOrGone()
            anonymousSectionVisibility.value = anonymous.selectVisibilityOrGone()
            chargingSectionVisibility.value = (!anonymous).selectVisibilityOrGone()
            loginButtonVisibility.value = (!anonymous).selectVisibilityOrGone()
            stationsSectionVisibility.value = View.GONE
            continueAsGuestVisibility.value = View.GONE
        } else {
            guestSectionVisibility.value = View.GONE
            stationsSectionVisibility.value = View.VISIBLE
            anonymousSectionVisibility.value = View.VISIBLE
            chargingSectionVisibility.value = View.GONE
        }

        refreshEvent.value = Unit
    }

    /**
     * The URL is updated only for a non-blank logo with the config flag on; otherwise the previous
     * value, initially null, stays. For a server URL S, provider id 7 and logo "gold.png", the
     * result is "S/apiServer/images/7/gold.png".
     */
    fun updateDynamicPlanLogo(wallet: WalletDto? = customerBillingAccountService.walletDto) {
        val logo = wallet?.dynamicPlanLogo
        if (!logo.isNullOrBlank() && configurationManager.isDynamicPlanLogoShowed) {
            dynamicPlanLogoUrl.value = String.format(
                "%s/apiServer/images/%d/%s",
                apiService.apiServerUrl,
                serviceProviderManager.serviceProviderId,
                logo
            )
        }
    }

    /**
     * A count of 0 hides only the reservations block and returns, leaving the text and button as
     * they were. A count of 1 shows the block and text but hides the button. A count of 3 shows
     * all three.
     */
    fun updateReservations(
        context: Context,
        count: Int = reservationService.reservationsCount
    ) {
        //reservationsVisibility
        if (count == 0) {
            reservationsVisibility.value = View.GONE
            return
        }
        reservationsVisibility.value = View.VISIBLE

        //reservationText
        val reservation = reservationService.closestReservation
        // Both a missing reservation and a null resolved text end up as an empty string.
        val reservationText = if (reservation != null) reservation.resolveReservationText(context) else null
        this.reservationText.value = reservationText ?: ""

        //reservationsButtonVisibility
        if (count <= 1) {
            reservationsButtonVisibility.value = View.GONE
            return
        }
        reservationsButtonVisibility.value = View.VISIBLE
    }


    fun updateMapLinks(
        qrCode: Boolean = configurationManager.isShowQrCodeInHomepage,
        mapLink: Boolean = configurationManager.isMapLinkShowedOnHomePage
    ) {
        qrCodeButtonVisibility.value =
            qrCode.selectVisibilityOrGone()

        // The link and its label share one flag, so they are always shown or hidden together.
        mapLinkVisibility.value = mapLink.selectVisibilityOrGone()
        mapLinkLabelVisibility.value = mapLink.selectVisibilityOrGone()
    }


    fun onReservationsButtonClicked() {
        eventService.publish(ReservationsPageEvent())
    }

    fun clearSelectedStation() {
        selectedStation.value = null
    }

    /**
     * Order matters here. buttonText is seeded, then overwritten by updateStationHeader, which
     * also runs after updateMenuVisibility so the header decides login and continue-as-guest
     * visibility. The preference listener is registered only after the initial filter state is
     * set.
     */
    public override fun onViewCreated(savedInstanceState: Bundle?, applicationContext: Context) {
        eventService.subscribe(
            this
        )

        buttonText.value = applicationContext.getString(R.string.login_btn_login)

        updateMapLinks()
        updateReservations(applicationContext)
        updateDynamicPlanLogo()

        updateLoggedInState()
        updateMenuVisibility()
        updateStationHeader(applicationContext)

        updateMapLinks()
        updateFilterState()
        driverPreferencesService.registerOnSharedPreferencesChangedListener(this)
    }

    fun startRegisterByHost(stationDto: StationDto) {
        // Returns early unless the currently selected station has an owner id. The owner fields
        // are then copied from the argument into the registration form's customer detail when it
        // exists.
        if (selectedStation.value?.stationOwnerId == null) return

        val form = customerRegistrationService.customerRegistrationFormDto

        form.customerDetailDto?.let {
            it.stationOwnerId = stationDto.stationOwnerId
            it.stationOwnerName = stationDto.stationOwnerName
        }

        // On success, the currencies and the stationDto argument are handed to
        // onCurrenciesAvailable; completion always clears the progress.
        customerRegistrationService.findAvailableCurrencies(
            VMApiCallback<List<BillingSpCurrencyDto>>()
                .progress {
                    progress.value = ProgressEvent(
                        true,
                        R.string.common_loading,
                        R.string.fragment_register_plans_fetching
                    )
                }
                .success { currencies -> onCurrenciesAvailable(currencies, stationDto) }
                .complete { progress.value = ProgressEvent(false, null, null) })
    }

    /**
     * Only the first currency is used, and a null or empty list stops the chain silently. Its
     * country codes and id are stored as preselections. If no registration plans are held for that
     * currency they are fetched first; otherwise a plan is selected directly.
     */
    private fun onCurrenciesAvailable(currencies: List<BillingSpCurrencyDto?>?, stationDto: StationDto) {
        val currency = currencies?.firstOrNull() ?: return
        customerRegistrationService.preselectedCountryIso3 = currency.countryISO3Code
        customerRegistrationService.preselectedCountryIso2 = currency.countryISO2Code
        customerRegistrationService.preselectedCurrencyId = currency.id

        if (billingPlanService.getRegistrationBillingPlans(currency.id) == null) {
            resolveBillingPlans(currency.id!!, currency.countryId!!)
        } else {
            currency.id?.let { id -> selectBillingPlan(id, stationDto) }
        }
    }

    /**
     * On success, the plan is chosen using the current selectedStation and the preselected
     * currency id stored by onCurrenciesAvailable. If the station was cleared in the meantime,
     * nothing is selected. The consent error is forwarded as a type; any other error shows the
     * plan-fetching error message.
     */
    private fun resolveBillingPlans(currencyId: Long, countryId: Long) {
        val vmApiCallback = VMApiCallback<List<BillingPlanDto>>()
            .progress {
                progress.value = ProgressEvent(
                    true,
                    R.string.common_loading,
                    R.string.fragment_register_plans_fetching
                )
            }
            .success { _ ->
                selectedStation.value?.also {
                    selectBillingPlan(
                        customerRegistrationService
                            .preselectedCurrencyId,
                        it
                    )
                }
            }.error { type, _ ->
                if (type != null && type == ErrorType.DRIVER_MUST_APPROVE_CONSENTS)
                    error.value = type
                else
                    messageId.value =
                        R.string.fragment_register_plans_fetching_error
            }
            .complete { progress.value = ProgressEvent(false, null, null) }

        billingPlanService.findRegistrationBillingPlansByCurrency(currencyId, countryId, vmApiCallback)
    }

    /**
     * Looks up the plan by currency and the station owner's default driver plan id. A match is
     * stored, the station is cleared and billingPlanSelectedEvent fires. No match shows the
     * default network error.
     */
    private fun selectBillingPlan(currencyId: Long, station: StationDto) {
        val plan = billingPlanService.findRegistrationBillingPlanById(
            currencyId,
            station.stationOwnerDefaultDriverPlanId
        )
        if (plan != null) {
            customerRegistrationService.selectedBillingPlan = plan
            clearSelectedStation()
            billingPlanSelectedEvent.setValue(Unit)
        } else messageId.value = R.string.network_default_error_text
    }

    /**
     * Fired exactly once for each successful selectBillingPlan call.
     */
    val billingPlanSelectedEvent = LiveEvent<Unit>()
}
