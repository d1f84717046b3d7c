/*
 * Builds display text for chat messages from database rows. Info messages become localised
 * sentences: the code switches on the message subtype and fills string resources with details from
 * the message's MessageData. asInfoMessage works from a subtype and data pair and takes no sender
 * name, while formatInfoMessage starts its sentences with the sender's name. formatTextMessage
 * parses a message's HTML text into styled text whose links are not underlined. The date helpers
 * turn the stored timetoken into a Date.
 */
@file:JvmName("TMessageUtilKt")

package io.brasarel.chat_ui.util

import android.content.Context
import android.text.Html
import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan

import io.kit.base.extentions.formatString
import io.brasarel.chat_ui.R
import io.brasarel.sdk.messaging.db.support.MessageData
import io.brasarel.sdk.messaging.db.tables.TableMessage
import io.brasarel.sdk.messaging.db.views.ViewFullMessage
import io.brasarel.sdk.types.DB

import java.util.Date

/**
 * timetoken is divided by 10000 to give the milliseconds that Date expects, so it is stored in
 * units of 1/10000 ms. For example, 17000000000000000 becomes 1700000000000 ms.
 */
internal fun TableMessage.date() = Date(timetoken / 10000)

/**
 * Reads the subtype from first and its details from second. The when has no else branch, so every
 * subtype needs its own case here. Each !! read below requires that field to be set for its
 * subtype, or a NullPointerException is thrown.
 */
fun Pair<DB.DBMessageSubType, MessageData>.asInfoMessage(context: Context): String {
    return when (first) {
        DB.DBMessageSubType.Create -> {
            val someone = ""

            // Both placeholders are filled with blank strings, and trim() drops any whitespace
            // they leave at the ends of the sentence.
            context.formatString(
                R.string.action_someone_has_created_chat,
                someone,
                ""
            ).trim()
        }
        DB.DBMessageSubType.Join -> context.formatString(R.string.notification_self_join)
        DB.DBMessageSubType.Leave -> context.formatString(R.string.notification_self_leave)
        DB.DBMessageSubType.Add -> {
            // Exactly one user is named directly. Any other count, including 0 for an empty list,
            // uses the plural text with the count, so three users give "3".
            when (second.addedUsers!!.size == 1) {
                true -> context.formatString(
                    R.string.notification_one_user_invited,
                    second.addedUsers!!.first()
                )
                false -> context.formatString(
                    R.string.notification_multiple_users_invited,
                    second.addedUsers!!.size.toString()
                )
            }
        }
        DB.DBMessageSubType.Remove -> {
            // Follows the same rule as Add: one removed user is named, otherwise the count is
            // shown.
            when (second.removedUsers!!.size == 1) {
                true -> context.formatString(
                    R.string.notification_one_user_removed,
                    second.removedUsers!!.first()
                )
                false -> context.formatString(
                    R.string.notification_multiple_users_removed,
                    second.removedUsers!!.size.toString()
                )
            }
        }
        DB.DBMessageSubType.UserAccess -> ""
        DB.DBMessageSubType.ChangePayload -> context.formatString(R.string.notification_change_purpose_of_chat)
        // This is fixed English text rather than a string resource, so it is not translated.
        DB.DBMessageSubType.ChangeLevelType -> "has upgraded chat to organisation level"
        DB.DBMessageSubType.ChangeAccessType -> {
            // chatAccessType must be set for this subtype. Each access type maps to its own
            // resource.
            when (second.chatAccessType!!) {
                DB.ChatAccessType.Private -> context.formatString(R.string.notification_change_chat_to_private)
                DB.ChatAccessType.PublicWrite -> context.formatString(R.string.notification_change_chat_to_public)
                DB.ChatAccessType.PublicRead -> context.formatString(R.string.notification_change_chat_to_read_only)
            }
        }
        DB.DBMessageSubType.ChangeName -> {
            context.formatString(R.string.notification_change_name_of_chat, second.chatName ?: "")
        }
        DB.DBMessageSubType.PinContent -> {
            // Only Story uses the mix text; every other pinned type uses the card text. The title
            // must be non-null.
            when (second.chatPinnedContentType!!) {
                DB.PinnedType.Story -> context.formatString(
                    R.string.notification_pin_mix_to_chat,
                    second.chatPinnedContentTitle!!
                )
                else -> context.formatString(
                    R.string.notification_pin_card_to_chat,
                    second.chatPinnedContentTitle!!
                )
            }
        }
        DB.DBMessageSubType.UnPinContent -> {
            when (second.chatPinnedContentType!!) {
                DB.PinnedType.Story -> context.formatString(
                    R.string.notification_unpin_mix_from_chat,
                    second.chatPinnedContentTitle!!
                )
                else -> context.formatString(
                    R.string.notification_unpin_card_from_chat,
                    second.chatPinnedContentTitle!!
                )
            }
        }
        DB.DBMessageSubType.Post -> "SHARED POST"
        DB.DBMessageSubType.None -> ""
    }
}

/**
 * Uses the same timetoken-to-milliseconds conversion as TableMessage.date().
 */
fun ViewFullMessage.date(): Date = Date(timetoken / 10000)

/**
 * Returns a SpannableString so that its link spans can be swapped in place below.
 */
