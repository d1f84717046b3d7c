/*
 * Turns a chat Message into a one-line preview. Event messages become localized sentences built
 * through formatString with the author name and details. Text and attachment messages become a
 * styled string: the author's name in bold, then a colon, then the content. Because the when is
 * used as a value and has no else branch, every Message subtype must be listed, or this function
 * will not compile.
 */
package io.brasarel.app

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.StyleSpan
import androidx.core.text.HtmlCompat
import io.kit.base.extentions.formatString
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message
import io.brasarel.sdk.v2.types.PostType

/**
 * Event branches return whatever formatString gives. Text and attachment branches return an
 * immutable SpannedString copied from the builder. Callers get a CharSequence either way.
 */
fun Message.shortMessage(ctx: Context): CharSequence = when (val message = this) {
    is Message.CreateMessage -> ctx.formatString(R.string.action_someone_has_created_chat,
        message.author.name, message.chatName)
    is Message.JoinMessage -> ctx.formatString(R.string.action_someone_has_joined_chat,
        message.author.name)
    is Message.LeaveMessage -> ctx.formatString(R.string.action_someone_has_left_chat,
        message.author.name)
    is Message.AddUsersMessage -> ctx.formatString(R.string.action_someone_added_someone,
        message.author.name, message.userNames.joinToString())
    is Message.RemoveUsersMessage -> ctx.formatString(R.string.action_someone_removed,
        message.author.name, message.userNames.joinToString())
    is Message.ChangeChatNameMessage -> ctx.formatString(R.string.action_someone_has_changed_chat_title_to,
        message.author.name, message.name)
    is Message.ChangeChatDescriptionMessage -> ctx.formatString(R.string.action_someone_has_changed_purpose_of_chat,
        message.author.name)
    is Message.ChangeChatAccessTypeMessage -> when (message.accessType) {
      // The access type picks one of three templates, each taking only the author name. This inner
      // when also has no else, so any new access type value needs its own branch.
      Chat.AccessType.Private -> ctx.formatString(R.string.action_someone_changed_chat_to_private,
          message.author.name)
      Chat.AccessType.PublicRead -> ctx.formatString(R.string.action_someone_changed_chat_to_public_read,
          message.author.name)
      Chat.AccessType.PublicWrite -> ctx.formatString(R.string.action_someone_changed_chat_to_public_write,
          message.author.name)
    }
    is Message.PinStoryMessage -> ctx.formatString(R.string.action_someone_has_pinned_mix,
        message.author.name, message.storyTitle)
    is Message.UnPinStoryMessage -> ctx.formatString(R.string.action_someone_has_unpinned_mix,
        message.author.name)
    is Message.PinPostMessage -> when (message.postType) {
      PostType.Article -> ctx.formatString(R.string.action_someone_has_pinned_article_card,
          message.author.name, message.postTitle)
      PostType.Social -> ctx.formatString(R.string.action_someone_has_pinned_social_card,
          message.author.name, message.postTitle)
      PostType.Image -> ctx.formatString(R.string.action_someone_has_pinned_image_card,
          message.author.name, message.postTitle)
      PostType.Video -> ctx.formatString(R.string.action_someone_has_pinned_video_card,
          message.author.name, message.postTitle)
      PostType.Text -> ctx.formatString(R.string.action_someone_has_pinned_text_card,
          message.author.name, message.postTitle)
      PostType.Audio -> ctx.formatString(R.string.action_someone_has_pinned_audio_card,
          message.author.name, message.postTitle)
      PostType.Pdf -> ctx.formatString(R.string.action_someone_has_pinned_pdf_card,
          message.author.name, message.postTitle)
      // A null post type still yields a message, using the generic card template with the post
      // title.
      null -> ctx.formatString(R.string.action_someone_has_pinned_other_card,
          message.author.name, message.postTitle)
    }
    is Message.UnPinPostMessage -> ctx.formatString(R.string.action_someone_has_unpinned_card,
        message.author.name)
    is Message.TextMessage -> SpannedString(SpannableStringBuilder().apply {
      // A new StyleSpan is created on each call, so no span object is shared between separate
      // previews.
      val boldStyle =
        StyleSpan(Typeface.BOLD)

      message.author.name.also {
        // start records the builder length before the name is appended. The builder is empty here,
        // so a five-character name gets bold over indices 0 until 5.
        val start = length
        append(it)
        // With INCLUSIVE_EXCLUSIVE, text inserted at the span's start would turn bold, but text
        // appended after the name, such as the colon, stays plain.
        setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }

      append(": ")

      // Only the message body is parsed as HTML, in compact mode, so its tags become spans; the
      // author name above is appended as raw text.
      append(HtmlCompat.fromHtml(message.text, HtmlCompat.FROM_HTML_MODE_COMPACT))
    })
    is Message.AttachmentMessage -> SpannedString(SpannableStringBuilder().apply {
      val boldStyle =
        StyleSpan(Typeface.BOLD)

      message.author.name.also {
        val start = length
        append(it)
        setSpan(boldStyle, start, length, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
      }

      append(": ")

      // Uses a fixed literal here rather than a string resource, unlike the event branches.
      append("shared attachment")
    })
  } // when
