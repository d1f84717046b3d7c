/*
 * PubnubMessaging ties a realtime messaging client to one Brasarel channel and keeps the local
 * Room database in step with it. connect replaces the coroutine scope and launches internalSetup.
 * internalSetup loads chats and keys, configures the client, registers listeners and subscribes to
 * followed chats, then loads members and fetches messages, reporting progress through the status
 * flow. Sends, typing signals, receipts and attachments are launched on the current scope and
 * handed to MessageSender, TypingManager and ReadReceiptsCache. ServiceEventHandler turns incoming
 * service events into subscribes, unsubscribes and database updates. disconnect cancels the scope
 * and tears the client down, and postReconnect chains disconnect and connect after a delay.
 */
package io.brasarel.sdk.messaging

import android.app.Application
import android.util.Log
import androidx.room.withTransaction
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.pubnub.api.models.consumer.PNStatus
import io.kit.base.LOG
import io.brasarel.messaging.Configuration
import io.brasarel.messaging.Messaging
import io.brasarel.messaging.User
import io.brasarel.messaging.beans.chat.AttachmentMessage
import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.user.ServiceEvent
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.chat.data.api.ChatRemote
import io.brasarel.sdk.chat.domain.interactors.LoadChannelChats
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.data.db.tables.ChatUserInfo
import io.brasarel.sdk.data.db.tables.ReceiptsEntity
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.repo.ChatRepository
import io.brasarel.sdk.messaging.MessagingStatus.Connected
import io.brasarel.sdk.messaging.MessagingStatus.Connecting
import io.brasarel.sdk.messaging.MessagingStatus.Disconnected
import io.brasarel.sdk.messaging.MessagingStatus.ReConnecting
import io.brasarel.sdk.messaging.actions.LoadAttachment
import io.brasarel.sdk.messaging.actions.LoadChatsMembers
import io.brasarel.sdk.messaging.actions.fetchMessages
import io.brasarel.sdk.messaging.apis.AttachmentService
import io.brasarel.sdk.messaging.apis.BrasarelChatApi
import io.brasarel.sdk.messaging.common.IPubnubMessageHendler
import io.brasarel.sdk.messaging.common.PubnubCallback
import io.brasarel.sdk.messaging.events.Event
import io.brasarel.sdk.messaging.events.messages.MessageEvent
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import io.brasarel.sdk.messaging.utils.ApiResponse
import io.brasarel.sdk.messaging.utils.await
import io.brasarel.sdk.messaging.utils.json
import io.brasarel.sdk.messaging.utils.safeAwait
import io.brasarel.sdk.model.MessageChange
import io.brasarel.sdk.other.json
import io.brasarel.sdk.v2.domain.entities.UserEntity
import io.brasarel.security.NativeEncryption
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import okhttp3.OkHttpClient
import org.koin.core.component.KoinComponent
import org.koin.core.component.get
import org.koin.core.component.inject
import retrofit2.Retrofit
import java.io.IOException

