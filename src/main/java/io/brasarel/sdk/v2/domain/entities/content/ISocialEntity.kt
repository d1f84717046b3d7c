/*
 * Read-only, all-nullable fields of a quoted social post: person name, handle and image, text,
 * image, source, time, headline.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.media.ImageEntity
import java.util.Date

interface ISocialEntity {
    val quotePersonName: String?
    val quotePersonHandle: String?
    val quoteText: String?
    val quoteImage: ImageEntity?
    val quoteSource: String?
    val quotePersonImage: ImageEntity?
    val quoteCreated: Date?
    val headline: String?
}
