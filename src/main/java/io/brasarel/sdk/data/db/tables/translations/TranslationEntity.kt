/*
 * Defines a Room row for translated card content, keyed by id together with type, plus a hash, a
 * target string, a show flag and a block of typed fields. Room cannot store the Type enum or the
 * sealed Fields hierarchy directly, so each has a Converter that round-trips it through
 * dbJsonMapper as a JSON string column. When Fields is read back, the JSON "type" property chooses
 * the concrete subclass.
 */
package io.brasarel.sdk.data.db.tables.translations

import androidx.room.Entity
import androidx.room.TypeConverter
import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import io.brasarel.sdk.data.db.dbJsonMapper

/**
 * Because the key is composite, one id may have one row per Type; with only Card defined, that is
 * one row per id for now.
 */
@Entity(tableName = "translations", primaryKeys = ["id", "type"])
data class TranslationEntity(

    val id: Long,

    var type: Type,

    var hash: String,

    var to: String,

    var show: Boolean,

    var fields: Fields,

    ) {

    enum class Type {
        /**
         * The stored name is "card", so the converter writes the JSON string literal "card" with
         * its quotes included, not a bare card.
         */
        @JsonProperty("card")
        Card;

        class Converter {
            /**
             * The input must be the quoted form produced by to, since it is parsed as JSON rather
             * than matched by enum name.
             */
            @TypeConverter fun from(value: String): Type = dbJsonMapper.readValue(value, Type::class.java)

            @TypeConverter fun to(value: Type): String = dbJsonMapper.writeValueAsString(value)

        }

    }

    /**
     * This "type" key lives inside the Fields JSON and is separate from the entity's own type
     * column.
     */
    @JsonTypeInfo(
        include = JsonTypeInfo.As.PROPERTY,
        property = "type",
        use = JsonTypeInfo.Id.NAME,
    )
    /**
     * The stored names do not match the class names: "quote" maps to Social, "image" to Gallery
     * and "editorial" to Text. Renaming any of them stops existing rows from being read back.
     */
    @JsonSubTypes(
        JsonSubTypes.Type(name = "article", value = Fields.Article::class),
        JsonSubTypes.Type(name = "quote", value = Fields.Social::class),
        JsonSubTypes.Type(name = "image", value = Fields.Gallery::class),
        JsonSubTypes.Type(name = "video", value = Fields.Video::class),
        JsonSubTypes.Type(name = "audio", value = Fields.Audio::class),
        JsonSubTypes.Type(name = "pdf", value = Fields.Pdf::class),
        JsonSubTypes.Type(name = "editorial", value = Fields.Text::class),
        JsonSubTypes.Type(name = "thread", value = Fields.Thread::class),
    )
    sealed class Fields {
        /**
         * Each subclass skips unknown JSON keys, so extra fields in stored data do not fail the
         * read.
         */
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

        @JsonIgnoreProperties(ignoreUnknown = true)
        data class Gallery(
            @JsonProperty("headline") val headline: String?,
            @JsonProperty("text") val text: String?,
            @JsonProperty("subHeadline") val abstract: String?,
            @JsonProperty("gallery") val captions: List<String?>?,
        ) : Fields()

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
        data class Pdf(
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

        /**
         * Writing an Article produces JSON carrying "type":"article", because the type info
         * declared on Fields applies to every subclass.
         */
        class Converter {
            @TypeConverter fun from(value: String): Fields = dbJsonMapper.readValue(value, Fields::class.java)

            @TypeConverter fun to(value: Fields): String = dbJsonMapper.writeValueAsString(value)

        }
    }
}
