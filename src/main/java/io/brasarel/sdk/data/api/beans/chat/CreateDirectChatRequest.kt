/*
 * Request body for a direct chat: callers give the name and user ids, while type, level and
 * accessType are fixed values sent with every instance.
 */
package io.brasarel.sdk.data.api.beans.chat

import com.fasterxml.jackson.annotation.JsonProperty

data class CreateDirectChatRequest(
    @JsonProperty("name") val name: String?,
    @JsonProperty("users") val users: List<Long>
) {
    @field:JsonProperty("type")
    val type: String = "p2p"

    @field:JsonProperty("level")
    val level: String = "channel"

    @field:JsonProperty("accessType")
    val accessType: String = "private"
}
