/*
 * Immutable story record that links a channelId and an author UserEntity to a title, an optional
 * image, timestamps, position and postCount. Its four boolean flags are grouped in the nested
 * Options.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

data class StoryEntity(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageEntity?,
    val published: Boolean,
    val author: UserEntity,
    val created: Date,
    val updated: Date,
    val position: Int,
    val postCount: Int,
    val options: Options,
) {
    data class Options(
        val allowAccessToEditorLimited: Boolean,
        val allowComment: Boolean,
        val includeInNewsFeed: Boolean,
        val readOnly: Boolean,
    )
}
