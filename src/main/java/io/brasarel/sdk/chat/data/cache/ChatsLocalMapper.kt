/*
 * Converts a domain Chat into the ChatEntity row that ChatsLocal stores, translating each nested
 * domain enum value by value.
 */
package io.brasarel.sdk.chat.data.cache

import io.brasarel.sdk.data.db.tables.ChatEntity
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatType
import io.brasarel.sdk.domain.entity.Chat

/**
 * Arguments are positional, so their order must match the ChatEntity constructor.
 */
fun Chat.asTable(): ChatEntity = ChatEntity(id,
    channelId,
    name,
    description,
    type.asTable(),
    accessType.asTable(),
    permissions.asTable(),
    created,
    updated,
    receivePush,
    image,
    usersCount,
    recipientId)

/**
 * Each when below is exhaustive, so a new domain enum value fails to compile until it is mapped.
 */
private fun Chat.Type.asTable() = when (this) {
    Chat.Type.Direct -> ChatType.Direct
    Chat.Type.Group -> ChatType.Group
}

private fun Chat.AccessType.asTable() = when (this) {
    Chat.AccessType.Private -> ChatAccessType.Private
    Chat.AccessType.PublicRead -> ChatAccessType.PublicRead
    Chat.AccessType.PublicWrite -> ChatAccessType.PublicWrite
}

private fun Chat.Access.asTable() = when (this) {
    Chat.Access.Admin -> ChatAccess.Admin
    Chat.Access.Member -> ChatAccess.Member
    Chat.Access.Reader -> ChatAccess.Reader
    Chat.Access.Banned -> ChatAccess.Banned
    Chat.Access.None -> ChatAccess.None
}
