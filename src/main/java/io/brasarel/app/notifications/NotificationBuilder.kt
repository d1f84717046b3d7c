/*
 * Turns chat push messages into Android messaging-style notifications, one per chat.
 * displayNotification logs every push and passes only chat messages on to handleChatMessage. That
 * method creates the chat's channel and rebuilds the conversation from the messages already shown
 * in that chat's active notification, using history. It then appends the new message, whose body
 * comes from buildTextMessage, and attaches a tap intent that goes through RouterActivity. The
 * author's avatar is looked up in the database and loaded as a bitmap, and both steps block the
 * calling thread.
 */
package io.brasarel.app.notifications

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat
import androidx.core.app.Person
import androidx.core.graphics.drawable.IconCompat
import androidx.core.net.toUri
import io.kit.base.HtmlUtil
import io.kit.base.extentions.formatString
import io.kit.base.glide.loadBitmapAsync
import io.brasarel.app.MainActivity
import io.brasarel.app.NotificationUtil
import io.brasarel.app.R
import io.brasarel.app.RouterActivity
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.data.db.AppDatabase
import io.brasarel.sdk.push.massages.PushMessage
import io.brasarel.sdk.push.massages.chat.ChatAttachmentMessage
import io.brasarel.sdk.push.massages.chat.ChatPushMessage
import io.brasarel.sdk.push.massages.chat.ChatTextInfoMessage
import io.brasarel.sdk.push.massages.chat.ChatTextPushMessage
import io.brasarel.sdk.types.DB
import kotlinx.coroutines.runBlocking
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * usersDao is injected lazily by Koin, so Koin must be able to supply AppDatabase before the first
 * chat notification is built.
 */
class NotificationBuilder(val context: Context): KoinComponent {

    companion object {
        /**
         * In an Android vibration pattern the first entry is a delay, so this waits 1 s, then
         * alternates 1 s of vibration and 1 s of pause, giving two buzzes.
         */
        private val VIBRATION_PATTERN = longArrayOf(1000, 1000, 1000, 1000, 1000)

        /**
         * Passes the text through HtmlUtil.formatted and keeps only the characters of the result,
         * since only toString is returned.
         */
        fun String.cleanAttributes() : String {
            return HtmlUtil.formatted(this).toString()
        }
    }

    private val usersDao: AppDatabase by inject()
    private val mNm = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    /**
     * Picks the body text by subtype. Plain text messages are cleaned of markup, info messages map
     * each type to a string resource, and attachments get a fixed resource. Anything else falls
     * back to the literal "write new message".
     */
    private fun buildTextMessage(message: ChatPushMessage) : String{

        if (message is ChatTextPushMessage) {
            return message.text.cleanAttributes()
        }

        if(message is ChatTextInfoMessage) {
            return when(message.type) {

                ChatTextInfoMessage.Type.NameChange -> {
                    "write new message"
                }

                // Exactly one added user shows that user's name, taken from userNames. Otherwise
                // the count comes from users, so three users give the multiple-users string with
                // "3".
                ChatTextInfoMessage.Type.AdminAdd -> {
                    val users = message.data.users!!
                    if(users.size == 1)
                        context.formatString(R.string.notification_one_user_invited, message.data.userNames!!.first())
                    else
                        context.formatString(R.string.notification_multiple_users_invited, users.size.toString())
                }

                // Here the branch is chosen by the size of userNames, but the count in the plural
                // case is read from users. Both lists must be non-null when more than one name is
                // present.
                ChatTextInfoMessage.Type.AdminRemove -> {
                    val admins = message.data.userNames!!
                    if(admins.size == 1)
                        context.formatString(R.string.notification_one_user_removed, admins.first())
                    else
                        context.formatString(R.string.notification_multiple_users_removed, message.data.users!!.size.toString())
                }

                ChatTextInfoMessage.Type.StoryPinned -> {
                    context.formatString(R.string.notification_pin_mix_to_chat, message.data.story!!.title)
                }

                ChatTextInfoMessage.Type.StoryUnpinned -> {
                    context.formatString(R.string.notification_unpin_mix_from_chat, message.data.oldPinned!!.title)
                }

                ChatTextInfoMessage.Type.ItemPinned -> {
                    context.formatString(R.string.notification_pin_card_to_chat, message.data.item!!.title)
                }

                ChatTextInfoMessage.Type.ItemUnpinned -> {
                    context.formatString(R.string.notification_unpin_card_from_chat, message.data.oldPinned!!.title)
                }

                ChatTextInfoMessage.Type.PayloadChange -> {
                    context.formatString(R.string.notification_change_purpose_of_chat)
                }

                ChatTextInfoMessage.Type.UserLeave -> {
                    context.formatString(R.string.notification_self_leave)
                }

                ChatTextInfoMessage.Type.UserJoin -> {
                    context.formatString(R.string.notification_self_join)
                }

                ChatTextInfoMessage.Type.AccessTypeChanged -> {
                    // The when is an expression over all three access types, so a new enum value
                    // would stop it compiling.
                    when(message.data.accessType!!) {
                        DB.ChatAccessType.PublicWrite -> context.formatString(R.string.notification_change_chat_to_public)
                        DB.ChatAccessType.PublicRead -> context.formatString(R.string.notification_change_chat_to_read_only)
                        DB.ChatAccessType.Private -> context.formatString(R.string.notification_change_chat_to_private)
                    }
                }

                ChatTextInfoMessage.Type.Unknown -> {
                    "write new message"
                }
            }
        }

        if(message is ChatAttachmentMessage) {
            return context.formatString(R.string.brasarel_notification_user_shared_something)
        }

        return "write new message"
    }

