/*
 * Holds one stored post for Room: plain columns, the Options, Story and Author groups flattened
 * into prefixed columns, and the comment list kept as JSON text through PostComment.Converter and
 * the shared dbJsonMapper. The class is open, and Kotlin data classes cannot be open, so copy,
 * equals and hashCode are written by hand. The embedded groups and PostComment are data classes,
 * so the post's equality reaches down into them.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.TypeConverter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.databind.type.CollectionType
import io.brasarel.sdk.data.db.dbJsonMapper
import java.util.Date

open class PostTable(
    val id: Long,
    var position: Int = 0,
    var channel: Long = -1,
    @ColumnInfo(name = "created_at") val createdAt: Date,
    @ColumnInfo(name = "updated_at") val updatedAt: Date,
    @ColumnInfo(name = "published_at") val publishedAt: Date,
    val headline: String?,
    @Embedded(prefix = "options_") val options: Options,
    @Embedded(prefix = "story_") val story: Story,
    @Embedded(prefix = "author_") val author: Author?,
    val content: PostTableContent,
    val comments: List<PostComment>,
    @ColumnInfo(name = "comments_count") val commentsCount: Int,
    val locale: String,
    val version: String,
) {
    /**
     * An empty companion object, which still gives extension functions a PostTable.Companion
     * receiver.
     */
    companion object;

    // The channel is not part of the copy arguments; the copy keeps this instance's channel.
    fun copy(
        id: Long = this.id,
        position: Int = this.position,
        createdAt: Date = this.createdAt,
        updatedAt: Date = this.updatedAt,
        publishedAt: Date = this.publishedAt,
        headline: String? = this.headline,
        options: Options = this.options,
        story: Story = this.story,
        author: Author? = this.author,
        content: PostTableContent = this.content,
        comments: List<PostComment> = this.comments,
        commentsCount: Int = this.commentsCount,
        locale: String = this.locale,
        version: String = this.version,
    ): PostTable {
        // Arguments follow the constructor's order, with this instance's channel placed third,
        // between position and createdAt.
        return PostTable(
            id, position, channel, createdAt, updatedAt, publishedAt, headline, options, story, author,
            content, comments, commentsCount, locale, version,
        )
    }

    // Equality and the hash code both ignore the channel.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // The check uses is, so an instance of a subclass can compare equal to a plain PostTable
        // holding the same values.
        if (other !is PostTable) return false
        if (id != other.id) return false
        if (position != other.position) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (publishedAt != other.publishedAt) return false
        if (headline != other.headline) return false
        if (options != other.options) return false
        if (story != other.story) return false
        if (author != other.author) return false
        if (content != other.content) return false
        // Lists compare element by element, using PostComment's data-class equality, so order
        // matters.
        if (comments != other.comments) return false
        if (commentsCount != other.commentsCount) return false
        if (locale != other.locale) return false
        if (version != other.version) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // Each step multiplies by 31 and adds the next field: with id 1 and position 2, result is
        // 31 * 1 + 2 = 33 so far.
        result = 31 * result + position
        result = 31 * result + createdAt.hashCode()
        result = 31 * result + updatedAt.hashCode()
        result = 31 * result + publishedAt.hashCode()
        // A null headline adds 0, just as a null author does below.
        result = 31 * result + (headline?.hashCode() ?: 0)
        result = 31 * result + options.hashCode()
        result = 31 * result + story.hashCode()
        result = 31 * result + (author?.hashCode() ?: 0)
        result = 31 * result + content.hashCode()
        result = 31 * result + comments.hashCode()
        result = 31 * result + commentsCount
        result = 31 * result + locale.hashCode()
        result = 31 * result + version.hashCode()
        // Int arithmetic wraps on overflow, so large results can be negative.
        return result
    }

    /**
     * With the prefix from PostTable, these fields map to columns options_show_author,
     * options_show_comments and options_show_reactions.
     */
    data class Options(
        @ColumnInfo(name = "show_author") val showAuthor: Boolean,
        @ColumnInfo(name = "show_comments") val showComments: Boolean,
        @ColumnInfo(name = "show_reactions") val showReactions: Boolean,
    )

    /**
     * These fields become the columns story_id and story_name.
     */
    data class Story(
        var id: Long,
        val name: String,
    )

    data class Author(
        val id: Long,
        val email: String,
        val name: String,
        val image: String?,
    )

    /**
     * Unknown JSON keys are skipped instead of making deserialization fail.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class PostComment(
        @JsonProperty("id") val id: Long,
        @JsonProperty("parentId") val parentId: Long?,
        @JsonProperty("postId") val postId: Long,
        @JsonProperty("storyId") val storyId: Long,
        @JsonProperty("createdAt") val createdAt: Date,
        @JsonProperty("updatedAt") val updatedAt: Date,
        @JsonProperty("text") val text: String,
        @JsonProperty("author") val author: Author,
        @JsonProperty("replies") val replies: Int,
        @JsonProperty("likes") val likes: Int,
        @JsonProperty("liked") val liked: Boolean,
    ) {
        /**
         * Inside PostComment this name hides the outer Author, so the author field uses this type,
         * which has avatar where the outer one has image.
         */
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Author(
            @JsonProperty("id") val id: Long,
            @JsonProperty("name") val name: String,
            @JsonProperty("email") val email: String,
            @JsonProperty("avatar") val avatar: String?,
        )

        class Converter {
            @TypeConverter
            fun from(value: String): List<PostComment> {
                // The element type is spelled out because List<PostComment> is erased at runtime;
                // asking only for List would make Jackson build maps instead of PostComment
                // objects.
                val type: CollectionType = dbJsonMapper.typeFactory
                    .constructCollectionType(
                        List::class.java,
                        PostComment::class.java,
                    )
                // Malformed JSON makes readValue throw rather than return an empty list.
                return dbJsonMapper.readValue(value, type)
            }

            @TypeConverter
            fun to(value: List<PostComment>): String {
                // An empty list is written as [], which from reads back as an empty list.
                return dbJsonMapper.writeValueAsString(value)
            }
        }
    }
}
