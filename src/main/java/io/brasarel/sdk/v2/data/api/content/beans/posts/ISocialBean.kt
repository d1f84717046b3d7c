/*
 * Declares the fields of a post built around quoted content: the quote's text, source, quoted
 * person's name, handle and image, a quote image, and when the quote was created.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import java.util.Date

/**
 * Every quote field, quoteCreated included, may be null.
 */
interface ISocialBean {

    /**
     * headline is nullable as well, so an implementation may carry no field values at all.
     */
    val headline: String?
    val quoteSource: String?
    val quotePersonName: String?
    val quotePersonHandle: String?
    val quotePersonImage: ImageBean?
    val quoteText: String?
    val quoteCreated: Date?
    val quoteImage: ImageBean?
}
