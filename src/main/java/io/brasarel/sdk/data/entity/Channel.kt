/*
 * Holds a channel's stories and the viewer's role, and derives edit permissions from that role.
 * Owner, Admin, Editor and Staff get full access. EditorLimited and Reader depend on each story's
 * access flags.
 */
package io.brasarel.sdk.data.entity

import io.brasarel.sdk.data.entity.media.Image

data class Channel(
    val id: Long,
    val title: String,
    val org: String,
    val stories: List<StoryInfo>,
    val role: Role,
    val pinned: Long?,
    val domain: String,
    val url: String,
    val image: Image?,
) {
    /**
     * Computed once, when the object is built. For a limited role, one granting story is enough:
     * with three stories and only one allowing readers, a Reader gets true.
     */
    val canEdit = when (role) {
        Role.Owner, Role.Admin, Role.Editor, Role.Staff -> true
        Role.EditorLimited -> stories.any { it.allowAccessToEditorLimited }
        Role.Reader -> stories.any { it.allowAccessToReader }
    }

    /**
     * A null id returns false even for an Owner. An id not found in stories also gives false for
     * limited roles, because find returns null.
     */
    fun canEditStory(storyId: Long?): Boolean {
        if (storyId == null) return false
        return when (role) {
            Role.Owner, Role.Admin, Role.Editor, Role.Staff -> true
            Role.EditorLimited -> stories.find { it.id == storyId }?.allowAccessToEditorLimited == true
            Role.Reader -> stories.find { it.id == storyId }?.allowAccessToReader == true
        }
    }

    fun canOpenDashboardEdit() = when (role) {
        Role.Owner, Role.Admin, Role.Editor, Role.Staff -> true
        Role.EditorLimited, Role.Reader -> false
    }

    enum class Role {
        Owner,
        Admin,
        Editor,
        Staff,
        EditorLimited,
        Reader,
    }

    data class StoryInfo(
        val id: Long,
        val title: String,
        val published: Boolean,
        val allowAccessToEditorLimited: Boolean,
        val allowAccessToReader: Boolean,
    )

    companion object
}
