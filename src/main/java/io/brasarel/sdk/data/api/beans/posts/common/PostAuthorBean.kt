/*
 * Maps a post's author from JSON, defaulting id to -1 and name and email to empty when they are
 * absent.
 */
package io.brasarel.sdk.data.api.beans.posts.common

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo

import io.brasarel.sdk.data.api.beans.media.ImageBean

@JsonIgnoreProperties(ignoreUnknown = true)
@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type",
    defaultImpl = Void::class
)
/**
 * Both type names resolve to this same class, so the type property only decides which values count
 * as known; any other value falls back to Void, and Jackson then returns null.
 */
@JsonSubTypes(
    JsonSubTypes.Type(
        name = "curate-backend",
        value = PostAuthorBean::class
    ),
    JsonSubTypes.Type(
        name = "mxz-app",
        value = PostAuthorBean::class
    )
)
data class PostAuthorBean(
    @JsonProperty("id")
    val id: Long = -1,
    @JsonProperty("name")
    val name: String = "",
    @JsonProperty("email")
    val email: String = "",
    @JsonProperty("image")
    val image: ImageBean?
)
