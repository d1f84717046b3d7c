/*
 * Holds one story of a channel; with no SerializedName, Gson maps JSON keys by exact property
 * names.
 */
package io.brasarel.sdk.v2.data.api.channels.beans

import java.util.Date

data class StoryBean(
  val id: Long,
  val channelId: Long,
  val title: String,
  val subtitle: String,
  val status: String,
  val position: Long,
  val includeInNewsFeed: Boolean,
  val allowAccessToEditorLimited: Boolean,
  val created: Date,
  val updated: Date
)
