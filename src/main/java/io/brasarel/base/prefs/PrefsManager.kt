/*
 * Wraps two private SharedPreferences files: "app-prefs" holds the delegated flags and "prefs"
 * holds the launch counter. Both files are logged at debug level on creation and after every
 * change, and clear empties both together.
 */
package io.brasarel.base.prefs

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import androidx.core.content.edit

class PrefsManager(private val app: Application) : Prefs {
    override val prefs: SharedPreferences = app.getSharedPreferences("app-prefs", Context.MODE_PRIVATE)
    /**
     * launchCount is the only property here that uses this file.
     */
    private val launch_prefs = app.getSharedPreferences("prefs", Context.MODE_PRIVATE)

    init {
        log()
        // Dump both preference files whenever either one changes
        prefs.registerOnSharedPreferenceChangeListener { _, _ -> log() }
        launch_prefs.registerOnSharedPreferenceChangeListener { _, _ -> log() }
    }

    private fun log() {
        // Prints each file's full key-value map under its file name.
        Log.d("PrefsManager", "preferences:\n" + mapOf("app-prefs" to prefs.all, "prefs" to launch_prefs.all))
    }

    fun clear() {
        prefs.edit { clear() }
        launch_prefs.edit { clear() }
    }

    /**
     * Stored in "app-prefs" through the Prefs interface.
     */
    var isLoginPopupShown by BoolPreference("login_popup_shown", false)

    /**
     * Reads -1 when never written or after clear.
     */
    var launchCount: Int
        get() = launch_prefs.getInt("launch-counter", -1)
        set(value) = launch_prefs.edit { putInt("launch-counter", value) }
}
