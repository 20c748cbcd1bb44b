/*
 * Provides the base for a tappable view, built around a CustomRippleView, that shows what the
 * nearest-station panel is doing and changes behaviour with its display mode. Subclasses supply
 * the layout, the station click action, location fetching, the station name text and the analytics
 * event. The host assigns the lateinit fields, calls onFinishInflate to bind child views and then
 * init, which observes NearestStationVM. Each new currentDisplayMode value deactivates the current
 * state object and activates the one mapped to that mode. onResume and unInit are forwarded to
 * whichever state is current.
 */
package com.zalvadex.mobile.android.driver.view.neareststation.mode

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.android.driver.view.neareststation.NearestStationVM
import com.zalvadex.mobile.android.driver.view.neareststation.state.AbstractNearestStationState
import com.zalvadex.mobile.android.driver.view.neareststation.state.ChargingSocketNearestStationState
import com.zalvadex.mobile.android.driver.view.neareststation.state.FindingLastSocketNearestStationState
import com.zalvadex.mobile.android.driver.view.neareststation.state.FindingLocationNearestStationState
import com.zalvadex.mobile.android.driver.view.neareststation.state.HasStationNearestStationState
import com.zalvadex.mobile.android.driver.view.neareststation.state.RetryNearestStationState
import com.zalvadex.mobile.android.driver.view.neareststation.state.RetryNoGpsStationState
import com.zalvadex.mobile.android.driver.view.neareststation.state.RetryNoStationNearestStationState
import com.zalvadex.mobile.android.driver.widget.CustomRippleView
import com.zalvadex.mobile.core.model.LocationDto
import com.zalvadex.mobile.core.model.LoginStatus
import com.zalvadex.mobile.core.model.api.station.StationSocketDto
import com.rey.material.widget.ProgressView

abstract class AbstractNearestStationMode<T : View>(val view: CustomRippleView) {

    val context: Context? get() = view.context

    /**
     * Built lazily on first access, so viewModel must already be assigned when changeState first
     * runs. Each state object is created once, with this mode and the view model, and is reused on
     * later switches back to its mode.
     */
    private val availableStates: Map<DisplayMode, AbstractNearestStationState<T>> by lazy {
        mapOf(
            DisplayMode.FINDING_LOCATION to FindingLocationNearestStationState(this, viewModel),
            DisplayMode.FINDING_LAST_SOCKET to FindingLastSocketNearestStationState(this, viewModel),
            DisplayMode.RETRY_NO_STATION to RetryNoStationNearestStationState(this, viewModel),
            DisplayMode.RETRY to RetryNearestStationState(this, viewModel),
            DisplayMode.RETRY_NO_GPS to RetryNoGpsStationState(this, viewModel),
            DisplayMode.CHARGING_SOCKET to ChargingSocketNearestStationState(this, viewModel),
            DisplayMode.HAS_STATION to HasStationNearestStationState(this, viewModel)
        )
    }

    /**
     * Stays null until the first changeState, so onResume and unInit do nothing before then.
     */
    var currentState: AbstractNearestStationState<T>? = null

    /**
     * Reading any lateinit field before it is assigned throws
     * UninitializedPropertyAccessException. The view references from chargingProgress through
     * messageText are filled in by onFinishInflate; the rest must be set by the host before init.
     */
    lateinit var viewModel: NearestStationVM
    lateinit var homePageVM: HomePageVM
    lateinit var viewLifecycleOwner: LifecycleOwner
    lateinit var stationItemView: T
    lateinit var chargingProgress: ProgressView
    lateinit var counterContainer: LinearLayout
    lateinit var smartChargingButton: ConstraintLayout
    lateinit var smartChargingIcon: AppCompatImageView
    lateinit var smartChargingModeText: AppCompatTextView
    lateinit var smartChargingDepatureTime: AppCompatTextView
    lateinit var counterText: TextSwitcher
    lateinit var stationNameText: TextView
    lateinit var stationAddressText: TextView
    lateinit var messageText: TextView

    abstract fun provideLayoutResource(): Int
    abstract fun stationClicked(view: View)
    abstract fun fetchByLocation(location: LocationDto)
    abstract fun provideStationNameText(station: StationSocketDto): String

    abstract fun provideAnalyticsEvent(): DrAnalyticEvent

    fun onResume() {
        currentState?.onResume()
    }

