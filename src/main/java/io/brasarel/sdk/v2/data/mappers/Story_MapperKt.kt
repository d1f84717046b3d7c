package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.StoryDataV2
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2
import io.brasarel.sdk.v2.domain.entities.UserEntity

/**
 * [StoryEntityV2] From data [StoryDataV2] Mapper
 * */
fun StoryDataV2.toEntity(
) = StoryEntityV2(
    id = this.id,
    channelId = this.channelId,
    title = this.title,
    subtitle = this.subtitle,
    preview = preview?.toEntity(),
    author = this.author?.let { UserEntity(it) },
    published = published,
    created = created,
    updated = updated,
    position = position,
    readOnly = readOnly,
    allowAccessToEditorLimited = allowAccessToEditorLimited,
    includeInMixTab = includeInMixTab,
    includeInNewsFeed = includeInNewsFeed
)

/**
 * [List<StoryEntityV2>] From data [StoryDataV2] Mapper
 * */
fun List<StoryDataV2>.toEntity() = this.map { it.toEntity() }
