/*
 * Sends each PubNub message to a user-service or chat-service handler based on its channel name.
 * Each handler reads the payload as a Gson object and reports ban or access changes through debug
 * logging.
 */
package io.brasarel.sdk.messaging

import com.google.gson.JsonObject
import com.pubnub.api.models.consumer.pubsub.PNMessageResult
import io.kit.base.LOG
import io.brasarel.sdk.other.optLong
import io.brasarel.sdk.other.optString
import io.brasarel.sdk.types.DB
import kotlin.text.Regex

class UserService {
    companion object {
        /**
         * The whole channel name must be user-service. followed by digits, so user-service.42
         * matches and user-service.42.x does not.
         */
        private val USER_SERVICE = Regex("""^user-service\.\b\d+$""")
        /**
         * Likewise chat.42 matches but chat.42.changes does not, so change channels are not
         * handled here.
         */
        private val CHAT_SERVICE = Regex("""^chat\.\b\d+$""")
    }

    private fun onUserServiceMessage(result: PNMessageResult) {
        val json = result.message as? JsonObject ?: return

        val action = json.optString("action")

        when (action) {
            "changeUsersAccessBanned" -> {
                // If the chatId key is missing, get returns null and the asLong call throws.
                onUserBannedInChat(-1, json.get("chatId").asLong)
            }
        }
    }

    private fun onUserBannedInChat(channelId: Long, chatId: Long) {
        LOG.d("UserManager", "onUserBannedInChat channelId:$channelId\tchatId:$chatId")
    }

    private fun onUserAccessChanged(channelId: Long, chatId: TChatId, userId: Long, access: DB.MemberAccess) {
        LOG.d("UserManager", "onUserAccessChanged channelId:$channelId" +
                "\tchatId:$chatId\tuserId:$userId\taccess:$access\t")
    }

    private fun onChatServiceMessage(result: PNMessageResult) {
        val json = result.message as? JsonObject ?: return

        val subtype = json.optString("subtype")
        val chatId = json.get("chatId").asLong
        // When optLong yields null, channelId becomes 0.
        val channelId = json.optLong("channel") ?: 0

        when (subtype) {
            "changeUsersAccess" -> {
                // Each element of users must be an object with a numeric id and a string access,
                // or the cast or conversion throws.
                val usersJson = json.get("data").asJsonObject.get("users").asJsonArray
                val users = usersJson.map { it as JsonObject }
                val pairs = users.map {
                    it.get("id").asLong to it.get("access").asString
                }.map {
                    // All pairs are parsed before any callback runs, so one failing entry stops
                    // the whole batch.
                    it.first to DB.MemberAccess.parse(it.second)
                }

                pairs.each { userId, access ->
                    onUserAccessChanged(channelId, chatId, userId, access)
                }
            }
        }
    }

    // Calls the block with both parts of every pair
    fun <T1, T2> List<Pair<T1, T2>>.each(block: (T1, T2) -> Unit) {
        for (pair in this) {
            block(pair.first, pair.second)
        }
    }

    fun onMessage(message: PNMessageResult) {
        // A message whose channel is null, or matches neither pattern, is dropped.
        message.channel?.let {
            when {
                it.matches(USER_SERVICE) -> onUserServiceMessage(message)
                it.matches(CHAT_SERVICE) -> onChatServiceMessage(message)
            }
        }
    }
}
