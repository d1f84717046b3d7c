package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import java.util.Date

/**
 * Represents the social mix posts content model.
 */
data class SocialPostBean(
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
    @SerializedName("quotePerson")
    override val quotePersonName: String?,
    @SerializedName("quotePersonHandle")
    override val quotePersonHandle: String?,
    @SerializedName("quoteSource")
    override val quoteSource: String?,
    @SerializedName("quotePersonImage")
    override val quotePersonImage: ImageBean?,
    @SerializedName("quote")
    override val quoteText: String?,
    @SerializedName("image")
    override val quoteImage: ImageBean?,
    @SerializedName("quoteCreated")
    override val quoteCreated: Date?,
    ) : IPostBean, ISocialBean
