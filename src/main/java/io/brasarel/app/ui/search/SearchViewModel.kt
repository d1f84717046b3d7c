/*
 * Searches posts within one channel as the user types, producing paged results with a story header
 * before each run of posts from the same story. Queries sent through search pass through a 300 ms
 * debounce, and each new query cancels the pager built for the previous one.
 */
package io.brasarel.app.ui.search

import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.insertSeparators
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity
import io.brasarel.search.domain.use_cases.SearchPosts
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.BroadcastChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class SearchViewModel : BaseContentViewModel() {
    private val searchPosts by inject<SearchPosts>()

    /**
     * Passed to searchPosts when a pager is built, so it should be set before the first query is
     * sent.
     */
    var channel: Long = -1

    /**
     * Capacity -1 is Channel.CONFLATED, so only the newest query is kept and a new subscriber
     * first receives the latest query.
     */
    private val query = BroadcastChannel<String>(-1)

    val reactions: Flow<List<ReactionsTable>> = repo.observeReactions()

    val translations: Flow<List<TranslationEntity>> = repo.observeTranslation()

    /**
     * Each collector opens its own subscription. transformLatest cancels the running pager when a
     * newer query passes the debounce.
     */
    @ExperimentalCoroutinesApi
    @FlowPreview
    val posts: Flow<PagingData<Any>> = flow { emitAll(query.openSubscription()) }
        .debounce(300)
        .transformLatest { emitAll(makePager(it)) }

    // Inserts the story of a post as a header wherever the story changes.
    private fun calculateSeparators(before: PostEntity?, after: PostEntity?): Any? =
        if (before == null && after != null) {
            after.post.story
        } else if (before != null && after != null && before.post.story.id != after.post.story.id) {
            after.post.story
        } else {
            null
        }

    private fun makePager(query: String?): Flow<PagingData<Any>> {
        // Example: "a" or "   " yields an empty page, while "ab" builds a pager.
        return if (query != null && !query.isBlank() && query.length >= 2)
            Pager(
                config = PagingConfig(pageSize = 20),
                pagingSourceFactory = { searchPosts(channel, query, 0) }
            )
                .flow
                .map { pagingData ->
                    pagingData.insertSeparators { before: PostEntity?, after: PostEntity? ->
                        calculateSeparators(before, after)
                    }
                }
        else flowOf(PagingData.empty())
    }

    /**
     * send suspends, so it runs in a coroutine tied to the view model's lifetime; the returned Job
     * lets callers wait or cancel.
     */
    fun search(text: String): Job = viewModelScope.launch {
        Log.d("PostSearchDataSource", "query->>$text")
        this@SearchViewModel.query.send(text)
    }
}
