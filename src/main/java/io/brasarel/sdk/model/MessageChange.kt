/*
 * Models change events on chat messages. Jackson picks the subclass from the "type" property, and
 * only "delete" is registered, which maps to Delete.
 */
package io.brasarel.sdk.model

import com.fasterxml.jackson.annotation.JsonProperty
import com.fasterxml.jackson.annotation.JsonSubTypes
import com.fasterxml.jackson.annotation.JsonTypeInfo
import com.google.gson.annotations.SerializedName

@JsonTypeInfo(
    use = JsonTypeInfo.Id.NAME,
    include = JsonTypeInfo.As.PROPERTY,
    property = "type")
@JsonSubTypes(
    JsonSubTypes.Type(value = MessageChange.Delete::class, name = "delete")
)
/**
 * Every change names its user, chat and timetoken, and Delete also carries a string message id.
 */
sealed class MessageChange {

    abstract val userId: Long

    abstract val chatId: Long

    abstract val timetoken: Long

    /**
     * The Gson and Jackson annotations give the same key names, so both libraries read the same
     * JSON fields.
     */
    data class Delete(

        @SerializedName("userId")
        @JsonProperty("userId")
        override val userId: Long,

        @SerializedName("chatId")
        @JsonProperty("chatId")
        override val chatId: Long,

        @SerializedName("messageId")
        @JsonProperty("messageId")
        val messageId: String,

        @SerializedName("timetoken")
        @JsonProperty("timetoken")
        override val timetoken: Long
    ): MessageChange()
}
