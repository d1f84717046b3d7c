/*
 * Describes an image card read from JSON by Gson. It fills every property that TItem requires and
 * adds its own title, text, main image and an optional list of gallery pages. isGallery decides
 * whether the card is shown as a single picture or as a gallery.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.data.Reactions
import java.util.Date

/**
 * The overridden vars satisfy TItem's abstract members. title, text, image and gallery are
 * read-only and belong only to this card type.
 */
data class TImageItem(
    @SerializedName("id") override var cardId: Long,
    @SerializedName("storyId") override var storyId: Long,
    @SerializedName("channelId") override var channelId: Long,
    @SerializedName("userId") override var userId: Long,
    @SerializedName("created") override var created: Date,
    @SerializedName("updated") override var updated: Date,
    @SerializedName("postedTime") override var posted: Date,
    @SerializedName("reactions") override var reactions: Reactions,
    @SerializedName("headline") override var headline: String?,
    @SerializedName("author") override var author: TAuthor?,
    @SerializedName("styles") override var styles: TStyles?,
    @SerializedName("commentsCount") override var commentsCount: Int,
    @SerializedName("options") override var options: ItemOptions,
    @SerializedName("mixSourceName") override var mixName: String?,
    @SerializedName("title") val title: String?,
    @SerializedName("text") val text: String?,
    @SerializedName("image") val image: TMedia,
    @SerializedName("sourceName") override var source: String?,
    @SerializedName("subHeadline") override var subHeadline: String?,
    @SerializedName("gallery") val gallery: List<TPage>?
) : TItem(), MediaItem {

    /**
     * A null gallery, or one with a single page, counts as a plain image. Two or more pages make
     * it a gallery. Because gallery is a val, the null check smart-casts it for the size read.
     */
    fun isGallery(): Boolean = gallery != null && gallery.size > 1
}
