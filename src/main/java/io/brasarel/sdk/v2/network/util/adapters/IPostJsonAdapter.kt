/*
 * Deserializes an IPost by reading the "type" field as a PostType, then delegating to a concrete
 * response class. Only Article yields an object, and every other post type gives null, as does
 * input that is not a JSON object.
 */
package io.brasarel.sdk.v2.network.util.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.brasarel.sdk.v2.models.IPost
import io.brasarel.sdk.v2.models.posts.ArticlePostResponse
import io.brasarel.sdk.v2.types.PostType

import java.lang.reflect.Type

class IPostJsonAdapter : JsonDeserializer<IPost?> {

    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): IPost? {
        if (!json.isJsonObject) return null
        val jsonObject = json.asJsonObject
        val postTypeRaw = jsonObject["type"]
        // Gson matches the string against PostType's SerializedName values, so "article" becomes
        // Article. An unrecognised string or a missing key gives null.
        val postType = context.deserialize<PostType>(postTypeRaw, PostType::class.java)

        if (postType == null) return null // basically unknown post type

        return when (postType) {
            // The whole object, not only its type field, is deserialized as ArticlePostResponse.
            PostType.Article -> context.deserialize<ArticlePostResponse>(json, ArticlePostResponse::class.java)
            PostType.Social -> null
            PostType.Image -> null
            PostType.Video -> null
            PostType.Audio -> null
            PostType.Text -> null
            PostType.Pdf -> null
        }
    }

}
