/*
 * Immutable pinned audio record tied to a story, with an optional image.
 */
package io.brasarel.sdk.v2.data.entities

data class PinnedAudioData(val id: Long, val storyId: Long, val title: String, val subtitle: String,
                                 val image: ImageData?):PinnedData
