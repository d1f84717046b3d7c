package io.brasarel.sdk.v2.data.api.content.beans.posts

import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import java.util.Date

/**
 * quoteCreated is non-null while every other quote field may be null, so implementers must always
 * provide a date.
 */
interface ISocialBean {

    val headline: String?
    val quoteSource: String?
    val quotePersonName: String?
    val quotePersonHandle: String?
    val quotePersonImage: ImageBean?
    val quoteText: String?
    val quoteCreated: Date
    val quoteImage: ImageBean?
}
