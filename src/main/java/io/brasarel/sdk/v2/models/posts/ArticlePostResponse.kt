/*
 * Immutable Gson model of an article post that implements both IPost and IArticle. Ids default to
 * -1, dates to ZERO_DATE and reactions to ZERO_REACTION, while author and image default to null.
 * Some fields read JSON keys that differ from their names: postedTime feeds posted and sourceName
 * feeds source.
 */
package io.brasarel.sdk.v2.models.posts

import com.google.gson.annotations.SerializedName

import io.brasarel.sdk.v2.models.IArticle
import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.models.media.Image
import io.brasarel.sdk.v2.network.ZERO_DATE
import io.brasarel.sdk.v2.network.ZERO_REACTION
import io.brasarel.sdk.v2.types.PostType

import java.util.Date

/**
 * Every parameter has a default, so Kotlin also generates a no-arg constructor; Gson can use it,
 * which keeps those defaults for keys missing from the JSON. Reactions is narrowed here to
 * non-null.
 */
data class ArticlePostResponse(
    @SerializedName("id")
    override val id: Long = -1L,
    @SerializedName("storyId")
    override val storyId: Long = -1L,
    @SerializedName("userId")
    override val userId: Long = -1L,
    @SerializedName("channelId")
    override val channelId: Long = -1L,
    @SerializedName("type")
    override val type: PostType = PostType.Article,
    @SerializedName("created")
    override val created: Date = ZERO_DATE,
    @SerializedName("updated")
    override val updated: Date = ZERO_DATE,
    @SerializedName("postedTime")
    override val posted: Date = ZERO_DATE,
    @SerializedName("headline")
    override val headline: String = "",
    @SerializedName("reactions")
    override val reactions: ReactionsResponse = ZERO_REACTION,
    @SerializedName("author")
    override val author: IPostAuthor? = null,
    @SerializedName("title")
    override val title: String = "",
    @SerializedName("abstract")
    override val abstract: String = "",
    @SerializedName("sourceName")
    override val source: String = "",
    @SerializedName("url")
    override val url: String = "",
    @SerializedName("image")
    override val image: Image? = null
) : IPost, IArticle
