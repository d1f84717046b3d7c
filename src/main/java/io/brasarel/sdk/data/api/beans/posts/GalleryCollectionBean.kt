/*
 * Models one entry of a gallery post's list, with the subtype picked by the entry's JSON type
 * property. Only the value image is registered, and it yields GalleryImageBean. The title and
 * description fields live on the sealed base.
 */
package io.brasarel.sdk.data.api.beans.posts

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import io.brasarel.sdk.data.api.beans.media.ImageBean

/**
 * With defaultImpl = Void::class, an entry whose type is missing or unregistered becomes null
 * instead of failing. isProcessing later drops such entries.
 */
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME, include = JsonTypeInfo.As.PROPERTY, property = "type",
    defaultImpl = Void::class
)
@JsonSubTypes(
    JsonSubTypes.Type(GalleryCollectionBean.GalleryImageBean::class, name = "image")
)
sealed class GalleryCollectionBean {
    @JsonProperty("title")
    var title: String? = null

    @JsonProperty("description")
    var description: String? = null

    @JsonIgnoreProperties(ignoreUnknown = true)
    class GalleryImageBean internal constructor() : GalleryCollectionBean() {
        @JsonProperty("image")
        var image: ImageBean? = null
    }
}
