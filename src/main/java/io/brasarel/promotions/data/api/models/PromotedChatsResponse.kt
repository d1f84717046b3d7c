/*
 * Holds the promotions reply: the chat list plus a count read from the separate chatsCount key.
 */
package io.brasarel.promotions.data.api.models

import com.fasterxml.jackson.annotation.JsonIgnoreProperties
import com.fasterxml.jackson.annotation.JsonProperty

@JsonIgnoreProperties(ignoreUnknown = true)
data class PromotedChatsResponse(
    @JsonProperty("chats")
    val chats: List<PromotedChatBean>,
    @JsonProperty("chatsCount")
    val count: Int
)
