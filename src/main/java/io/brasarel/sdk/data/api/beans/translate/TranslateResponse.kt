/*
 * Models a translation result that Jackson reads from JSON. It holds top-level metadata and a
 * fields object whose concrete class is chosen by that object's own "type" value. The outer "type"
 * is a TranslationTarget. The nested one selects one of seven Fields subclasses, each holding
 * nullable translated strings. Several subclasses rename JSON keys, such as subHeadline to
 * abstract, so Kotlin names differ from wire names.
 */
package io.brasarel.sdk.data.api.beans.translate

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

/**
 * Unknown top-level keys are skipped, so extra server fields do not stop parsing.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
data class TranslateResponse(
    @JsonProperty("id") val id: Long,
    @JsonProperty("type") val type: TranslationTarget,
    @JsonProperty("to") val to: String,
    @JsonProperty("from") val from: String,
    @JsonProperty("version") val version: String,
    @JsonProperty("fields") val fields: Fields,
) {
    /**
     * Jackson reads the "type" key inside the fields object, not the outer one, to choose the
     * subclass. For example, {"type":"image",...} becomes Gallery. Wire names differ from class
     * names (quote, image, editorial), and by default an unlisted type value makes deserialization
     * fail.
     */
    @JsonTypeInfo(use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type")
    @JsonSubTypes(
        JsonSubTypes.Type(value = Fields.Article::class, name = ("article")),
        JsonSubTypes.Type(value = Fields.Social::class, name = ("quote")),
        JsonSubTypes.Type(value = Fields.Gallery::class, name = ("image")),
        JsonSubTypes.Type(value = Fields.Video::class, name = ("video")),
        JsonSubTypes.Type(value = Fields.Audio::class, name = ("audio")),
        JsonSubTypes.Type(value = Fields.Text::class, name = ("editorial")),
        JsonSubTypes.Type(value = Fields.Thread::class, name = "thread"),
    )
    sealed class Fields {
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Article(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("title") val title: String?,
            @JsonProperty("abstract") val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Social(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("quote") val quote: String?,
        ) : Fields()

        // The JSON "gallery" array fills captions, and subHeadline fills abstract.
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Gallery(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("subHeadline") val abstract: String?,
            @JsonProperty("gallery") val captions: List<Page>?,
        ) : Fields() {
            /**
             * One gallery entry, of which only its "title" is kept, as caption.
             */
            data class Page(
                @JsonProperty("title") val caption: String?,
            )
        }

        // Video and Audio share the same key mapping, with title going to caption and subHeadline
        // going to abstract.
        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Video(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("title") val caption: String?,
            @JsonProperty("subHeadline") val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Audio(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("title") val caption: String?,
            @JsonProperty("subHeadline") val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Text(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("subHeadline") val abstract: String?,
        ) : Fields()

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Thread(
            @JsonProperty("title") val title: String?,
            @JsonProperty("text") val text: String?,
        ) : Fields()
    }
}
