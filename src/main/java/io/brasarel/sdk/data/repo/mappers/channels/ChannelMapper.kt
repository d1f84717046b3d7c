/*
 * Converts a database channel row into the Channel entity through the private mappers below, which
 * handle its stories, role and optional image. A null subdomain or url becomes an empty string,
 * while a null image stays null.
 */
package io.brasarel.sdk.data.repo.mappers.channels

import io.brasarel.sdk.data.db.tables.channels.ChannelTable
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.data.entity.media.Image

fun Channel.Companion.fromDB(table: ChannelTable): Channel {
    return Channel(
        id = table.id,
        title = table.name,
        org = table.orgorganisation.name,
        stories = table.stories.map { it.toModel() },
        role = table.role.toModel(),
        pinned = table.pinnedStoryId,
        domain = table.subdomain ?: "",
        url = table.url ?: "",
        image = table.image?.toModel(),
    )
}

private fun ChannelTable.Role.toModel(): Channel.Role = when (this) {
    ChannelTable.Role.Admin -> Channel.Role.Admin
    ChannelTable.Role.Editor -> Channel.Role.Editor
    ChannelTable.Role.EditorLimited -> Channel.Role.EditorLimited
    // The stored StaffAccess role maps to the entity's Staff role.
    ChannelTable.Role.StaffAccess -> Channel.Role.Staff
    ChannelTable.Role.Reader -> Channel.Role.Reader
    // An Unknown stored role is treated like Reader, so the mapping always yields a role.
    ChannelTable.Role.Unknown -> Channel.Role.Reader
}

private fun ChannelTable.Story.toModel() = Channel.StoryInfo(
    id = id,
    title = title,
    published = published,
    allowAccessToEditorLimited = allowAccessToEditorLimited,
    allowAccessToReader = allowAccessToReader,
)

private fun ChannelTable.Image.toModel() = Image(
    width = width,
    height = height,
    url = url,
    thumb = thumb,
    copyright = rightholder,
)
