/*
 * Shows a paged list of stations for the find-station feature, built on the shared list-page base
 * class. Dagger fills the view-model factory and paging adapter in onAttach, and the base class
 * reads the adapter through pagingAdapter. Tapping a station opens that station's page by its id.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment

import android.content.Context
import androidx.fragment.app.viewModels
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.AbstractStationPagingAdapter
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindStationListVM
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.core.model.api.query.StationQueryInfo
import com.zalvadex.mobile.core.model.api.station.StationDto
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FindStationListPageFragment :
    AbstractFindStationListPageFragment<StationDto, StationQueryInfo, FindStationListVM>(),
    AbstractStationPagingAdapter.OnStationItemClickListener<StationDto> {

    /**
     * The viewModels delegate is lazy, so viewModelFactory is read only on first access and must
     * be injected by then.
     */
    override val viewModel: FindStationListVM by viewModels { viewModelFactory }

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var pagerAdapter: AbstractStationPagingAdapter<StationDto>

    override val pagingAdapter
        get() = pagerAdapter

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit fields are set before the base
        // fragment's lifecycle work continues.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    override fun onItemClick(item: StationDto) {
        // The !! throws if a listed station has no id, so every item shown here is expected to
        // carry one.
        val stationId = item.id!!
        NavigatorUtils.openStationByIdPage(stationId, requireActivity())
    }
}
