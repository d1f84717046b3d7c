/*
 * Pages followed chats as chat and latest-message pairs from the injected GetFollowedChats source,
 * cached in viewModelScope. Every emitted page refreshes channelId from the repository's active
 * channel, and its observable delegate records in channelChanged whether the id moved.
 */
package io.brasarel.app.ui.main.chats.followed

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.views.ChatPreview
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChats
import io.brasarel.sdk.messaging.MessagingStatus
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlin.properties.Delegates
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class FollowedChatsViewModel : ViewModel(), KoinComponent {

    init {
        Log.d("FollowedChats", "FollowedChatsViewModel: init")
    }

    private val repo: ContentRepository by inject()

    private val dataSource: GetFollowedChats by inject()

    var channelChanged = AtomicBoolean(false)

    /**
     * Each assignment overwrites the flag: null to 5 sets true, then 5 to 5 sets false.
     */
    var channelId: Long? by Delegates.observable(null) { _, old, new ->
        channelChanged.set(old != new)
    }

    /**
     * The first load fetches 100 items; later pages of 20 load once within 20 items of an edge.
     */
    private val config = PagingConfig(
        pageSize = 20,
        prefetchDistance = 20,
        enablePlaceholders = true,
        initialLoadSize = 100
    )

    val chats: Flow<PagingData<Pair<Chat, Message?>>> = Pager(config, pagingSourceFactory = {
        dataSource()
    }).flow.map { transform(it) }.onEach {
        // Runs once per emitted PagingData, not once per chat.
        channelId = repo.getActiveChannel()?.id
    }.onEach {
        Log.d("FollowedChatsFragment", "paging $it")
    }.cachedIn(viewModelScope)

    internal fun transform(data: PagingData<ChatPreview>): PagingData<Pair<Chat, Message?>> {
        // A preview without a message gives a null second element.
        return data.map { Pair(it.toChat(), it.message?.toMessage()) }
    }

    /**
     * Read through on every access; nothing is stored here.
     */
    val status: StateFlow<MessagingStatus>
        get() = Brasarel.messaging.status
}
