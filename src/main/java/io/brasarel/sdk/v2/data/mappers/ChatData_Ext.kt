/*
 * Turns a chat record from the data layer into the domain chat entity. Most fields are copied one
 * to one, and thumbnails are rebuilt as ThumbEntity values. The optional pinned item goes through
 * a private mapper that picks the domain class by the runtime subtype of the pinned data. A pinned
 * subtype that mapper does not list maps to null, so the chat gets a null pinned instead of a
 * failure.
 */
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
 * each one becomes initials plus image. The descriptor is copied as is.
 */
fun ChatData.toChatEntity(): ChatEntity {
    // pinned ends up null in two cases: the input pinned is null, or mapToPinnedEntity returns
    // null for a subtype it does not list.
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
        descriptor = descriptor,
        thumbnails = thumbnails.map { ThumbEntity(it.initials, it.image) },
        created = created,
        updated = updated,
        pinned = pinned?.let { mapToPinnedEntity(it) }
    )
}

/**
 * The is checks run in order and the first match wins. A PinnedData subtype matching none of the
 * seven falls to else and yields null, which is why the return type is nullable. The story branch
 * copies channelId, while every other branch copies storyId. Text pins always get a null image.
 * For example, a PinnedVideoData with no image gives a PinnedVideoEntity whose image is null.
 */
private fun mapToPinnedEntity(data: PinnedData): PinnedEntity? {
    // Each branch copies the data id into the entity's id field. The image is the thumb of the
    // optional data image, so a missing image gives a null image.
    return when (data) {
        is PinnedStoryData ->
            PinnedStoryEntity(
                id = data.id,
                channelId = data.channelId,
                title = data.title,
                subtitle = data.subtitle,
                image = data.image?.thumb
            )
        is PinnedArticleData ->
            PinnedArticleEntity(
                id = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                image = data.image?.thumb
            )
        is PinnedSocialData ->
            PinnedSocialEntity(
                id = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                image = data.image?.thumb
            )
        is PinnedImageData ->
            PinnedImageEntity(
                id = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                image = data.image?.thumb
            )
        is PinnedAudioData ->
            PinnedAudioEntity(
                id = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                image = data.image?.thumb
            )
        is PinnedVideoData ->
            PinnedVideoEntity(
                id = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                image = data.image?.thumb
            )
        is PinnedTextData ->
            PinnedTextEntity(
                id = data.id,
                storyId = data.storyId,
                title = data.title,
                subtitle = data.subtitle,
                image = null
            )
        else -> null
    }
}
