/*
 * Builds a new PagingDataSource each time paging starts or is invalidated. It keeps the newest one
 * for retry and publishes it so its state can be observed.
 */
package io.brasarel.sdk.paging

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.paging.DataSource

class PagingFactory<In, Out : Any, Query>(private var query: Query, private val mapper: suspend (In) -> Out, private val load: suspend (Query, Int, Int) -> List<In>) : DataSource.Factory<Int, Out>() {
    private val sourceLiveData = MutableLiveData<PagingDataSource<In, Out, Query>>()
    val state = sourceLiveData.map { it.state }

    private var latestSource: PagingDataSource<In, Out, Query>? = null

    override fun create(): DataSource<Int, Out> {
        return PagingDataSource(query, mapper, load).also {
            latestSource = it
            sourceLiveData.postValue(it)
        }
    }

    /**
     * Invalidating makes the paging library call create again, and create uses the query stored
     * here.
     */
    fun invalidate(query: Query) {
        this.query = query
        latestSource?.query = query
        latestSource?.invalidate()
    }

    fun refresh() {
        invalidate(query)
    }

    fun retry() = latestSource?.retry?.invoke()
}
