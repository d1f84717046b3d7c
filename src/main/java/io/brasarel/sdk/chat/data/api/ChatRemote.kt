package io.brasarel.sdk.chat.data.api

import io.brasarel.sdk.chat.domain.entity.Keys
import io.brasarel.sdk.data.api.ChatApi
import io.brasarel.sdk.data.api.Types
import io.brasarel.sdk.data.api.beans.chat.ChatBean
import io.brasarel.sdk.data.api.beans.chat.asMember
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.repo.MapperUtil
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member

/**
 * Chat calls of the backend, with the answers mapped to domain entities.
 */
class ChatRemote(private val api: ChatApi) {

    suspend fun loadChat(channelId: Long, chatId: Long): Chat = api.getChat(channelId, chatId).asEntity()

    /**
     * The channel's chats with the PubNub keys that come with them.
     */
    suspend fun loadChats(channelId: Long): Pair<List<Chat>, Keys> = api.getChatsV4(channelId).let {
        // Keys takes the token, pubKey and subKey in that order.
        it.chats.map { chat -> chat.asEntity() } to Keys(it.token, it.pubKey, it.subKey)
    }

    suspend fun loadPublicChats(channelId: Long, offset: Int?, limit: Int?): List<Chat> =
        api.getPublicChats(channelId, offset, limit).chats.map { it.asEntity() }

    suspend fun join(channelId: Long, chatId: Long) = api.joinChat(channelId, chatId, ChatApi.JoinChatInput())

    suspend fun leave(channelId: Long, chatId: Long) = api.leaveChat(channelId, chatId, ChatApi.LeaveChatInput())

    suspend fun loadMembersByIds(channelId: Long, chatId: Long, ids: List<Long>): List<Member> =
        api.getMembersByIdsV4(channelId, chatId, ids).users.map { it.asMember() }

    /**
     * Items the mapper does not support are left out.
     */
    suspend fun loadAttachments(chatId: Long, ids: List<Long>): List<PostTable> =
        api.getAttachments(chatId, ids).mapNotNull { MapperUtil.Posts.map(it)?.first }
}

/**
 * A missing access reads as None, a missing access type as Private and missing pushes as on. A
 * direct chat's image is the first thumbnail's, a group's its own image.
 */
fun ChatBean.asEntity(): Chat = Chat(
    id = chatId!!,
    channelId = channelId,
    name = name ?: "",
    description = payload,
    type = when (type!!) {
        // type!! throws a NullPointerException when the bean has no type, and chatId, created and
        // updated do the same when they are missing.
        Types.Chats.Type.Direct -> Chat.Type.Direct
        Types.Chats.Type.Group -> Chat.Type.Group
    },
    accessType = when (accessType) {
        Types.Chats.AccessType.PublicRead -> Chat.AccessType.PublicRead
        Types.Chats.AccessType.PublicWrite -> Chat.AccessType.PublicWrite
        Types.Chats.AccessType.Private, null -> Chat.AccessType.Private
    },
    permissions = when (access) {
        Types.Chats.Access.Admin -> Chat.Access.Admin
        Types.Chats.Access.Member -> Chat.Access.Member
        Types.Chats.Access.Reader -> Chat.Access.Reader
        Types.Chats.Access.Banned -> Chat.Access.Banned
        Types.Chats.Access.None, null -> Chat.Access.None
    },
    created = created!!,
    updated = updated!!,
    receivePush = receivePushes ?: true,
    image = when (type) {
        // Direct chats do not read the bean's own image, and a direct chat with no thumbnails gets
        // a null image.
        Types.Chats.Type.Direct -> thumbnails?.firstOrNull()?.image
        Types.Chats.Type.Group -> image?.url
    },
    unread = 0,
    usersCount = usersCount ?: 0,
    recipientId = recipientId
)
