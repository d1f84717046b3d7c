/*
 * Delegate that reads and writes an Int key in a Prefs owner's SharedPreferences, returning
 * default while the key is absent.
 */
package io.brasarel.base.prefs

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class IntPreference(
        private val name: String,
        val default: Int
) : ReadWriteProperty<Prefs, Int> {
    override fun getValue(thisRef: Prefs, property: KProperty<*>): Int =
            thisRef.prefs.getInt(name, default)

    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Int) =
            thisRef.prefs.edit { putInt(name, value) }
}
