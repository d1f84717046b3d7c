/*
 * Shows the posts of the active channel's pinned story and loads more of them. The flow behind
 * `news` stores the channel id and pinned id in fields, then follows that story's posts and emits
 * again when `pinnedState` changes. `loadMore` reads those fields.
 */
package io.brasarel.app.ui.pinned

import androidx.lifecycle.viewModelScope
import io.kit.base.LOG
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.sdk.data.db.tables.stories.StoryTable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.launch

class PinnedViewModel : BaseContentViewModel() {

    var story: StoryTable? = null
    var state = repo.pinnedState
    var storyId: Long? = null
    /**
     * Holds -1 until the first channel arrives through `news`.
     */
    var channelId: Long = -1
    
    val channel = repo.observeActiveChannel()
        .filterNotNull()

    // The load state is combined in only to re-emit the posts when it changes
    val news = channel.onEach { 
            // `SharingStarted.Eagerly` runs this right away, with no subscriber, so `loadMore` can
            // read the ids.
            channelId = it.id
            storyId = it.pinned 
        }
        .flatMapLatest { repo.observePosts(it.pinned ?: -1) }
        .combine(state) { posts, state -> posts }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    init {
        // This is a second, separate collection of the same channel flow. A missing pinned id
        // becomes -1 here too.
        channel.filterNotNull()
            .map { repo.getStory(it.pinned ?: -1) }
            .onEach { story = it }
            .launchIn(viewModelScope)
    }

    fun loadMore() = viewModelScope.launch {
        try {
            // Does nothing until a channel with a pinned id has been seen.
            val id = storyId ?: return@launch
            repo.loadMorePinnedItems(channelId, id)
        } catch (e: Exception) {
            // Errors are logged and nothing else changes.
            LOG.e("FeedViewModel", "", e)
        }
    }
}
