/*
 * Shows and edits smart-charging preferences in one of two modes chosen by the socket id argument:
 * a non-zero id edits the running session on that socket, and zero edits the saved default. On
 * creation it loads the customer's cars, then fetches preferences (for the active session or the
 * saved default) and applies them to the vehicle list, mode toggle, battery-level dropdown and
 * departure-time button. User edits go into the shared `preferences` object or into view model
 * LiveData. The save menu item merges those values into `preferences` and sends them through the
 * matching service call, then shows a message and goes back.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging.smartCharging

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.FragmentSmartChargingDefaultPageBinding
import com.zalvadex.mobile.android.driver.fragment.PageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.BindingFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.station.service.OldStationService
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.factory.ApplicationDisplayFactory
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.model.api.station.BatteryLevel
import com.zalvadex.mobile.core.model.api.station.ChargingPreferencesDto
import com.zalvadex.mobile.core.model.api.user.CustomerCarDto
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.service.SimpleApiCallback
import com.google.android.material.textfield.MaterialAutoCompleteTextView
import com.google.android.material.timepicker.MaterialTimePicker
import com.google.android.material.timepicker.TimeFormat
import javax.inject.Inject

class SmartChargingDefaultPageFragment : BindingFragment<FragmentSmartChargingDefaultPageBinding, SmartChargingDefaultPageViewModel>(), PageFragment {

    companion object {
        private const val SOCKET_ID = "SOCKET_ID"

        /**
         * The id is stored under SOCKET_ID and read in onCreateView. Passing 0 opens the
         * saved-default flow, and any other value opens the active-session flow.
         */
        fun newInstance(currentSocketId: Long): SmartChargingDefaultPageFragment {
            return SmartChargingDefaultPageFragment().apply {
                arguments = bundleOf(SOCKET_ID to currentSocketId)
            }
        }
    }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var stationService: OldStationService

    @Inject
    lateinit var displayFactory: ApplicationDisplayFactory

    @Inject
    lateinit var apiService: ApiService

    private val viewModelDelegate by viewModels<SmartChargingDefaultPageViewModel> { viewModelFactory }

    override val viewModel: SmartChargingDefaultPageViewModel
        get() = viewModelDelegate

    override fun getTitleResId(): Int {
        return -1
    }

    override val layoutId: Int
        get() = R.layout.fragment_smart_charging_default_page

    /**
     * Single mutable preferences object for the page. applyPreferences replaces it with fetched
     * data, the picker and the vehicle list edit it in place, and submit sends it.
     */
    private var preferences: ChargingPreferencesDto = ChargingPreferencesDto()

    private var cars: List<CustomerCarDto> = ArrayList()
    /**
     * The order matters. A dropdown position and the view model's battery-level index both map to
     * an entry here by index, so position 2 means LEVEL_51_75.
     */
    private val batteryLevels: List<BatteryLevel> = listOf(
        BatteryLevel.LEVEL_0_25,
        BatteryLevel.LEVEL_26_50,
        BatteryLevel.LEVEL_51_75,
        BatteryLevel.LEVEL_76_100,
    )

    /**
     * Stays -1 until onCreateView reads the argument.
     */
    private var socketId: Long = -1

    override fun onAttach(context: Context) {
        // Injection runs before the super call, so viewModelFactory and the services are set
        // before any later lifecycle step reads them.
        ZalvadexApplication.getAppComponent().injectSmartChargingDefaultPageFragment(this)
        super.onAttach(context)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Clearing removes items added by other menu contributors, so only the save menu remains.
        menu.clear()
        inflater.inflate(R.menu.save_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)

        setHasOptionsMenu(true)

        socketId = requireArguments().getLong(SOCKET_ID, -1)

        // The info block appears only when editing the saved default.
        binding.smartChargingInfo.isVisible = isActiveSession().not()
        // Both loaders fetch the cars first and the preferences second. This lets applyPreferences
        // match the stored car id against a filled `cars` list.
        if (isActiveSession()) loadActiveVehicles()
        else loadVehicles()

        // This button only picks the departure time and shows it as its label. Saving happens
        // through the toolbar menu item.
        binding.saveButton.setOnClickListener { showDeparturePicker() }

        // The listener also fires for the button being unchecked, with isChecked false. Those
        // events are ignored, so each mode change posts exactly one boost value.
        binding.modeButtonToggle.addOnButtonCheckedListener { _, checkedId, isChecked ->
            if (isChecked) {
                if (checkedId == R.id.mode_max_power) {
                    viewModel.getBoostEnabled().postValue(true)
                } else {
                    viewModel.getBoostEnabled().postValue(false)
                }
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activityController?.setToolbarTitle(if (isActiveSession()) R.string.smart_charging_active_title else R.string.smart_charging_title)
    }

    override fun onSocketReconnected() {
    }

    override fun updateViewWithApiServiceStatus(isApiUp: Boolean) {
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return if (item.itemId == R.id.save_menu_button) {
            // The same socket-id test that chose the loading path also chooses the submit call.
            if (isActiveSession()) submitActivePreferences()
            else submitNewPreferences()
            true
        } else {
            super.onOptionsItemSelected(item)
        }
    }

    private fun loadActiveVehicles() {
        stationService.fetchCustomerCars(SimpleApiCallback<List<CustomerCarDto>>(context)
            .progress(R.string.smart_charging_vehicle_loading)
            .success { items ->
                populateVehicles(items)
                fetchActivePreferences()
            }
            .error { _: ErrorType?, _: String? ->
                displayFactory.showErrorRes(R.string.smart_charging_vehicle_error)
                // A failed car fetch leaves the page.
                activity?.onBackPressed()
            })
    }

    private fun loadVehicles() {
        stationService.fetchCustomerCars(SimpleApiCallback<List<CustomerCarDto>>(context)
            .progress(R.string.smart_charging_vehicle_loading)
            .success { items ->
                populateVehicles(items)
                fetchPreferences()
            }
            .error { _: ErrorType?, _: String? ->
                displayFactory.showErrorRes(R.string.smart_charging_vehicle_error)
                activity?.onBackPressed()
            })
    }

    private fun fetchActivePreferences() {
        apiService.socketsApi.findChargingPreferencesForActiveSession(
            socketId,
            SimpleApiCallback<ChargingPreferencesDto?>(context)
                .success { applyPreferences(it) }
                .error { errorType, message: String? ->
                    val enumLabel = EnumUtil.getEnumLabel(context, errorType)
                    (if (errorType != null && errorType.name != enumLabel) enumLabel else message)?.let {
                        displayFactory.showError(
                            it
                        )
                    }
                    activity?.onBackPressed()
                })
    }

    private fun fetchPreferences() {
        stationService.fetchChargingPreferences(SimpleApiCallback<ChargingPreferencesDto?>(context)
            .success { applyPreferences(it) }
            .error { _: ErrorType?, _: String? -> applyPreferences() })
    }

    private fun selectCarText(car: CustomerCarDto) {
        (binding.vehicleSpinner.editText as? MaterialAutoCompleteTextView)?.setText(
            "${car.carModelName} ${car.licensePlateNumber ?: ""}",
            false
        )
    }

    private fun showDeparturePicker() {
        // The picker starts at the current departure time and uses a 12- or 24-hour clock to match
        // the device setting.
        val picker = MaterialTimePicker.Builder()
            .setTitleText(R.string.smart_charging_departure_time)
            .setTimeFormat(if(DateFormat.is24HourFormat(context)) TimeFormat.CLOCK_24H else TimeFormat.CLOCK_12H)
            .setHour(preferences.departureHour)
            .setMinute(preferences.departureMinute)
            .build()

        // Only a confirmed choice writes back into preferences. Dismissing the picker leaves the
        // time unchanged.
        picker.addOnPositiveButtonClickListener {
            preferences.departureHour = picker.hour
            preferences.departureMinute = picker.minute

            updateDepartureTimeText()
        }

        picker.show(childFragmentManager, "tag")
    }

    private fun populateStartBatteryLevels() {
        val textView = binding.departureTimeInput.editText as? MaterialAutoCompleteTextView

        if (textView != null) {
            // Labels follow batteryLevels order, so a clicked position is also the index that
            // submit uses.
            val levelTexts = batteryLevels.map { level -> level.text }.toTypedArray()
            textView.setSimpleItems(levelTexts)
            textView.setText(preferences.startBatteryLevel.text, false)

            val levelIndex = batteryLevels.indexOf(preferences.startBatteryLevel)
            // Seeds the view model with the fetched level's index. Without this, saving without
            // touching the dropdown would skip the battery-level assignment in submit.
            viewModel.getBatteryLevel().postValue(levelIndex)

            textView.setOnItemClickListener { _, _, position, _ ->
                viewModel.getBatteryLevel().postValue(position)
            }
        }
    }

    private fun updateDepartureTimeText() {
        // If the formatter returns null, a fixed label is shown, but preferences keep their
        // current hour and minute.
        binding.saveButton.text = DateUtil.formatHourMinute(context, preferences.departureHour, preferences.departureMinute) ?: "07:00 AM"
    }

    private fun applyPreferences(pref: ChargingPreferencesDto? = null) {
        // A null argument keeps the current preferences and only refreshes the controls.
        pref?.let { preferences = it }

        // Checking a button here goes through the toggle listener set in onCreateView, which posts
        // the matching boost flag to the view model.
        binding.modeButtonToggle.check(if(preferences.boostCharging) R.id.mode_max_power else R.id.mode_savings)

        // Must run after populateVehicles has filled `cars`. Otherwise no car can be matched or
        // preselected.
        selectInitialVehicle()
        populateStartBatteryLevels()
        updateDepartureTimeText()
    }

    private fun populateVehicles(vehicles: List<CustomerCarDto>) {
        // With no cars, a dialog replaces the form, and its action leaves the page. `cars` keeps
        // its previous contents.
        if (vehicles.isEmpty()) {
            val title = if (isActiveSession()) R.string.smart_charging_active_vehicle_missed else R.string.smart_charging_vehicle_missed
            val msg = if (isActiveSession()) R.string.smart_charging_active_vehicle_missed_message else R.string.smart_charging_vehicle_missed_message
            displayFactory
                .createResDialog(context, title, msg) {
                    activity?.onBackPressed()
                }
        } else {
            cars = vehicles

            (binding.vehicleSpinner.editText as? MaterialAutoCompleteTextView)?.let {
                // Uses the same label format as selectCarText, for example "Model A XY-12". A null
                // plate leaves a trailing space.
                it.setSimpleItems(cars.map { car -> "${car.carModelName} ${car.licensePlateNumber ?: ""}" }.toTypedArray())
                // The position indexes into `cars`. A car without an id leaves customerCarId
                // unchanged.
                it.setOnItemClickListener { _, _, position, _ ->
                    cars.getOrNull(position)?.id?.toLong()?.let { carId -> preferences.customerCarId = carId }
                }

                // With one car there is nothing to choose, so both the field and its container are
                // disabled.
                if (cars.size <= 1) {
                    binding.vehicleSpinner.isEnabled = false
                    binding.vehicleContainer.isEnabled = false
                }
            }
        }
    }

    /**
     * Keeps the stored car if it exists in `cars`. Otherwise it falls back to the first car and
     * writes that car's id into preferences. For example, a stored id of 9 with cars having ids 5
     * and 7 becomes 5.
     */
    private fun selectInitialVehicle() {
        //Preselect the relevant car
        findCar(preferences.customerCarId)?.let { selectCarText(it) }
            ?: cars.firstOrNull()?.let {
                it.id?.let { carId -> preferences.customerCarId = carId.toLong() }
                selectCarText(it)
            }
    }

    private fun findCar(carId: Long) = cars.find { car -> car.id == carId }

    private fun submitNewPreferences() {
        // The view model values override the fields in preferences. The battery level is applied
        // only when an index has been posted.
        viewModel.getBatteryLevel().value?.let { preferences.startBatteryLevel = batteryLevels[it] }
        preferences.boostCharging = viewModel.getBoostEnabled().value.isTrue

        stationService.saveChargingPreferences(
            preferences,
            SimpleApiCallback<Void?>(context).progress(R.string.smart_charging_loading)
                .success { showSuccessAndClose() }
                .error { _: ErrorType?, _: String? ->
                    systemServiceLocator.applicationDisplayFactory.showErrorRes(
                        R.string.smart_charging_saving_error
                    )
                })
    }

    private fun submitActivePreferences() {
        viewModel.getBatteryLevel().value?.let { preferences.startBatteryLevel = batteryLevels[it] }
        preferences.boostCharging = viewModel.getBoostEnabled().value.isTrue

        // In the active-session path, the socket id and individual fields are sent instead of the
        // whole preferences object.
        stationService.updateBatteryLevel(
            socketId, preferences.departureHour, preferences.departureMinute,
            preferences.boostCharging, preferences.startBatteryLevel, preferences.customerCarId,
            SimpleApiCallback<Void?>(context).progress(R.string.smart_charging_loading)
                .success { showSuccessAndClose() }
                .error { _: ErrorType?, _: String? ->
                    systemServiceLocator.applicationDisplayFactory.showErrorRes(R.string.smart_charging_active_error)
                })
    }

    /**
     * The message depends on the mode, and then the page closes.
     */
    fun showSuccessAndClose() {
        val msg = if (isActiveSession()) R.string.smart_charging_active_success else R.string.smart_charging_success
        displayFactory.showMessageRes(msg)
        activity?.onBackPressed()
    }

    /**
     * Any non-zero id counts as active, including the -1 default used when the argument is
     * missing.
     */
    private fun isActiveSession() = socketId != 0L
}
