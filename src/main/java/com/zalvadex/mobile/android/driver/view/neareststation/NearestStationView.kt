/*
 * Hosts a nearest-station panel whose layout and behaviour come from one of two mode objects,
 * picked at construction from configuration. Outside the layout editor the view injects its
 * dependencies first, then chooses site mode or standard mode, and inflates that mode's layout
 * into itself. Lifecycle calls are forwarded to the mode. init must run before onResume or
 * onSocketReconnected, because it gives the mode the view model those calls use.
 */
package com.zalvadex.mobile.android.driver.view.neareststation

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout
import androidx.lifecycle.LifecycleOwner
import com.zalvadex.mobile.android.core.app.ApplicationComponentHolder
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.driver.mvvm.feature.home.HomePageVM
import com.zalvadex.mobile.android.driver.view.neareststation.mode.AbstractNearestStationMode
import com.zalvadex.mobile.android.driver.view.neareststation.mode.NearestStationSiteMode
import com.zalvadex.mobile.android.driver.view.neareststation.mode.NearestStationStandardMode
import com.zalvadex.mobile.android.driver.widget.CustomRippleView
import com.zalvadex.mobile.driver.core.service.ConfigurationManager
import javax.inject.Inject

open class NearestStationView @JvmOverloads constructor(context: Context?,
                                                        attrs: AttributeSet? = null,
                                                        defStyleAttr: Int = 0) : CustomRippleView(context, attrs, defStyleAttr) {

    @Inject
    lateinit var configurationManager: ConfigurationManager

    private var lastSaveInstanceState: Bundle? = null
    /**
     * Declared above the init block, so it is set before initView runs and uses it.
     */
    private val component: ZalvadexApplication.ApplicationComponent = ApplicationComponentHolder.applicationComponent
    lateinit var stationViewMode: AbstractNearestStationMode<*>

    init {
        initView()
    }

    private fun initView() {
        if (!isInEditMode) {
            component.injectNearestStationView(this)
        }
        // In the layout editor nothing is injected, and the short-circuit avoids reading
        // configurationManager, so standard mode is used.
        stationViewMode = if (!isInEditMode && configurationManager.isMapDisplaySiteMode()) NearestStationSiteMode(this) else NearestStationStandardMode(this)

        RelativeLayout.inflate(context, stationViewMode.provideLayoutResource(), this)

    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        stationViewMode.onFinishInflate(this)
    }


    /**
     * Hands the mode its view model, lifecycle owner and home page view model before calling its
     * init, which may rely on them.
     */
    fun init(lastSaveInstanceState: Bundle?, viewModel: NearestStationVM, viewLifecycleOwner: LifecycleOwner, homePageVM: HomePageVM) {
        this.lastSaveInstanceState = lastSaveInstanceState
        stationViewMode.viewModel = viewModel
        stationViewMode.viewLifecycleOwner = viewLifecycleOwner
        stationViewMode.homePageVM = homePageVM
        stationViewMode.init(this.lastSaveInstanceState)
    }

    override fun onInterceptTouchEvent(event: MotionEvent?): Boolean {
        // Claims every touch gesture for this view, so child views never receive touch events.
        return true
    }

    fun onResume() {
        // Re-resolves the state after returning to the foreground; onSocketReconnected does the
        // same after a reconnect.
        stationViewMode.viewModel.resolveInitialState()
    }

    fun onSocketReconnected() {
        stationViewMode.viewModel.resolveInitialState()
    }

    fun unInit() {
        stationViewMode.unInit()
    }
}
