/*
 * Immutable channel record with a role and story summaries, which canEdit combines to decide edit
 * rights.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

data class ChannelEntityV2(
    val id: Long,
    val name: String,
    val domain: String,
    val owner: UserEntity,
    val orgId: Long,
    val orgName: String,
    val created: Date,
    val url: String,
    val pinned: Long?,
    val role: Role,
    val stories: List<StoryInfoEntity>
) {
    data class StoryInfoEntity(
        val id: Long,
        val title: String,
        val published: Boolean,
        val allowAccessToEditorLimited: Boolean
    )

    enum class Role {
        Owner,
        Admin,
        Editor,
        Staff,
        EditorLimited,
        Reader,
        ;
    }

    /**
     * The when expression is exhaustive, so adding a Role constant fails to compile until it is
     * mapped here.
     */
    fun canEdit() = when (role) {
        Role.Owner,
        Role.Admin,
        Role.Editor,
        Role.Staff -> true

        Role.Reader -> false
        // True if at least one story has the flag set; an empty stories list gives false.
        Role.EditorLimited -> stories.any { it.allowAccessToEditorLimited }
    }

}
