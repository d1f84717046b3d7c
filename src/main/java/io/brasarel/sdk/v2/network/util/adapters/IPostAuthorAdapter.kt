/*
 * Deserializes a post author into Person or Integration based on its "type" string. Input that is
 * not a JSON object gives null, and so does any other type value.
 */
package io.brasarel.sdk.v2.network.util.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.brasarel.sdk.v2.models.posts.IPostAuthor
import io.brasarel.sdk.v2.models.posts.Integration
import io.brasarel.sdk.v2.models.posts.Person

import java.lang.reflect.Type

class IPostAuthorAdapter : JsonDeserializer<IPostAuthor?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IPostAuthor? {
        if (!json.isJsonObject) return null
        val jsonObject = json.asJsonObject
        // Expects a "type" key holding a JSON string, and its value chooses the class handed to
        // context.deserialize.
        val authorTypeRaw = jsonObject["type"].asString
        return if (authorTypeRaw == "curate-backend") {
            // Delegating to the context deserializes the same object with the registered Gson, so
            // nested fields follow its adapters.
            context.deserialize<Person>(jsonObject, Person::class.java)
        } else if (authorTypeRaw == "api") {
            context.deserialize<Integration>(jsonObject, Integration::class.java)
        } else null
    }

}
