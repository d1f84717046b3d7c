/*
 * Builds ChannelData from a version-2 channel bean, defaulting missing owner fields and url (a
 * null ownerId becomes 0L, null texts become "") and translating the role and story status enums.
 */
package io.brasarel.sdk.v2.data.util

import io.brasarel.sdk.v2.data.api.content.beansV2.ChannelBeanV2
import io.brasarel.sdk.v2.data.entities.ChannelData

fun ChannelData.Companion.from(data: ChannelBeanV2): ChannelData {
    return data.run {
        ChannelData(
            id = id,
            name = name,
            domain = subdomain,
            ownerId = ownerId ?: 0L,
            ownerName = ownerName.orEmpty(),
            ownerEmail = ownerEmail.orEmpty(),
            orgId = organisationId,
            orgName = organisationName,
            created = created,
            pinnedStory = pinnedStoryId,
            url = this@run.url.orEmpty(),
            role = when (role) {
                // The when lists each bean role with no else, so a role added to the bean enum
                // must be mapped here before this compiles.
                ChannelBeanV2.Role.Owner -> ChannelData.Role.Owner
                ChannelBeanV2.Role.Admin -> ChannelData.Role.Admin
                ChannelBeanV2.Role.Editor -> ChannelData.Role.Editor
                ChannelBeanV2.Role.Staff -> ChannelData.Role.Staff
                ChannelBeanV2.Role.EditorLimited -> ChannelData.Role.EditorLimited
                ChannelBeanV2.Role.Reader -> ChannelData.Role.Reader
            },
            stories = stories.map {
                // Each story keeps only a published flag: any status other than Published maps to
                // false.
                ChannelData.StoryDataInfo(
                    id = it.id,
                    title = it.title,
                    published = it.status == ChannelBeanV2.StoryInfoBean.Status.Published,
                    allowAccessToEditorLimited = it.allowAccessToEditorLimited,
                )
            },
        )
    }
}
