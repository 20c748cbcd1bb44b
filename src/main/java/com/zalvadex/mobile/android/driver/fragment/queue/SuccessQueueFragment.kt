/*
 * Shows the station matched to the driver from a SiteChargingQueueStatusDto read under KEY_QUEUE
 * and kept in queueDto. The accept button's label and action depend on driverQueueStatus: ACCEPTED
 * leads to the charger, and any other status accepts the queue offer. cancelText reports a cancel,
 * and both controls are disabled while the API service is unavailable.
 */
package com.zalvadex.mobile.android.driver.fragment.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.driver.databinding.FragmentQueueSuccessBinding
import com.zalvadex.mobile.core.model.api.SiteChargingQueueStatusDto
import com.zalvadex.mobile.core.model.api.enums.DriverQueueStatus

class SuccessQueueFragment : ApiAwareFragment() {

    var binding: FragmentQueueSuccessBinding? = null

    var callback: QueueSuccessCallback? = null
    /**
     * Null until onViewCreated reads the arguments.
     */
    var queueDto: SiteChargingQueueStatusDto? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZalvadexApplication.getApplicationComponent(context).injectInjectedFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQueueSuccessBinding.inflate(inflater)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The cast is to a non-null type, so missing arguments or a missing entry throw here
        // instead of leaving queueDto null.
        queueDto = arguments?.getSerializable(KEY_QUEUE) as SiteChargingQueueStatusDto

        queueDto?.also { dto ->
            binding?.siteSocketQueueItem?.setItem(dto.matchedStation)
            // For example, an ACCEPTED status shows queue_success_go_to_charger and calls
            // onGoToCharger; PENDING or any other value shows queue_success_accept and calls
            // onQueueAccept.
            if (dto.driverQueueStatus == DriverQueueStatus.ACCEPTED) {
                binding?.acceptBtn?.setOnClickListener {
                    callback?.onGoToCharger(dto)
                }
                binding?.acceptBtn?.text = getString(R.string.queue_success_go_to_charger)
            } else {
                binding?.acceptBtn?.setOnClickListener {
                    callback?.onQueueAccept(dto)
                }
                binding?.acceptBtn?.text = getString(R.string.queue_success_accept)
            }

            binding?.cancelText?.setOnClickListener {
                callback?.onQueueCancel()
            }
            // A null maxChargeTime becomes a null format argument.
            binding?.maxChargeText?.text = getString(R.string.queue_success_max_charge, dto.maxChargeTime?.toString())
        }
    }

    override fun updateViewWithApiServiceStatus(enabled: Boolean) {
        binding?.also {
            // Disabling both controls keeps the driver from sending an accept or cancel while the
            // API service is down.
            it.acceptBtn.isEnabled = enabled
            it.cancelText.isEnabled = enabled
        }
    }

    override fun onSocketReconnected() {

    }

    /**
     * onQueueAccept and onGoToCharger receive the same DTO this screen displays.
     */
    interface QueueSuccessCallback {
        fun onQueueCancel()
        fun onQueueAccept(dto: SiteChargingQueueStatusDto)
        fun onGoToCharger(dto: SiteChargingQueueStatusDto)
    }


    companion object {
        const val KEY_QUEUE = "queue"
    }

}
