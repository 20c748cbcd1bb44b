/*
 * Shows the driver's place in a charging queue from a SiteChargingQueueStatusDto passed under
 * KEY_QUEUE. Two text lines show the number of stations in the queue and the socket count of the
 * matched station. A tap on timeView asks cancelCallback to cancel, and a tap on actionButton asks
 * it to stay in the queue. timeView is enabled only while the API service is available.
 */
package com.zalvadex.mobile.android.driver.fragment.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import butterknife.ButterKnife
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.driver.databinding.FragmentQueueStatusBinding
import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto

class StatusQueueFragment : ApiAwareFragment() {

    var binding: FragmentQueueStatusBinding? = null

    var cancelCallback: OnQueueCancelCallback? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZalvadexApplication.getApplicationComponent(context).injectInjectedFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQueueStatusBinding.inflate(inflater)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        arguments?.also {
            // When arguments exist, they must hold the DTO under KEY_QUEUE, because a missing
            // entry fails the non-null cast. With no arguments, the text is left unfilled.
            fillQueueInfo(it[KEY_QUEUE] as SiteChargingQueueStatusDto)
        }
        binding?.timeView?.setOnClickListener {
            cancelCallback?.onQueueCancel()
        }
        binding?.actionButton?.setOnClickListener {
            cancelCallback?.onStayInQueue()
        }
    }

    private fun fillQueueInfo(dto: SiteChargingQueueStatusDto) {
        binding?.titleView?.text = getString(R.string.queue_status_description_1, dto.stationsInQueue)
        // The socket count falls back to 1 when there is no matched station or socket list. For
        // example, a null matchedStation shows 1, and a station with 3 sockets shows 3.
        binding?.subtitleView?.text = getString(R.string.queue_status_description_2, dto.matchedStation?.stationSockets?.size ?: 1)
    }

    override fun updateViewWithApiServiceStatus(enabled: Boolean) {
        // Only timeView follows the API status; actionButton stays clickable.
        binding?.timeView?.isEnabled = enabled
    }
    override fun onSocketReconnected() {

    }

    /**
     * The host implements both methods. onQueueCancel comes from timeView and onStayInQueue from
     * actionButton.
     */
    interface OnQueueCancelCallback {
        fun onQueueCancel()
        fun onStayInQueue()
    }


    companion object {
        const val KEY_QUEUE = "queuedto"
    }

}
