/*
 * Keeps an ordered list of ids found inside map bounds and a cache of items already fetched by id,
 * and hands out paging sources that page through those ids. Callers run fetchItemIdsInBounds
 * first; subclasses supply the id lookup, the per-page query and the page fetch.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service

import com.zalvadex.mobile.core.model.api.PersistentEntityDto
import com.zalvadex.mobile.core.model.api.geo.LatLngBounds

abstract class InboundPagingService<T : PersistentEntityDto, S> {

    /**
     * InboundsPagingSource fills this after each fetched page, and every new bounds lookup empties
     * it.
     */
    val itemsById: MutableMap<Long, T> = mutableMapOf()

    var isEnabled = true

    /**
     * The order here is the paging order: index i is item position i in the list.
     */
    val itemIds: MutableList<Long> = mutableListOf()

    private var pagingSource: InboundsPagingSource<T, S>? = null

    // Bounds of the most recent id lookup
    private var currentBounds: LatLngBounds? = null

    // Each call creates a fresh source; the latest one is invalidated when the ids change
    fun createPagingSource(): InboundsPagingSource<T, S> {
        pagingSource = InboundsPagingSource(this)
        return pagingSource!!
    }

    abstract suspend fun findIdsToQueryInBounds(bounds: LatLngBounds): com.zalvadex.mobile.driver.core.kotlinservice.Result<List<Long>>
    abstract suspend fun fetchPage(query: S): com.zalvadex.mobile.driver.core.kotlinservice.Result<List<T>?>

    abstract fun buildQuery(idsToQuery: List<Long>): S

    abstract fun dispose()

    suspend fun fetchItemIdsInBounds(bounds: LatLngBounds): com.zalvadex.mobile.driver.core.kotlinservice.Result<List<Long>> {
        currentBounds = bounds
        val result = findIdsToQueryInBounds(bounds)
        // Both collections are cleared even when the lookup fails, so an error leaves an empty
        // list rather than stale ids.
        itemsById.clear()
        itemIds.clear()
        if (result is com.zalvadex.mobile.driver.core.kotlinservice.Result.Success) {
            itemIds.addAll(result.data.orEmpty())
        }
        pagingSource?.invalidate()
        return result
    }

}
