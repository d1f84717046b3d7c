/*
 * Holds one image post as read from JSON by Gson, each property bound to its JSON key by
 * @SerializedName and overriding a member of IPostBean and IMediaImagePost. Several keys differ
 * from the property names: "mixSourceName" fills storyName, "postedTime" fills posted, "styles"
 * fills style, "title" fills caption and "subHeadline" fills heading.
 */
package io.brasarel.sdk.v2.data.api.content.beans.posts

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.v2.data.api.content.beans.ReactionsBean
import io.brasarel.sdk.v2.data.api.content.beans.media.ImageBean
import java.util.Date

/**
 * Style, options, reactions, author and image arrive as nested JSON objects parsed into their own
 * beans, and only author, headline, source, caption, heading and text are declared nullable.
 */
data class ImagePostBean(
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
      @SerializedName("headline") override val headline: String?,
      @SerializedName("sourceName") override val source: String?,
      @SerializedName("title") override val caption: String?,
      @SerializedName("subHeadline") override val heading: String?,
      @SerializedName("image") override val image: ImageBean,
      @SerializedName("text") override val text: String?) : IPostBean, IMediaImagePost
