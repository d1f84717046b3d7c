/*
 * Immutable pinned text entry, linked to its story through storyId.
 */
package io.brasarel.sdk.v2.data.entities

data class PinnedTextData(
    val id: Long,
    val storyId: Long,
    val title: String,
    val subtitle: String
) : PinnedData
