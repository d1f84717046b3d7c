/*
 * Gson deserializer for the Draft hierarchy. It reads the object's "type" field as a DraftType,
 * then decodes the whole element as the matching concrete class.
 */
package io.brasarel.sdk.net.mapping

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import io.brasarel.sdk.sharing.drafts.ArticleDraft
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.sharing.drafts.DraftType
import io.brasarel.sdk.sharing.drafts.SocialDraft
import java.lang.reflect.Type

internal class DraftTypeAdapter: JsonDeserializer<Draft> {
    override fun deserialize(
        json: JsonElement,
        typeOfT: Type,
        context: JsonDeserializationContext
    ): Draft {
        // json must be a JSON object, since asJsonObject throws otherwise.
        val type = context.deserialize<DraftType>(
            json.asJsonObject.get("type"),
            DraftType::class.java
        )
        return when(type) {
            // Decoding as the concrete class lets Gson fill that subtype's own fields.
            DraftType.Social -> context.deserialize(json, SocialDraft::class.java)
            DraftType.Article -> context.deserialize(json, ArticleDraft::class.java)
            else -> TODO()
        }
    }
}
