/*
 * Base paging adapter for station-like list items, with a shared view holder and a single-method
 * click listener interface. Subclasses supply row creation and binding. Its diff callback treats
 * two items as the same only when they are equal by ==.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter

import android.view.View

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.zalvadex.mobile.core.model.api.PersistentEntityDto

abstract class AbstractStationPagingAdapter<T : PersistentEntityDto>() :
    PagingDataAdapter<T, AbstractStationPagingAdapter.ViewHolder>(object :
        DiffUtil.ItemCallback<T>() {
        /**
         * Because identity here means full equality, an item whose contents change is diffed as a
         * removal plus an insertion, not an in-place update.
         */
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean {
            return oldItem == newItem
        }
    }) {
    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    fun interface OnStationItemClickListener<T> {
        fun onItemClick(item: T)
    }
}
