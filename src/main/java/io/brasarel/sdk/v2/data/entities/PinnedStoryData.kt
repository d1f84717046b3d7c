/*
 * Immutable pinned story record keyed by a channel, not a story.
 */
package io.brasarel.sdk.v2.data.entities

data class PinnedStoryData(val id: Long, val channelId: Long, val title: String, val subtitle: String,
                                 val image: ImageData?):PinnedData
