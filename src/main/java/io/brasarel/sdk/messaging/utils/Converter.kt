/*
 * Converts network beans, PubNub history messages and message attachments into the database table
 * rows that the messaging layer stores. Each public method is a pure mapping with no shared state.
 * Chat and member beans become chat, user and access rows, and chat PubNub messages become message
 * rows plus minimal author user rows. Attachments are dispatched by subtype to private extension
 * functions in the companion object. Nullable source fields are mostly replaced with empty
 * strings, empty lists or a default enum before they reach a row. Unlisted message or attachment
 * subtypes throw, while user access type messages are silently dropped.
 */
package io.brasarel.sdk.messaging.utils

import io.brasarel.sdk.messaging.apis.beans.MemberBean
import io.brasarel.sdk.messaging.apis.beans.attachments.ArticleAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.Attachment
import io.brasarel.sdk.messaging.apis.beans.attachments.ImageAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.SocialAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.StoryAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.TextAttachment
import io.brasarel.sdk.messaging.apis.beans.attachments.VideoAttachment
import io.brasarel.sdk.messaging.db.support.MessageData
import io.brasarel.sdk.messaging.db.tables.TableAccess
import io.brasarel.sdk.messaging.db.tables.TableAttachment
import io.brasarel.sdk.messaging.db.tables.TableChat
import io.brasarel.sdk.messaging.db.tables.TableMessage
import io.brasarel.sdk.messaging.db.tables.TableUser
import io.brasarel.sdk.messaging.internal.PubnubMessage
import io.brasarel.sdk.messaging.internal.chat.ChatPubnubMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatAccessTypeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatChangeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatCreateMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatLevelMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatPayloadMessage
import io.brasarel.sdk.messaging.internal.chat.InfoChatUserAccessTypeMessage
import io.brasarel.sdk.messaging.internal.chat.InfoPinContentMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUnPinContentMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUserJoinMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUserLeaveMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUsersAddedMessage
import io.brasarel.sdk.messaging.internal.chat.InfoUsersRemovedMessage
import io.brasarel.sdk.messaging.internal.chat.SharedCardMessage
import io.brasarel.sdk.messaging.internal.chat.TextPubnubMessage
import io.brasarel.sdk.net.beans.ChatBean
import io.brasarel.sdk.stringify
import io.brasarel.sdk.types.DB

/**
 * Holds no fields, so calls don't depend on each other or on the order they are made in.
 */
class Converter {

    /**
     * Maps a chat bean to a chat row and fills defaults for absent values: missing access becomes
     * None, a missing payload becomes an empty string and missing thumbnails become an empty list.
     * pinnedContent is derived rather than copied, so a bean with an itemId, a storyId or both
     * counts as pinned. Thumbnails with a null image are dropped, so three thumbnails where one
     * lacks an image yield two entries.
     */
    fun chatBeanToChatTable(bean: ChatBean): TableChat {
        return TableChat(
                chatId = bean.chatId,
                channelId = bean.channelId,
                type = bean.type,
                accessType = bean.accessType,
                level = bean.level,
                access = bean.access ?: DB.MemberAccess.None,
                name = bean.name,
                payload = bean.payload ?: "",
                recipientId = bean.recipientId,
                created = bean.created,
                updated = bean.updated,
                userCount = bean.userCount,
                thumbnails = bean.thumbnails?.mapNotNull { it.image } ?: emptyList(),
                pinnedContent = bean.itemId != null || bean.storyId != null,
                receivePushes = bean.receivePushes,
                organisationId = bean.organisationId,
                image = bean.image?.let { TableChat.Image(it.width, it.height, it.thumb, it.url) }
        )
    }

    /**
     * Splits each member into a user row and an access row that links that user to the given
     * chatId. Input order is kept, with one pair per member, and duplicate member ids are not
     * merged. An empty list yields an empty result.
     */
    fun memberBeanToUserAndAccess(chatId: Long, members: List<MemberBean>): List<Pair<TableUser, TableAccess>> {
        return members.map {
            Pair(
                    TableUser(it.id, it.name, it.email, it.avatar),
                    TableAccess(it.id, chatId, it.access, it.isDeleted)
            )
        }
    }

    /**
     * Picks the conversion by runtime subtype. Any Attachment subtype not listed throws
     * NotImplementedError, so a new attachment kind needs both a branch here and a matching
     * toTable extension below.
     */
    fun attachmentToTable(messageId: Long, chatId: Long, attachment: Attachment): TableAttachment {
        return when (attachment) {
            is ArticleAttachment -> attachment.toTable(messageId, chatId)
            is SocialAttachment -> attachment.toTable(messageId, chatId)
            is ImageAttachment -> attachment.toTable(messageId, chatId)
            is VideoAttachment -> attachment.toTable(messageId, chatId)
            is TextAttachment -> attachment.toTable(messageId, chatId)
            is StoryAttachment -> attachment.toTable(messageId, chatId)
            else -> throw NotImplementedError()
        }
    }

