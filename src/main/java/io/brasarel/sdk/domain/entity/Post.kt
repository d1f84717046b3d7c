/*
 * Models posts as a closed hierarchy: Post fixes the fields every kind shares, and eight
 * data-class subtypes each add the fields of one kind, such as an article's url and style or a
 * gallery's pages. Author, Story, Options and Comment are nested value types that all kinds reuse.
 * Because Post is sealed, a when over a post must cover all eight subtypes or have an else, so
 * adding a subtype breaks such exhaustive branches at compile time until they are extended.
 */
package io.brasarel.sdk.domain.entity

import io.brasarel.sdk.domain.media.Image
import java.util.Date

sealed class Post {

    abstract val id: Long
    abstract val createdAt: Date
    abstract val updatedAt: Date
    abstract val postedAt: Date
    abstract val options: Options
    abstract val story: Story
    /**
     * Nullable and set independently of options.showAuthor, so code that shows an author has to
     * check both.
     */
    abstract val author: Author?
    abstract val commentsCount: Int
    /**
     * Kept separate from commentsCount, and nothing here derives one from the other, so the two
     * are not guaranteed to match.
     */
    abstract val comments: List<Comment>
    abstract val locale: String
    abstract val version: String
    abstract val headline: String?
    abstract val source: String?

    // Each subtype is a data class, so equality is delegated to its generated implementation.
    override fun equals(other: Any?): Boolean {
        // Identity shortcut: the same instance is equal without comparing any properties.
        if (this === other) return true
        // Past this check, other is smart-cast to Post, which lets the when below be exhaustive
        // over the sealed subtypes without an else.
        if (other !is Post) return false
        // other == this calls other's generated data-class equals, which requires this to be the
        // same class and compares every constructor property; an Article and a Text with equal
        // shared fields therefore compare false.
        return when (other) {
            is Article -> other == this
            is Audio -> other == this
            is Gallery -> other == this
            is Social -> other == this
            is Text -> other == this
            is Video -> other == this
            is Pdf -> other == this
            is Thread -> other == this
        }
    }

    /**
     * Each branch calls the virtual hashCode, which resolves to the subtype's generated data-class
     * version, so the hash covers the same constructor properties that equals compares.
     */
    override fun hashCode(): Int {
        return when (this) {
            is Article -> hashCode()
            is Audio -> hashCode()
            is Gallery -> hashCode()
            is Social -> hashCode()
            is Text -> hashCode()
            is Video -> hashCode()
            is Pdf -> hashCode()
            is Thread -> hashCode()
        }
    }

    data class Options(val showComments: Boolean, val showAuthor: Boolean)

    /**
     * id is a var, and it takes part in the generated equals and hashCode, so assigning it changes
     * the hash of this Story and of any post holding it.
     */
    data class Story(
        var id: Long,
        val name: String
    )

    /**
     * Meets IUser by declaring its id, name and avatar as constructor properties; avatar is
     * nullable.
     */
    data class Author(
        override val id: Long,
        override val name: String,
        override val avatar: String?
    ) : IUser

    /**
     * Refers to its post and story by postId and storyId rather than holding the objects, and
     * parentId is nullable.
     */
    data class Comment(
        val id: Long,
        val parentId: Long?,
        val postId: Long,
        val storyId: Long,
        val createdAt: Date,
        val updatedAt: Date,
        val text: String,
        val author: Author,
        val replies: Int,
        val likes: Int,
        val liked: Boolean
    )

    /**
     * Article and Social are the only kinds whose url is non-null; Pdf's url is nullable.
     */
    data class Article(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val image: Image?,
        val title: String,
        val abstract: String?,
        val url: String,
        val style: Style
    ) : Post() {
        /**
         * Nested in Article, so it is referred to as Article.Style and applies to no other kind.
         */
        enum class Style { Default, SmallWithText, SmallNoText, Big }
    }

    /**
     * quotePosted and quoteAuthorImage are nullable, but quoteAuthorName and quoteAuthorHandle
     * must always be given.
     */
    data class Social(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val image: Image?,
        val text: String?,
        val url: String,
        val quotePosted: Date?,
        val quoteAuthorName: String,
        val quoteAuthorHandle: String,
        val quoteAuthorImage: String?
    ) : Post()

    data class Gallery(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val abstract: String?,
        val gallery: List<Page>
    ) : Post() {
        /**
         * Every page needs an image, while its description may be null.
         */
        data class Page(
            val image: Image,
            val description: String?
        )
    }

    /**
     * Inside Post the simple name Video means this class, so the media type is written fully
     * qualified in its video field.
     */
    data class Video(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val abstract: String?,
        val preview: Image?,
        val caption: String?,
        val video: io.brasarel.sdk.domain.media.Video?
    ) : Post()

    /**
     * Same shadowing as Video: the simple name Audio means this class here, hence the fully
     * qualified media type.
     */
    data class Audio(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val abstract: String?,
        val preview: Image?,
        val caption: String?,
        val audio: io.brasarel.sdk.domain.media.Audio?
    ) : Post()

    /**
     * Adds only text and abstract, and both may be null.
     */
    data class Text(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val abstract: String?
    ) : Post()

    /**
     * All five fields it adds are nullable.
     */
    data class Pdf(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val text: String?,
        val abstract: String?,
        val url: String?,
        val name: String?,
        val link: String?
    ) : Post()

    /**
     * Within Post this name shadows java.lang.Thread, so the Thread branches in equals and
     * hashCode refer to this class.
     */
    data class Thread(
        override val id: Long,
        override val createdAt: Date,
        override val updatedAt: Date,
        override val postedAt: Date,
        override val options: Options,
        override val story: Story,
        override val author: Author?,
        override val commentsCount: Int,
        override val comments: List<Comment>,
        override val locale: String,
        override val version: String,
        override val headline: String?,
        override val source: String?,
        val title: String?,
        val text: String?
    ) : Post()
}
