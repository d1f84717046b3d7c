/*
 * Holds one audio post decoded from JSON by Gson. It joins the metadata shared by post beans, from
 * IPostBean, with the audio content fields from IMediaAudioPost. Each SerializedName key, not the
 * property name, ties a property to the wire format.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.AudioBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import java.util.Date

/**
 * Several keys differ from their properties: mixSourceName feeds storyName, postedTime feeds
 * posted, styles feeds style, sourceName feeds source, title feeds caption and subHeadline feeds
 * heading. Gson sets fields by reflection without Kotlin null checks, so a key missing from the
 * JSON can leave a non-null property such as audio holding null.
 */
data class AudioPostBean(
        @SerializedName("id")
        override val id: Long,
        @SerializedName("storyId")
        override val storyId: Long,
        @SerializedName("mixSourceName")
        override val storyName: String,
        @SerializedName("published")
        override val published: Boolean,
        @SerializedName("created")
        override val created: Date,
        @SerializedName("updated")
        override val updated: Date,
        @SerializedName("postedTime")
        override val posted: Date,
        @SerializedName("styles")
        override val style: PostStyleBean,
        @SerializedName("options")
        override val options: PostOptionsBean,
        @SerializedName("reactions")
        override val reactions: ReactionsBean,
        @SerializedName("author")
        override val author: PostAuthorBean?,
        @SerializedName("commentsCount")
        override val commentsCount: Int,
        @SerializedName("headline")
        override val headline: String?,
        @SerializedName("sourceName")
        override val source: String?,
        @SerializedName("title")
        override val caption: String?,
        @SerializedName("subHeadline")
        override val heading: String?,
        @SerializedName("image")
        override val image: ImageBean?,
        @SerializedName("audio")
        override val audio: AudioBean,
        @SerializedName("text")
        override val text: String?
) : IPostBean, IMediaAudioPost
