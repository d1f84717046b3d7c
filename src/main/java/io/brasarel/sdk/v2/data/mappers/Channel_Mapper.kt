/*
 * Converts channel data into the domain channel entity. The list form sends each item through the
 * single-item mapper. That mapper builds the owner from three flat fields and hands stories and
 * role to private helpers.
 */
package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.ChannelData
import io.brasarel.sdk.v2.domain.entities.ChannelEntityV2
import io.brasarel.sdk.v2.domain.entities.UserEntity

fun List<ChannelData>.toEntity(): List<ChannelEntityV2> = map { it.toEntity() }

fun ChannelData.toEntity(): ChannelEntityV2 {
    // orgName goes to the owner as its second argument and is also copied to orgName; pinnedStory
    // is renamed to pinned.
    return ChannelEntityV2(
        id = id,
        name = name,
        domain = domain,
        owner = UserEntity(ownerId, orgName, ownerEmail),
        orgId = orgId,
        orgName = orgName,
        created = created,
        url = url,
        pinned = pinnedStory,
        role = role.toEntity(),
        stories = stories.asEntity()
    )
}

private fun List<ChannelData.StoryDataInfo>.asEntity(): List<ChannelEntityV2.StoryInfoEntity> {
    return map { it.asEntity() }
}

/**
 * Copies every field unchanged.
 */
private fun ChannelData.StoryDataInfo.asEntity(): ChannelEntityV2.StoryInfoEntity {
    return ChannelEntityV2.StoryInfoEntity(
        id = id,
        title = title,
        published = published,
        allowAccessToEditorLimited = allowAccessToEditorLimited
    )
}

private fun ChannelData.Role.toEntity(): ChannelEntityV2.Role {
    // Maps each of the six roles by name with no else branch, so a role added on the data side
    // must be mapped here before this compiles.
    return when(this) {
        ChannelData.Role.Owner -> ChannelEntityV2.Role.Owner
        ChannelData.Role.Admin -> ChannelEntityV2.Role.Admin
        ChannelData.Role.Editor -> ChannelEntityV2.Role.Editor
        ChannelData.Role.Staff -> ChannelEntityV2.Role.Staff
        ChannelData.Role.EditorLimited -> ChannelEntityV2.Role.EditorLimited
        ChannelData.Role.Reader -> ChannelEntityV2.Role.Reader
    }
}
