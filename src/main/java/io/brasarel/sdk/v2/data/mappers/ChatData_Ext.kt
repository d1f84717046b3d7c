package io.brasarel.sdk.v2.data.mappers

import io.brasarel.sdk.v2.data.entities.ChatData
import io.brasarel.sdk.v2.data.entities.PinnedArticleData
import io.brasarel.sdk.v2.data.entities.PinnedAudioData
import io.brasarel.sdk.v2.data.entities.PinnedData
import io.brasarel.sdk.v2.data.entities.PinnedImageData
import io.brasarel.sdk.v2.data.entities.PinnedSocialData
import io.brasarel.sdk.v2.data.entities.PinnedStoryData
import io.brasarel.sdk.v2.data.entities.PinnedTextData
import io.brasarel.sdk.v2.data.entities.PinnedVideoData
import io.brasarel.sdk.v2.domain.entities.chat.ChatEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedArticleEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedAudioEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedImageEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedSocialEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedStoryEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedTextEntity
import io.brasarel.sdk.v2.domain.entities.chat.PinnedVideoEntity
import io.brasarel.sdk.v2.domain.entities.chat.ThumbEntity

/**
 * A null pinned stays null without calling the mapper. Thumbnails keep their server order, and
 * each one becomes initials plus image. The descriptor field feeds description.
 */
fun ChatData.toChatEntity(): ChatEntity {
    return ChatEntity(
        id = id,
        channelId = channelId,
        name = name,
        payload = payload,
        type = type,
        access = access,
        accessType = accessType,
        publicToJoin = publicToJoin,
        userCount = userCount,
        storyId = storyId,
        itemId = itemId,
        recipientId = recipientId,
        level = level,
        description = descriptor,
        thumbs = thumbnails.map { ThumbEntity(it.initials, it.image) },
        created = created,
        updated = updated,
        pinned = pinned?.let { mapToPinnedEntity(it) }
    )
}

/**
 * Any PinnedData subtype not listed here maps to null. The chat is then shown with no pinned item
 * instead of failing. A new pinned kind needs its own branch, or it is silently dropped.
 */
private fun mapToPinnedEntity(data: PinnedData): PinnedEntity? {
    // Each branch copies the data id into the entity's kind-specific id field. These are
    // articleId, postId, imageId, audioId and videoId. The thumb is read from the optional image,
    // so a missing image gives a null thumb.
    return when (data) {
        is PinnedStoryData ->
            PinnedStoryEntity(
                id = data.id,
                channelId = data.channelId,
                title = data.title,
                subtitle = data.subtitle,
                thumb = data.image?.thumb
            )
        is PinnedArticleData ->
            PinnedArticleEntity(
                articleId = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                thumb = data.image?.thumb
            )
        is PinnedSocialData ->
            PinnedSocialEntity(
                postId = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                thumb = data.image?.thumb
            )
        is PinnedImageData ->
            PinnedImageEntity(
                imageId = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                thumb = data.image?.thumb
            )
        is PinnedAudioData ->
            PinnedAudioEntity(
                audioId = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                thumb = data.image?.thumb
            )
        is PinnedVideoData ->
            PinnedVideoEntity(
                videoId = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                thumb = data.image?.thumb
            )
        is PinnedTextData ->
            PinnedTextEntity(
                storyId = data.id,
                postId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                thumb = null
            )
        else -> null
    }
}
