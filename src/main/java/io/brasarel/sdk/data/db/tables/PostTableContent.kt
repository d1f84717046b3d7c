/*
 * Keeps the body of a post, in one of several shapes, as JSON in a single Room column. Each
 * subclass of the sealed class holds one shape. When a subclass is written, Jackson adds a "type"
 * property naming its shape, and on reading it uses that property to choose the subclass again.
 * The nested Converter links Room to dbJsonMapper: to writes any subclass as a string, and from
 * parses it back into the matching subclass.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.TypeConverter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.db.dbJsonMapper
import java.util.Date

/**
 * The tag is a property named "type" inside the same JSON object, not a wrapper around it. For
 * example, Thread("A", null) is written as {"type":"thread","title":"A","text":null}.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type"
)
/**
 * These tag strings are what stored rows contain, so renaming one leaves existing rows unreadable
 * under the new name. Some tags differ from the class names: "quote" maps to Social, "image" to
 * Gallery and "editorial" to Text.
 */
@JsonSubTypes(
    JsonSubTypes.Type(value = PostTableContent.Article::class, name = "article"),
    JsonSubTypes.Type(value = PostTableContent.Social::class, name = "quote"),
    JsonSubTypes.Type(value = PostTableContent.Gallery::class, name = "image"),

    JsonSubTypes.Type(value = PostTableContent.Video::class, name = "video"),
    JsonSubTypes.Type(value = PostTableContent.Audio::class, name = "audio"),
    JsonSubTypes.Type(value = PostTableContent.Pdf::class, name = "pdf"),
    JsonSubTypes.Type(value = PostTableContent.Text::class, name = "editorial"),
    JsonSubTypes.Type(value = PostTableContent.Thread::class, name = "thread"),
)
sealed class PostTableContent {

    /**
     * ignoreUnknown lets rows that carry extra keys still parse into this shape, and the same
     * holds for the other shapes that carry the annotation.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Article(
        @JsonProperty("source") val source: String,
        @JsonProperty("image") val image: PostTableMedia.Image?,
        @JsonProperty("title") val title: String,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("url") val url: String,

        @JsonProperty("style") val style: Style,

        @JsonProperty("content_author") val contentAuthor: String?,
        @JsonProperty("content_read_time") val contentReadTime: Int?,
    ) : PostTableContent() {


        /**
         * Each constant is written and read as the string given in its JsonProperty, so a constant
         * can be renamed in Kotlin without changing stored rows as long as that string stays the
         * same.
         */
        enum class Style {

            @JsonProperty("Default")
            Default,

            @JsonProperty("SmallWithText")
            SmallWithText,

            @JsonProperty("SmallNoText")
            SmallNoText,

            @JsonProperty("Big")
            Big,

        }
    }

    /**
     * The url parameter has a Kotlin default, but whether a row without "url" uses it depends on
     * how dbJsonMapper builds Kotlin objects.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Social(
        @JsonProperty("posted") val posted: Date?,
        @JsonProperty("source") val source: String,
        @JsonProperty("image") val image: PostTableMedia.Image?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("person") val person: Person,
        @JsonProperty("url") val url: String = "",
        @JsonProperty("images") val images: List<PostTableMedia.Image>
    ) : PostTableContent() {

        /**
         * Person has no ignoreUnknown annotation of its own, so the mapper's settings decide what
         * happens to unknown keys inside "person".
         */
        data class Person(
            @JsonProperty("name") val name: String,
            @JsonProperty("handle") val handle: String,
            @JsonProperty("image") val image: String?
        )
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Gallery(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("gallery") val gallery: List<Page>,
    ) : PostTableContent() {

        /**
         * The JSON key for description is "desctiorion" exactly as written here, and stored rows
         * must use that same spelling.
         */
        data class Page(
            @JsonProperty("desctiorion") val description: String?,
            @JsonProperty("image") val image: PostTableMedia.Image,
        )
    }

    /**
     * Video, Audio and Pdf have the same layout and differ only in their media field and tag.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Video(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("video") val video: PostTableMedia.Video?,
        @JsonProperty("preview") val preview: PostTableMedia.Image?,
        @JsonProperty("caption") val caption: String?,
    ) : PostTableContent()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Audio(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("audio") val audio: PostTableMedia.Audio?,
        @JsonProperty("preview") val preview: PostTableMedia.Image?,
        @JsonProperty("caption") val caption: String?,
    ) : PostTableContent()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Pdf(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
        @JsonProperty("pdf") val pdf: PostTableMedia.Pdf?,
        @JsonProperty("preview") val preview: PostTableMedia.Image?,
        @JsonProperty("caption") val caption: String?,
    ) : PostTableContent()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Text(
        @JsonProperty("source") val source: String?,
        @JsonProperty("text") val text: String?,
        @JsonProperty("abstract") val abstract: String?,
    ) : PostTableContent()

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Thread(
        @JsonProperty("title") val title: String?,
        @JsonProperty("text") val text: String?,
    ) : PostTableContent()

    // Stores the content as polymorphic JSON in a single database column.
    class Converter {
        // Parsing into the base class lets the "type" property choose the concrete subclass, so
        // callers get back the same kind of object that was stored.
        @TypeConverter
        fun from(value: String): PostTableContent =
            dbJsonMapper.readValue(value, PostTableContent::class.java)

        // Writing goes through the sealed base type, so the "type" tag is added for every
        // subclass. This means from can read back any string that this method produced.
        @TypeConverter
        fun to(value: PostTableContent): String =
            dbJsonMapper.writeValueAsString(value)
    }
}
