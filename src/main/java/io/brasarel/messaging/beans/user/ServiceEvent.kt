/*
 * Models service events about users in a channel. The sealed base carries the channel id, chat id
 * and timetoken. Most User subtypes add nothing beyond their class, ReadReceipts carries a
 * receipts map, and Unknown keeps raw JSON.
 */
package io.brasarel.messaging.beans.user

import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

sealed class ServiceEvent {

    sealed class User: ServiceEvent() {

        class Create: User()

        class Join: User()

        class Leave: User()

        class Remove: User()

        class AccessType: User()

        class Banned: User()

        class ReadReceipts: User() {

            /**
             * Gson parses the object's string keys into Long keys, and the map stays empty when
             * the key is absent.
             */
            @SerializedName("readReceipts")
            val receipts = mapOf<Long, Long>()

        }
    }

    @SerializedName("channelId")
    var channelId = 0L
        private set

    @SerializedName("chatId")
    var chatId = 0L
        private set

    @SerializedName("timetoken")
    var timetoken: Long = 0
        private set

    /**
     * Keeps an event's raw JSON outside the User branch.
     */
    class Unknown(val raw: JsonElement): ServiceEvent()

}