    private fun handleChatMessage(message: ChatPushMessage) {
        // The same key serves as the channel id, the notification group, the notify tag and the
        // history lookup. This ties each chat's notifications together.
        val chatKey = "chat.${message.chatId}"
        NotificationUtil.createChatChannel(context, chatKey, message.chatName)

        val builder = NotificationCompat.Builder(context, chatKey)
        builder.setSmallIcon(R.drawable.brasarel_message_notification_small)
        builder.setPriority(NotificationCompat.PRIORITY_HIGH)
        builder.setVibrate(VIBRATION_PATTERN)
        builder.setGroup(chatKey)
        builder.setCategory(NotificationCompat.CATEGORY_MESSAGE)
        builder.setAutoCancel(true)

        val me = Person.Builder().setName(message.authorName).build()
        val style = NotificationCompat.MessagingStyle(me)
        // Earlier messages are read before notify replaces the notification, so the conversation
        // keeps growing instead of showing only the latest message.
        history(chatKey).forEach { style.addMessage(it) }

        // The avatar is null if the author is not in the members table. If no bitmap results, icon
        // is null and the author Person has no icon.
        val avatar = runBlocking { usersDao.membersDao().getById(message.authorId)?.avatar }
        val icon = runBlocking { context.loadBitmapAsync(avatar) }?.let {
            IconCompat.createWithBitmap(it) }

        val author = Person.Builder().setName(message.authorName).setIcon(icon).build()

        style.addMessage(NotificationCompat.MessagingStyle.Message(buildTextMessage(message), message.timestamp, author))

        // Only group chats get a conversation title and the group flag; direct chats show just the
        // author.
        if(message.chatType == DB.ChatType.Group) {
            style.conversationTitle = message.chatName
            style.isGroupConversation = true
        }

        builder.setStyle(style)

        // The two intents form a back stack: the chat list, then a deep link into the chat. A
        // channel switch is added only when channelId is present, and it must parse as a Long.
        val m1 = MainActivity.launchIntentOnChatClist(context)
        val m2 = Intent(Intent.ACTION_VIEW, "nav://app.com/chat/${message.chatId}".toUri()).apply {
            `package` = context.packageName
        }

        val x = RouterActivity.wrap(context, arrayListOf(m1, m2), 1000, message.channelId?.toLong()?.let { RouterActivity.SwitchChannelAction(it) })

        // Using the chat id's hash as request code keeps one PendingIntent per chat instead of
        // sharing one across chats. FLAG_IMMUTABLE is added only from API 23, where it exists.
        val m3 = PendingIntent.getActivity(context, message.chatId.hashCode(), x,
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE else PendingIntent.FLAG_ONE_SHOT)

        builder.setContentIntent(m3)
        NotificationUtil.getChatSound(context)?.let {
            builder.setSound(it)
        }

        // Posting with the same tag and id replaces the chat's previous notification.
        mNm.notify(chatKey, message.chatId.toInt(), builder.build())
    }

    // Messages already shown in the active notification of the same chat group
    private fun history(key: String): List<NotificationCompat.MessagingStyle.Message> {
        // activeNotifications needs API 23. Below that the history is empty, so each notification
        // shows only the newest message.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val notifications = mNm.activeNotifications
            val notification = notifications.firstOrNull { it.notification.group == key }
            return notification?.let { NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(it.notification) }?.messages ?: listOf()
        }

        return listOf()
    }

    /**
     * Entry point: every push is logged, but only ChatPushMessage produces a notification.
     */
    fun displayNotification(message: PushMessage) {
        message.pretty().printToLog(this)

        if(message is ChatPushMessage)
            handleChatMessage(message)
    }


}
