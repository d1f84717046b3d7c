/*
 * Converts chat beans received from the API into entity types. toChatData copies the chat fields
 * one to one, replaces a missing payload or thumbnail list with an empty value, and hands pinned
 * content to mapToPinnedData. That function picks the Pinned*Data type from the bean's runtime
 * class, and each branch passes a bean image through toImageData only when it is present. Pinned
 * content of a kind without a branch becomes null, the same result as no pinned content at all.
 */
package io.brasarel.sdk.v2.data.api.chat

import io.brasarel.sdk.v2.data.api.chat.beans.ChatBean
import io.brasarel.sdk.v2.data.api.chat.beans.ChatThumb
import io.brasarel.sdk.v2.data.api.chat.beans.Pinnable
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedArticleBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedAudioBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedImageBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedSocialBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedStoryBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedTextBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedVideoBean
import io.brasarel.sdk.v2.data.entities.ChatData
import io.brasarel.sdk.v2.data.entities.PinnedArticleData
import io.brasarel.sdk.v2.data.entities.PinnedAudioData
import io.brasarel.sdk.v2.data.entities.PinnedData
import io.brasarel.sdk.v2.data.entities.PinnedImageData
import io.brasarel.sdk.v2.data.entities.PinnedSocialData
import io.brasarel.sdk.v2.data.entities.PinnedStoryData
import io.brasarel.sdk.v2.data.entities.PinnedTextData
import io.brasarel.sdk.v2.data.entities.PinnedVideoData
import io.brasarel.sdk.v2.data.entities.ThumbData
import io.brasarel.sdk.v2.data.mappers.toImageData

// Unknown pinnable kinds map to null
private fun mapToPinnedData(pinnable: Pinnable): PinnedData? =
    when(pinnable) {
        is PinnedStoryBean -> {
            // Only the story branch copies channelId. The other six kinds carry storyId instead.
            PinnedStoryData(
                id = pinnable.id,
                channelId = pinnable.channelId,
                title = pinnable.title,
                subtitle = pinnable.subtitle,
                image = pinnable.image?.toImageData()
            )
        }

        is PinnedArticleBean -> {
            // Each branch is smart-cast, so it reads the concrete bean's fields directly. A null
            // image stays null because the safe call skips toImageData.
            PinnedArticleData(
                id = pinnable.id,
                storyId = pinnable.storyId,
                title = pinnable.title,
                subtitle = pinnable.subtitle,
                image = pinnable.image?.toImageData()
            )
        }

        is PinnedSocialBean -> {
            PinnedSocialData(
                id = pinnable.id,
                storyId = pinnable.storyId,
                title = pinnable.title,
                subtitle = pinnable.subtitle,
                image = pinnable.image?.toImageData()
            )
        }

        is PinnedImageBean -> {
            PinnedImageData(
                id = pinnable.id,
                storyId = pinnable.storyId,
                title = pinnable.title,
                subtitle = pinnable.subtitle,
                image = pinnable.image?.toImageData()
            )
        }

        is PinnedAudioBean -> {
            PinnedAudioData(
                id = pinnable.id,
                storyId = pinnable.storyId,
                title = pinnable.title,
                subtitle = pinnable.subtitle,
                image = pinnable.image?.toImageData()
            )
        }

        is PinnedVideoBean -> {
            PinnedVideoData(
                id = pinnable.id,
                storyId = pinnable.storyId,
                title = pinnable.title,
                subtitle = pinnable.subtitle,
                image = pinnable.image?.toImageData()
            )
        }

        is PinnedTextBean -> {
            // Text pins are built with no image argument, unlike the six other kinds.
            PinnedTextData(
                id = pinnable.id,
                storyId = pinnable.storyId,
                title = pinnable.title,
                subtitle = pinnable.subtitle
            )
        }

        else -> null
    }

/**
 * After this mapping, payload and thumbnails are never null. For example, a null payload becomes
 * "" and null thumbnails become an empty list. Pinned stays nullable, and null there means either
 * the key was missing or the pinnable kind is not handled. Every other field is copied as
 * received, including nullable ids such as channelId and recipientId.
 */
fun ChatBean.toChatData(): ChatData =
    ChatData(
        id = id,
        channelId = channelId,
        name = name,
        payload = payload ?: "",
        type = type,
        access = access,
        accessType = accessType,
        publicToJoin = publicToJoin,
        userCount = userCount,
        recipientId = recipientId,
        storyId = storyId,
        itemId = itemId,
        level = level,
        descriptor = descriptor,
        thumbnails = thumbnails?.toThumbData() ?: emptyList(),
        created = created,
        updated = updated,
        pinned = pinned?.let { mapToPinnedData(it) }
    )

/**
 * Each ChatThumb becomes a ThumbData with the same initials and image, in the same order. A null
 * image is kept as null.
 */
private fun List<ChatThumb>.toThumbData(): List<ThumbData> = map {
    ThumbData(
        it.initials,
        it.image
    )
}
