/*
 * Builds one shared Gson instance that knows the custom ChatEvent and ServiceEvent deserialisers.
 * It also offers helpers to parse a JsonElement into a reified type and to print any object as
 * indented JSON.
 */
package io.brasarel.messaging.mapper

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonElement

import io.brasarel.messaging.beans.chat.ChatEvent
import io.brasarel.messaging.beans.user.ServiceEvent

object GsonMapper {

    @JvmField
    val gson: Gson = GsonBuilder()
        .registerTypeAdapter(ChatEvent::class.java, ChatEventDeserialiser())
        .registerTypeAdapter(ServiceEvent::class.java, UserServiceEventDeserialiser())
        .setPrettyPrinting()
        .create()

    /**
     * Because T is reified, fromJson<ChatEvent>(el) passes ChatEvent::class.java, which routes
     * through the registered ChatEventDeserialiser.
     */
    inline fun <reified T> fromJson(json: JsonElement): T {
        return gson.fromJson(json, T::class.java)
    }

    /**
     * Pretty printing is enabled on the builder, so the output is multi-line and indented.
     */
    fun pretty(any: Any): String = gson.toJson(any)
}
