package io.brasarel.sdk.v2.domain.entities

import java.util.Date

/**
 * Immutable story record; preview and author may be null, and the two include flags decide
 * independently whether its posts appear on the mix tab and news feed.
 */
data class StoryEntityV2(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val preview: ImageEntity?,
    val author: UserEntity?,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    val readOnly: Boolean,
    val allowAccessToEditorLimited: Boolean,
    /**
     * if set to `true`, we are going to show the posts on the mix tab
     */
    val includeInMixTab: Boolean,
    /**
     * if set to `true`, we are going to show the posts on the news feed
     */
    val includeInNewsFeed: Boolean
)
