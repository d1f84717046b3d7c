/*
 * Holds one channel from the channels list, with its organisation and owner flattened into plain
 * fields rather than nested objects.
 */
package io.brasarel.sdk.v2.data.api.channels.beans

import com.google.gson.annotations.SerializedName
import java.util.Date

class ChannelBean(
  @SerializedName("id") val id: Long,
  @SerializedName("name") val name: String,
  @SerializedName("subdomain") val subdomain: String,
  @SerializedName("created") val created: Date,
  @SerializedName("pinnedStoryId") val pinnedStoryId: Long?,
  @SerializedName("url") val url: String,
  @SerializedName("organisationId") val organisationId: Long,
  @SerializedName("organisationName") val organisationName: String,
  @SerializedName("ownerId") val ownerId: Long,
  @SerializedName("ownerName") val ownerName: String,
  @SerializedName("ownerEmail") val ownerEmail: String
)
