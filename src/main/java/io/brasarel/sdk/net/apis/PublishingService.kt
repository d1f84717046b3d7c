/*
 * Declares Retrofit endpoints for listing channels with their stories, listing a channel's chats,
 * and parsing a social URL into a Draft, plus the Gson models those replies map onto. Each call
 * returns a coroutine Deferred that the caller awaits. Channel data arrives in one reply as a
 * UChannelModel that embeds its UStoryModel list. The chat reply bundles the chat list with a
 * token and a publish/subscribe key pair. Each chat's effective type is derived from two raw JSON
 * fields instead of being read directly.
 */
package io.brasarel.sdk.net.apis

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.model.Chats
import io.brasarel.sdk.model.PublishStatus
import io.brasarel.sdk.model.Role
import io.brasarel.sdk.sharing.drafts.Draft
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Retrofit builds the implementation at runtime from the annotations; no class in this file
 * implements the interface.
 */
interface PublishingService {

    // ==========================================
    //                  Channels
    // ==========================================
    /**
     * request for all the channels for user
     */
    @GET("channels")
    fun getChannels(@Query("unpublished") unpublished: Boolean,
                    @Query("read-only") readOnly: Boolean): Deferred<List<UChannelModel>>

    /**
     * Gson maps the JSON keys id, organisationId and organisationName onto the renamed properties,
     * while name, stories and role must appear under exactly those names.
     */
    data class UChannelModel(
            @SerializedName("id")
            val channelId: Long,
            @SerializedName("organisationId")
            val orgId: Long,
            val name: String,
            @SerializedName("organisationName")
            val orgName: String,
            val stories: List<UStoryModel>,
            val role: Role
    )

    /**
     * allowAccessToEditorLimited has no SerializedName, so the JSON key must match the property
     * name.
     */
    data class UStoryModel(
            @SerializedName("id")
            val storyId: Long,
            val title: String,
            val status: PublishStatus,
            val allowAccessToEditorLimited: Boolean
    ) {
        // This getter has no backing field, so Gson never reads or writes it and it is recomputed
        // from status on each access.
        val published get() = status == PublishStatus.Published
    }


    // ==========================================
    //                  Chats
    // ==========================================
    @GET("channels/{CHANNEL_ID}/chats")
    fun getChats(@Path("CHANNEL_ID") channelId: Long): Deferred<UChatsListModel>

    /**
     * A single reply carries both the chats and the token and key strings, so the caller gets the
     * keys from the same request that lists the chats.
     */
    data class UChatsListModel(
            @SerializedName("chats")
            val chats: List<UChatModel>,
            val token: String,
            @SerializedName("publishKey")
            val pub: String,
            @SerializedName("subscribeKey")
            val sub: String
    )

    /**
     * The access field is nullable and may be absent from the reply; type and accessType are kept
     * private so that callers use the combined type instead.
     */
    data class UChatModel(
            @SerializedName("chatId")
            val chatId: Long,
            @SerializedName("channelId")
            val channelId: Long,
            @SerializedName("name")
            val name: String,
            @SerializedName("access")
            val access: Chats.Access?,
            @SerializedName("type")
            private val _chatType: Chats.ChatType,
            @SerializedName("accessType")
            private val _accessType: Chats.AccessType
    ){

        // Computed on every read by passing both raw enums to Chats.Type.from, so it is never
        // stored or serialized.
        val type get(): Chats.Type = Chats.Type.from(_chatType, _accessType)

    }


    // ==========================================
    //                  Parser
    // ==========================================
    /**
     * request social post details from a social url
     */
    @FormUrlEncoded
    @POST("extension/parse")
    fun parseUrlAsync(@Field("url") url: String): Deferred<Draft>
}
