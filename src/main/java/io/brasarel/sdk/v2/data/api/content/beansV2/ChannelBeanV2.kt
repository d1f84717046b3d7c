/*
 * Jackson reads a channel JSON object, with the caller's role and the channel's stories, into
 * immutable Kotlin data classes. Unknown JSON fields are skipped on both the channel and each
 * nested story. Enum constants are matched by the lowercase strings in their JsonProperty
 * annotations, not by constant name.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

@JsonIgnoreProperties(ignoreUnknown = true)
data class ChannelBeanV2(
    @JsonProperty("id")
    val id: Long,

    @JsonProperty("name")
    val name: String,

    @JsonProperty("subdomain")
    val subdomain: String,

    @JsonProperty("roleId")
    val roleId: Long,

    @JsonProperty("ownerId")
    val ownerId: Long?,

    @JsonProperty("ownerEmail")
    val ownerEmail: String?,

    @JsonProperty("ownerName")
    val ownerName: String?,

    @JsonProperty("created")
    val created: Date,

    @JsonProperty("organisationId")
    val organisationId: Long,

    @JsonProperty("organisationName")
    val organisationName: String,

    @JsonProperty("pinnedStoryId")
    val pinnedStoryId: Long?,

    @JsonProperty("url")
    val url: String?,

    @JsonProperty("role")
    val role: ChannelBeanV2.Role,

    @JsonProperty("stories")
    val stories: List<StoryInfoBean>
) {

    /**
     * Each JSON string maps to exactly one constant, so a role string not listed here cannot be
     * mapped to any constant.
     */
    enum class Role {
        @JsonProperty("owner")
        Owner,

        @JsonProperty("admin")
        Admin,

        @JsonProperty("editor")
        Editor,

        /**
         * The wire value staff-access is read into Staff and written back as staff-access, so the
         * two names differ.
         */
        @JsonProperty("staff-access")
        Staff,

        @JsonProperty("editor-limited")
        EditorLimited,

        @JsonProperty("reader")
        Reader
    }

    /**
     * Nested per-story summary; unlike the channel, its ownerId is non-nullable.
     */
    @JsonIgnoreProperties(ignoreUnknown = true)
    data class StoryInfoBean(
        @JsonProperty("id")
        val id: Long,

        @JsonProperty("title")
        val title: String,

        @JsonProperty("status")
        val status: Status,

        @JsonProperty("allowAccessToEditorLimited")
        val allowAccessToEditorLimited: Boolean,

        @JsonProperty("ownerId")
        val ownerId: Long
    ) {
        /**
         * Only published and unpublished are listed, so any other status string cannot be mapped.
         */
        enum class Status {
            @JsonProperty("published")
            Published,

            @JsonProperty("unpublished")
            Unpublished
        }
    }
}
