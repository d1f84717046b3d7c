/*
 * Gson deserializer that picks a concrete IPostBean class from the type field and has the context
 * parse the same JSON as that class. Non-object input gives null, and so does an unmatched type.
 */
package io.brasarel.sdk.v2.data.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.brasarel.sdk.other.optString
import io.brasarel.sdk.v2.data.api.content.beans.posts.ArticlePostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.AudioPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.IPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.ImagePostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.SocialPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.TextPostBean
import io.brasarel.sdk.v2.data.api.content.beans.posts.VideoPostBean

import java.lang.reflect.Type

class PosBeanJsonAdapter : JsonDeserializer<IPostBean> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): IPostBean? {
        if (json == null) return null
        if (json.isJsonNull) return null
        if (!json.isJsonObject) return null

        // Only type is inspected. A missing or unlisted value falls through to null, so type
        // gallery, for example, yields no post.
        val type = json.optString("type")

        return when {
            type == "image" -> context.deserialize(json, ImagePostBean::class.java)
            type == "article" -> context.deserialize(json, ArticlePostBean::class.java)
            // The editorial type maps to the text bean, matching the mapping used for pinned
            // items.
            type == "editorial" -> context.deserialize(json, TextPostBean::class.java)
            // The quote type maps to the social bean.
            type == "quote" -> context.deserialize(json, SocialPostBean::class.java)
            type == "audio" -> context.deserialize(json, AudioPostBean::class.java)
            type == "video" -> context.deserialize(json, VideoPostBean::class.java)
            else -> null
        }
    }
}
