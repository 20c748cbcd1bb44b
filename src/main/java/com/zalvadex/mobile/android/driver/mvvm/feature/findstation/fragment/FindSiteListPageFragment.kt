/*
 * Shows the site list page of the find-station flow by giving the shared list-page base class a
 * site-typed paging adapter and view model. Dagger fills the adapter and the view model factory in
 * onAttach, and the view model is created lazily through that factory, so neither should be read
 * before attach. Tapping a row opens that site's page in the selection activity.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.fragment

import android.content.Context
import androidx.fragment.app.viewModels
import com.zalvadex.mobile.android.driver.activity.findStation.FindStationOrSiteSelectionPageActivity
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter.AbstractStationPagingAdapter
import com.zalvadex.mobile.android.driver.mvvm.feature.findstation.viewmodel.FindSiteListVM
import com.zalvadex.mobile.core.model.api.query.SiteMapDataQueryInfo
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto
import com.zalvadex.mobile.core.util.ObjUtil
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class FindSiteListPageFragment :
    AbstractFindStationListPageFragment<SiteListDataDto, SiteMapDataQueryInfo, FindSiteListVM>(),
    AbstractStationPagingAdapter.OnStationItemClickListener<SiteListDataDto> {

    //region Injected properties
    @Inject
    lateinit var pagerAdapter: AbstractStationPagingAdapter<SiteListDataDto>

    /**
     * The base class reaches the adapter through this property, which returns the injected
     * instance and so works only after injection.
     */
    override val pagingAdapter
        get() = pagerAdapter

    @Inject
    override lateinit var viewModelFactory: ViewModelFactory
    //endregion

    //region Lazy properties
    override val viewModel by viewModels<FindSiteListVM> { viewModelFactory }
    //endregion

    override fun onItemClick(item: SiteListDataDto) {
        // Passes the row's name, id, gate flag and queue flag; hasGate goes through ObjUtil.isTrue
        // first while siteAllowsQueues is passed unchanged.
        FindStationOrSiteSelectionPageActivity.openSite(
            requireActivity(),
            item.displayName,
            item.siteId,
            ObjUtil.isTrue(item.hasGate),
            item.siteAllowsQueues
        )
    }

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach so the lateinit adapter and factory are set before
        // any base-class code can use them.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }
}
