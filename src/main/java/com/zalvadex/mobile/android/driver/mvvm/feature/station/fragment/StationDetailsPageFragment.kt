/*
 * Fills a station-details page with the station held by an activity-scoped StationPageVM,
 * rebuilding the whole layout each time that station's LiveData emits a non-null value. Each
 * rebuild sets up the media slider from up to four picture slots and an optional instructions
 * video. It then writes the address, access level, opening hours, model, charging speed, status
 * and description, hiding sections that have no data. Injection in onAttach must finish before the
 * view model or its factory is first read. The slider adapter is reused across rebuilds and
 * cleared each time, and its videos are paused whenever the fragment pauses.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.FragmentStationDetailsPageBinding
import com.zalvadex.mobile.android.driver.fragment.IconPageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.ActivityVMBindingFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.station.OpeningHoursHelper
import com.zalvadex.mobile.android.driver.mvvm.feature.station.vm.StationPageVM
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.slider.SliderFragmentAdapter
import com.zalvadex.mobile.core.model.api.enums.StationAccessLevel
import com.zalvadex.mobile.core.model.api.enums.StationStatus
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.service.ApiService
import com.zalvadex.mobile.core.util.ObjUtil
import com.zalvadex.mobile.core.util.isSocketAvailableAtStation
import com.zalvadex.mobile.core.util.isStationAvailableAtStation
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StationDetailsPageFragment : ActivityVMBindingFragment<FragmentStationDetailsPageBinding, StationPageVM>(), IconPageFragment {

    @Inject
    lateinit var apiService: ApiService

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Reused scratch list that is cleared at the start of every bind, so it only ever holds the
     * current station's pictures.
     */
    private val stationPictures = mutableListOf<StationPicture>()

    /**
     * Shared with the host activity and its other fragments; the factory lambda runs on first
     * access, which is why injection happens in onAttach.
     */
    private val pageViewModel: StationPageVM by activityViewModels { viewModelFactory }

    override val viewModel: StationPageVM
        get() = pageViewModel

    /**
     * Created once per fragment instance on first use and bound to the child fragment manager, so
     * slides are child fragments of this page.
     */
    private val sliderAdapter: SliderFragmentAdapter by lazy {
        SliderFragmentAdapter(childFragmentManager)
    }

    override fun onAttach(context: Context) {
        // Must run before super.onAttach and before anything touches viewModelFactory, otherwise
        // the lateinit fields are still unset.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing video slide when the page leaves the foreground.
        sliderAdapter.pauseVideos()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view lifecycle, so a recreated view re-binds from the current value; a null
        // station is ignored and the previous content stays on screen.
        viewModel.station.observe(viewLifecycleOwner, Observer { station ->
            if (station != null) {
                bindStationDetails(station)
            }
        })
    }

    override val layoutId: Int
        get() = R.layout.fragment_station_details_page

    override fun getTitleResId(): Int {
        return R.string.station_details_title
    }

    override fun getIconResId(): Int {
        return R.drawable.ic_list_white_24dp
    }

    override fun onPageSelection(selected: Boolean) {
        // Logs only on selection, once for each time the tab becomes selected, not on deselection.
        if (selected) {
            AnalyticsUtil.get().log(DrAnalyticEvent.charger_details_tab_show)
        }
    }

    private fun bindStationDetails(station: StationDto) {
        // Images & videos
        stationPictures.clear()
        // The slot number is prefixed to the stored name, and the type later picks the URL
        // segment, so picture 1 and map 1 stay distinct.
        station.picture1?.also { stationPictures.add(StationPicture("1/$it", StationPicture.Type.IMAGE_PIC)) }
        station.picture2?.also { stationPictures.add(StationPicture("2/$it", StationPicture.Type.IMAGE_PIC)) }
        station.map1?.also { stationPictures.add(StationPicture("1/$it", StationPicture.Type.IMAGE_MAP)) }
        station.map2?.also { stationPictures.add(StationPicture("2/$it", StationPicture.Type.IMAGE_MAP)) }

        val videoUrl = station.stationModelInstructionsVideoUrl
        // The placeholder is shown only when there are no pictures and no video URL; any one of
        // them switches to the slider.
        if (stationPictures.isEmpty().and(TextUtils.isEmpty(videoUrl))) {
            binding.run {
                detailsImageSlider.visibility = View.GONE
                imageSliderCircular.visibility = View.GONE
                pagerIndicator.visibility = View.GONE
                imagePlaceholder.visibility = View.VISIBLE
            }
        } else {
            binding.run {
                imagePlaceholder.visibility = View.GONE
                // Clearing first stops repeated emissions from stacking duplicate slides.
                sliderAdapter.clearItems()

                val apiServerUrl = systemServiceLocator.apiService.apiServerUrl
                // The video is added before any image, so it is always the first slide when
                // present.
                if (videoUrl != null && !TextUtils.isEmpty(videoUrl)) {
                    sliderAdapter.addVideo(videoUrl)
                }
                stationPictures.forEach { sp ->
                    val picUrl: String = String.format("%s/apiServer/charger-%s/image/%d/%s", apiServerUrl, sp.type.getValue(), station.id, sp.url)
                    sliderAdapter.addImage(picUrl)
                }
                // Two or more slides use the circular slider with a page indicator; a single slide
                // uses the plain slider. For example, one video plus one picture gives a count of
                // 2, so the circular slider is used.
                if (sliderAdapter.count > 1) {
                    pagerIndicator.visibility = View.VISIBLE
                    imageSliderCircular.visibility = View.VISIBLE
                    detailsImageSlider.visibility = View.GONE
                    imageSliderCircular.setFragmentAdapter(sliderAdapter, childFragmentManager)
                    pagerIndicator.setViewPager(imageSliderCircular)
                } else {
                    pagerIndicator.visibility = View.GONE
                    imageSliderCircular.visibility = View.GONE
                    detailsImageSlider.visibility = View.VISIBLE
                    detailsImageSlider.setAdapter(sliderAdapter)
                }
                // Called after either adapter is attached, so the chosen slider picks up the items
                // added above.
                sliderAdapter.notifyDataSetChanged()
            }
        }

        val items: MutableList<String> = ArrayList()
        if (!station.addressAddress1.isNullOrBlank()) {
            items.add(station.addressAddress1!!)
        }
        if (!station.addressAddress2.isNullOrBlank()) {
            items.add(station.addressAddress2!!)
        }
        if (!station.addressCity.isNullOrBlank()) {
            items.add(station.addressCity!!)
        }
        if (!station.addressUsaStateName.isNullOrBlank()) {
            items.add(station.addressUsaStateName!!)
        }
        if (!station.addressMunicipality.isNullOrBlank()) {
            items.add(station.addressMunicipality!!)
        }
        if (!station.addressRegion.isNullOrBlank()) {
            items.add(station.addressRegion!!)
        }
        if (!station.addressCountryName.isNullOrBlank()) {
            items.add(station.addressCountryName!!)
        }
        if (items.isNotEmpty()) {
            binding.addressText.text = items.joinToString(", ")
            binding.addressContainer.visibility = View.VISIBLE
        } else {
            binding.addressContainer.visibility = View.GONE
        }

        // When access is delegated to the site and the site level is known, the site's level label
        // is shown; otherwise the station's own level is shown, even if that level is USE_SITE.
        if (StationAccessLevel.USE_SITE == station.stationAccessLevelId && station.siteStationAccessLevel != null) {
            binding.accessInfo.setValueText(EnumUtil.getEnumLabel(context, station.siteStationAccessLevel))
        } else {
            binding.accessInfo.setValueText(EnumUtil.getEnumLabel(context, station.stationAccessLevelId))
        }

        val firstDayOfWeek: Number
        // The configured first day of week sets the order in which the helper lists the days.
        firstDayOfWeek = viewModel.configManager.firstDayOfWeek
        val onDays = OpeningHoursHelper.formatOpeningHours(station, requireContext(), firstDayOfWeek.toInt())

        // Each formatted day goes on its own line; with no days the text falls back to the
        // not-specified string.
        if (onDays.isNotEmpty()) {
            binding.openingHoursText.text = onDays.joinToString("\n")
        } else {
            binding.openingHoursText.text = getString(R.string.common_not_specified)
        }
        
        if (!station.stationModelName.isNullOrBlank()) {
            binding.modelNameInfo.setValueText(station.stationModelName)
            binding.modelNameInfo.visibility = View.VISIBLE
        } else {
            binding.modelNameInfo.visibility = View.GONE
        }

        // Visibility comes from configuration first; the block below can still hide the row when
        // the station has no speed.
        if (viewModel.configManager.isShowChargingSpeedInDpChargerDetails.not()) {
            binding.chargingSpeedInfo.visibility = View.GONE
        } else {
            binding.chargingSpeedInfo.visibility = View.VISIBLE
        }

        station.chargingSpeedId?.also { chargingSpeedId ->
            val speedResPrefx = "charging_speed_" + chargingSpeedId
            // The label is looked up by resource name. For example, speed id 3 resolves the string
            // named charging_speed_3.
            val resID = resources.getIdentifier(speedResPrefx, "string", requireContext().packageName)
            binding.chargingSpeedInfo.setValueText(resources.getString(resID))
        } ?: binding.chargingSpeedInfo.setVisibility(View.GONE)

        // With no status id the row is hidden. Otherwise maintenance takes priority, and an
        // available station whose available sockets are all reserved is shown as RESERVED.
        station.stationStatusId?.also {
            binding.stationStatusInfo.visibility = View.VISIBLE
            binding.stationStatusInfo.setValueText(
                if (ObjUtil.isTrue(station.inMaintenance)) {
                    getString(R.string.station_status_IN_MAINTENANCE)
                } else {
                    EnumUtil.getEnumLabel(context,
                            if (isStationAvailableAtStation(it, viewModel.configManager.stationStatusDriverSideShowsPreparingAndFinishingAs)
                                    && allSocketsReserved(station)
                            )
                                StationStatus.RESERVED
                            else it

                    )
                }
            )
        } ?: binding.stationStatusInfo.setVisibility(View.GONE)

        // The description section is shown only for non-blank text.
        if (!station.description.isNullOrBlank()) {
            binding.descriptionText.text = station.description
            binding.descriptionContainer.visibility = View.VISIBLE
        } else {
            binding.descriptionContainer.visibility = View.GONE
        }
    }

    /**
     * Returns true when the station has available sockets and every one of them is reserved.
     * Reserved is counted only on available sockets. With no available socket the result is false.
     */
    private fun allSocketsReserved(station: StationDto): Boolean {
        var reserved = 0
        var allAvailableSockets = 0
        station.stationSockets.forEach {
            val isAvailable: Boolean = isSocketAvailableAtStation(it.socketStatusId, viewModel.configManager.stationStatusDriverSideShowsPreparingAndFinishingAs)
            if (isAvailable) {
                allAvailableSockets++
            }
            if (isAvailable && it.reserved) {
                reserved++
            }
        }
        // Example: three sockets with two available and both reserved, plus one unavailable one,
        // give reserved 2 equal to available 2, so the result is true.
        return allAvailableSockets > 0 && reserved == allAvailableSockets
    }

    /**
     * Holds the slot-prefixed relative path and its kind; the kind's value ("picture" or "map")
     * becomes the charger-<value> part of the image URL.
     */
    private class StationPicture internal constructor(val url: String, val type: Type) {

        enum class Type(private val value: String) {
            IMAGE_PIC("picture"),
            IMAGE_MAP("map");

            fun getValue(): String {
                return value
            }
        }
    }
}
