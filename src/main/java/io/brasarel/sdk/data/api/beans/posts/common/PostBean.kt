package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import io.brasarel.sdk.data.api.beans.posts.ArticlePostBean
import io.brasarel.sdk.data.api.beans.posts.AudioPostBean
import io.brasarel.sdk.data.api.beans.posts.GalleryPostBean
import io.brasarel.sdk.data.api.beans.posts.PdfPostBean
import io.brasarel.sdk.data.api.beans.posts.SocialPostBean
import io.brasarel.sdk.data.api.beans.posts.TextPostBean
import io.brasarel.sdk.data.api.beans.posts.ThreadPostBean
import io.brasarel.sdk.data.api.beans.posts.VideoPostBean

import java.util.Date

/**
 * Base class for posts.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    defaultImpl = Void::class
)
/**
 * The "type" property picks the subclass, for example "quote" gives SocialPostBean and "editorial"
 * gives TextPostBean. An unlisted type falls back to Void, so that post parses as null.
 */
@JsonSubTypes(
    JsonSubTypes.Type(
        name = "article",
        value = ArticlePostBean::class
    ),
    JsonSubTypes.Type(
        name = "quote",
        value = SocialPostBean::class
    ),
    JsonSubTypes.Type(
        name = "image",
        value = GalleryPostBean::class
    ),
    JsonSubTypes.Type(
        name = "video",
        value = VideoPostBean::class
    ),
    JsonSubTypes.Type(
        name = "audio",
        value = AudioPostBean::class
    ),
    JsonSubTypes.Type(
        name = "editorial",
        value = TextPostBean::class
    ),
    JsonSubTypes.Type(
        name = "pdf",
        value = PdfPostBean::class
    ),
    JsonSubTypes.Type(
        name = "thread",
        value = ThreadPostBean::class
    )
)
/**
 * Without ignoreUnknown here, an unknown property fails the parse unless a subclass or the mapper
 * allows it. Ids default to -1 and counts to 0 when absent.
 */
abstract class PostBean {

    /**
     * Post id.
     */
    @JsonProperty("id")
    var id = -1L

    /**
     * Id of the story this post belongs to.
     */
    @JsonProperty("storyId")
    var storyId = -1L

    /**
     * Name of the story this post belongs to.
     */
    @JsonProperty("mixSourceName")
    var storyName = ""

    /**
     * Main headline for the post.
     */
    @JsonProperty("headline")
    var headline: String? = null

    /**
     * Details for the author of the post.
     */
    @JsonProperty("author")
    var author: PostAuthorBean? = null

    /**
     * Locale of the post.
     */
    @JsonProperty("locale")
    var locale: String? = null

    /**
     * Contains post options.
     */
    @JsonProperty("options")
    var options = PostOptionsBean()

    /**
     * Contains post specific style values.
     */
    @JsonProperty("styles")
    var styles = PostStyleBean()

    /**
     * Post reaction data.
     */
    @JsonProperty("reactions")
    var reactions = PostReactionsBean()

    /**
     * List of comments available on the Post.
     */
    @JsonProperty("comments")
    var comments: List<PostCommentBean>? = null

    /**
     * Number of comments available on the Post.
     */
    @JsonProperty("commentsCount")
    var commentsCount = 0

    /**
     * Time post was created.
     */
    @JsonProperty("created")
    var createdAt: Date? = null

    /**
     * Time post was last updated.
     */
    @JsonProperty("updated")
    var updatedAt : Date? = null

    /**
     * Time post was posted.
     */
    @JsonProperty("postedTime")
    var postedAt: Date? = null

    /**
     * Identifier for the version of the post content.
     */
    @JsonProperty("contentVersion")
    var version: String? = null
}
