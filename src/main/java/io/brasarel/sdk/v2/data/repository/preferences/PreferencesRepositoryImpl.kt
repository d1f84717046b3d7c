/*
 * Reads a raw JSON resource holding an array of preference objects and turns each into a
 * PreferenceEntity chosen by its "type" field.
 */
package io.brasarel.sdk.v2.data.repository.preferences

import android.content.Context
import com.google.gson.JsonArray
import io.brasarel.sdk.GSON
import io.brasarel.sdk.v2.domain.entities.PreferenceEntity
import io.brasarel.sdk.v2.domain.repos.PreferencesRepository
import java.io.InputStream

class PreferencesRepositoryImpl(
    private val context: Context
) : PreferencesRepository {

    override fun loadPreferences(resId: Int): List<PreferenceEntity> {
        val inputStream: InputStream = context.resources.openRawResource(resId)

        val json = inputStream.bufferedReader().readText()

        // The resource's top level must be a JSON array.
        val array =
            GSON.instance().fromJson(json, JsonArray::class.java)

        val entities = mutableListOf<PreferenceEntity>()

        for (element in array) {
            val preference = element.asJsonObject
            // Each element must be an object with string "type" and "title"; a missing key gives
            // null here and asString then throws, failing the whole load.
            val type = preference["type"].asString
            val title = preference["title"].asString

            // Unknown types become null and are dropped, so an array of one "link" entry and one
            // "switch" entry yields a single LinkPreference.
            val entity: PreferenceEntity? = when (type) {
                "link" -> {
                    val link = preference["link"].asString
                    PreferenceEntity.LinkPreference(title, link)
                }
                "email" -> {
                    val email = preference["email"].asString
                    val subject = preference["subject"].asString
                    val firstLine = preference["first_line"].asString
                    PreferenceEntity.EmailPreference(title, email, subject, firstLine)
                }
                else -> null
            }
            if (entity != null) {
                entities.add(entity)
            }
        }
        return entities
    }

}
