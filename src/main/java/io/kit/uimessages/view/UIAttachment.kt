/*
 * Holds the data for one attachment: chat, attachment and message ids, text fields, created and
 * posted dates, an optional URL, optional media and author, and a kind.
 */
package io.kit.uimessages.view

import java.util.Date

class UIAttachment(
    private val chatId: Long,
    private val attachmentId: Long,
    private val messageId: Long,
    private val title: String,
    private val text: String,
    private val source: String,
    private val headline: String,
    private val created: Date,
    private val posted: Date,
    private val url: String?,
    private val media: UIMedia?,
    private val author: UIAuthor?,
    private val type: Type
) {
    enum class Type { Article, Quote, Video, Image, Text, Story }
    /**
     * This nested class is separate from the top-level UIAuthor; inside UIAttachment, the name
     * UIAuthor refers to this one.
     */
    class UIAuthor(
        private val name: String,
        private val nickName: String,
        private val image: String,
        private val source: String,
    )
    class UIMedia(
        private val mediaId: Long,
        private val src: String,
        private val thumbnail: String,
        private val width: Int,
        private val height: Int,
        private val copyright: String,
        private val type: Type
    ) {
        /**
         * This enum is separate from UIAttachment.Type, even though both have an Image constant.
         */
        enum class Type { Image, Video }
    }
}
