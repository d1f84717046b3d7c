/*
 * Sealed base for gallery entries. During deserialisation the JSON type property picks the
 * subclass: image, video or audio each map to one subclass, and all share id, title and
 * description.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2.media

import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

@JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(value = ImageGalleryItem::class, name = "image"),
    JsonSubTypes.Type(value = VideoGalleryItem::class, name = "video"),
    JsonSubTypes.Type(value = AudioGalleryItem::class, name = "audio")
)
sealed class GalleryItem {
    abstract val id: Long
    abstract val title: String
    abstract val description: String
}
