/*
 * Checks the shared property delegate. It gives the default while the key is unset and writes
 * through to SharedPreferences, so a second object over the same preferences reads the stored
 * value. It calls the change callback with key, old and new value only when the value actually
 * changes.
 */
package io.kit.base.android

import android.content.SharedPreferences
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class PrefsTest {

    private class Settings(prefs: SharedPreferences, changes: MutableList<String>) {
        var channel: String by shared(prefs, "channel", "none") { key, old, new ->
            changes += "$key: $old -> $new"
        }
    }

    @Test
    fun sharedPropertyPersistsAndReportsChanges() {
        val prefs = RuntimeEnvironment.getApplication().prefs("kit-test")
        val changes = mutableListOf<String>()
        val settings = Settings(prefs, changes)
        assertEquals("none", settings.channel)

        settings.channel = "7"
        // Setting the same value a second time reports nothing, so the list holds exactly one
        // change.
        settings.channel = "7"

        assertEquals("7", Settings(prefs, mutableListOf()).channel)
        assertEquals(listOf("channel: none -> 7"), changes)
    }
}
