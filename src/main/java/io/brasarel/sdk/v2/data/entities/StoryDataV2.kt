/*
 * Immutable story snapshot whose author and preview may be null, with a published flag and feed
 * and mix-tab inclusion flags.
 */
package io.brasarel.sdk.v2.data.entities

import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

data class StoryDataV2(
    val id: Long,
    val channelId: Long,
    val title: String,
    val subtitle: String,
    val preview: ImageData?,
    val author: IUserData?,
    val published: Boolean,
    val created: Date,
    val updated: Date,
    val position: Int,
    val readOnly: Boolean,
    val allowAccessToEditorLimited: Boolean,
    val includeInNewsFeed: Boolean,
    val includeInMixTab: Boolean,
) {
    /**
     * The empty companion object lets extension functions be declared and called as
     * StoryDataV2.name(...).
     */
    companion object
}
