/*
 * Paged list adapter for stations. Each row inflates a station cell, limits the StationItemView to
 * three sockets and sets its item. Row taps on loaded items reach the injected listener.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.driver.view.stationitem.StationItemView
import com.zalvadex.mobile.core.model.api.station.StationDto

import javax.inject.Inject

class StationPagingAdapter @Inject constructor(
    private val itemClickListener: OnStationItemClickListener<StationDto>
) : AbstractStationPagingAdapter<StationDto>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.station_item_cell, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)

        // The listener is rebound on each bind so a recycled row reports its current item.
        holder.itemView.setOnClickListener {
            notifyItemClicked(item, this@StationPagingAdapter, it)
        }
        (holder.itemView.findViewById<StationItemView>(R.id.station_item_cell_station_view)).apply {
            // The limit is set again on each bind, before setItem, because a recycled view may
            // serve any row.
            setMaxSocketsInView(3)
            this.setItem(item)
        }
    }

    private companion object {
        fun notifyItemClicked(item: StationDto?, adapter: StationPagingAdapter, view: View) {
            // A tap on a null placeholder is dropped.
            item?.let {
                adapter.itemClickListener.onItemClick(item)
            }
        }
    }
}
