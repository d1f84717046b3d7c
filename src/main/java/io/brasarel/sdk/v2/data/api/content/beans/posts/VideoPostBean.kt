/*
 * Holds one video post parsed from JSON by Gson, which fills each constructor property from the
 * key named in its SerializedName annotation. Every property overrides a member of IPostBean or
 * IMediaVideoPost, so one object satisfies both interfaces.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import io.brasarel.sdk.v2.data.api.content.beans.media.VideoBean

import java.util.Date

/**
 * Several keys differ from the property names: title fills caption, subHeadline fills heading,
 * sourceName fills source, mixSourceName fills storyName and postedTime fills posted. Renaming a
 * property leaves parsing unchanged, but editing an annotation string changes which key is read.
 * Author, headline, source, caption, heading, image and text are nullable.
 */
data class VideoPostBean(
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

        @SerializedName("video")
        override val video: VideoBean,

        @SerializedName("text")
        override val text: String?
) : IPostBean,
        IMediaVideoPost
