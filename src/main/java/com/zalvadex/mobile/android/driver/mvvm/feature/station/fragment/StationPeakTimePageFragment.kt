/*
 * Shows a station's per-hour values as a 24-bar chart, using the peakTime data of the
 * StationPageVM shared across the activity's pages. Each update from the view model either builds
 * the chart or, when no hour holds a positive value, shows the empty text in its place. The bars
 * run from 06:00 around to 05:00. Every fourth bar gets a time label, and the bar for the current
 * hour is highlighted.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment

import android.content.Context
import android.os.Bundle
import android.text.format.DateFormat
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.chart.BarViewModel
import com.zalvadex.mobile.android.core.utils.LanguageUtil
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.FragmentStationPeakTimePageBinding
import com.zalvadex.mobile.android.driver.fragment.IconPageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.ActivityVMBindingFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.station.vm.StationPageVM
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.core.model.api.station.StationPeakTimeDto
import dagger.android.support.AndroidSupportInjection
import java.util.Calendar
import java.util.Locale
import javax.inject.Inject

class StationPeakTimePageFragment :
        ActivityVMBindingFragment<FragmentStationPeakTimePageBinding, StationPageVM>(), IconPageFragment {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory
    /**
     * The view model is scoped to the activity, so this page shares one StationPageVM with the
     * other station pages. The lazy lookup needs viewModelFactory to be injected first.
     */
    override val viewModel: StationPageVM by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach, so viewModelFactory is already set by the time
        // anything reads the lazy viewModel.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override val layoutId: Int
        get() = R.layout.fragment_station_peak_time_page
    override fun getTitleResId(): Int = R.string.station_peak_time_title
    override fun getIconResId(): Int = R.drawable.ic_timeline_white_24dp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is never touched after that.
        viewModel.peakTime.observe(viewLifecycleOwner, Observer { peakTime ->
            if (hasPeakData(peakTime)) {
                binding.chartEmptyText.visibility = View.GONE
                binding.chartContainer.visibility = View.VISIBLE
                // This null check is needed only for the smart cast, because hasPeakData already
                // returns false for null.
                if (peakTime != null) {
                    buildChart(peakTime)
                }
            } else {
                binding.chartEmptyText.visibility = View.VISIBLE
                binding.chartContainer.visibility = View.GONE
            }
        })
    }

    override fun onPageSelection(selected: Boolean) {
        if (selected) AnalyticsUtil.get().log(DrAnalyticEvent.charger_peak_tab_show)
    }

    /**
     * Maps an hour from 0 to 23 to its field on the DTO; any other number gives null.
     */
    private fun hourValue(dto: StationPeakTimeDto, hour: Int): Double? = when (hour) {
        0 -> dto.h0
        1 -> dto.h1
        2 -> dto.h2
        3 -> dto.h3
        4 -> dto.h4
        5 -> dto.h5
        6 -> dto.h6
        7 -> dto.h7
        8 -> dto.h8
        9 -> dto.h9
        10 -> dto.h10
        11 -> dto.h11
        12 -> dto.h12
        13 -> dto.h13
        14 -> dto.h14
        15 -> dto.h15
        16 -> dto.h16
        17 -> dto.h17
        18 -> dto.h18
        19 -> dto.h19
        20 -> dto.h20
        21 -> dto.h21
        22 -> dto.h22
        23 -> dto.h23
        else -> null
    }

    /**
     * Returns true as soon as one hour holds a value above zero. A DTO whose hours are all null,
     * zero or negative counts as having no data, so the empty text is shown.
     */
    private fun hasPeakData(dto: StationPeakTimeDto?): Boolean {
        if (dto == null) return false
        for (hour in 0..23) {
            val value = hourValue(dto, hour)
            if (value != null && value > 0.0) return true
        }
        return false
    }

    private fun buildChart(dto: StationPeakTimeDto) {
        val bars = ArrayList<BarViewModel>()
        // The current hour comes from the device's default time zone and only decides which bar is
        // highlighted.
        val currentHour = Calendar.getInstance(Locale.getDefault()).get(Calendar.HOUR_OF_DAY)
        // Starting at 6 and stepping by one, these hours fall on every fourth bar: 6, 10, 14, 18,
        // 22 and then 2 after the wrap.
        val fixedHours = listOf(2, 6, 10, 14, 18, 22)
        val peakTime24h = viewModel.configManager.peakTime24h
        // Uses a 24-hour label for Hebrew or when the config asks for it, and otherwise a 12-hour
        // label with an AM/PM marker.
        val pattern = if (LanguageUtil.getInstance().isHebrew || peakTime24h) "HH" else "hh a"

        // The chart starts at 06:00 and wraps around to 05:00 of the next day
        for (offset in 6..29) {
            // For example, offset 24 gives hour 0 and offset 29 gives hour 5, so the bars cover 6
            // to 23 and then 0 to 5.
            val hour = offset % 24
            val label = if (fixedHours.contains(hour)) {
                // Only the hour, minute and second are set on today's date, and only the hour
                // affects the formatted label.
                val cal = Calendar.getInstance()
                cal.set(Calendar.HOUR_OF_DAY, hour)
                cal.set(Calendar.MINUTE, 0)
                cal.set(Calendar.SECOND, 0)
                DateFormat.format(pattern, cal.time).toString()
            } else {
                ""
            }
            // An hour with no value is drawn as a zero-height bar, so the chart always has 24
            // bars.
            val value = hourValue(dto, hour)?.toFloat() ?: 0f
            val bar = BarViewModel(label, value)
            if (hour == currentHour) bar.setHighlighted(true)
            bars.add(bar)
        }
        binding.barChart.setData(bars)
    }
}
