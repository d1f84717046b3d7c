/*
 * Turns PubNub history items and live message results into typed objects by copying each
 * envelope's timetoken into the JSON payload and parsing it with the shared Gson instance.
 */
package io.brasarel.messaging

import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.brasarel.messaging.mapper.GsonMapper

/**
 * Changes the message's JsonObject in place, and asJsonObject throws if the payload is not a JSON
 * object.
 */
inline fun <reified T> PNFetchMessageItem.json(): T = message.asJsonObject.apply { addProperty("timetoken", timetoken) }.let { GsonMapper.gson.fromJson(it, T::class.java) }

inline fun <reified T> PNMessageResult.json(): T = message.asJsonObject.apply { addProperty("timetoken", timetoken) }.let { GsonMapper.gson.fromJson(it, T::class.java) }
