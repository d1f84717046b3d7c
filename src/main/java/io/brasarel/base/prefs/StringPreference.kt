/*
 * Delegate that keeps a String under a fixed key in a Prefs owner's SharedPreferences, returning
 * default for a missing key.
 */
package io.brasarel.base.prefs

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class StringPreference(
        private val name: String,
        val default: String
) : ReadWriteProperty<Prefs, String> {
    override fun getValue(thisRef: Prefs, property: KProperty<*>): String =
            thisRef.prefs.getString(name, default) ?: default

    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: String) =
            thisRef.prefs.edit { putString(name, value) }
}
