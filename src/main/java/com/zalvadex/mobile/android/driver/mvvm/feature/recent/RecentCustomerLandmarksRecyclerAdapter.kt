/*
 * Shows a list of recent customer landmarks, one row per entry, backed by a private list that
 * setItems replaces wholesale before redrawing everything. Binding a row formats the creation
 * date, picks a charging-station icon when the entry has a stationId and a place icon otherwise,
 * and shows the site name with the description when both are present. Taps on a row or its delete
 * area are passed with that row's item to the two listener interfaces given to the constructor.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.recent

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.zalvadex.mobile.android.afcon.driver.R
import com.zalvadex.mobile.android.core.utils.DateUtil
import com.zalvadex.mobile.core.model.api.user.CustomerLandmarkDto
import javax.inject.Inject

class RecentCustomerLandmarksRecyclerAdapter @Inject
constructor(
  private val recentClickListener: RecentClickListener,
  private val deleteClickListener: DeleteClickListener
) :
  RecyclerView.Adapter<RecentCustomerLandmarksRecyclerAdapter.ViewHolder>() {

    // Holds the rows in display order; it is changed only through setItems, so getItemCount and
    // onBindViewHolder always read the same contents.
    private val landmarks = mutableListOf<CustomerLandmarkDto>()

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val dto = landmarks[position]
        val address = dto.description

        val date = dto.createdOn
        if (date != null) {
            holder.date.text = DateUtil.getDateTimeFormat().format(date)
        } else {
            // Holders are recycled, so the date must be cleared explicitly or a row with no
            // createdOn would keep the date of the item it last showed.
            holder.date.text = null
        }

        holder.icon.setImageResource(
          if (dto.stationId != null)
              R.drawable.ic_ev_station_black_24dp
          else
              R.drawable.ic_place_black_24dp)

        holder.address.text = address

        // Replaces the plain description set just above, for example siteDisplayName "Depot" and
        // description "Main St" give "Depot (Main St)".
        if (dto.stationId != null && dto.siteDisplayName != null)
            holder.address.text = String.format("%s (%s)", dto.siteDisplayName, dto.description)

        // Each lambda captures the item bound at this moment, so rebinding a recycled holder also
        // replaces what its taps report.
        holder.deleteContainer.setOnClickListener { deleteClickListener.onDeleteClick(dto) }
        holder.deleteContainer.visibility = View.VISIBLE

        holder.infoContainer.setOnClickListener { recentClickListener.onRecentClick(dto) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context)
          .inflate(R.layout.item_recent_landmark, parent, false)
        return ViewHolder(view)
    }

    fun setItems(landmarkDtos: Collection<CustomerLandmarkDto>) {
        landmarks.clear()
        landmarks.addAll(landmarkDtos)
        // The whole list is redrawn because the old and new contents are not compared.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return landmarks.size
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        val icon: ImageView = itemView.findViewById(R.id.customer_landmark_item_icon)
        val address: TextView = itemView.findViewById(R.id.customer_landmark_item_address)
        val date: TextView = itemView.findViewById(R.id.customer_landmark_item_date)
        val deleteContainer: LinearLayout =
            itemView.findViewById(R.id.customer_landmark_item_delete_container)
        val infoContainer: LinearLayout =
            itemView.findViewById(R.id.customer_landmark_item_info_container)
    }

    interface RecentClickListener {
        fun onRecentClick(customerLandmarkDto: CustomerLandmarkDto)
    }

    interface DeleteClickListener {
        fun onDeleteClick(customerLandmarkDto: CustomerLandmarkDto)
    }
}
