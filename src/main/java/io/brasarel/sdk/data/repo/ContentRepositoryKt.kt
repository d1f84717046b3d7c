/*
 * Maps a channel's role to whether the user may edit content in it.
 */
@file:JvmName("ContentRepositoryKt")

package io.brasarel.sdk.data.repo

import io.brasarel.sdk.data.db.tables.channels.ChannelTable

internal fun ChannelTable.canEdit(): Boolean {
    return when (role) {
        ChannelTable.Role.StaffAccess -> true
        ChannelTable.Role.Admin -> true
        ChannelTable.Role.Editor -> true
        // Limited roles qualify only if at least one story grants them access, so an empty story
        // list gives false.
        ChannelTable.Role.EditorLimited -> stories.any { it.allowAccessToEditorLimited }
        ChannelTable.Role.Reader -> stories.any { it.allowAccessToReader }
        ChannelTable.Role.Unknown -> false
    }
}
