package io.brasarel.sdk.data.db.views

import androidx.room.Embedded
import io.brasarel.chat_sdk.db.entity.types.MessageType
import io.brasarel.sdk.data.db.tables.ItemEntity
import io.brasarel.sdk.data.db.tables.MessageEntity
import io.brasarel.sdk.data.mapping.toPost
import io.brasarel.sdk.data.types.ChatAccess
import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message
import java.util.Date

data class FullMessageView(
    val id: Long,
    val chatId: Long,
    val type: MessageType,
    val published: Date,
    val text: String,
    val isRead: Boolean,
    val isSeen: Boolean,
    val self: Boolean,
    val deleted: Boolean,
    @Embedded val author: Member,
    @Embedded val attachment: ItemEntity?,
    @Embedded val chatInfo: MessageEntity.ChatInfo?,
    @Embedded val membersInfo: MessageEntity.MembersInfo?,
    @Embedded val pinnedStory: MessageEntity.PinnedStory?,
    @Embedded val pinnedPost: MessageEntity.PinnedPost?,
    @Embedded val reactions: MessageEntity.Reactions?,
) {
    data class Member(
        val id: Long,
        val name: String,
        val avatar: String?,
    )

    /**
     * The when is exhaustive over MessageType with no else branch, so a new enum constant will not
     * compile until it gets a mapper here.
     */
    fun toMessage(): Message =
        when(type) {
            MessageType.Create -> this.toCreateMessage()
            MessageType.Join -> this.toJoinMessage()
            MessageType.Leave -> this.toLeaveMessage()
            MessageType.AddUsers -> this.toAddUsersMessage()
            MessageType.RemoveUsers -> this.toRemoveUsersMessage()
            MessageType.ChangeChatName -> this.toChangeChatNameMessage()
            MessageType.ChangeChatDescription -> this.toChangeChatDescriptionMessage()
            MessageType.ChangeChatAccessType -> this.toChangeChatAccessTypeMessage()
            MessageType.PinStory -> this.toPinStoryMessage()
            MessageType.PinPost -> this.toPinPostMessage()
            MessageType.UnPinStory -> this.toUnPinStoryMessage()
            MessageType.UnPinPost -> this.toUnPinPostMessage()
            MessageType.Message -> this.toTextMessage()
            MessageType.Attachment -> this.toAttachmentMessage()
        }

    private fun toCreateMessage() =
        Message.CreateMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    private fun toJoinMessage() =
        Message.JoinMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    private fun toLeaveMessage() =
        Message.LeaveMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    /**
     * Ids and names come from separate lists and are passed through as stored, each empty when
     * membersInfo is null.
     */
    private fun toAddUsersMessage() =
        Message.AddUsersMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            membersInfo?.ids.orEmpty(),
            membersInfo?.names.orEmpty()
        )

    private fun toRemoveUsersMessage() =
        Message.RemoveUsersMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            membersInfo?.ids.orEmpty(),
            membersInfo?.names.orEmpty()
        )

    /**
     * The new name is read from the same chatInfo.name column as the chat name, so both fields of
     * this message always carry the same value.
     */
    private fun toChangeChatNameMessage() =
        Message.ChangeChatNameMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            chatInfo?.name ?: ""
        )

    private fun toChangeChatDescriptionMessage() =
        Message.ChangeChatDescriptionMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            chatInfo?.description ?: ""
        )

    /**
     * A null chatInfo or any access type other than the two public ones maps to Private.
     */
    private fun toChangeChatAccessTypeMessage() =
        Message.ChangeChatAccessTypeMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            when (chatInfo?.accessType) {
                ChatAccessType.PublicRead -> Chat.AccessType.PublicRead
                ChatAccessType.PublicWrite -> Chat.AccessType.PublicWrite
                else -> Chat.AccessType.Private
            }
        )

    /**
     * Without a pinnedStory group, the channel and story ids come out as -1 and the texts as empty
     * strings.
     */
    private fun toPinStoryMessage() =
        Message.PinStoryMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            pinnedStory?.channelId ?: -1,
            pinnedStory?.id ?: -1,
            pinnedStory?.title ?: "",
            pinnedStory?.subTitle ?: ""
        )

    /**
     * Only the post type stays null when pinnedPost is absent; the ids fall back to -1 and the
     * title to "".
     */
    private fun toPinPostMessage() =
        Message.PinPostMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            pinnedPost?.channelId ?: -1,
            pinnedPost?.id ?: -1,
            pinnedPost?.title ?: "",
            pinnedPost?.type
        )

    private fun toUnPinStoryMessage() =
        Message.UnPinStoryMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    private fun toUnPinPostMessage() =
        Message.UnPinPostMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self
        )

    /**
     * Missing reaction counts default to 0 per kind, so a message with no reactions row gets all
     * six counts at 0.
     */
    private fun toTextMessage() =
        Message.TextMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            text,
            Message.Reactions(
                reactions?.like ?: 0,
                reactions?.love ?: 0,
                reactions?.haha ?: 0,
                reactions?.wow ?: 0,
                reactions?.sad ?: 0,
                reactions?.angry ?: 0
            )
        )

    /**
     * The attachment stays null when no item is joined; otherwise it is converted with toPost().
     * Reactions default to 0 as for text messages.
     */
    private fun toAttachmentMessage() =
        Message.AttachmentMessage(
            id,
            chatId,
            chatInfo?.name ?: "",
            published,
            toMember(),
            isRead,
            isSeen,
            self,
            text,
            attachment?.toPost(),
            Message.Reactions(
                reactions?.like ?: 0,
                reactions?.love ?: 0,
                reactions?.haha ?: 0,
                reactions?.wow ?: 0,
                reactions?.sad ?: 0,
                reactions?.angry ?: 0
            )
        )

    /**
     * The author row carries only id, name and avatar, so the description is empty, the member is
     * never a chat admin and has no chat access, and a null avatar becomes "".
     */
    private fun toMember() = io.brasarel.sdk.domain.entity.Member(
        id = author.id,
        name = author.name,
        description = "",
        avatar = author.avatar ?: "",
        isChatAdmin = false,
        chatAccess = ChatAccess.None
    )
}
