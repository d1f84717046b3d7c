package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.data.Reactions
import io.brasarel.sdk.model.media.Image
import io.brasarel.sdk.model.media.Video
import java.util.Date

/**
 * A video card; image is the preview shown before playback. Gson maps JSON "id" to cardId and
 * "postedTime" to posted.
 */
data class TVideoItem(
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
    @SerializedName("image") val image: Image?,
    @SerializedName("video") val video: Video,
    @SerializedName("sourceName") override var source: String?,
    @SerializedName("subHeadline") override var subHeadline: String?
) : TItem(), MediaItem
