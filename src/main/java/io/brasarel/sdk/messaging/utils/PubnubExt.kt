/*
 * Wraps PubNub endpoints in coroutine helpers that run the blocking sync call on the IO dispatcher
 * with retries, or fire the call asynchronously and log its status. Other helpers copy each
 * message's timetoken into JSON object payloads. Two more page through channel history or message
 * actions until a page comes back smaller than a fixed size.
 */
package io.brasarel.sdk.messaging.utils

import android.util.Log

import com.google.gson.JsonElement
import com.pubnub.api.Endpoint
import com.pubnub.api.models.consumer.PNBoundedPage
import com.pubnub.api.models.consumer.history.PNFetchMessageItem
import com.pubnub.api.models.consumer.history.PNHistoryItemResult
import com.pubnub.api.models.consumer.message_actions.PNMessageAction
import com.pubnub.api.models.consumer.pubsub.PNMessageResult

import io.brasarel.messaging.Messaging
import io.brasarel.sdk.messaging.MessageActionBean
import io.brasarel.sdk.messaging.Timetoken
import io.brasarel.sdk.messaging.asBean
import io.brasarel.sdk.pretty
import io.brasarel.sdk.printToLog

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Makes three guarded attempts, waiting 1000 ms after each failure, then a fourth unguarded
 * attempt whose exception reaches the caller; a null sync result also fails through the !! check.
 */
suspend fun <IN, OUT> Endpoint<IN, OUT>.await(): OUT = withContext(Dispatchers.IO){
    val endpointData = this@await.toString()
    for(i in 0 until 3){
        try {
            return@withContext this@await.sync()!!
        }catch (e: Exception){
            Log.d("runWithRetry", "failed on $i attempt, error: $endpointData" , e)
            delay(1000L)
        }
    }
    return@withContext this@await.sync()!!
}

/**
 * Uses the same retry scheme as await, but the fourth attempt's failure becomes a Result.failure
 * instead of being thrown.
 */
suspend fun <IN, OUT> Endpoint<IN, OUT>.awaitResult(): Result<OUT> = withContext(Dispatchers.IO){
    return@withContext runCatching {
        val endpointData = ""
        for(i in 0 until 3){
            try {
                return@runCatching this@awaitResult.sync()!!
            }catch (e: Exception){
                Log.d("runWithRetry", "failed on $i attempt, error: $endpointData" , e)
                delay(1000L)
            }
        }
        return@runCatching this@awaitResult.sync()!!
    }
}

fun <IN, OUT> Endpoint<IN, OUT>.fire(){
    this@fire.async{ _, status -> printToLog(status.pretty(),"fired") }
}

/**
 * Adds the timetoken property to the payload object itself; primitive or array payloads are
 * returned without it.
 */
fun PNMessageResult.json(): JsonElement = if (this.message.isJsonObject){
    val json = this.message.asJsonObject
    json.addProperty("timetoken", this.timetoken)
    json
} else {
    this.message
}

fun PNFetchMessageItem.json(): JsonElement = if (this.message.isJsonObject){
    val json = this.message.asJsonObject
    json.addProperty("timetoken", this.timetoken)
    json
} else {
    this.message
}

fun PNHistoryItemResult.json(): JsonElement = if (this.entry.isJsonObject){
    val json = this.entry.asJsonObject
    json.addProperty("timetoken", this.timetoken)
    json
} else {
    this.entry
}

/**
 * Being inline lets f call suspend functions from the caller's coroutine while sharing the await
 * retry pattern.
 */
suspend inline fun <R> runWithRetry(endpointData: String = "", f: () -> R): R {
    for(i in 0 until 3){
        try {
            return f()
        }catch (e: Exception){
            Log.d("runWithRetry", "failed on $i attempt, error: $endpointData" , e)
            delay(1000L)
        }
    }
    return f()
}

suspend fun <T>loadAll(messaging: Messaging, channel: String, minTimetoken: Timetoken, maxTimetoken: Timetoken, convert: (PNHistoryItemResult)-> T ): ArrayList<T> {
    val array = ArrayList<T>()
    var start = minTimetoken.timetoken
    do{
        // Each request starts at the previous page's endTimetoken.
        val result = messaging.history(channel = channel,start = start,end = maxTimetoken.timetoken, includeTimetoken = true).await()
        start = result.endTimetoken
        val mapped = result.messages.map(convert)
        array.addAll(mapped)
    }while (result.messages.size == 100)

    return array
}

// Pages backwards from maxTimetoken down to minTimetoken while pages come back full.
suspend fun loadActions(messaging: Messaging, channel: String, minTimetoken: Timetoken, maxTimetoken: Timetoken): List<MessageActionBean> {
    val list = mutableListOf<PNMessageAction>()
    var start: Long = maxTimetoken.timetoken
    do{
        val actions = messaging.getMessageActions(channel, PNBoundedPage(start = start, end = minTimetoken.timetoken))
            .await()
        // The oldest action on this page becomes the next start; an empty page yields 0L, but the
        // loop then exits since 0 is not 25000.
        start = actions.actions.minOfOrNull { it.actionTimetoken!! } ?: 0L
        list.addAll(actions.actions)
        printToLog("loaded actions in chat: $channel, count: ${actions.actions.size}", "MessageAction")
    }while (actions.actions.size == 25000)
    // Actions that asBean turns into null are dropped.
    return list.mapNotNull { it.asBean() }
}
