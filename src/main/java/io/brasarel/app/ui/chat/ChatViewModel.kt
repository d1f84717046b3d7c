/*
 * Backs the screen for one chat id by exposing flows for the chat, typing text, mention
 * suggestions, paged messages, last message id and unread count. The chat and typing flows fill
 * the title, avatar, access, recipient and subtitle fields in onEach, so those fields keep their
 * defaults until the flows are collected. Messages come from a Pager whose mediator and data
 * source are keyed by the chat id. Its pages are cached in viewModelScope, then mapped to domain
 * messages and on to UI items. Typing status, reactions and read marks are written through
 * injected use cases.
 */
package io.brasarel.app.ui.chat

import android.app.Application
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.insertSeparators
import androidx.paging.map
import io.kit.base.DateUtil
import io.kit.base.android.ObservableFild
import io.kit.base.extentions.formatString
import io.kit.base.glide.loadBitmapAsync
import io.brasarel.app.R
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.app.utils.context
import io.brasarel.messaging.ui.models.Item
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.chat.domain.interactors.ReactOnMessage
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.domain.usecases.GetChatTypingUsersFlow
import io.brasarel.sdk.domain.usecases.chat.GetChatFlowById
import io.brasarel.sdk.domain.usecases.chat.GetChatMemberFlow
import io.brasarel.sdk.domain.usecases.chat.GetLastMessageFlow
import io.brasarel.sdk.domain.usecases.chat.GetMessageById
import io.brasarel.sdk.domain.usecases.chat.SetTypingStatus
import io.brasarel.sdk.messaging.MessagesMediator
import io.brasarel.sdk.messaging.actions.SaveMessageRead
import io.brasarel.sdk.models.MessageReaction
import kotlin.ranges.IntRange
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class ChatViewModel(private val chatId: Long, application: Application) : AndroidViewModel(application),
    KoinComponent {
    private val repo by inject<ChatRepository>()

    var recipient: Long? = null
    var chatTitle: String = ""
    var chatSubtitle: String = ""
    var chatAvatar: Drawable? = null
    var access: Chat.Access = Chat.Access.None

    val state = Brasarel.messaging.status

    private val getChat by inject<GetChatFlowById>()
    /**
     * Null chats are skipped, and each emitted chat refreshes the cached title, avatar, permissions
     * and recipient as a side effect, so those fields stay at their defaults until this flow is
     * collected.
     */
    val chat = getChat(chatId).filterNotNull().onEach {
        chatTitle = it.name
        // If the loader returns null, chatAvatar is set back to null, replacing any avatar from an
        // earlier emission.
        chatAvatar = context.loadBitmapAsync(it.image)?.let { bitmap -> BitmapDrawable(context.resources, bitmap) }
        access = it.permissions
        recipient = it.recipientId
    }
    private val getTyping by inject<GetChatTypingUsersFlow>()

    /**
     * Each emitted status becomes the cached subtitle as a side effect.
     */
    val typing = getTyping(chatId).typingStatus(chat).onEach { chatSubtitle = it }

    private val setTyping by inject<SetTypingStatus>()
    /**
     * The callback ignores null and launches setTyping only for non-null values, so the initial
     * null is never reported.
     */
    val isTyping = ObservableFild<Boolean?>(null) { typing ->
        typing?.let {
            viewModelScope.launch {
                setTyping(chatId, it)
            }
        }
    }
    /**
     * Capacity one holds a single pending query. trySend fails while that slot is full and its
     * result is discarded, so a query sent before the previous one is consumed is lost.
     * receiveAsFlow hands each query to only one collector.
     */
    private val suggestionQuery = Channel<Pair<String?, IntRange>>(1)
    private val getMembers by inject<GetChatMemberFlow>()

    val suggestions = getMembers(chatId).combine(suggestionQuery.receiveAsFlow()) { list, query ->
        val text = query.first ?: return@combine emptyList()
        if (text.isEmpty()) {
            list.map { it to query.second }
        } else {
            list.filter { it.name.contains(text, ignoreCase = true) }.map {
                it to query.second
            }
        }
    }

    fun querySuggestions(query: String?, range: IntRange) {
        suggestionQuery.trySend(query to range).isSuccess
    }

    private val getMessageByIdUseCase by inject<GetMessageById>()

    @OptIn(ExperimentalPagingApi::class)
    val messages = Pager(
        PagingConfig(
            pageSize = 20,
            enablePlaceholders = false,
            jumpThreshold = 1000
        ),
        initialKey = 0,
        remoteMediator = MessagesMediator(chatId)
    ) {
        repo.messagesDataSource(chatId)
    }.flow.cachedIn(viewModelScope).map {
        it.map { it.toMessage() }
    }.map { pdata ->
        pdata.map {
            MessageMapper.map(application, it)
        }
    }

    private val saveMessageRead by inject<SaveMessageRead>()
    private val getLastMessage by inject<GetLastMessageFlow>()
    /**
     * Null last messages are dropped and repeated ids suppressed, so collectors see each new last
     * id once.
     */
    val lastMessageId = getLastMessage(chatId).map {
        it?.id
    }.filterNotNull().distinctUntilChanged()

    private val reactOnMessage by inject<ReactOnMessage>()

    suspend fun getMessageById(messageId: Long): Item? {
        // Returns null when no message matches the id, and otherwise maps it with the view model's
        // context.
        return getMessageByIdUseCase(messageId)?.let { MessageMapper.map(this.context, it) }
    }

    fun postMessageReaction(messageId: Long, reaction: MessageReaction) = viewModelScope.launch {
        reactOnMessage(chatId, messageId, reaction)
    }

    /**
     * Uses the chatId argument rather than the view model's own id.
     */
    suspend fun setMessageRead(chatId: Long, messageId: Long) {
        saveMessageRead(chatId, messageId)
    }

    val unreadMessagesCount = repo.getUnreadMessagesFlow(chatId)

    /**
     * A separator is inserted before the first item and between neighbours whose dates fall on
     * different days. For items dated day 1, day 1 and day 2, separators land before the first and
     * before the third. As a side effect, showUser is set on the later item's state whenever its
     * author differs from the previous item's or a separator precedes it. No separator follows the
     * last item.
     */
    fun PagingData<MessageCell>.updateMessagesStatesSeparators(): PagingData<MessageCell> =
        insertSeparators<_, MessageCell> { before, after ->

            val separator = if (before == null && after != null) {
                MessageCell.DateSeparator(after.date)
            } else if (before != null && after != null && !DateUtil.isSameDate(
                    before.date,
                    after.date
                )
            ) {
                MessageCell.DateSeparator(after.date)
            } else {
                null
            }

            after?.state?.also {
                it.showUser = before?.authorId != after.authorId || separator != null
            }

            separator
        }

    /**
     * Direct chats show an empty string or a generic typing label. Groups show the participant
     * count when nobody types, otherwise the names joined with ", ", for example "Ann, Bob".
     */
    private fun Flow<List<Member>>.typingStatus(chat: Flow<Chat>) =
        combine(chat) { list, chat ->
            when (chat.type) {
                Chat.Type.Direct -> if (list.isEmpty()) {
                    ""
                } else {
                    this@ChatViewModel.context.formatString(R.string.label_user_typing)
                }

                Chat.Type.Group -> {
                    if (list.isEmpty()) {
                        this@ChatViewModel.context.formatString(R.string.label_n_participants, chat.usersCount)
                    } else {
                        val users = list.joinToString { user ->
                            user.name
                        }
                        this@ChatViewModel.context.formatString(R.string.label_users_typing, users)
                    }
                }
            }
        }
}
