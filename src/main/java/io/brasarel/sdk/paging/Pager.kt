/*
 * Wires a PagingFactory into a LivePagedList of mapped items and exposes the current data source's
 * loading state. Query changes, refresh and retry all go through the factory, which rebuilds the
 * data source or re-runs its last load.
 */
package io.brasarel.sdk.paging

import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import kotlin.properties.Delegates

class Pager<In, Out : Any, Query>(query: Query, mapper: suspend (In) -> Out, load: suspend (Query, Int, Int) -> List<In>, pageSize: Int = 30) {
    // Changing the query invalidates the current data source so paging restarts with it.
    var query by Delegates.observable(query) { _, _, new -> factory.invalidate(new) }

    private val factory = PagingFactory(query, mapper, load)

    private val config = PagedList.Config.Builder()
        .setEnablePlaceholders(false)
        .setPageSize(pageSize)
        .setInitialLoadSizeHint(pageSize)
        .build()

    val data = LivePagedListBuilder(factory, config).build()

    /**
     * switchMap follows the newest source's state and drops the old source's state once it is
     * replaced.
     */
    val state: LiveData<LoadingState> = Transformations.switchMap(factory.state) { it }

    fun refresh() = factory.refresh()

    fun retry() = factory.retry()
}
