/*
 * Models a channel story with timestamps, ordering position, flags, share and preview URLs, item
 * count, and an optional Image and Author.
 */
package io.brasarel.sdk.data

import java.util.Date

data class Story(
  val id: Long,
  val channelId: Long,
  val title: String,
  val subtitle: String,
  val status: String,
  val created: Date,
  val updated: Date,
  val position: Int,
  val type: String,
  val ticker: Boolean,
  val readOnly: Boolean,
  val shareUrl: String,
  val previewUrl: String,
  val itemsNum: Int,
  val image: Image?,
  val author: Author?
) {
  /**
   * Nested author whose avatar reuses Image and may be null.
   */
  data class Author(
    val id: Long,
    val name: String,
    val url: String,
    val role: String,
    val avatar: Image?
  )
}
