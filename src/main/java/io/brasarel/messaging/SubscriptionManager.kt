/*
 * Spreads chat subscriptions over several PubNub clients that share one configuration, with at
 * most MAX_SUBSCRIPTIONS chats per client. pubnub() returns a client that still has room, or
 * creates one. subscribe assigns each chat to a client, then subscribes each client once to all
 * channels of its chats. Registered listeners are remembered, so clients created later receive
 * them too. The maps are plain HashMaps except subscriptions.
 */
package io.brasarel.messaging

import android.util.Log
import com.pubnub.api.PNConfiguration
import com.pubnub.api.PubNub
import com.pubnub.api.callbacks.SubscribeCallback
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SubscriptionManager(private val pnConfig: PNConfiguration) {
    /**
     * The cap counts chats, not channels. Each chat adds four channels, so a full client listens
     * on 1200.
     */
    private val MAX_SUBSCRIPTIONS = 300;

    // maps pubnub structures
    private val pubnubs = hashMapOf<String, PubNub>()
    private val counts =
        hashMapOf<String, Int>() // number of subscriptions added to particular pubnub instance
    private val subscriptions =
        ConcurrentHashMap<Long, String>() // maps subscription id (either room id or user id) to the instance id

    /**
     * Kept so that createPubnub can attach every current listener to a client made after the
     * listener was added.
     */
    private val listeners = arrayListOf<SubscribeCallback>()

    private fun createPubnub(): PubNub {

        val pubnub = PubNub(pnConfig)
        this.listeners.forEach {
            pubnub.addListener(it)
        }
        // Registering the client with a count of 0 lets the next pubnub() calls pick it.
        pubnubs[pubnub.instanceId] = pubnub
        counts[pubnub.instanceId] = 0

        return pubnub
    }

    internal fun pubnub(): PubNub {
        // HashMap order is undefined, so "first" means any client under the cap. With counts
        // {a=300, b=120}, b is returned. When every client is at 300, a new one is created.
        val candidate = counts.map { it.toPair() }.firstOrNull { it.second < MAX_SUBSCRIPTIONS }

        return candidate?.run { pubnubs[candidate.first]!! } ?: kotlin.run { createPubnub() }
    }

    fun addListener(listener: SubscribeCallback) {
        this.listeners.add(listener)
        pubnubs.values.forEach {
            it.addListener(listener)
        }
    }

    /**
     * Destroys every instance and clears the bookkeeping.
     */
    fun destroy() {
        // Listeners are cleared too, so clients created after destroy start with none.
        this.listeners.clear()
        pubnubs.values.forEach {
            it.destroy()
        }
        pubnubs.clear()
        counts.clear()
        subscriptions.clear()
    }

    fun disconnect() {
        pubnubs.values.forEach {
            it.disconnect()
        }
    }

    fun removeListener(listener: SubscribeCallback) {
        this.listeners.remove(listener)
        pubnubs.values.forEach {
            it.removeListener(listener)
        }
    }

    /**
     * distributes the chats over pubnub instances with free capacity
     * and subscribes each instance to the channels of its chats
     */

    suspend fun subscribe(chatIds: List<Long>, withTimetoken: Long = 0L): Int {


        return withContext(Dispatchers.IO) {
            Log.i("PN", "subscripbe start")
            // This local map shadows the field. It groups chat ids by client, so each client gets
            // a single subscribe call.
            val pubnubs = mutableMapOf<String, MutableList<Long>>()

            // pubnub() is asked again for every chat. On an empty manager, 350 chats fill one new
            // client with 300 and place 50 on a second. A repeated id is counted again and mapped
            // to the current client.
            chatIds.forEach {
                val pubnub = pubnub()
                subscriptions[it] = pubnub.instanceId
                counts[pubnub.instanceId] =
                    counts[pubnub.instanceId]!!.inc()

                pubnubs.getOrPut(pubnub.instanceId) { mutableListOf() }
                    .add(it)
            }
            Log.i("PN", "subscripbe calculated")

            pubnubs.forEach { (id, chatIds) ->
                val pubnub = this@SubscriptionManager.pubnubs[id]!!

                pubnub.subscribe(
                    channels = chatIds.map(::getDesctiptors).flatten(), withTimetoken = withTimetoken
                )
                Log.d(
                    TAG,
                    "$pubnub subscribe to ${chatIds.map(::getDesctiptors).flatten()}"
                )
            }
            Log.i("PN", "subscripbe executed")
        }
    }


    /**
     * Only the client's channels change here; the chat's mapping and its count stay as they are.
     * Unknown chats or missing clients return silently.
     */
    fun unsubscribe(chatId: Long) {
        val id = subscriptions[chatId] ?: return
        val pubnub = this.pubnubs[id] ?: return
        pubnub.unsubscribe(getDesctiptors(chatId))
    }


    companion object {
        const val TAG = "SubscriptionManager"
        fun Map<Long, PubNub>.getInstances(): List<PubNub> {

            // Removes duplicate clients by instanceId, so a client mapped from several keys
            // appears once.
            return this.values.distinctBy { it.instanceId }
        }
    }

}
