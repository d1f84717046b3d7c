/*
 * Gson deserializer that chooses a concrete Pinnable bean from discriminator fields and hands the
 * same JSON back to the context to parse as that class. Non-object input gives null, and so does a
 * discriminator that matches no branch.
 */
package io.brasarel.sdk.v2.data.api.adapters

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement

import io.brasarel.sdk.other.optString
import io.brasarel.sdk.v2.data.api.chat.beans.Pinnable
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedArticleBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedAudioBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedImageBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedSocialBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedStoryBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedTextBean
import io.brasarel.sdk.v2.data.api.chat.beans.PinnedVideoBean

import java.lang.reflect.Type

class PinnableJsonAdapter : JsonDeserializer<Pinnable> {
    override fun deserialize(json: JsonElement?, typeOfT: Type, context: JsonDeserializationContext): Pinnable? {
        if (json == null) return null
        if (json.isJsonNull) return null
        if (!json.isJsonObject) return null

        val obj = json.asJsonObject

        // pinType is read alongside type because story pins are recognised by pinType alone.
        val pinType = obj.optString("pinType")
        val type = obj.optString("type")

        // Branches are tested in order, so a pinType of mix wins over any type value. For example,
        // pinType mix with type image yields PinnedStoryBean.
        return when {
            pinType == "mix" -> context.deserialize(json, PinnedStoryBean::class.java)
            type == "article" -> context.deserialize(json, PinnedArticleBean::class.java)
            // The quote type maps to the social bean, not to a quote-named class.
            type == "quote" -> context.deserialize(json, PinnedSocialBean::class.java)
            type == "image" -> context.deserialize(json, PinnedImageBean::class.java)
            type == "video" -> context.deserialize(json, PinnedVideoBean::class.java)
            type == "audio" -> context.deserialize(json, PinnedAudioBean::class.java)
            // The editorial type maps to the text bean.
            type == "editorial" -> context.deserialize(json, PinnedTextBean::class.java)
            else -> null
        }
    }
}
