/*
 * Lets the user pick a departure time and a battery range for a charging session, then sends them
 * to the station service. onCreateView reads the token and departure time from the arguments and
 * fills four spinners: hours 1-12, quarter-hour minutes, the times_of_day strings and battery
 * ranges. It preselects the entries that match the departure time in the device's time zone.
 * Battery selections go to the view model as positions, which drive its battery icon.
 * scheduleCharging rebuilds a time from the spinners and sends it with the boost flag and the
 * range's lower bound, then shows a toast and goes back on success, or shows an error label on
 * failure.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.charging

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.core.view.ValidatedSpinner
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.MyChargingPageFragmentBinding
import com.zalvadex.mobile.android.driver.fragment.PageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.BindingFragment
import com.zalvadex.mobile.android.driver.service.AndroidDriverApplicationServiceLocator
import com.zalvadex.mobile.android.driver.widget.adapter.TextFormatSpinnerItemAdapter
import com.zalvadex.mobile.core.model.api.error.ErrorType
import com.zalvadex.mobile.core.service.SimpleApiCallback
import java.util.Calendar
import java.util.Date
import javax.inject.Inject

class MyChargingPageFragment : BindingFragment<MyChargingPageFragmentBinding, MyChargingPageViewModel>(), PageFragment {

    companion object {

        const val TOKEN_KEY: String = "TOKEN_KEY"
        const val DEPARTURE_TIME_KEY = "DEPARTURE_TIME_KEY"

        /**
         * The token may be null; onCreateView reads it back with an empty-string default, which
         * Bundle.getString also returns for a stored null.
         */
        fun newInstance(token: String?, departureTime: Long): MyChargingPageFragment {
            val fragment = MyChargingPageFragment()
            fragment.arguments = bundleOf(
                    TOKEN_KEY to token,
                    DEPARTURE_TIME_KEY to departureTime
            )
            return fragment
        }
    }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var applicationServiceLocator: AndroidDriverApplicationServiceLocator

    private var hourAdapter: TextFormatSpinnerItemAdapter<Int>? = null
    private var minuteAdapter: TextFormatSpinnerItemAdapter<String>? = null
    private var timeOfDayAdapter: TextFormatSpinnerItemAdapter<String>? = null
    private var batteryRangeAdapter: TextFormatSpinnerItemAdapter<Pair<Int, String>>? = null

    // MyChargingPageViewModel has no provider in the component's view model map, so the default
    // factory builds it.
    private val viewModelLazy = viewModels<MyChargingPageViewModel>()

    private var token: String = ""
    private var departureTime = 0L

    /**
     * These are 12-hour clock values, so position i holds hour i + 1.
     */
    private val hours: List<Int> = (1..12).toList()

    private val minutes: List<String> = listOf("00", "15", "30", "45")

    /**
     * The first value is the lower bound sent to the service, and the second is the label shown in
     * the spinner.
     */
    private val batteryRanges = listOf(
            Pair(0, "0-25"),
            Pair(25, "26-50"),
            Pair(50, "51-75"),
            Pair(75, "76-100"),
    )

    override val layoutId: Int
        get() = R.layout.my_charging_page_fragment

    override val viewModel: MyChargingPageViewModel
        get() = viewModelLazy.value

    override fun getTitleResId(): Int {
        return -1
    }

    /**
     * Find the current hour index
     */
    private fun findHourIndex(): Int {
        val calendar = Calendar.getInstance()
        calendar.time = Date(departureTime)
        // Calendar.HOUR runs 0-11, so 0 (midnight or noon) becomes 12 to match the list; 00:40
        // gives 12 and then index 11.
        val hour = calendar.get(Calendar.HOUR).let { if (it != 0) it else 12 }
        return hours.indexOfFirst { it == hour }
    }

    /**
     * Find the current minute index
     */
    private fun findMinuteIndex(): Int {
        val calendar = Calendar.getInstance()
        calendar.time = Date(departureTime)
        val minute = calendar.get(Calendar.MINUTE)
        // This returns -1 when the departure minute is not 0, 15, 30 or 45, for example 10:20.
        return minutes.indexOfFirst { Integer.valueOf(it) == minute }
    }

    /**
     * Find the current time of day index
     */
    private fun findTimeOfDayIndex(): Int {
        val calendar = Calendar.getInstance()
        calendar.time = Date(departureTime)
        val time = calendar.get(Calendar.AM_PM)
        // The result is the AM_PM value (0 or 1) when the array has that index, and otherwise 0,
        // so the array's order must match Calendar.AM and Calendar.PM.
        val timesOfDay: List<String> = context?.resources?.getStringArray(R.array.times_of_day)?.let { it.toList() ?: listOf() } ?: listOf()
        var result = 0
        timesOfDay.forEachIndexed { index, _ ->
            if (index == time) {
                result = index
            }
        }
        return result
    }

    private fun onSessionSuccess(v: Void?) {
        // The value is nullable, so only an explicit true selects the boost message.
        if (viewModel.boostEnabled.value == true) {
            systemServiceLocator.applicationDisplayFactory.showToast(getString(R.string.charging_session_boost_success))
        } else {
            systemServiceLocator.applicationDisplayFactory.showToast(getString(R.string.charging_session_page_success))
        }
        // A successful schedule closes this page.
        activity?.onBackPressed()
    }

    private fun onSessionError(type: ErrorType?, s: String?) {
        systemServiceLocator.applicationDisplayFactory.showError(EnumUtil.getEnumLabel(context, type))
    }

    fun scheduleCharging() {
        val calendar = Calendar.getInstance()
        // Calendar.HOUR expects 0-11, so the spinner's 12 becomes 0; together with AM_PM position
        // 1, a pick of 12 and 30 gives 12:30 PM.
        calendar.set(Calendar.HOUR, (binding.durationSpinner.selectedItem as Int) % 12)
        calendar.set(Calendar.MINUTE, Integer.valueOf(binding.modeSpinner.selectedItem as String))
        // The AM/PM spinner's position is used directly as the Calendar.AM_PM value. Seconds and
        // milliseconds keep the current time's values.
        calendar.set(Calendar.AM_PM, binding.priceSpinner.selectedItemPosition)

        // A time already passed today moves to the same time tomorrow; at 18:00, a pick of 9:00 AM
        // becomes tomorrow 9:00.
        if (calendar.time.before(Date())) {
            calendar.add(Calendar.DATE, 1)
        }

        // The battery argument is the selected range's lower bound, for example 25 for "26-50",
        // not the position.
        applicationServiceLocator.stationService.scheduleChargingSession(
                token,
                calendar.time.time,
                viewModel.boostEnabled.value,
                getBatteryValue(binding.connectorSpinner.selectedItemPosition),
                SimpleApiCallback<Void>(context).success {
                    onSessionSuccess(it)
                }.error { type, s ->
                    onSessionError(type, s)
                }
        )
    }

    override fun onAttach(context: Context) {
        ZalvadexApplication.getAppComponent().injectMyChargingPageFragment(this)
        super.onAttach(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        ZalvadexApplication.getAppComponent().injectMyChargingPageFragment(this)
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val v = super.onCreateView(inflater, container, savedInstanceState)

        // The arguments are read before the adapters are filled because the find*Index helpers
        // depend on departureTime.
        token = requireArguments().getString(TOKEN_KEY, "")
        departureTime = requireArguments().getLong(DEPARTURE_TIME_KEY, 0)

        binding.setVariable(2, this)

        hourAdapter = object : TextFormatSpinnerItemAdapter<Int>(context) {
            override fun getText(value: Int): String {
                return value.toString()
            }
        }.apply {
            addAll(hours)
        }
        hourAdapter?.setSpinner(binding.durationSpinner)
        // Each adapter is attached to its spinner before setSelection, so the index refers to the
        // items just added.
        binding.durationSpinner.setSelection(findHourIndex())

        minuteAdapter = object : TextFormatSpinnerItemAdapter<String>(context) {
            override fun getText(value: String): String {
                return value
            }
        }.apply {
            addAll(minutes)
        }
        minuteAdapter?.setSpinner(binding.modeSpinner)
        binding.modeSpinner.setSelection(findMinuteIndex())

        val timesOfDay: List<String> = context?.resources?.getStringArray(R.array.times_of_day)?.let { it.toList() ?: listOf() } ?: listOf()

        timeOfDayAdapter = object : TextFormatSpinnerItemAdapter<String>(context) {
            override fun getText(value: String): String {
                return value
            }
        }.apply {
            addAll(timesOfDay)
        }
        timeOfDayAdapter?.setSpinner(binding.priceSpinner)
        binding.priceSpinner.setSelection(findTimeOfDayIndex())

        batteryRangeAdapter = object : TextFormatSpinnerItemAdapter<Pair<Int, String>>(context) {
            override fun getText(value: Pair<Int, String>): String {
                return value.second
            }
        }.apply {
            addAll(batteryRanges)
        }
        batteryRangeAdapter?.setSpinner(binding.connectorSpinner)
        binding.connectorSpinner.setOnItemSelectedListener { spinner, view, position, id ->
            onBatteryItemSelected(spinner, view, position, id)
        }

        // The listener is registered first, and the default then selects position 1, the "26-50"
        // range.
        binding.connectorSpinner.setSelection(1)

        return v
    }

    /**
     * This throws IndexOutOfBoundsException for a position outside 0-3.
     */
    private fun getBatteryValue(i: Int): Int {
        return batteryRanges[i].first
    }

    private fun onBatteryItemSelected(parent: ValidatedSpinner?, view: View?, i: Int, l: Long) {
        // postValue hands the value to the main thread later, and the view model maps the position
        // to an icon.
        viewModel.batteryLevel.postValue(i)
    }

    override fun onSocketReconnected() {
    }

    override fun updateViewWithApiServiceStatus(showRetryGsmButton: Boolean) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityController?.setToolbarTitle(R.string.charging_session_page_title)
    }
}
