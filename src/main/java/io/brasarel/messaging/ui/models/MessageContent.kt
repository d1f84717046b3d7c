/*
 * Models the kinds of payload a message can carry as a sealed hierarchy, so a `when` over
 * MessageContent must cover every subclass. Kinds with no fields (Text, Audio, Pdf, Loading) are
 * singleton objects, while the others are data classes holding an id and media or link fields.
 */
package io.brasarel.messaging.ui.models

import java.util.Date

sealed class MessageContent {

    object Text : MessageContent()

    data class Article(
        val id: Long,
        val image: Media.Image?,
        val source: String,
        val title: String,
        val description: String?,
        val url: String
    ) : MessageContent()

    data class SocialQuote(
        val id: Long,
        val author: QuoteAuthor,
        val quote: String?,
        val image: Media.Image?,
        val postedAt: Date,
        val url: String
    ) : MessageContent() {

        /**
         * Only SocialQuote uses this, as its author; name and handle are required, and image and
         * source may be null.
         */
        data class QuoteAuthor(
            val image: String?,
            val name: String,
            val handle: String,
            val source: String?
        )
    }

    data class Image(
        val id: Long,
        override val headline: String?,
        override val description: String?,
        override val text: String?,
        val image: Media.Image
    ) : MessageContent(), LongText

    data class Video(
        val id: Long,
        override val headline: String?,
        override val description: String?,
        override val text: String?,
        val video: Media.Video
    ) : MessageContent(), LongText

    object Audio: MessageContent()

    data class Editorial(
        val id: Long,
        override val headline: String?,
        override val description: String?,
        override val text: String?
    ) : MessageContent(), LongText

    object Pdf: MessageContent()

    object Loading: MessageContent()

    /**
     * Image, Video and Editorial implement this, so code can read their optional headline,
     * description and text without knowing the subclass.
     */
    interface LongText {
        val headline: String?
        val description: String?
        val text: String?
    }
}