    /**
     * Registers every observer first and only then calls viewModel.init. A login success moves the
     * panel to FINDING_LAST_SOCKET, a logout moves it to FINDING_LOCATION, and any other status
     * leaves the mode unchanged.
     */
    open fun init(savedInstanceState: Bundle?) {
        viewModel.loginStatus.observe(viewLifecycleOwner) { status ->
            when (status) {
                LoginStatus.LOGIN_SUCCESS -> {
                    viewModel.currentDisplayMode.value = DisplayMode.FINDING_LAST_SOCKET
                }

                LoginStatus.LOGOUT_SUCCESS -> {
                    viewModel.currentDisplayMode.value = DisplayMode.FINDING_LOCATION
                }

                else -> {
                }
            }
        }

        viewModel.currentDisplayMode.observe(viewLifecycleOwner) { mode ->
            changeState(mode)
        }

        // The error enum is turned into readable text with EnumUtil before the display factory
        // shows it.
        viewModel.showMessageErrorEvent.observe(viewLifecycleOwner) { errorType ->
            viewModel.applicationDisplayFactory.showError(EnumUtil.getEnumLabel(context, errorType))
        }

        viewModel.showSuccessMessageEvent.observe(viewLifecycleOwner) { messageId ->
            viewModel.applicationDisplayFactory.showToast(context?.getString(messageId))
        }

        viewModel.counterText.observe(viewLifecycleOwner) { text ->
            counterText.setText(text)
            // Each counter update also refreshes the smart charging button, so the button is
            // rebuilt whenever the counter text changes.
            configSmartChargingButton()
        }

        viewModel.init(savedInstanceState)
    }

    /**
     * Opens the station socket only when the charging socket has both a station id and a socket
     * id. Otherwise the tap does nothing.
     */
    private fun chargingSocketClicked() {
        if (viewModel.chargingSocketDto.value?.stationId != null && viewModel.chargingSocketDto.value?.id != null) {
            homePageVM.openStationSocket(
                    viewModel.chargingSocketDto.value!!.stationId!!,
                    viewModel.chargingSocketDto.value!!.id!!)
        }
    }

    /**
     * Does nothing while socketChargingState has no value.
     */
    fun configSmartChargingButton() {
        viewModel.socketChargingState.value?.apply {
            // The button is shown and enabled only when all three checks pass. isTrue treats a
            // null Boolean as false, so an unknown boost flag hides the button.
            var smartChargingEnabled = hasChargeTransactionTime().isTrue && viewModel.configManager.enableBoostCharging() && viewModel.socketChargingState.value?.isBoostEnabled.isTrue
            smartChargingButton.isEnabled = smartChargingEnabled
            smartChargingButton.visibility = if (smartChargingEnabled) View.VISIBLE else View.GONE

            // A null boostCharging preference counts as false and selects savings mode. In max
            // power mode the departure time is set INVISIBLE, which keeps its space in the layout.
            // In savings mode the time is shown.
            viewModel.socketChargingState.value?.chargingPreferences?.boostCharging.isTrue.also {
                smartChargingIcon.setImageResource(
                    if (it) R.drawable.ic_smart_charging_max_power_mode
                    else R.drawable.ic_smart_charging
                )
                smartChargingModeText.setText(
                    if (it) R.string.smart_charging_mode_max_power
                    else R.string.smart_charging_mode_savings
                )

                // Formats the planned departure from the hour and minute stored in the charging
                // preferences.
                val reachTime = DateUtil.formatHourMinute(context,
                    chargingPreferences.departureHour,
                    chargingPreferences.departureMinute
                )

                smartChargingDepatureTime.text = context!!.getString(R.string.smart_charging_planned_departure, reachTime)
                smartChargingDepatureTime.visibility = if (it) View.INVISIBLE else View.VISIBLE

            }

        }
    }

    fun unInit() {
        currentState?.onStateDeactivated()
    }

    /**
     * The old state is always deactivated before the new one is activated. Setting the same mode
     * again deactivates and then reactivates the same object. The non-null assertion throws if
     * availableStates has no entry for the mode.
     */
    fun changeState(displayMode: DisplayMode) {
        currentState?.onStateDeactivated()
        currentState = availableStates[displayMode]!!
        currentState!!.onStateActivated()
    }

    /**
     * Must run before init, because the counter observer writes into counterText.
     */
    open fun onFinishInflate(root: View) {

        chargingProgress = root.findViewById(R.id.socket_status_loader)
        counterContainer = root.findViewById(R.id.socket_charge_counter_container)
        smartChargingButton = root.findViewById(R.id.smart_charging_container)
        smartChargingIcon = root.findViewById(R.id.ic_smart_charging_mode)
        smartChargingModeText = root.findViewById(R.id.smart_charging_mode_text)
        smartChargingDepatureTime = root.findViewById(R.id.smart_charging_departure_time)
        counterText = root.findViewById(R.id.socket_charge_counter_text)
        stationNameText = root.findViewById(R.id.socket_charge_station_name_text)
        stationAddressText = root.findViewById(R.id.socket_charge_station_address_text)
        messageText = root.findViewById(R.id.view_nearest_station_message_text)

        // Every tap is logged to analytics before it is handled. In HAS_STATION the subclass
        // handles the tap, and in CHARGING_SOCKET the charging socket opens. In any other mode, or
        // with no mode set yet, the tap resets the panel to FINDING_LOCATION and starts the search
        // again.
        root.setOnClickListener {
            AnalyticsUtil.get().log(provideAnalyticsEvent())

            when (viewModel.currentDisplayMode.value) {
                DisplayMode.HAS_STATION -> stationClicked(it)
                DisplayMode.CHARGING_SOCKET -> chargingSocketClicked()
                else -> viewModel.currentDisplayMode.value = DisplayMode.FINDING_LOCATION
            }
        }
    }

}
