/*
 * Holds one notification read from JSON. The channel, story, item and url links are nullable,
 * while the ids, texts and times are required.
 */
package io.brasarel.sdk.v2.data.api.content.beansV2

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty
import java.util.Date

/**
 * Unknown JSON keys are ignored. The "isSent" key fills sent, and both sent and deleted stay Int
 * rather than Boolean, keeping the raw numeric value.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public data class NotificationBean(
    @JsonProperty("id") val id: Long,
    @JsonProperty("channelId") val channelId: Long?,
    @JsonProperty("title") val title: String,
    @JsonProperty("message") val message: String,
    @JsonProperty("created") val created: Date,
    @JsonProperty("deliveringTime") val deliveringTime: Date,
    @JsonProperty("expirationTime") val expirationTime: Date,
    @JsonProperty("isSent") val sent: Int,
    @JsonProperty("deleted") val deleted: Int,
    @JsonProperty("ownerId") val ownerId: Long,
    @JsonProperty("storyId") val storyId: Long?,
    @JsonProperty("itemId") val itemId: Long?,
    @JsonProperty("url") val url: String?,
)
