/*
 * Builds the queue-join screen for one site. The site arrives as a serialized SiteListDataDto
 * under KEY_SITE; the title names it, and one button is added for each socket type in the site's
 * list. Each button carries its socket type in its tag, and a tap passes that type to
 * onSocketSelectedCallback. The host must set onSocketSelectedCallback, or taps are ignored.
 */
package com.zalvadex.mobile.android.driver.fragment.queue

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import butterknife.ButterKnife
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.activity.ApiAwareFragment
import com.zalvadex.mobile.android.core.app.ZalvadexApplication
import com.zalvadex.mobile.android.core.utils.EnumUtil
import com.zalvadex.mobile.android.driver.databinding.FragmentQueueJoinBinding
import com.zalvadex.mobile.android.driver.factory.AndroidDriverImageFactory
import com.zalvadex.mobile.core.model.api.enums.SocketStatus
import com.zalvadex.mobile.core.model.api.enums.SocketType
import com.zalvadex.mobile.core.model.api.enums.StationStatus
import com.zalvadex.mobile.core.model.api.site.SiteListDataDto
import com.zalvadex.mobile.core.model.api.site.SiteMapSocketTypeDataDto

class JoinQueueFragment : ApiAwareFragment() {

    var binding: FragmentQueueJoinBinding? = null

    var onSocketSelectedCallback: OnSocketSelectedCallback? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ZalvadexApplication.getApplicationComponent(context).injectJoinQueueFragment(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentQueueJoinBinding.inflate(inflater)
        binding?.lifecycleOwner = this
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ButterKnife.bind(this, view)

        // requireArguments throws if the fragment has no arguments. A missing KEY_SITE entry skips
        // both the list and the title. A value of another type fails the cast.
        requireArguments().getSerializable(KEY_SITE)?.also { dto ->
            val siteDto = dto as SiteListDataDto
            fillQueueSocketList(siteDto)
            // The site's displayName is formatted into queue_join_body_message.
            binding?.titleView?.text = getString(R.string.queue_join_body_message, siteDto.displayName)
        }
    }

    /**
     * Rows are appended in list order, one per entry, so repeated socket types give repeated
     * buttons. A null list adds nothing.
     */
    private fun fillQueueSocketList(siteDto: SiteListDataDto) {
        siteDto.siteMapSocketTypeDataDtos?.asSequence()?.forEach { socketDto ->
            val params = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // If binding is null, the button is still built but never added.
            val socketView = provideSocketView(socketDto)
            binding?.socketListLayout?.also {
                it.addView(socketView, params)
            }
        }
    }

    private fun provideSocketView(socketDto: SiteMapSocketTypeDataDto): View {
        val inflater: LayoutInflater = LayoutInflater.from(context)
        // Inflating against socketListLayout without attaching lets the root resolve its layout
        // attributes against that parent; the caller then adds it with full-width params.
        val btnView = inflater.inflate(R.layout.queue_socket_button_layout, binding?.socketListLayout, false)
        val btn: Button = btnView.findViewById(R.id.queue_socket_btn)
        val iconView: ImageView = btnView.findViewById(R.id.queue_socket_btn_icon)
        // The button label is the socket type's enum label formatted into queue_join_btn_title.
        btn.text = getString(R.string.queue_join_btn_title, EnumUtil.getEnumLabel(btnView.context, socketDto.socketType))
        // Every status argument is fixed to available, so the icon varies only with the socket
        // type.
        iconView.setImageResource(
            AndroidDriverImageFactory.getSocketPinDrawable(
                SocketStatus.AVAILABLE,
                socketDto.socketType,
                false,
                false,
                false,
                true,
                StationStatus.AVAILABLE
            )
        )
        // The socket type travels with the button so the click handler can report it
        btn.tag = socketDto.socketType
        // The tag is cast back to SocketType?, so a DTO without a socket type reports null.
        btn.setOnClickListener { v -> onSocketSelectedCallback?.onSocketSelected(v.tag as SocketType?) }
        return btnView
    }

    override fun updateViewWithApiServiceStatus(enabled: Boolean) {

    }

    override fun onSocketReconnected() {

    }

    /**
     * The host implements this to learn which socket type the driver picked; a null value is
     * possible.
     */
    interface OnSocketSelectedCallback {
        fun onSocketSelected(socketType: SocketType?)
    }

    companion object {
        const val KEY_SITE = "site"
    }


}
