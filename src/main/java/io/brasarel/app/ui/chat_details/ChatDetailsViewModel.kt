/*
 * Exposes one chat, picked by the constructor's chatId, as a Flow together with its member list,
 * with the use cases supplied by Koin. members is built from chat, so each chat emission decides
 * again whether members are watched.
 */
package io.brasarel.app.ui.chat_details

import androidx.lifecycle.ViewModel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.usecases.chat.GetChatFlowById
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import io.brasarel.sdk.domain.usecases.chat.JoinToChat
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatDetailsViewModel(val chatId: Long): ViewModel(), KoinComponent {

    private val _getChat: GetChatFlowById by inject()
    private val _getMembers: GetChatMemberFlow by inject()

    /**
     * Null values are dropped, so nothing is emitted until a chat with this id exists, and members
     * waits too.
     */
    val chat: Flow<Chat> = _getChat.invoke(chatId).filterNotNull()

    // Members are only loaded while the chat is followed; deleted members are hidden.
    val members: Flow<List<Member>> = chat.flatMapLatest { currentChat ->
        if(currentChat.following()) {
            _getMembers(chatId).map { list-> list.filter { !it.deleted } }
        } else {
            // flatMapLatest cancels the earlier member flow, so when following() turns false the
            // list becomes empty at once.
            flowOf(emptyList())
        }
    }

    val joinToChat by inject<JoinToChat>()
}
