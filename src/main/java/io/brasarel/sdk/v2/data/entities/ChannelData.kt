/*
 * Immutable value types that describe a channel, its owner and organization, the caller's role and
 * summaries of its stories. As data classes, they get generated equality, hashing and copy. A null
 * pinnedStory is allowed.
 */
package io.brasarel.sdk.v2.data.entities

import java.util.Date

data class ChannelData(
    val id: Long,
    val name: String,
    val domain: String,
    val ownerId: Long,
    val ownerName: String,
    val ownerEmail: String,
    val orgId: Long,
    val orgName: String,
    val created: Date,
    val pinnedStory: Long?,
    val url: String,
    val role: Role,
    val stories: List<StoryDataInfo>
) {
    data class StoryDataInfo(
        val id: Long,
        val title: String,
        val published: Boolean,
        val allowAccessToEditorLimited: Boolean
    )


    /**
     * Constants follow declaration order, so reordering them changes ordinal() and compareTo
     * results.
     */
    enum class Role {
        Owner,
        Admin,
        Editor,
        Staff,
        EditorLimited,
        Reader
    }

    companion object
}
