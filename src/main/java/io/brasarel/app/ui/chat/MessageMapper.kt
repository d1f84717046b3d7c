/*
 * Converts SDK chat Message entities into the messaging UI's Item models for display. Chat events
 * such as joins, renames and pins become Item.Info, with text built by shortMessage from the
 * context. Text and attachment messages become Item.Message, with author and reaction fields
 * passed across one by one. Any other subtype becomes Item.Debug. For attachments, the content is
 * chosen by the attached post's type, and MessageContent.Loading is used when the media it needs
 * is absent.
 */
package io.brasarel.app.ui.chat

import android.content.Context
import io.brasarel.app.shortMessage
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.Media
import io.brasarel.messaging.ui.models.MessageAuthor
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.messaging.ui.models.MessageReactions
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.domain.entity.Message.AddUsersMessage
import io.brasarel.sdk.domain.entity.Message.AttachmentMessage
import io.brasarel.sdk.domain.entity.Message.ChangeChatAccessTypeMessage
import io.brasarel.sdk.domain.entity.Message.ChangeChatDescriptionMessage
import io.brasarel.sdk.domain.entity.Message.ChangeChatNameMessage
import io.brasarel.sdk.domain.entity.Message.CreateMessage
import io.brasarel.sdk.domain.entity.Message.JoinMessage
import io.brasarel.sdk.domain.entity.Message.LeaveMessage
import io.brasarel.sdk.domain.entity.Message.PinPostMessage
import io.brasarel.sdk.domain.entity.Message.PinStoryMessage
import io.brasarel.sdk.domain.entity.Message.RemoveUsersMessage
import io.brasarel.sdk.domain.entity.Message.TextMessage
import io.brasarel.sdk.domain.entity.Message.UnPinPostMessage
import io.brasarel.sdk.domain.entity.Message.UnPinStoryMessage
import io.brasarel.sdk.domain.entity.Post

/**
 * Holds no state, so each result depends only on the message and context passed to map.
 */
object MessageMapper {
    /**
     * Branches are checked in order and exactly one applies per message. Info items keep only id,
     * text and creation date, with no author or reactions. Because of the else branch, a Message
     * subtype not listed here still compiles and silently maps to Item.Debug, so a new subtype
     * must get its own branch to render as a normal item.
     */
    fun map(context: Context, message: Message): Item = when (message) {
        is CreateMessage,
        is JoinMessage,
        is LeaveMessage,
        is AddUsersMessage,
        is RemoveUsersMessage,
        is ChangeChatNameMessage,
        is ChangeChatDescriptionMessage,
        is ChangeChatAccessTypeMessage,
        is PinStoryMessage,
        is PinPostMessage,
        is UnPinStoryMessage,
        is UnPinPostMessage -> Item.Info(
            id = message.id,
            text = message.shortMessage(context),
            date = message.created
        )
        is TextMessage -> Item.Message(
            id = message.id,
            self = message.self,
            isSeen = message.isSeen,
            createdAt = message.created,
            createdBy = message.author.run {
                // run scopes the bare id, name and avatar to message.author, producing the UI
                // author without touching the SDK object.
                MessageAuthor(
                    id = id,
                    name = name,
                    avatar = avatar
                )
            },
            reactions = message.reactions.run {
                // The six reaction counts are passed one to one. Any extra reaction field would
                // need adding here and in the attachment branch.
                MessageReactions(
                    like = like,
                    love = love,
                    haha = haha,
                    wow = wow,
                    sad = sad,
                    angry = angry
                )
            },
            message = message.text,
            content = MessageContent.Text
        )
        is AttachmentMessage -> Item.Message(
            id = message.id,
            self = message.self,
            isSeen = message.isSeen,
            createdAt = message.created,
            createdBy = message.author.run {
                // Same author mapping as the text branch; keep the two in step when either
                // changes.
                MessageAuthor(
                    id = id,
                    name = name,
                    avatar = avatar
                )
            },
            reactions = message.reactions.run {
                // Same reaction mapping as the text branch. The attachment's own text is still
                // passed as message, alongside the post-derived content.
                MessageReactions(
                    like = like,
                    love = love,
                    haha = haha,
                    wow = wow,
                    sad = sad,
                    angry = angry
                )
            },
            message = message.text,
            content = when (val post = message.post) {
                is Post.Article -> MessageContent.Article(
                    id = post.id,
                    image = post.image?.run {
                        // A missing article image stays null rather than turning the whole content
                        // into Loading. A null source is replaced by a default, so an article post
                        // always yields MessageContent.Article.
                        Media.Image(
                            width = width,
                            height = height,
                            url = url
                        )
                    },
                    source = post.source ?: "",
                    title = post.title,
                    description = post.abstract,
                    url = post.url
                )
                is Post.Gallery -> (
                    post.gallery.firstOrNull()?.let {
                        // Only the first gallery entry is shown, and its description becomes the
                        // image caption. An empty gallery reaches the elvis and yields Loading. In
                        // the Video branch, a null video also yields Loading. Its preview comes
                        // from post.preview if present; otherwise it falls back to the thumb URL,
                        // sized with the video's own width and height, or to null. For example, a
                        // 1280×720 video with no preview but a thumb gets a 1280×720 preview
                        // image.
                        MessageContent.Image(
                            id = post.id,
                            headline = post.headline,
                            description = post.abstract,
                            text = post.text,
                            image = Media.Image(
                                width = it.image.width,
                                height = it.image.height,
                                url = it.image.url,
                                caption = it.description
                            )
                        )
                    }
                ) ?: MessageContent.Loading
                is Post.Video -> (
                    post.video?.let { vid ->
                        MessageContent.Video(
                            id = post.id,
                            headline = post.headline,
                            description = post.abstract,
                            text = post.text,
                            video = Media.Video(
                                width = vid.width,
                                height = vid.height,
                                url = vid.url,
                                thumb = vid.thumb,
                                preview = post.preview?.let { img ->
                                    Media.Image(
                                        width = img.width,
                                        height = img.height,
                                        url = img.url,
                                        caption = post.caption
                                    )
                                } ?: vid.thumb?.let { url ->
                                    Media.Image(
                                        width = vid.width,
                                        height = vid.height,
                                        url = url,
                                        caption = post.caption
                                    )
                                }
                            )
                        )
                    }
                ) ?: MessageContent.Loading
                is Post.Text -> MessageContent.Editorial(
                    id = post.id,
                    headline = post.headline,
                    description = post.abstract,
                    text = post.text
                )
                is Post.Pdf -> MessageContent.Pdf
                is Post.Audio -> MessageContent.Audio
                is Post.Social -> MessageContent.SocialQuote(
                    id = post.id,
                    author = MessageContent.SocialQuote.QuoteAuthor(
                        image = post.quoteAuthorImage,
                        name = post.quoteAuthorName,
                        handle = post.quoteAuthorHandle,
                        source = post.source
                    ),
                    quote = post.text,
                    image = post.image?.run {
                        // Social quotes show quotePosted when set and fall back to the post's
                        // createdAt. As with articles, a missing image stays null. Pdf and Audio
                        // map to bare markers that carry no post data. Post.Thread and a missing
                        // post both fall through to Loading.
                        Media.Image(
                            width = width,
                            height = height,
                            url = url
                        )
                    },
                    postedAt = post.quotePosted ?: post.createdAt,
                    url = post.url
                )
                is Post.Thread,
                null -> MessageContent.Loading
            }
        )
        else -> Item.Debug(message)
    }
}
