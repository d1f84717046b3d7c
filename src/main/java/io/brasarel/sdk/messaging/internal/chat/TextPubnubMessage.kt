/*
 * Chat text message that splits its mentions into two groups: chat members, given only as ids, and
 * non-members, given as userId and username pairs.
 */
package io.brasarel.sdk.messaging.internal.chat

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.types.DB

/**
 * The JSON keys differ from the property names: mentions fills chatUserMentions, and
 * nonMemberMentions fills nonChatUserMentions.
 */
class TextPubnubMessage(
    messageId: Long,
    chatId: Long,
    authorId: Long,
    authorName: String,
    type: DB.ChatType,
    timestamp: Long,
    @SerializedName("text")
    val text: String,
    @SerializedName("mentions")
    val chatUserMentions: List<Long>,
    @SerializedName("nonMemberMentions")
    val nonChatUserMentions: List<NonMemberMention>
) : ChatPubnubMessage(
    messageId,
    chatId, authorId, authorName, type, timestamp

) {
    /**
     * userName is read from the all-lowercase username key.
     */
    class NonMemberMention(
        @SerializedName("userId")
        val userId: Long,
        @SerializedName("username")
        val userName: String
    )
}
