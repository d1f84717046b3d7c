/*
 * Wraps SDK messages in a sealed hierarchy of chat list cells, each passing an id, an optional
 * author id and a date up to MessageCell, plus a display State of its own. Info cells cover system
 * events, Text and Attachment cells carry user content, and Attachment subtypes pair an attachment
 * message with one kind of post. DateSeparator and Debug are rows with no author. The self
 * extension reads the wrapped message's self flag for Text and Attachment cells and returns false
 * for all others.
 */
package io.brasarel.app.ui.chat.models

import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Post
import java.util.Date

/**
 * The else branch catches Info, DateSeparator and Debug; a new Attachment subtype not listed here
 * would also fall into else and yield false.
 */
val MessageCell.self: Boolean
    get() = when (this) {
        is MessageCell.Text -> item.self
        is MessageCell.Attachment.Loading -> item.self
        is MessageCell.Attachment.Text -> item.self
        is MessageCell.Attachment.Audio -> item.self
        is MessageCell.Attachment.Video -> item.self
        is MessageCell.Attachment.Gallery -> item.self
        is MessageCell.Attachment.Article -> item.self
        is MessageCell.Attachment.Social -> item.self

        else -> false
    }

/**
 * id, authorId and date are set once by each subclass's constructor call; no subclass shown
 * overrides date.
 */
sealed class MessageCell(
    val id: Long,
    val authorId: Long?,
    open val date: Date
){
    /**
     * Each subclass declares state with a default of a fresh State(), so two cells share a State
     * instance only when one is passed in explicitly.
     */
    abstract val state: State

    /**
     * Each Info subtype wraps exactly one system message type and takes its id, author id and
     * created date from that message.
     */
    sealed class Info(
        id: Long,
        authorId: Long?,
        date: Date
    ) : MessageCell(id, authorId, date) {
        data class Create(
            val item: Message.CreateMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class Join(
            val item: Message.JoinMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class Leave(
            val item: Message.LeaveMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class AddUsers(
            val item: Message.AddUsersMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class RemoveUsers(
            val item: Message.RemoveUsersMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class ChangeChatName(
            val item: Message.ChangeChatNameMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class ChangeChatDescription(
            val item: Message.ChangeChatDescriptionMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class ChangeChatAccess(
            val item: Message.ChangeChatAccessTypeMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class PinStory(
            val item: Message.PinStoryMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class PinPost(
            val item: Message.PinPostMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class UnPinStory(
            val item: Message.UnPinStoryMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)

        data class UnPinPost(
            val item: Message.UnPinPostMessage,
            override val state: State = State()
        ) : Info(item.id, item.author.id, item.created)
    }

    data class Text(
        val item: Message.TextMessage,
        override val state: State = State()
    ) : MessageCell(item.id, item.author.id, item.created)

    /**
     * All Attachment subtypes wrap Message.AttachmentMessage; they differ only in the Post subtype
     * paired with it.
     */
    sealed class Attachment(
        id: Long,
        authorId: Long?,
        date: Date
    ) : MessageCell(id, authorId, date) {
        data class Article(
            val item: Message.AttachmentMessage,
            val post: Post.Article,
            override val state: State = State()
        ) : Attachment(item.id, item.author.id, item.created)

        data class Social(
            val item: Message.AttachmentMessage,
            val post: Post.Social,
            override val state: State = State()
        ) : Attachment(item.id, item.author.id, item.created)

        data class Gallery(
            val item: Message.AttachmentMessage,
            val post: Post.Gallery,
            override val state: State = State()
        ) : Attachment(item.id, item.author.id, item.created)

        data class Video(
            val item: Message.AttachmentMessage,
            val post: Post.Video,
            override val state: State = State()
        ) : Attachment(item.id, item.author.id, item.created)

        data class Audio(
            val item: Message.AttachmentMessage,
            val post: Post.Audio,
            override val state: State = State()
        ) : Attachment(item.id, item.author.id, item.created)

        data class Text(
            val item: Message.AttachmentMessage,
            val post: Post.Text,
            override val state: State = State()
        ) : Attachment(item.id, item.author.id, item.created)

        /**
         * Loading pairs the attachment message with no post at all, unlike its siblings.
         */
        data class Loading(
            val item: Message.AttachmentMessage,
            override val state: State = State()
        ) : Attachment(item.id, item.author.id, item.created)
    }

    /**
     * The id is the timestamp in milliseconds, so a Date at 86400000 ms gets id 86400000 and two
     * separators for the same instant share an id.
     */
    data class DateSeparator(
        val timestamp: Date,
        override val state: State = State()
    ) : MessageCell(timestamp.time, null, timestamp)

    /**
     * Debug rows always get id 0 and a date taken when the cell is constructed, not from the
     * wrapped item.
     */
    data class Debug(
        val item: Any,
        override val state: State = State()
    ) : MessageCell(0, null, Date())

    /**
     * These are vars inside a data class, so changing showTime or showUser after construction
     * changes the owning cell's equals and hashCode.
     */
    data class State(
        var showTime: Boolean = false,
        var showUser: Boolean = true
    )
}
