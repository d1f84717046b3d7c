/*
 * Models chat messages as a closed set of immutable records where every variant carries the same
 * eight header values and adds only its own payload. Twelve variants record chat events such as
 * joins, leaves, member changes, renames and pins, and implement IInfoMessage. TextMessage and
 * AttachmentMessage carry user content plus Reactions counts instead. Because the hierarchy is
 * sealed, a when over a Message can list every subclass without an else branch, and adding a
 * variant makes such exhaustive checks fail to compile until they handle it. Data classes give
 * each variant value equality, hashCode and copy based on their constructor fields.
 */
package io.brasarel.sdk.domain.entity

import io.brasarel.sdk.v2.types.PostType
import java.util.Date

sealed class Message {
    /**
     * Each subclass overrides all eight header values in its constructor, so code holding a plain
     * Message can read them without a cast.
     */
    abstract val id: Long
    abstract val chatId: Long
    abstract val chatName: String
    abstract val created: Date
    abstract val author: Member
    abstract val isRead: Boolean
    abstract val isSeen: Boolean
    abstract val self: Boolean

    /**
     * Header-only variants such as this one, JoinMessage and LeaveMessage are told apart only by
     * their class. The generated equals also checks the type, so a CreateMessage never equals a
     * JoinMessage built from identical values.
     */
    data class CreateMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean
    ): Message(), IInfoMessage

    data class JoinMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean
    ): Message(), IInfoMessage

    data class LeaveMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean
    ): Message(), IInfoMessage

    /**
     * userIds and userNames are two independent lists kept in the order given, and nothing here
     * links an id to a name by position.
     */
    data class AddUsersMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val userIds: List<Long>,
        val userNames: List<String>
    ): Message(), IInfoMessage

    data class RemoveUsersMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val userIds: List<Long>,
        val userNames: List<String>
    ): Message(), IInfoMessage

    /**
     * name is a separate field from the inherited chatName, so the two may hold different values
     * in one message.
     */
    data class ChangeChatNameMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val name: String
    ): Message(), IInfoMessage

    data class ChangeChatDescriptionMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val description: String
    ): Message(), IInfoMessage

    data class ChangeChatAccessTypeMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val accessType: Chat.AccessType
    ): Message(), IInfoMessage

    /**
     * Pin variants identify the pinned item through channelId plus the story or post id, and they
     * carry its title text inside the message itself.
     */
    data class PinStoryMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val channelId: Long,
        val storyId: Long,
        val storyTitle: String,
        val storySubtitle: String
    ): Message(), IInfoMessage

    /**
     * postType is nullable, so anything reading a pin must handle a post pinned without a known
     * type.
     */
    data class PinPostMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val channelId: Long,
        val postId: Long,
        val postTitle: String,
        val postType: PostType?,
    ): Message(), IInfoMessage

    /**
     * Unpin variants carry only the header, so which story or post was unpinned cannot be read
     * from the message.
     */
    data class UnPinStoryMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
    ): Message(), IInfoMessage

    data class UnPinPostMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
    ): Message(), IInfoMessage

    /**
     * Content variants do not implement IInfoMessage, so a check for that interface separates them
     * from the chat-event variants.
     */
    data class TextMessage(
            override val id: Long,
            override val chatId: Long,
            override val chatName: String,
            override val created: Date,
            override val author: Member,
            override val isRead: Boolean,
            override val isSeen: Boolean,
            override val self: Boolean,
            val text: String,
            val reactions: Reactions
    ): Message()

    /**
     * post is nullable, so an attachment message can hold text and reactions with no Post at all.
     */
    data class AttachmentMessage(
        override val id: Long,
        override val chatId: Long,
        override val chatName: String,
        override val created: Date,
        override val author: Member,
        override val isRead: Boolean,
        override val isSeen: Boolean,
        override val self: Boolean,
        val text: String,
        val post: Post?,
        val reactions: Reactions
    ): Message()

    /**
     * Holds six plain counters with no range check. As a data class, two Reactions with equal
     * counts are equal, so comparing two messages also compares their reaction counts.
     */
    data class Reactions(
            val like: Int,
            val love: Int,
            val haha: Int,
            val wow: Int,
            val sad: Int,
            val angry: Int
    )
}
