/*
 * Turns PubNub subscription callbacks into local database updates and chat-state actions. Each
 * incoming message is deserialized into an Event subtype. Each matching type check then starts its
 * own coroutine on the supplied context, so those handlers run with no ordering between them.
 * Message actions go to MessageActionEventHandler, presence state feeds the typing cache, and
 * access-denied error statuses unsubscribe the affected channels. Some dependencies come through
 * the constructor and the rest through Koin's lazy inject, which resolves each one on first use.
 */
package io.brasarel.sdk.messaging

import android.util.Log

import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import com.pubnub.api.enums.PNStatusCategory
import com.pubnub.api.models.consumer.PNStatus
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import com.pubnub.api.models.consumer.pubsub.PNPresenceEventResult
import com.pubnub.api.models.consumer.pubsub.message_actions.PNMessageActionResult

import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.TypingCache
import io.brasarel.sdk.messaging.PubnubDeserializer.opt
import io.brasarel.sdk.messaging.actions.LoadAttachment
import io.brasarel.sdk.messaging.actions.LoadChatMembersByIds
import io.brasarel.sdk.messaging.actions.UpdateChatAccess
import io.brasarel.sdk.messaging.actions.UpdateChatDescription
import io.brasarel.sdk.messaging.actions.UpdateChatMembersCount
import io.brasarel.sdk.messaging.actions.UpdateChatName
import io.brasarel.sdk.messaging.actions.UpdateChatReadReceipts
import io.brasarel.sdk.messaging.events.ChatReadReceiptsEvent
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.chat.AddUsersEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatAccessTypeEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatDescriptionEvent
import io.brasarel.sdk.messaging.events.chat.ChangeChatNameEvent
import io.brasarel.sdk.messaging.events.chat.ChatServiceEvent
import io.brasarel.sdk.messaging.events.chat.RemoveUsersEvent
import io.brasarel.sdk.messaging.events.messages.AttachmentMessageEvent
import io.brasarel.sdk.messaging.events.messages.DeleteMessageEvent
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.utils.json
import io.brasarel.sdk.other.hasProperty
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

class PnMessagesCallback(
    private val db: AppDatabase,
    private val loadAttachment: LoadAttachment,
    override val coroutineContext: CoroutineContext
): SubscribeCallback(), CoroutineScope, KoinComponent {

    companion object {
        val TAG = PnMessagesCallback::class.java.simpleName
    }

    private val typing: TypingCache by inject()
    private val loadMembers: LoadChatMembersByIds by inject()
    private val updateChatMembersCount: UpdateChatMembersCount by inject()
    private val updateChatName: UpdateChatName by inject()
    private val updateChatDescription: UpdateChatDescription by inject()
    private val updateChatAccessType: UpdateChatAccess by inject()
    private val updateChatReceipts: UpdateChatReadReceipts by inject()

    /**
     * Created at construction time, so db must already be able to supply actionsDao when this
     * callback is built.
     */
    internal val actionsHandler = MessageActionEventHandler(db.actionsDao())

    private fun handleAccessDenied(nub: PubNub, status: PNStatus) {
        // Only the channels named in the failing status are dropped, with null entries removed
        // first; other subscriptions stay active.
        nub.unsubscribe(status.affectedChannels.filterNotNull())
    }

    private fun handleChatServiceEvent(event: ChatServiceEvent) {
        // Used as a statement, so ChatServiceEvent subtypes without a branch are ignored; each
        // handled branch runs in its own coroutine.
        when(event) {
            is AddUsersEvent -> launch {
                // Members are loaded before the count changes within the same coroutine; the count
                // goes up by the number of ids, so three ids add 3.
                loadMembers(Brasarel.activeChannel, event.chatId, event.data.ids)
                updateChatMembersCount(event.chatId, event.data.ids.count())
            }
            is RemoveUsersEvent -> launch {
                // The count is lowered by passing a negative delta, so two removed ids give -2.
                updateChatMembersCount(event.chatId, -event.data.ids.count())
            }
            is ChangeChatNameEvent -> launch {
                updateChatName(event.chatId, event.data.name)
            }
            is ChangeChatDescriptionEvent -> launch {
                updateChatDescription(event.chatId, event.data.description)
            }
            is ChangeChatAccessTypeEvent -> launch {
                updateChatAccessType(event.chatId, event.data.accessType)
            }
        }
    }

    override fun message(pubnub: PubNub, pnMessageResult: PNMessageResult) {
        // If the result matches none of the checks below, the event is only logged.
        val event = PubnubDeserializer.instance.fromJson(pnMessageResult.json(), Event::class.java)

        // These are separate ifs rather than else-ifs, so an event matching several types triggers
        // every matching handler.
        if(event is MessageEvent) launch {
            db.messagesDao().saveMessage(event.toEntity())
        }
        if(event is AttachmentMessageEvent) launch {
            loadAttachment(event.chatId, event.attachment.id)
        }
        if(event is ChatServiceEvent) {
            handleChatServiceEvent(event)
        }
        // The user's own receipt comes back from the hub too; only other members' receipts count.
        if(event is ChatReadReceiptsEvent && pnMessageResult.publisher != pubnub.configuration.uuid) launch {
            updateChatReceipts(event.chatId, event.messageId)
        }
        if(event is DeleteMessageEvent) launch {
            db.messagesDao().markMessageDeleted(event.messageId)
        }
        pretty(event).printToLog("PnMessagesCallback", "event->")
    }

    override fun messageAction(pubnub: PubNub, action: PNMessageActionResult) {
        // Logging and handling happen inside the coroutine, so the callback thread returns right
        // away.
        launch {
            pretty(action).printToLog()
            actionsHandler.handle(action)
        }
    }

    override fun presence(pubnub: PubNub, presence: PNPresenceEventResult) {

        // typing indicator carried in the presence state
        presence.state?.let { json ->
            if(json.hasProperty("isTyping")) {
                // The presence uuid must parse as a Long, so a non-numeric id makes the update be
                // skipped.
                val uuid = presence.uuid?.toLongOrNull()
                val typingState = json.opt("isTyping")?.asBoolean
                // The channel name is converted to a chat id through Descriptor.CHAT.raw.
                val chatId = presence.channel?.let { Descriptor.CHAT.raw(it) }

                // The cache is updated only when all three values are present, and unlike the
                // other handlers this runs directly on the callback thread.
                if(uuid != null && typingState != null && chatId != null) typing.setTyping(chatId, uuid, typingState)
            }
        }
        Log.d("PnMessagesCallback", pretty(presence))
    }

    override fun status(pubnub: PubNub, status: PNStatus) {
        // Non-error statuses are ignored.
        if(!status.error) return

        when(status.category) {
            // Access denied is the only error category acted on; any other error is dropped
            // without logging.
            PNStatusCategory.PNAccessDeniedCategory -> handleAccessDenied(pubnub, status)
            else -> {}
        }
    }
}
