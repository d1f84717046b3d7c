/*
 * Push payload for a chat system event such as a rename, pin, join or admin change, where Type
 * selects which Data fields apply. Every Data field is nullable so that one shape covers all the
 * events, and the nested story, item and unpinned records describe pinned content.
 */
package io.brasarel.sdk.push.massages.chat

import io.brasarel.sdk.types.DB
import io.brasarel.sdk.types.Posts

class ChatTextInfoMessage(
        val type: Type,
        val data: Data,
        authorId: Long,
        authorName: String,
        chatId: Long,
        channelId: Long?,
        chatName: String,
        chatType: DB.ChatType,
        timestamp: Long
) : ChatPushMessage(authorId, authorName, chatId, channelId, chatName, chatType, timestamp) {
    enum class Type {
        PayloadChange,
        NameChange,
        AccessTypeChanged,
        StoryPinned,
        ItemPinned,
        StoryUnpinned,
        ItemUnpinned,
        UserJoin,
        UserLeave,
        AdminAdd,
        AdminRemove,
        /**
         * Catch-all value for events outside the listed kinds.
         */
        Unknown
    }

    class Data(
        val payload: String?,
        val accessType: DB.ChatAccessType?,
        val story: StoryData?,
        val item: ItemData?,
        val oldPinned: UnpinnedData?,
        val userNames: List<String>?,
        val users: List<String>?,
        val self: Boolean = false
    )

    class StoryData(val id: Long, val title: String)
    class ItemData(val id: Long, val type: Posts.Type, val title: String)
    /**
     * Unlike ItemData, the post type here may be null.
     */
    class UnpinnedData(val id: Long, val type: Posts.Type?, val title: String)
}
