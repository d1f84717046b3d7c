/*
 * Backs a sheet for forwarding a card to a chat. On creation it loads the channel list and the
 * active channel id once. It then publishes the chats of the selected channel, narrowed by a
 * search query. The selected channel id drives which chat source is read, setChannel switches it,
 * and every change to the id or the query re-emits the list.
 */
package io.brasarel.app.v2.presentation.ui.forward

import androidx.lifecycle.viewModelScope
import io.brasarel.app.common.AppViewModel
import io.brasarel.sdk.Resource
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.repo.ContentRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChatsListFlow
import io.brasarel.sdk.domain.usecases.chat.GetFollowedChatsListFromRemote
import io.brasarel.sdk.messaging.MessagingStatus
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class ForwardSheetViewModel : AppViewModel() {

    private val repo: ContentRepository by inject()

    private val _followed: GetFollowedChatsListFlow by inject()

    private val _followedByChannelId: GetFollowedChatsListFromRemote by inject()

    /**
     * Pairs the channel list with the id returned at init, and stays loading until init has run.
     */
    private val _channels = MutableStateFlow<Resource<Pair<List<Channel>, Long>>>(Resource.loading())

    // -1 means no channel has been resolved yet
    private val _channel = MutableStateFlow(-1L)
    val query = MutableStateFlow("")

    val messagingStatus: StateFlow<MessagingStatus> = Brasarel.messaging.status

    val channels: StateFlow<Resource<Pair<List<Channel>, Long>>> = _channels.asStateFlow()

    /**
     * flatMapLatest drops the previous channel's flow on each id change, so a slower earlier
     * channel cannot overwrite the list. Names are matched ignoring case, so the query "ne" keeps
     * "News", and an empty query keeps every chat.
     */
    val chats: Flow<Resource<List<Chat>>> = _channel.flatMapLatest { id: Long ->
        when (id) {
            -1L -> flowOf(Resource.loading())
            Brasarel.activeChannel -> _followed.invoke()
            else -> _followedByChannelId.invoke(id)
        }
    }.combine(query) { it, str ->
        when (it) {
            is Resource.Failure -> it
            is Resource.Loading -> it
            is Resource.Success -> Resource.success(it.data.filter { it.name.contains(str, true) })
        }
    }

    init {
        viewModelScope.launch {
            val channels = repo.getChannels()

            val channelId = repo.setActiveChannelId()

            _channels.value = Resource.success(channels to channelId)
            // Set after the channel list, which starts chat loading for the resolved channel.
            _channel.value = channelId
        }
    }

    suspend fun forward(chatId: Long, cardId: Long, url: String) {
        Brasarel.forwardService.forwardCard(chatId, cardId, url)
    }

    /**
     * An id equal to the active channel reads the followed-chats flow; -1 shows loading again.
     */
    fun setChannel(id: Long) {
        _channel.value = id
    }
}
