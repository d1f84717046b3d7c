/*
 * Collects chat settings and a set of member IDs through chained calls, then builds a Gson
 * JsonObject from them in createRequest. Every setter and addUser or addUsers returns the same
 * builder. createRequest only reads the current state and never resets it, so it can be called
 * more than once.
 */
package io.brasarel.sdk.messaging.builders

import com.google.gson.JsonArray
import com.google.gson.JsonObject

import io.brasarel.sdk.data.types.ChatAccessType
import io.brasarel.sdk.data.types.ChatLevel
import io.brasarel.sdk.data.types.ChatType

class ChatRequestBuilder {
    private var name: String = ""
    private var type: ChatType = ChatType.Direct
    private var level: ChatLevel = ChatLevel.Channel
    private var access: ChatAccessType = ChatAccessType.Private
    /**
     * Because this is a set, an ID added twice appears once. mutableSetOf keeps insertion order,
     * which is the order of the users array.
     */
    private val users = mutableSetOf<Long>()

    /**
     * Adds the property only for a non-null value, so null fields are left out rather than written
     * as JSON null. The other overloads do the same for their value types.
     */
    private fun JsonObject.apply(key: String, value: Boolean?) {
        value?.let {
            addProperty(key, it)
        }
    }

    private fun JsonObject.apply(key: String, value: Float?) {
        value?.let {
            addProperty(key, it)
        }
    }

    private fun JsonObject.apply(key: String, value: Int?) {
        value?.let {
            addProperty(key, it)
        }
    }

    private fun JsonObject.apply(key: String, value: String?) {
        value?.let {
            addProperty(key, it)
        }
    }

    fun addUser(userId: Long): ChatRequestBuilder {
        users.add(userId)
        return this
    }

    fun addUsers(userIds: List<Long>): ChatRequestBuilder {
        users.addAll(userIds)
        return this
    }

    fun createRequest(): JsonObject? {
        val safeType = type ?: return null
        val safeLevel = level ?: return null
        val safeAccess = access ?: return null

        // With no users, no request is built and the caller gets null, even if name and type are
        // set.
        if (users.isEmpty()) return null

        val jsonArray = JsonArray()

        users.forEach { userId ->
            jsonArray.add(userId)
        }

        val json = JsonObject()
        json.apply("type", safeType.raw)
        json.apply("level", safeLevel.raw)
        json.apply("accessType", safeAccess.raw)
        // name is non-null, so it is always written, using its default if setName was never
        // called.
        json.apply("name", name)
        json.add("users", jsonArray)

        return json
    }

    fun setAccess(access: ChatAccessType): ChatRequestBuilder {
        this.access = access
        return this
    }

    fun setLevel(level: ChatLevel): ChatRequestBuilder {
        this.level = level
        return this
    }

    fun setName(name: String): ChatRequestBuilder {
        this.name = name
        return this
    }

    fun setType(type: ChatType): ChatRequestBuilder {
        this.type = type
        return this
    }
}
