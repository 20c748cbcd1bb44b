/*
 * Shows a list of favourite stations, each row bound to one StationDto from the adapter's own
 * list. setItems replaces that list and redraws every row. Each bound row sends taps on its delete
 * area and its info area to the two injected listeners, passing the station the row held when it
 * was bound. The ViewHolder looks up its three child views once, when the row is created.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.favourite

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.view.stationitem.FavoriteStationItemView
import com.zalvadex.mobile.core.model.api.station.StationDto

import javax.inject.Inject

class FavouriteStationsRecyclerAdapter @Inject constructor(
        private val stationClickListener: OnStationClickListener,
        private val deleteClickListener: OnStationDeleteClickListener
) : RecyclerView.Adapter<FavouriteStationsRecyclerAdapter.ViewHolder>() {

    /**
     * Owned by the adapter and changed only by setItems. Positions passed to onBindViewHolder
     * index straight into it.
     */
    private val items: MutableList<StationDto> = mutableListOf()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.apply {
            val item = items[position]

            stationView.setItem(item)
            // Listeners are set again on every bind because holders are recycled. Each lambda
            // captures the item for this position, so a reused row never reports the station it
            // showed before.
            deleteContainer.setOnClickListener { handleDeleteClick(item, it) }
            // Set on every bind so that a recycled row always shows its delete area, whatever
            // state it was left in.
            deleteContainer.visibility = View.VISIBLE
            infoContainer.setOnClickListener { handleStationClick(item, it) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
                R.layout.favorite_station_item_cell,
                parent,
                false
        )

        return ViewHolder(view)
    }

    /**
     * Copies the elements into the adapter's list, so later changes to the caller's list are not
     * seen. An empty list clears the display. notifyDataSetChanged redraws every row, with no
     * diffing.
     */
    fun setItems(stationSockets: List<StationDto>) {
        items.clear()
        items.addAll(stationSockets)
        notifyDataSetChanged()
    }

    private fun handleDeleteClick(stationDto: StationDto, view: View) {
        deleteClickListener.onStationDelete(stationDto)
    }

    private fun handleStationClick(stationDto: StationDto, view: View) {
        stationClickListener.onStationClick(stationDto)
    }

    /**
     * Looks up the child views once per created row, not on each bind.
     */
    class ViewHolder(
            itemView: View
    ) : RecyclerView.ViewHolder(itemView) {
        val stationView: FavoriteStationItemView = itemView.findViewById(R.id.station_item_cell_station_view)
        val deleteContainer: LinearLayout = itemView.findViewById(R.id.favorite_station_item_delete_container)
        val infoContainer: LinearLayout = itemView.findViewById(R.id.favorite_station_item_info_container)
    }

    override fun getItemCount() = items.size

    interface OnStationClickListener {
        fun onStationClick(stationDto: StationDto)
    }

    interface OnStationDeleteClickListener {
        fun onStationDelete(stationDto: StationDto)
    }
}