class PubnubMessaging(
    val context: Application
) : IPubnubMessageHendler, KoinComponent {
    private val TAG = "PubnubMessaging"

    /**
     * Replaced on every connect and cancelled by disconnect; each launch below uses whichever
     * Scope is current when it is called.
     */
    internal var scope = Scope()

    /**
     * Both API services are created from the same Retrofit instance, resolved from Koin when this
     * object is constructed.
     */
    private val mApi = get<Retrofit>().create(BrasarelChatApi::class.java)
    private val mAttachmentApi = get<Retrofit>().create(AttachmentService::class.java)
    internal val okHttpClient: OkHttpClient by inject()
    private val nativeEncryption = NativeEncryption()

    /**
     * The same Messaging instance is reused: each internalSetup calls init on it again, and each
     * disconnect calls destroy on it.
     */
    var mPubNub = Messaging()
    private val mPnCallback = PubnubCallback(this)

    /**
     * Starts as Disconnected. Connecting carries synced and total counts; connect sets both to -1
     * before any count exists, and internalSetup then sets total to the number of followed chats.
     */
    internal val _status = MutableStateFlow<MessagingStatus>(Disconnected)
    val status: StateFlow<MessagingStatus> = _status


    /**
     * Stays -1 until the first connect; the joinChat and leaveChat API calls and
     * onConnectionProblem use it as the channel id.
     */
    private var mCurrentChannel: Long = -1

    /**
     * Read from Brasarel.getMe() on every access, so it can be null; deleteMessage returns early
     * on null, while updateMyReadReceipts asserts non-null.
     */
    private val user: UserEntity?
        get() = Brasarel.getMe()

    private val mReceiptsCache = ReadReceiptsCache()
    private val mTypingManager = TypingManager()
    private val mCallbacks = MessagingCallbacks()

    //DI
    internal val db : AppDatabase by inject()
    /**
     * The client is passed as a lambda, so the sender reads the current mPubNub value at each use
     * rather than the instance present at construction.
     */
    private val mSender = MessageSender(db, mApi, mAttachmentApi) { mPubNub }

    private val loadAttachment: LoadAttachment by inject()
    private val loadChats: LoadChannelChats by inject()
    private val loadChatsMembers: LoadChatsMembers by inject()

    internal val chatRepo: ChatRepository by inject()

    private val serviceEventHandler = ServiceEventHandler()
    private val chatEventHandler = ChatEventHandler()

    internal val api : ChatRemote by inject()

    private fun loadMissingAttachments() {
    }

    /**
     * The order matters: init must run before listeners are added and channels are subscribed.
     * Connected is set, and onConnected fires, only after fetchMessages returns. For example, with
     * 5 chats of which 3 are followed, status goes Connecting(-1, 3), then gets progress updates,
     * then Connected.
     */
    private suspend fun internalSetup(channel: Long)
    {
        val (chats, keys) = loadChats(channel)
        val token = keys.token
        val pubKey = keys.pubKey
        val subKey = keys.subKey

        val me = Brasarel.getMe()
        // me!! throws NullPointerException when getMe() returns null, which ends the launched
        // setup before the client is initialised.
        val user = User(me!!.id, me.name, me.avatar)
        // An empty configured key passes null as the cipher key; otherwise the stored base64 value
        // is decrypted to UTF-8 first.
        val cipherkey = if (Brasarel.configuration.chat_cipherkey.isNotEmpty())
            nativeEncryption.decryptBase64ToUtf8(Brasarel.configuration.chat_cipherkey) else null
        val configuration = Configuration(token, pubKey, subKey,cipherkey , user)

        mPubNub.init(configuration)
        mPubNub.addListener(mPnCallback)
        mPubNub.addListener(PnMessagesCallback(db, loadAttachment, scope.coroutineContext))
        mPubNub.setChannel(channel)
        mPubNub.events = serviceEventHandler::onEvent
        // Only chats whose following() is true are counted, subscribed and have their members
        // loaded.
        val followables = chats.filter { it.following() }
        _status.value = Connecting(synced = -1, followables.size)
        val channels = followables.map { it.id }
        mPubNub.subscribe(channels)
        loadChatsMembers(channel, channels)
        // The progress callback forwards each (total, synced) pair to updateConnectingStatus while
        // messages are fetched.
        this.fetchMessages(true,  this.user?.id, channels) { total, synced -> updateConnectingStatus(total, synced) }
        _status.value = Connected
        mCallbacks.onConnected()
    }

    // runs the block on the IO dispatcher and wraps its outcome into a Result
    private suspend inline fun <T> runCatchingIO(crossinline block: suspend () -> T): Result<T> =
        withContext(Dispatchers.IO) { runCatching { block() } }

    fun clearDatabase() = db.clearAllTables()


    fun connect(brasarelChannel: Long) {
        // Set before the coroutine starts, so observers see Connecting at once, with both counts
        // unknown.
        _status.value = Connecting(synced = -1, total = -1)
        // A fresh Scope, so work launched after a reconnect does not run on the scope that
        // disconnect cancelled.
        scope = Scope()
        mCurrentChannel = brasarelChannel
        "connect to channel $mCurrentChannel".printToLog(TAG)
        scope.launch {
            "loaded channel list".printToLog(TAG)
            internalSetup(brasarelChannel)
        }
    }

    /**
     * Communication
     */
    fun sendTextMessage(chatId: Long, message: String) {
        // Send exceptions are only printed here, so the caller gets no failure signal.
        scope.launch(CoroutineExceptionHandler { _, e -> e.printStackTrace() }) {
            mSender.sendTextMessage(chatId, message)
        }
    }

    fun sendTypingStatus(chatId: Long, isStart: Boolean) {
        scope.launch {
            mTypingManager.sendTyping(this@PubnubMessaging.mPubNub, chatId, isStart)
        }
    }

    fun setUser(uuid: Long, name: String, avatar: String?) {
        // Runs on GlobalScope, so the save is not cancelled by disconnect.
        GlobalScope.launch {
            db.userInfoDao().save(
                ChatUserInfo(0, uuid, name, avatar)
            )
        }
    }

    /**
     * Callback variant: it calls the REST API, and only a Failure result reaches block.
     */
    fun joinChat(chatId: Long, block: (Throwable) -> Unit) {
        scope.launch {
            val result = safeAwait(mApi.joinChat(mCurrentChannel, chatId, json { }))
            when (result) {
                is ApiResponse.Success -> TODO()
                is ApiResponse.Failure -> block(result.error())
            }
        }
    }

    /**
     * Suspend variant: it subscribes the client and loads members on the IO dispatcher, and any
     * exception comes back as a failed Result instead of propagating.
     */
    suspend fun joinChat(chatId: Long): Result<Unit> = runCatchingIO {
        mPubNub.subscribe(listOf(chatId))
        loadChatsMembers(mCurrentChannel, listOf(chatId))
    }

    /**
     * The delay runs on GlobalScope, so it survives the scope cancellation that reconnect's own
     * disconnect performs. For example, postReconnect(7, 500) sets ReConnecting, waits 500 ms,
     * then disconnect sets Disconnected and connect sets Connecting.
     */
    fun postReconnect(brasarelId: Long, delay: Long) {
        _status.value = ReConnecting
        GlobalScope.launch {
            delay(delay)
            reconnect(brasarelId)
        }
    }

    private fun handleBrasarelApiError(e: Throwable)
    {
        when (e) {
            is IOException -> postReconnect(mCurrentChannel,1500)
        }
        LOG.e(TAG, "failed to do something", e)
    }

    fun postAttachment(chatId: Long, body: PostAttachmentBody, block: (Throwable) -> Unit) {
        scope.launch {
            try {
                mSender.sendAttachment(chatId, body)
            } catch (e: Throwable) {
                block(e)
            }
        }
    }

    fun sendChatReadReceipts(chatId: Long, messageId: Long) {
        // The receipt is published only when the cache call returns true.
        if(mReceiptsCache.setLastReadMessageIdInChat(chatId, messageId)) {
            scope.launch {
                mSender.sendChatReadReceipt(mPubNub,chatId, messageId)
            }
        }
    }

    fun updateMyReadReceipts(chatId: Long, messageId: Long) {
        if(mReceiptsCache.setMyLastReadReceipts(chatId, messageId)) {
            scope.launch {
                // Publishes the cache's whole myReadReceipts collection, not just this chat's
                // entry.
                mSender.sendMyReadReceipt(mPubNub, user!!.id, mReceiptsCache.myReadReceipts)
            }
        }
    }


    fun deleteMessage(chatId: Long, messageId: Long) = scope.launch {
        val me = user ?: return@launch
        // The Delete change is turned into a JSON tree, and a "type" property of "delete" is added
        // before it is published; the message id is sent as a string.
        val json: JsonElement = Gson().toJsonTree(MessageChange.Delete(me.id, chatId, messageId.toString(), -1))
        json.asJsonObject.addProperty("type", "delete")
        // The change is published to this chat's CHAT_CHANGES channel name.
        val channelName = Descriptor.CHAT_CHANGES.descriptor(chatId)
        mPubNub.publish(channelName, json, true, true).await()
    }


    /**
     * Everything about chats
     */
    suspend fun toglePushNotifications(chatId: Long, enabled: Boolean) = withContext(Dispatchers.IO)
    {
        // Runs on the IO dispatcher. After the API call, the local chat row gets receivePush =
        // enabled and listeners are notified for this chat.
        mApi.enablePushNotifications(chatId, json { "enabled" /= enabled })
        db.chatsDao().updateOne(chatId) { it.copy(receivePush = enabled) }
        mCallbacks.onChatsChange(chatId)
    }

    suspend fun loadMessages(cid: Long, time: Long) : Int {
        // History is read from the "chat.<cid>" channel, 5 items at a time from the given time.
        val channel = "chat.$cid"

        val results= mPubNub.history(channel, time, countItems = 5, reverse = false, includeTimetoken = true).await()

        val list = results.messages.map { PubnubDeserializer.instance.fromJson(it.json(), Event::class.java) }

        val messages = list.filterIsInstance<MessageEvent>()
        db.messagesDao().saveMessages(messages.map { it.toEntity() })

        // Returns the count of all decoded events, not only saved ones. For example, 5 events of
        // which 3 are MessageEvent saves 3 and returns 5.
        return list.size
    }

    fun leaveChat(chatId: Long, block: (Throwable) -> Unit) {
        scope.launch {
            val result = safeAwait(mApi.jeaveChat(mCurrentChannel, chatId, json { }))
            when (result) {
                is ApiResponse.Success -> TODO()
                is ApiResponse.Failure -> block(result.error())
            }
        }
    }

    suspend fun leaveChat(chatId: Long): Result<Unit> = runCatchingIO {
        // Only unsubscribes the client; no API call is made, and any exception becomes a failed
        // Result.
        mPubNub.unsubscribe(chatId)
    }

    fun reconnect(channel: Long) {
        // disconnect runs first, so the old scope and client are torn down before connect builds
        // new ones.
        disconnect()
        connect(channel)
    }

    fun disconnect() {
        _status.value = Disconnected
        // Cancelling stops setup, sends and service-event jobs launched on this scope; jobs on
        // GlobalScope keep running.
        scope.cancel()

        mPubNub.disconnect()
        mPubNub.destroy()
        mPubNub.removeListener(mPnCallback)
    }

    @Deprecated("")
    fun status() = _status.value


    inner class ChatEventHandler : KoinComponent {

        internal suspend fun onAttachmentReceived(message: AttachmentMessage)
        {

        }

        /**
         * Launched on the current outer scope; only AttachmentMessage is dispatched, and other
         * events are ignored.
         */
        fun handle(event: ChatEvent): Job = scope.launch {
            when(event) {
                is AttachmentMessage -> onAttachmentReceived(event)
                else -> {}
            }
        }
    }

    inner class ServiceEventHandler : KoinComponent
    {
        // A different ChatRepository type from the outer chatRepo, hence the fully qualified name.
        private val repo : io.brasarel.sdk.chat.domain.repo.ChatRepository by inject()

        internal suspend fun onAccessTypeChanges(event: ServiceEvent.User.AccessType)
        {
            // Uses Brasarel.activeChannel rather than mCurrentChannel, re-fetches the chat from
            // the remote and writes it to the cache.
            val channel = Brasarel.activeChannel
            val chat = repo.loadChatFromRemote(channel, event.chatId)
            repo.saveChatsToCache(listOf(chat), false)
        }

        internal suspend fun onBannedFromChat(event: ServiceEvent.User.Banned)
        {
            // The ban is applied locally only: unsubscribe first, then mark the chat's permissions
            // as Banned.
            mPubNub.unsubscribe(event.chatId)
            db.chatsDao().updateOne(event.chatId) { it.copy(permissions = ChatAccess.Banned) }
        }

        internal suspend fun onCreateChat(event: ServiceEvent.User.Create) {
            Log.d(TAG, "onCreateChat() called with: event = $event")
            // Calls the suspend joinChat overload; its Result is discarded, so a failure is
            // silent.
            joinChat(event.chatId)
        }

        internal suspend fun onJoinChat(event: ServiceEvent.User.Join)
        {
            Log.d(TAG, "onJoinChat() called with: event = $event")
            joinChat(event.chatId)
        }

        internal suspend fun onLeaveChat(event: ServiceEvent.User.Leave) {
            Log.d(TAG, "onLeaveChat() called with: event = $event")
            // Uses the suspend leaveChat overload, which only unsubscribes; its Result is ignored.
            leaveChat(event.chatId)
        }

        internal suspend fun onReadReceiptsReceived(event: ServiceEvent.User.ReadReceipts) {
            Log.d(TAG, "onReadReceiptsReceived: ${event.receipts.pretty()}")
            // All receipts are written in one transaction. Each row is read or created with null
            // fields, and then only self is replaced. For example, a receipt (10, 55) with no row
            // for chat 10 saves ReceiptsEntity(10, null, null) with self = 55.
            db.withTransaction {
                event.receipts.forEach { (chatId, messageId) ->
                    db.receiptsDao().save((db.receiptsDao().get(chatId) ?: ReceiptsEntity(chatId, null, null)).copy(self = messageId))
                }
            }
        }

        internal suspend fun onRemoveChat(event: ServiceEvent.User.Remove) {
            Log.d(TAG, "onRemoveChat() called with: event = $event")
            leaveChat(event.chatId)
        }

        // internalSetup assigns this as mPubNub.events. Each handled user event launches on the
        // current scope, so disconnect cancels it; Unknown events are only logged.
        fun onEvent(event: ServiceEvent)
        {
            when(event)
            {
                is ServiceEvent.User.Create -> scope.launch { this@ServiceEventHandler.onCreateChat(event) }
                is ServiceEvent.User.Remove -> scope.launch { this@ServiceEventHandler.onRemoveChat(event) }
                is ServiceEvent.User.Join -> scope.launch { this@ServiceEventHandler.onJoinChat(event) }
                is ServiceEvent.User.Leave -> scope.launch { this@ServiceEventHandler.onLeaveChat(event) }
                is ServiceEvent.User.AccessType -> scope.launch { onAccessTypeChanges(event) }
                is ServiceEvent.User.Banned -> scope.launch { this@ServiceEventHandler.onBannedFromChat(event) }
                is ServiceEvent.User.ReadReceipts -> scope.launch { this@ServiceEventHandler.onReadReceiptsReceived(event) }
                is ServiceEvent.Unknown -> Log.d(TAG, "onServiceEvent() called with: event = $event")
                else -> {}
            }
        }
    }

    override fun onChangeReceived(change: MessageChange) {
    }

    override fun onConnectionProblem(status: PNStatus) {
        // A connection problem triggers a reconnect after 500 ms; IO errors from the Brasarel API
        // wait 1500 ms instead.
        postReconnect(mCurrentChannel, 500)
    }


}
