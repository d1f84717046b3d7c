/*
 * Builds the ordered list of settings rows. Fixed rows come first and last, with link and email
 * rows from a raw JSON resource in between. The deactivation row depends on registration state and
 * configuration at the moment invoke runs.
 */
package io.brasarel.app.v2.presentation.ui.settings

import android.content.Context

import com.google.gson.JsonArray

import io.brasarel.app.R
import io.brasarel.config.Configuration
import io.brasarel.sdk.GSON
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.other.optString

class GetPreferences(private val context: Context, private val config: Configuration) {

    /**
     * Reads the whole raw JSON array and maps each object by its "type" field. Objects with any
     * other type are ignored, and the resource order is kept.
     */
    private fun loadPreferencesFromResources(): List<Preference> {
        val pref = mutableListOf<Preference>()
        context.resources.openRawResource(R.raw.pref_general).bufferedReader()
            .readText()
            .also {
                GSON.instance().fromJson(it, JsonArray::class.java)
                    .forEach {
                        // Entries missing a required field are skipped
                        if (it.optString("type") == "link") {
                            pref.add(
                                Preference.Link(
                                    it.optString("title") ?: return@forEach,
                                    it.optString("link") ?: return@forEach,
                                )
                            )
                        }
                        if (it.optString("type") == "email") {
                            // The resource's "first_line" field becomes the Email body.
                            pref.add(
                                Preference.Email(
                                    it.optString("title") ?: return@forEach,
                                    it.optString("email") ?: return@forEach,
                                    it.optString("subject") ?: return@forEach,
                                    it.optString("first_line") ?: return@forEach,
                                )
                            )
                        }
                    }
            }
        return pref
    }

    /**
     * Order is fixed: Notification, then the resource entries, then the optional rows, with
     * BuildInfo always last.
     */
    operator fun invoke(): List<Preference> = mutableListOf<Preference>().apply {
        add(Preference.Notification)
        addAll(loadPreferencesFromResources())
        if ("https://invite.example/app-download".isNotBlank()) add(Preference.InviteFrends)
        // Both conditions must hold. An unregistered user never sees the row, even when the
        // configuration enables it.
        if (Brasarel.isUserRegistered() && config.profile.deactivateAccountEnabled) add(Preference.DeactivateAccount)
        add(Preference.BuildInfo)
    }
}