fun ViewFullMessage.formatTextMessage(): CharSequence {
    // The HTML parser treats raw newlines as whitespace, so they are turned into <br> tags to keep
    // line breaks. For example, "a\nb" renders as two lines.
    val content = Html.fromHtml(text?.replace("\n", "<br>"))
    val spanText = SpannableString(content)

    // Replace each link span with one that draws without an underline
    for (span in spanText.getSpans(0, spanText.length, URLSpan::class.java)) {
        // Start and end are read before removeSpan, because a span that has been removed reports
        // -1 for both.
        val start = spanText.getSpanStart(span)
        val end = spanText.getSpanEnd(span)

        spanText.removeSpan(span)
        // The replacement keeps the original URL, so a tap still opens the same link.
        spanText.setSpan(object : URLSpan(span.url) {
            override fun updateDrawState(drawingPaint: TextPaint) {
                // super applies the normal link styling, and only the underline is turned off
                // after it.
                super.updateDrawState(drawingPaint)
                drawingPaint.isUnderlineText = false
            }
        }, start, end, 0)
    }

    return spanText
}

/**
 * Works like asInfoMessage, but reads this message's own subType and data and puts the sender's
 * name, passed through colorise(), into each sentence.
 */
fun ViewFullMessage.formatInfoMessage(context: Context): String {
    val name = name.colorise()

    return when (subType) {
        DB.DBMessageSubType.Create -> context.formatString(
            R.string.action_someone_has_created_chat,
            name,
            data.chatName ?: ""
        ).trim()
        DB.DBMessageSubType.Join -> context.formatString(
            R.string.action_someone_has_joined_chat,
            name
        )
        DB.DBMessageSubType.Leave -> context.formatString(
            R.string.action_someone_has_left_chat,
            name
        )
        DB.DBMessageSubType.Add -> {
            // A single added user is named alone. Otherwise all names are joined with the default
            // ", " separator, so ["a", "b"] gives "a, b". Both cases use the same resource, and an
            // empty list inserts an empty name list.
            when (data.addedUsers!!.size == 1) {
                true -> context.formatString(
                    R.string.action_someone_added_someone,
                    name,
                    data.addedUsers!!.first().colorise()
                )
                false -> context.formatString(
                    R.string.action_someone_added_someone,
                    name,
                    data.addedUsers?.joinToString { it.colorise() } ?: ""
                )
            }
        }
        DB.DBMessageSubType.Remove -> {
            // Removed users follow the same pattern as added users.
            when (data.removedUsers!!.size == 1) {
                true -> context.formatString(
                    R.string.action_someone_removed,
                    name,
                    data.removedUsers!!.first().colorise()
                )
                false -> context.formatString(
                    R.string.action_someone_removed,
                    name,
                    data.removedUsers?.joinToString { it.colorise() } ?: ""
                )
            }
        }
        DB.DBMessageSubType.UserAccess -> ""
        DB.DBMessageSubType.ChangePayload -> context.formatString(
            R.string.action_someone_has_changed_purpose_of_chat,
            name
        )
        DB.DBMessageSubType.ChangeLevelType -> "has upgraded chat to organisation level"
        DB.DBMessageSubType.ChangeAccessType -> {
            // chatAccessType must be set for this subtype, and each access type has its own
            // resource.
            when (data.chatAccessType!!) {
                DB.ChatAccessType.Private -> context.formatString(
                    R.string.action_someone_changed_chat_to_private,
                    name
                )
                DB.ChatAccessType.PublicWrite -> context.formatString(
                    R.string.action_someone_changed_chat_to_public_write,
                    name
                )
                DB.ChatAccessType.PublicRead -> context.formatString(
                    R.string.action_someone_changed_chat_to_public_read,
                    name
                )
            }
        }
        DB.DBMessageSubType.ChangeName -> {
            context.formatString(
                R.string.action_someone_has_changed_chat_title_to,
                name,
                data.chatName ?: ""
            )
        }
        DB.DBMessageSubType.PinContent -> {
            // There is no else branch, so every PinnedType value needs its own resource here,
            // unlike asInfoMessage, which only tells Story apart. The title must be non-null.
            when (data.chatPinnedContentType!!) {
                DB.PinnedType.Story -> context.formatString(
                    R.string.action_someone_has_pinned_mix,
                    name,
                    data.chatPinnedContentTitle!!
                )
                DB.PinnedType.Image -> context.formatString(
                    R.string.action_someone_has_pinned_image_card,
                    name,
                    data.chatPinnedContentTitle!!
                )
                DB.PinnedType.Video -> context.formatString(
                    R.string.action_someone_has_pinned_video_card,
                    name,
                    data.chatPinnedContentTitle!!
                )
                DB.PinnedType.Quote -> context.formatString(
                    R.string.action_someone_has_pinned_social_card,
                    name,
                    data.chatPinnedContentTitle!!
                )
                DB.PinnedType.Article -> context.formatString(
                    R.string.action_someone_has_pinned_article_card,
                    name,
                    data.chatPinnedContentTitle!!
                )
                DB.PinnedType.Editorial -> context.formatString(
                    R.string.action_someone_has_pinned_text_card,
                    name,
                    data.chatPinnedContentTitle!!
                )
            }
        }
        // Only the sender is named; the pinned content type and title are not read.
        DB.DBMessageSubType.UnPinContent -> {
            context.formatString(R.string.action_someone_has_unpinned_card, name)
        }
        DB.DBMessageSubType.Post -> "SHARED POST"
        DB.DBMessageSubType.None -> ""
    }
}

/**
 * Returns the string unchanged, so names are inserted as plain text.
 */
private fun String.colorise(): String = this
