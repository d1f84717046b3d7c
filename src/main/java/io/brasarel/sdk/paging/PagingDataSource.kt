/*
 * Loads one page at a time by offset through the suspend load function, maps each item and reports
 * progress on state. Every load first stores itself in retry, so a failed page can be re-run with
 * the same params and callback.
 */
package io.brasarel.sdk.paging

import androidx.lifecycle.MutableLiveData
import androidx.paging.PositionalDataSource
import io.brasarel.sdk.BG
import io.brasarel.sdk.ErrorHandler
import kotlinx.coroutines.launch

class PagingDataSource<In, Out : Any, Query>(
    query: Query,
    private val mapper: suspend (In) -> Out,
    private val load: suspend (Query, Int, Int) -> List<In>
) : PositionalDataSource<Out>() {
    internal var query: Query = query

    val state = MutableLiveData<LoadingState>()

    var retry: () -> Unit = {}

    override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Out>) {
        retry = { loadInitial(params, callback) }

        state.postValue(LoadingState.loading())

        BG.launch(ErrorHandler { state.postValue(LoadingState.error(it)) }) {
            // The first page always starts at offset 0, so with a pageSize of 30 it requests items
            // 0 to 29.
            val result = load(query, 0, params.requestedLoadSize).map { mapper(it) }
            callback.onResult(result, 0)
            state.postValue(LoadingState.loaded())
        }
    }

    override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Out>) {
        retry = { loadRange(params, callback) }

        BG.launch(ErrorHandler { state.postValue(LoadingState.error(it)) }) {
            val result = load(query, params.startPosition, params.loadSize).map { mapper(it) }
            callback.onResult(result)
        }
    }
}
