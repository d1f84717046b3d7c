/*
 * Wraps the private "brasarel" SharedPreferences file: the signed-in user through the UserStorage
 * delegate, two separate token entries, and a last-seen notification time per channel. Writes go
 * through the use extension, which applies in the background unless asked to commit; clean commits
 * synchronously.
 */
package io.brasarel.sdk.db

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import io.brasarel.sdk.model.TUser
import java.util.Date

@SuppressLint("ApplySharedPref")
class UserPreferences(context: Context) {

    companion object {
        private const val BRASAREL_TOKEN_KEY = "brasarel_token_key"
        private const val BRASAREL_ACTIVE_CHANNEL_KEY = "brasarel_active_channel_key"
    }

    internal val preferences: SharedPreferences = context.getSharedPreferences("brasarel", Context.MODE_PRIVATE)

    /**
     * The delegate keys each field by this property's name, so the user lives under keys such as
     * "me.id" and "me.name".
     */
    var me: TUser? by UserStorage(preferences)

    fun clean() {
        // clear() drops every key in the "brasarel" file, including the stored user and both tokens.
        preferences.edit().clear().commit()
    }

    fun getLastSeenNotification(channel: Long): Date {
        // With nothing stored for the channel, the current time is returned, so a channel never
        // recorded counts as seen just now.
        val time = preferences.getLong("last-seen-notification:$channel", System.currentTimeMillis())

        return Date(time)
    }

    /**
     * Stored under "token", a different key from BRASAREL_TOKEN_KEY used by getUserToken and
     * updateUserToken.
     */
    var token: String
        get() = preferences.getString("token", "")!!
        set(value) {
            preferences.edit().putString("token", value).apply()
        }

    fun getUserToken() : String? {
        return preferences.getString(BRASAREL_TOKEN_KEY, null)
    }

    fun saveLastSeenNotification(channel: Long, date: Date) {
        // Saved with apply in the background, whereas updateUserToken passes true to commit
        // synchronously.
        preferences.use {
            putLong("last-seen-notification:$channel", date.time)
        }
    }

    fun updateUserToken(token: String) {
        preferences.use(true) {
            putString(BRASAREL_TOKEN_KEY, token)
        }
    }

}
