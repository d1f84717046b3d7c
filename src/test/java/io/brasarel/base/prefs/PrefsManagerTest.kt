/*
 * Checks that PrefsManager keeps its values in shared preferences, so a new instance over the same
 * Application reads what another wrote, and that clear resets them to their defaults. A second
 * test builds a small Prefs implementation over a named preferences file. It checks the
 * StringPreference and FloatPreference delegates: they return defaults until written, then
 * round-trip across instances.
 */
package io.brasarel.base.prefs

import android.content.Context
import android.content.SharedPreferences
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PrefsManagerTest {
    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun values_persistAcrossInstances_andClearEmptiesBothFiles() {
        val prefs = PrefsManager(app)
        // The defaults before anything is written are -1 and false.
        assertEquals(-1, prefs.launchCount)
        assertFalse(prefs.isLoginPopupShown)

        prefs.launchCount = 3
        prefs.isLoginPopupShown = true

        val again = PrefsManager(app)
        assertEquals(3, again.launchCount)
        assertTrue(again.isLoginPopupShown)

        again.clear()
        // These reads go through the first instance after the second one cleared. They pass only
        // if neither instance holds the values in memory.
        assertEquals(-1, prefs.launchCount)
        assertFalse(prefs.isLoginPopupShown)
    }

    /**
     * Prefs asks only for the prefs property, and each delegate reads and writes its own key in
     * that file.
     */
    private class Settings(override val prefs: SharedPreferences) : Prefs {
        var name by StringPreference("name", "anonymous")
        var volume by FloatPreference("volume", 0.5f)
    }

    @Test
    fun delegates_readDefaultsUntilWritten_andRoundTrip() {
        val file = app.getSharedPreferences("test-settings", Context.MODE_PRIVATE)
        val settings = Settings(file)
        assertEquals("anonymous", settings.name)
        assertEquals(0.5f, settings.volume)

        settings.name = "Ann"
        settings.volume = 0.8f
        // A fresh Settings over the same file shows the values reached the file rather than
        // staying in the first object.
        val reread = Settings(file)
        assertEquals("Ann", reread.name)
        assertEquals(0.8f, reread.volume)

        // A null written behind the delegate's back reads as the default again.
        file.edit().putString("name", null).commit()
        assertEquals("anonymous", reread.name)
    }
}
