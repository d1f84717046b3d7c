/*
 * Immutable value holding story, channel and organisation ids and names plus an access flag,
 * compared by value.
 */
package io.brasarel.sdk.sharing.targets

data class DraftPublishTarget(val storyId: Long, val channelId: Long, val orgId: Long,
                              val storyName: String,
                              val channelName: String,
                              val organizationName: String,
                              val access: Boolean


)
