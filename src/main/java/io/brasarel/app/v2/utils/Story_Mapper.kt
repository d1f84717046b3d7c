/*
 * Converts the SDK's StoryEntityV2 into the app's Story model, copying fields directly and
 * converting only the optional preview and author, which stay null when absent.
 */
package io.brasarel.app.v2.utils

import io.brasarel.app.v2.entities.Story
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.v2.domain.entities.StoryEntityV2

fun StoryEntityV2.toModel() = Story(
    id = id,
    channelId = channelId,
    title = title,
    subtitle = subtitle,
    preview = preview?.toModel(),
    author = author?.toUser(),
    published = published,
    created = created,
    updated = updated,
    position = position,
    readOnly = readOnly,
    allowAccessToEditorLimited = allowAccessToEditorLimited
)
