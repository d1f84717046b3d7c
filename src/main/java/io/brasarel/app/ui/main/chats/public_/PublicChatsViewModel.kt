/*
 * Turns the active channel into a stream of loading, success and failure states for that channel's
 * public chats, shared by every collector. Each new channel id starts a fresh load and cancels any
 * load still running.
 */
package io.brasarel.app.ui.main.chats.public_

import android.os.Parcelable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.messaging.MessagingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChangedBy
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformLatest
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Public chats of the active channel, loaded again from the backend whenever the channel changes.
 */
class PublicChatsViewModel : ViewModel(), KoinComponent {

    private val repo by inject<ContentRepository>()
    private val chatRepo by inject<ChatRepository>()

    /**
     * Kept across view recreation so the list comes back at the same place.
     */
    var scrollState: Parcelable? = null

    /**
     * Nulls are dropped, and a channel whose id has not changed does not reload chats even if its
     * other fields changed.
     */
    val channel: Flow<Channel> = repo.observeActiveChannel()
        .filterNotNull()
        .distinctUntilChangedBy { it.id }

    /**
     * transformLatest cancels the load for a previous channel, so a slow reply for an old channel
     * is never emitted.
     */
    val chats: SharedFlow<Resource<List<Chat>>> = channel
        .transformLatest {
            emit(Resource.loading())
            val result = try {
                Resource.success(chatRepo.getPublicChats(it.id))
            } catch (e: Exception) {
                Resource.failure<List<Chat>>(e)
            }
            emit(result)
        }
        .shareIn(viewModelScope, SharingStarted.WhileSubscribed(), replay = 1)

    val status: StateFlow<MessagingStatus>
        get() = Brasarel.messaging.status
}
