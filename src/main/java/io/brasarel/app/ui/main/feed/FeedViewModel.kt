/*
 * Turns the active channel into flows for a feed screen: the post feed and the promoted chats both
 * restart when the channel changes. Posts get story headers between neighbours, and promoted chats
 * are sorted newest first.
 */
package io.brasarel.app.ui.main.feed

import android.util.Log
import androidx.lifecycle.viewModelScope
import io.brasarel.app.BuildConfig
import io.brasarel.app.ui.BaseContentViewModel
import io.brasarel.app.ui.adapter.util.insertSeparators
import io.brasarel.promotions.domain.interactor.GetPromotedChats
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.dto.PostEntity
import io.brasarel.sdk.data.db.tables.PostTable
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class FeedViewModel : BaseContentViewModel() {
    private val _getPromotedChats: GetPromotedChats by inject()

    val state = repo.feedState

    val userState = Brasarel.userState

    /**
     * Replaying one value gives later collectors, such as news and promotedChats, the current
     * channel right away.
     */
    val channel = repo.observeActiveChannel()
        .filterNotNull()
        .distinctUntilChanged()
        .onEach { Log.d("ChatPromotion", "switched channel ${it.id}" ) }
        .shareIn(viewModelScope, SharingStarted.Eagerly, 1)

    /**
     * When a new channel arrives, transformLatest cancels the old channel's feed.
     */
    val news = channel.transformLatest { emitAll(repo.getFeed(it.id)) }.insertSeparators(::calculateStorySeparators)

    /**
     * Returns the story to show as a header above right when right is the first post or its story
     * id differs from left's. Stories A, A, B get headers before the first A and before B. With
     * POSTED_IN_HEADERS off, it always returns null.
     */
    private fun calculateStorySeparators(left: PostEntity?, right: PostEntity?): PostTable.Story? {
        if(BuildConfig.POSTED_IN_HEADERS) {
            if (left != null || right != null) {
                if (left == null && right != null) {
                    // begin
                    return right.post.story
                } else if (left != null && right != null && left.post.story.id != right.post.story.id) {
                    // changed
                    return right.post.story
                }
            }
        }

        return null;
    }

    /**
     * Each userState emission starts collecting the channel again, so promoted chats are fetched
     * again.
     */
    val promotedChats = userState
        .transformLatest { emitAll(channel) }
        .onEach { Log.d("ChatPromotion2", "switched channel ${it.id}" ) }
        .transformLatest {
            emitAll(_getPromotedChats.invoke(it.id))
        }
        .map {
            // newest first
            it.sortedByDescending { it.created.time }
        }

    fun loadMore() = viewModelScope.launch {
        repo.loadFeed(Brasarel.activeChannel, false)
    }

    companion object {
        const val TAG = "FeedViewModel"
    }
}
