/*
 * Decodes a channel record from JSON, with its owner, organisation, image and nested stories;
 * nearly every field is nullable so partial payloads still bind, and unknown fields are ignored in
 * both the channel and its stories.
 */
package io.brasarel.sdk.data.api.beans.channels

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.api.beans.media.ImageBean
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChannelBean(
    @JsonProperty("id")
    val id: Long,
    @JsonProperty("name")
    val name: String?,
    @JsonProperty("role")
    val role: Role?,
    @JsonProperty("roleId")
    val roleId: Long?,
    @JsonProperty("ownerId")
    val ownerId: Long?,
    @JsonProperty("ownerName")
    val ownerName: String?,
    @JsonProperty("ownerEmail")
    val ownerEmail: String?,
    @JsonProperty("subdomain")
    val subdomain: String?,
    @JsonProperty("created")
    val created: Date?,
    @JsonProperty("pinnedStoryId")
    val pinnedStoryId: Long?,
    @JsonProperty("organisationId")
    val orgorganisationId: Long?,
    @JsonProperty("organisationName")
    val orgorganisationName: String?,
    @JsonProperty("url")
    val url: String?,
    @JsonProperty("stories")
    val stories: List<Story>?,
    @JsonProperty("image")
    val image: ImageBean?
) {

    enum class Role {
        @JsonProperty("admin")
        Admin,

        @JsonProperty("editor")
        Editor,

        @JsonProperty("editor-limited")
        EditorLimited,

        @JsonProperty("staff-access")
        StaffAccess,

        @JsonProperty("reader")
        Reader
    }

    @JsonIgnoreProperties(ignoreUnknown = true)
    data class Story(
        @JsonProperty("id")
        val id: Long?,
        @JsonProperty("title")
        val title: String?,
        @JsonProperty("status")
        val status: Status,
        @JsonProperty("allowAccessToEditorLimited")
        val allowAccessToEditorLimited: Boolean?,
        @JsonProperty("allowAccessToReader")
        val allowAccessToReader: Boolean?
    ) {

        /**
         * Only two status strings, published and unpublished, have constants here.
         */
        enum class Status {
            @JsonProperty("published")
            Published,

            @JsonProperty("unpublished")
            Unpublished

        }
    }
}
