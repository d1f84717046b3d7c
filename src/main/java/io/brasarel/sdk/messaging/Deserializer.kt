/*
 * Turns messages taken from PubNub history or live subscription into MessageChange objects, using
 * one shared Jackson mapper. Both overloads read the payload as a JSON object and return null when
 * it has no "type" field. They then copy the item's timetoken into that JSON and let Jackson bind
 * the result. A binding failure is logged and also gives null instead of throwing.
 */
package io.brasarel.sdk.messaging

import android.util.Log
import com.fasterxml.jackson.databind.ObjectMapper
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.brasarel.sdk.model.MessageChange

object Deserializer {

    val mapper = ObjectMapper()

    fun deserizliseMessageChanges(item: PNHistoryItemResult): MessageChange? {
        val jsonObject = item.entry.asJsonObject
        if(!jsonObject.has("type")){
            return null
        }
        // The timetoken lives on the item, not in the payload, so it is added as a property here
        // so Jackson can bind it along with the message fields.
        jsonObject.addProperty("timetoken", item.timetoken)
        val json = jsonObject.toString()
        return try {
            mapper.readValue(json, MessageChange::class.java)
        } catch (e: Exception) {
            Log.e("Deserializer", "deserizliseMessageChanges", e)
            null
        }
    }

    fun deserizliseMessageChanges(item: PNMessageResult): MessageChange? {
        val jsonObject = item.message.asJsonObject
        if(!jsonObject.has("type")){
            return null
        }
        jsonObject.addProperty("timetoken", item.timetoken)
        val json = jsonObject.toString()
        return try {
            mapper.readValue(json, MessageChange::class.java)
        } catch (e: Exception) {
            Log.e("Deserializer", "deserizliseMessageChanges", e)
            null
        }
    }

}
