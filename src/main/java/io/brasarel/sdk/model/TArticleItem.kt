/*
 * Describes one article entry in a feed as a Gson-mapped value: it overrides the shared card
 * fields declared by TItem and fills them from JSON keys, while the extra constructor properties
 * hold the article's link, title, abstract, source name and optional image.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.data.Reactions
import java.util.Date

data class TArticleItem(@SerializedName("id") override var cardId: Long,
                        @SerializedName("storyId") override var storyId: Long,
                        @SerializedName("channelId") override var channelId: Long,
                        @SerializedName("userId") override var userId: Long,
                        @SerializedName("created") override var created: Date,
                        @SerializedName("updated") override var updated: Date,
                        @SerializedName("postedTime") override var posted: Date,
                        @SerializedName("reactions") override var reactions: Reactions,
                        @SerializedName("headline") override var headline: String?,
                        @SerializedName("author") override var author : TAuthor?,
                        @SerializedName("styles") override var styles: TStyles?,
                        @SerializedName("commentsCount") override var commentsCount: Int,
                        @SerializedName("options") override var options: ItemOptions,
                        @SerializedName("mixSourceName") override var mixName: String?,

                        @field:SerializedName("url") val url: String,
                        @field:SerializedName("title") val title: String,
                        @field:SerializedName("abstract") val abstract: String?,
                        @field:SerializedName("sourceName") val source: String,
                        @field:SerializedName("image") val image: TMedia?) : TItem()
