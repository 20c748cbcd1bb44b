/*
 * Lists a station's sockets in a RecyclerView and shows the driver notes and a replacement notice,
 * all from the station data of the StationPageVM shared across the activity. Each station update
 * refills the adapter and then sets which views are visible. An error event refills the adapter
 * from whatever station is currently held and redraws every row. Clicking a socket opens that
 * socket's page, using its station id and socket id.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.station.fragment

import android.content.Context
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.setVisibilityOfOrGone
import com.zalvadex.mobile.android.driver.config.ViewModelFactory
import com.zalvadex.mobile.android.driver.databinding.FragmentStationSocketsPageBinding
import com.zalvadex.mobile.android.driver.fragment.IconPageFragment
import com.zalvadex.mobile.android.driver.mvvm.base.fragment.ActivityVMBindingFragment
import com.zalvadex.mobile.android.driver.mvvm.feature.station.StationSocketsRecyclerAdapter
import com.zalvadex.mobile.android.driver.mvvm.feature.station.vm.StationPageVM
import com.zalvadex.mobile.android.driver.service.NavigatorUtils
import com.zalvadex.mobile.android.driver.service.analitics.AnalyticsUtil
import com.zalvadex.mobile.android.driver.service.analitics.DrAnalyticEvent
import com.zalvadex.mobile.android.driver.util.extention.isTrue
import com.zalvadex.mobile.core.model.api.station.StationDto
import com.zalvadex.mobile.core.model.api.station.StationSocketDto
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

class StationSocketsPageFragment :
        ActivityVMBindingFragment<FragmentStationSocketsPageBinding, StationPageVM>(), IconPageFragment, StationSocketsRecyclerAdapter.OnSocketClickListener {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    /**
     * Scoped to the activity, so the socket list reflects the same station that the other pages
     * show.
     */
    override val viewModel: StationPageVM by activityViewModels { viewModelFactory }

    @Inject
    lateinit var socketsRecyclerAdapter: StationSocketsRecyclerAdapter


    override fun onAttach(context: Context) {
        // Injection must come before super.onAttach so that both the factory and the adapter are
        // set before the view is built.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }


    override val layoutId: Int
        get() = R.layout.fragment_station_sockets_page

    override fun getTitleResId(): Int = R.string.station_sockets_title

    override fun getIconResId(): Int = R.drawable.ic_power_white_24dp

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Logged only when the view is first created, not when it is rebuilt from saved state.
        if (savedInstanceState == null) {
            AnalyticsUtil.get().log(DrAnalyticEvent.sockets_page_show)
        }
        binding.socketsRecycler.adapter = socketsRecyclerAdapter
        binding.socketsRecycler.layoutManager = LinearLayoutManager(binding.socketsRecycler.context)

        viewModel.station.observe(viewLifecycleOwner, Observer { station ->
            station?.let {
                // A null socket list is treated as empty, so the adapter never receives null.
                val sockets = it.stationSockets ?: emptyList()
                socketsRecyclerAdapter.setItems(sockets)
                bindStation(it)
            }
        })

        viewModel.errorEvent.observe(viewLifecycleOwner, Observer {
            // On an error event the adapter is reloaded from the current station value, or from an
            // empty list if there is none, and every row is redrawn.
            socketsRecyclerAdapter.setItems(viewModel.station.value?.stationSockets ?: emptyList())
            socketsRecyclerAdapter.notifyDataSetChanged()
        })
    }

    private fun bindStation(station: StationDto) {
        val sockets = station.stationSockets
        // A null or empty socket list hides the recycler and shows the empty text instead.
        if (sockets.isNullOrEmpty()) {
            binding.socketsRecycler.visibility = View.GONE
            binding.socketsEmptyText.visibility = View.VISIBLE
        } else {
            binding.socketsRecycler.visibility = View.VISIBLE
            binding.socketsEmptyText.visibility = View.GONE
        }

        val note = station.notesForDriver
        // Any non-null note, including an empty one, makes the note view visible.
        if (note != null) {
            binding.noteText.visibility = View.VISIBLE
            // LinkMovementMethod makes links inside the note text respond to taps.
            binding.noteText.movementMethod = LinkMovementMethod.getInstance()
            binding.noteText.text = note
        } else {
            binding.noteText.visibility = View.GONE
        }

        // The replacement container is visible only when markForReplacement.isTrue holds;
        // otherwise it is gone.
        binding.replacementContainer.setVisibilityOfOrGone(station.markForReplacement.isTrue)
    }

    override fun onSocketClick(socketDto: StationSocketDto) {
        // Both ids are force-unwrapped, so a socket whose stationId or id is null throws
        // NullPointerException here.
        NavigatorUtils.startSocketPageActivity(requireActivity(), socketDto.stationId!!, socketDto.id!!)
    }

    override fun onPageSelection(selected: Boolean) {
        // Logged every time this tab becomes the selected page, not just the first time.
        if (selected) AnalyticsUtil.get().log(DrAnalyticEvent.charger_connectors_tab_show)
    }

}
