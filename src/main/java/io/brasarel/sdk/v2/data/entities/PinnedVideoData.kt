/*
 * Immutable pinned video entry with an optional image, linked through storyId.
 */
package io.brasarel.sdk.v2.data.entities

data class PinnedVideoData(
    val id: Long,
    val storyId: Long,
    val title: String,
    val subtitle: String,
    val image: ImageData?
) : PinnedData
