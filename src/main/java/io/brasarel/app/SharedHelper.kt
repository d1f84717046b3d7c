/*
 * Persists a token-refresh flag and a launch counter in private preferences; init must run first,
 * because reading the lateinit prefs any earlier throws.
 */
package io.brasarel.app

import android.app.Application
import android.content.Context
import android.content.SharedPreferences

/**
 * Shared preferences helper.
 */
object SharedHelper {

    private lateinit var prefs: SharedPreferences

    fun init(app: Application) {
        prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)
    }

    /**
     * Defaults to true when the key was never written.
     */
    val forceRefreshFcmToken: Boolean
        get() = prefs.getBoolean("force_token_refresh", true)

    fun setForceRefreshFcmToken(value: Boolean) {
        val editor = prefs.edit()
        editor.putBoolean("force_token_refresh", value)
        editor.apply()
    }

    fun getLaunchCounter(): Int {
        // Returns -1 when no counter was ever saved.
        return prefs.getInt("launch-counter", -1)
    }

    fun setLaunchCounter(value: Int) {
        val editor = prefs.edit()
        editor.putInt("launch-counter", value)
        editor.apply()
    }
}
