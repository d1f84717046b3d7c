/*
 * Converts SDK database rows into the UI kit's message, author and attachment models. Attachments
 * choose their displayed title, media and quote author by attachment type. Messages are mapped by
 * message type, and Info messages carry their subtype and data as a pair. The ViewFullMessage
 * variant also formats Info text with the SDK's context and turns null text into an empty string.
 */
package io.brasarel.chat_ui.mappers

import io.kit.uimessages.view.UIAttachment
import io.kit.uimessages.view.UIAuthor
import io.kit.uimessages.view.UIMessage
import io.brasarel.chat_ui.util.date
import io.brasarel.chat_ui.util.formatInfoMessage
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.messaging.db.tables.TableAttachment
import io.brasarel.sdk.messaging.db.tables.TableMessage
import io.brasarel.sdk.messaging.db.views.Member
import io.brasarel.sdk.messaging.db.views.ViewFullMessage
import io.brasarel.sdk.types.DB

fun TableAttachment.toUiAttachment() = UIAttachment(
    chatId, id, messageId, when (type) {
        DB.AttachmentType.Social -> quote?.quote ?: ""
        DB.AttachmentType.Text -> headline
        else -> title
    }, text, source ?: "", headline,
    created, postedTime, url,
    when (type) {
        // Text and Story carry no media; the other types wrap their image or video, or give null
        // when it is absent.
        DB.AttachmentType.Text, DB.AttachmentType.Story -> null
        DB.AttachmentType.Article, DB.AttachmentType.Social, DB.AttachmentType.Image ->
            image?.let {
                UIAttachment.UIMedia(
                    it.id, it.url ?: "", it.thumb, it.with, it.height,
                    it.rightholder ?: "", UIAttachment.UIMedia.Type.Image
                )
            }
        DB.AttachmentType.Video -> video?.let {
            UIAttachment.UIMedia(
                it.id, it.url ?: "", it.thumb, it.with, it.height,
                it.rightholder ?: "", UIAttachment.UIMedia.Type.Video
            )
        }
    },
    when (type) {
        // Only Social attachments get an author, built from the quote fields and the avatar
        // thumbnail, with empty strings for missing values.
        DB.AttachmentType.Social ->
            UIAttachment.UIAuthor(
                quote?.person ?: "", quote?.handle ?: "",
                avatar?.thumb ?: "", quote?.source ?: ""
            )
        else -> null
    },
    when (type) {
        DB.AttachmentType.Article -> UIAttachment.Type.Article
        DB.AttachmentType.Social -> UIAttachment.Type.Quote
        DB.AttachmentType.Image -> UIAttachment.Type.Image
        DB.AttachmentType.Video -> UIAttachment.Type.Video
        DB.AttachmentType.Text -> UIAttachment.Type.Text
        DB.AttachmentType.Story -> UIAttachment.Type.Story
    }
)

fun Member.toUiAuthor() = UIAuthor(id, name, avatar ?: "")

fun TableMessage.toUiMessage() = when (type) {
    // Info rows from the table get empty text here; only the ViewFullMessage mapping formats them.
    DB.DBMessageType.Info -> UIMessage(
        messageId, authorId, "", date(), UIMessage.Type.Info,
        subType to data
    )
    DB.DBMessageType.Text -> UIMessage(
        messageId, authorId, text, date(), UIMessage.Type.Text
    )
    DB.DBMessageType.Post -> UIMessage(
        messageId, authorId, text, date(), UIMessage.Type.Attachment
    )
}

fun ViewFullMessage.toUiMessage() = when (type) {
    DB.DBMessageType.Info -> UIMessage(
        messageId, authorId, formatInfoMessage(Brasarel.context), date(),
        UIMessage.Type.Info, subType to data
    )
    DB.DBMessageType.Text -> UIMessage(
        messageId, authorId, text ?: "", date(), UIMessage.Type.Text
    )
    DB.DBMessageType.Post -> UIMessage(
        messageId, authorId, text ?: "", date(), UIMessage.Type.Attachment
    )
}
