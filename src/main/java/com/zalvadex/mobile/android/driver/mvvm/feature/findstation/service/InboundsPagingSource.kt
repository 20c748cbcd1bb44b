/*
 * Pages over the service's id list by integer position. Each range of ids becomes a query, and the
 * items are either served from the service's cache or fetched. Keys are indexes into itemIds: an
 * append page starts at its key and a prepend page ends before it. Every page reports itemsBefore
 * and itemsAfter, so the list keeps placeholders for the full id count.
 */
package com.zalvadex.mobile.android.driver.mvvm.feature.findstation.service

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.zalvadex.mobile.core.model.api.PersistentEntityDto
import com.zalvadex.mobile.driver.core.kotlinservice.Result
import java.io.IOException
import kotlin.math.max
import kotlin.math.min

class InboundsPagingSource<T : PersistentEntityDto, S>(private val pagingService: InboundPagingService<T, S>) : PagingSource<Int, T>() {

    private val initialIndex = 0

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, T> {
        val position = params.key ?: initialIndex
        val loadSize = params.loadSize

        // A prepend key is the exclusive end of the page to load, so the page stops just before it.
        val startIndex = if (params is LoadParams.Prepend) clampIndex(position - loadSize) else position
        // With 25 ids and loadSize 10, an append at key 20 gives start 20 and end min(29, 24) =
        // 24. A prepend at key 5 gives start max(5 - 10, 0) = 0 and end 4.
        val endIndex = min(if (params is LoadParams.Prepend) position - 1 else startIndex + loadSize - 1, pagingService.itemIds.size - 1)

        val idsToQuery = mutableListOf<Long>()

        // With no ids, endIndex is -1 and the loop adds nothing. The empty id list then counts as
        // cached, so an empty page comes back without a fetch.
        for (i in startIndex..endIndex) {
            idsToQuery.add(pagingService.itemIds[i])
        }

        val query = pagingService.buildQuery(idsToQuery)
        // Serve from the cache when every requested id is already loaded
        val r: com.zalvadex.mobile.driver.core.kotlinservice.Result<List<T>?> =
                if (pagingService.itemsById.keys.containsAll(idsToQuery)) {
                    // Cached items come back in idsToQuery's order.
                    val data = idsToQuery.mapNotNull { pagingService.itemsById[it] }
                    Result.Success(data)
                } else {
                    pagingService.fetchPage(query)
                }

        // A short append page marks the end of the ids: in the example above 24 + 1 < 20 + 10, so
        // nextKey is null. A full page from 0 to 9 gives nextKey 10.
        val nextKey = if (endIndex + 1 < startIndex + loadSize) null else endIndex + 1
        // The previous key is this page's start; a prepend loads the ids before it, clamped at 0
        // so a partial first step back still starts at the beginning.
        val prevKey = if (startIndex == initialIndex) null else startIndex

        when (r) {
            is Result.Success -> {
                // Fetched items go into the shared cache keyed by id, and each returned item must
                // have a non-null id. A cache hit skips the store but builds the same page.
                return if (!pagingService.itemsById.keys.containsAll(idsToQuery)) {
                    pagingService.itemsById.putAll(r.data.orEmpty().associate { it.id!! to it })
                    LoadResult.Page(
                            data = r.data.orEmpty(),
                            prevKey = prevKey,
                            nextKey = nextKey,
                            itemsBefore = max(startIndex, initialIndex),
                            itemsAfter = max(pagingService.itemIds.size - 1 - endIndex, 0))
                } else {
                    LoadResult.Page(
                            data = r.data.orEmpty(),
                            prevKey = prevKey,
                            nextKey = nextKey,
                            itemsBefore = max(startIndex, initialIndex),
                            itemsAfter = max(pagingService.itemIds.size - 1 - endIndex, 0))
                }

            }

            is Result.Error -> {
                // Every error reaches Paging as an IOException with no message, so the cause
                // inside the Result is not passed on.
                return LoadResult.Error(IOException())

            }
        }
    }

    override fun getRefreshKey(state: PagingState<Int, T>): Int? {
        val anchorPosition = state.anchorPosition ?: return null
        val site = state.closestItemToPosition(anchorPosition) ?: return null
        // The refresh starts half a page before the anchored item's index. With pageSize 20 and
        // the item at index 35, the key is 25. An item missing from itemIds gives indexOf -1,
        // which clamps to 0.
        return clampIndex(pagingService.itemIds.indexOf(site.id) - (state.config.pageSize / 2))
    }

    private fun clampIndex(index: Int): Int {
        return max(initialIndex, index)
    }

}
