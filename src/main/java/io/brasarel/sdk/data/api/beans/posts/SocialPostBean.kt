/*
 * Holds a social-media quote post on top of the shared PostBean fields, filled by Jackson from
 * JSON. The text, date, images, url and gallery have private setters, so code outside the class
 * can read them but not change them after parsing. The gallery items reuse the type-property
 * scheme of GalleryCollectionBean, with only image registered.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import io.brasarel.sdk.data.api.beans.media.ImageBean
import io.brasarel.sdk.data.api.beans.posts.common.PostBean

import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
class SocialPostBean internal constructor() : PostBean() {
    @JsonProperty("quote")
    var text: String? = null
        /**
         * Jackson fills this through the annotated property, but callers cannot reassign it.
         */
        private set

    /**
     * Unlike the other text fields, this one is a non-null String that starts as the empty string.
     */
    @JsonProperty(value = "quotePerson", defaultValue = "")
    val quotePersonName: String = ""

    @JsonProperty(value = "quotePersonHandle", defaultValue = "")
    val quotePersonHandle: String = ""

    @JsonProperty("quoteCreated")
    var quoteCreated: Date? = null
        private set

    @JsonProperty(value = "quoteSource", defaultValue = "")
    val quoteSource: String = ""

    @JsonProperty("quotePersonImage")
    var quotePersonImage: ImageBean? = null
        private set

    @JsonProperty("url")
    var url: String? = null
        private set

    @JsonProperty("image")
    var image: ImageBean? = null
        private set

    /**
     * The list stays null when the key is absent, unlike GalleryPostBean's empty default.
     */
    @JsonProperty("gallery")
    var gallery: List<GalleryItemBean>? = null
        private set


    /**
     * An item whose type is missing or unregistered becomes null instead of failing.
     */
    @JsonTypeInfo(
        use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type",
        defaultImpl = Void::class
    )
    @JsonSubTypes(
        JsonSubTypes.Type(GalleryItemBean.GalleryImageItemBean::class, name = "image")
    )
    /**
     * The private constructor keeps the nested data class as the only subtype.
     */
    sealed class GalleryItemBean private constructor() {
        /**
         * id and image are non-null Kotlin parameters, so a missing or null value for either one
         * makes construction of the item fail.
         */
        data class GalleryImageItemBean(
            @JsonProperty("id") val id: String,
            @JsonProperty("title") val title: String?,
            @JsonProperty("description") val description: String?,
            @JsonProperty("image") val image: ImageBean
        ) : GalleryItemBean()
    }
}
