/*
 * Supplies the footer row of a paged list. The row is visible only while a page load is in
 * progress and is hidden for every other load state.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView

import com.zalvadex.mobile.android.afcon.driver.R

class LoadingPageAdapter : LoadStateAdapter<LoadingPageAdapter.ViewHolder>() {
    override fun onBindViewHolder(holder: ViewHolder, loadState: LoadState) {
        // Error and NotLoading both collapse the row with GONE, so a failed load leaves no visible
        // footer at all.
        when (loadState) {
            is LoadState.Loading -> {
                holder.itemView.visibility = View.VISIBLE
            }
            is LoadState.Error -> {
                holder.itemView.visibility = View.GONE
            }
            is LoadState.NotLoading -> {
                holder.itemView.visibility = View.GONE
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): ViewHolder {
        // Inflated with attachToRoot false because RecyclerView attaches the row view itself.
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.custom_loading_list_item, parent, false)
        return ViewHolder(view)
    }

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val loadingText: TextView = itemView.findViewById(R.id.tv_loading_text)
    }
}
