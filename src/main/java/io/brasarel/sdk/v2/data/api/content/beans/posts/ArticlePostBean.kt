/*
 * Carries one article post as Gson reads it from JSON, serving both the post and the article
 * contracts. Several keys map to differently named properties: mixSourceName to storyName,
 * postedTime to posted, styles to style and sourceName to source. Nested JSON objects become their
 * own beans for style, options, reactions, author and image.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean

import java.util.Date

/**
 * Only author, headline, abstract and image are declared nullable. The three Date fields rely on
 * the date handling of whichever Gson instance does the parsing. As a data class, its equality
 * compares all eighteen fields.
 */
data class ArticlePostBean(
    @SerializedName("id") override val id: Long,
    @SerializedName("storyId") override val storyId: Long,
    @SerializedName("mixSourceName") override val storyName: String,
    @SerializedName("published") override val published: Boolean,
    @SerializedName("created") override val created: Date,
    @SerializedName("updated") override val updated: Date,
    @SerializedName("postedTime") override val posted: Date,
    @SerializedName("styles") override val style: PostStyleBean,
    @SerializedName("options") override val options: PostOptionsBean,
    @SerializedName("reactions") override val reactions: ReactionsBean,
    @SerializedName("author") override val author: PostAuthorBean?,
    @SerializedName("commentsCount") override val commentsCount: Int,
    @SerializedName("headline") override val headline: String?, // TODO for some, the headline is not filled
    @SerializedName("sourceName") override val source: String,
    @SerializedName("title") override val title: String,
    @SerializedName("abstract") override val abstract: String?, // TODO needs to be tested for null
    @SerializedName("image") override val image: ImageBean?,
    @SerializedName("url") override val url: String
) : IPostBean, IArticleBean