    /**
     * Non-chat PubNub messages are discarded first. mapNotNull then drops the messages that
     * pubnubMessageToEntity returns null for, which are user access type messages, so the result
     * can be shorter than the history. A chat message of an unlisted subtype makes the whole call
     * throw.
     */
    fun pubnubMessagesToEntities(history: List<PubnubMessage>): List<TableMessage> = history.filterIsInstance<ChatPubnubMessage>()
            .mapNotNull {
                pubnubMessageToEntity(it)
            }

    fun pubnubMessagesToSimpleUsers(messages: List<PubnubMessage>): List<TableUser> {
        // Tracks the author ids already emitted so that each author appears once, and the first
        // message from an author supplies the name. For messages by authors 5, 7 and 5, the result
        // is two users, 5 and 7.
        val uniqueUsers = mutableSetOf<Long>()
        return messages.mapNotNull {
            if (it is ChatPubnubMessage && !uniqueUsers.contains(it.authorId)) {
                uniqueUsers.add(it.authorId)
                // A message gives only an id and a name, so email is empty and avatar is null; a
                // missing author name becomes an empty string.
                TableUser(it.authorId, it.authorName ?: "", "", null)
            } else null
        }
    }

    /**
     * Builds the same minimal user row for a single message, or returns null when it isn't a chat
     * message.
     */
    fun pubnubMessageToSimpleUser(message: PubnubMessage): TableUser? {
        return when (message) {
            is ChatPubnubMessage -> TableUser(message.authorId, message.authorName ?: "", "", null)
            else -> null
        }
    }

    /**
     * Builds the message row from four independent lookups on the message's runtime type: stored
     * type, subtype, extra data and text. User access type messages are never stored and return
     * null before any lookup runs.
     */
    fun pubnubMessageToEntity(message: ChatPubnubMessage): TableMessage? {
        if (message is InfoChatUserAccessTypeMessage) return null

        // Text messages map to Text, shared cards to Post and every listed info message to Info.
        // Any other chat message type throws IllegalStateException through error.
        val type = when (message) {
            is TextPubnubMessage -> DB.DBMessageType.Text
            is InfoChatCreateMessage -> DB.DBMessageType.Info
            is InfoChatAccessTypeMessage -> DB.DBMessageType.Info
            is InfoChatPayloadMessage -> DB.DBMessageType.Info
            is InfoChatUserAccessTypeMessage -> DB.DBMessageType.Info
            is InfoChatLevelMessage -> DB.DBMessageType.Info
            is InfoChatChangeMessage -> DB.DBMessageType.Info
            is InfoPinContentMessage -> DB.DBMessageType.Info
            is InfoUnPinContentMessage -> DB.DBMessageType.Info
            is InfoUserJoinMessage -> DB.DBMessageType.Info
            is InfoUserLeaveMessage -> DB.DBMessageType.Info
            is InfoUsersAddedMessage -> DB.DBMessageType.Info
            is InfoUsersRemovedMessage -> DB.DBMessageType.Info
            is SharedCardMessage -> DB.DBMessageType.Post
            else -> error(stringify())
        }
        // Text and shared card messages have no subtype and fall through to None.
        val subType = when (message) {
            is InfoChatCreateMessage -> DB.DBMessageSubType.Create
            is InfoChatAccessTypeMessage -> DB.DBMessageSubType.ChangeAccessType
            is InfoChatPayloadMessage -> DB.DBMessageSubType.ChangePayload
            is InfoChatUserAccessTypeMessage -> DB.DBMessageSubType.UserAccess
            is InfoChatLevelMessage -> DB.DBMessageSubType.ChangeLevelType
            is InfoPinContentMessage -> DB.DBMessageSubType.PinContent
            is InfoUnPinContentMessage -> DB.DBMessageSubType.UnPinContent
            is InfoUserJoinMessage -> DB.DBMessageSubType.Join
            is InfoUserLeaveMessage -> DB.DBMessageSubType.Leave
            is InfoUsersAddedMessage -> DB.DBMessageSubType.Add
            is InfoUsersRemovedMessage -> DB.DBMessageSubType.Remove
            is InfoChatChangeMessage -> DB.DBMessageSubType.ChangeName
            else -> DB.DBMessageSubType.None
        }
        // MessageData takes nine positional values, and each message kind fills only its own
        // positions while the rest stay null. Pin and unpin fill the same three positions and
        // differ only by subtype, whereas added and removed user names occupy different positions.
        val data = when (message) {
            is InfoChatAccessTypeMessage -> MessageData(message.accessType, null, null, null, null, null, null, null, null)
            is InfoChatPayloadMessage -> MessageData(null, message.payload, null, null, null, null, null, null, null)
            is InfoPinContentMessage -> MessageData(null, null, message.pinId, message.pinTitle, null, message.pinType, null, null, null)
            is InfoUnPinContentMessage -> MessageData(null, null, message.pinId, message.pinTitle, null, message.pinType, null, null, null)
            is InfoUsersAddedMessage -> MessageData(null, null, null, null, null, null, message.userNames, null, null)
            is InfoUsersRemovedMessage -> MessageData(null, null, null, null, null, null, null, message.userNames, null)
            is SharedCardMessage -> MessageData(null, null, null, null, null, null, null, null, message.cardId)
            is InfoChatChangeMessage -> MessageData(null, null, null, null, message.data.name, null, null, null, null)
            else -> MessageData(null, null, null, null, null, null, null, null, null)
        }
        // Only text and shared card messages carry user-written text. Info messages store an empty
        // string and keep their details in data.
        val text = when (message) {
            is TextPubnubMessage -> message.text
            is SharedCardMessage -> message.message
            else -> ""
        }

        // Ids, author and timestamp are copied straight from the message for every stored type.
        return TableMessage(message.messageId, message.chatId, message.authorId, type, subType, text, data, message.timestamp)
    }

    companion object {

        /**
         * Each toTable extension fills the same positional row in this order: ids, type, title,
         * headline, body text, source, url, three dates, image media, video media, avatar media
         * and quote, with unused positions left null. Articles fall back to an empty headline and
         * abstract, and a missing image leaves the image media null.
         */
        private fun ArticleAttachment.toTable(messageId: Long, chatId: Long): TableAttachment {
            val media = image?.let {
                TableAttachment.Media(it.id, it.copyright, it.holder, it.width, it.height, it.url, it.thumb, it.status)
            }
            return TableAttachment(id, messageId, chatId, DB.AttachmentType.Article, title, headline ?: "",
                    abstract ?: "", source, url, created, updated, posted, media, null, null, null)
        }

        /**
         * The post image and the quoted author's avatar each become a media row, and each is null
         * when absent. The quote row is always created, and a missing quote text is stored as
         * empty.
         */
        private fun SocialAttachment.toTable(messageId: Long, chatId: Long): TableAttachment {
            val media = image?.let {
                TableAttachment.Media(it.id, it.copyright, it.holder, it.width, it.height, it.url, it.thumb, it.status)
            }
            val avatarMedia = quoteAvatar?.let {
                TableAttachment.Media(it.id, it.copyright, it.holder, it.width, it.height, it.url, it.thumb, it.status)
            }
            val tableQuote = TableAttachment.Quote(quotePerson, quotePersonHandle, quote ?: "", quoteSource, quoteCreated)
            // The attachment url goes into the source column and the quote source into the url column
            return TableAttachment(id, messageId, chatId, DB.AttachmentType.Social, "", headline ?: "", "",
                    url, quoteSource, created, updated, posted, media, null, avatarMedia, tableQuote)
        }

        /**
         * The image is not nullable here, so an image attachment always has media. Absent title,
         * headline and text become empty strings, and source and url stay null.
         */
        private fun ImageAttachment.toTable(messageId: Long, chatId: Long): TableAttachment {
            val media = image.let {
                TableAttachment.Media(it.id, it.copyright, it.holder, it.width, it.height, it.url, it.thumb, it.status)
            }
            return TableAttachment(id, messageId, chatId, DB.AttachmentType.Image, title ?: "", headline ?: "",
                    text ?: "", null, null, created, updated, posted, media, null, null, null)
        }

        /**
         * The video goes into the video media position, so the image media position stays null.
         */
        private fun VideoAttachment.toTable(messageId: Long, chatId: Long): TableAttachment {
            val media = video.let {
                TableAttachment.Media(it.id, it.copyright, it.holder, it.width, it.height, it.url, it.thumb, it.status)
            }
            return TableAttachment(id, messageId, chatId, DB.AttachmentType.Video, title ?: "", headline ?: "",
                    text ?: "", null, null, created, updated, posted, null, media, null, null)
        }

        /**
         * Text attachments carry no media, source or url, and only the headline needs an
         * empty-string fallback.
         */
        private fun TextAttachment.toTable(messageId: Long, chatId: Long): TableAttachment {
            return TableAttachment(id, messageId, chatId, DB.AttachmentType.Text, "", headline ?: "",
                    text, null, null, created, updated, posted, null, null, null, null)
        }

        /**
         * Stories have no headline, so it is stored empty, and a missing subtitle becomes an empty
         * body text.
         */
        private fun StoryAttachment.toTable(messageId: Long, chatId: Long): TableAttachment {
            val media = image?.let {
                TableAttachment.Media(it.id, it.copyright, it.holder, it.width, it.height, it.url, it.thumb, it.status)
            }
            // Stories use their update date as the posted date
            return TableAttachment(id, messageId, chatId, DB.AttachmentType.Story, title, "",
                    subtitle ?: "", null, null, created, updated, updated, media, null, null, null)
        }
    }

}
