/*
 * Delegate that keeps a Boolean under a fixed key in any Prefs owner's SharedPreferences and falls
 * back to default when the key is absent.
 */
package io.brasarel.base.prefs

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class BoolPreference(
        private val name: String,
        val default: Boolean
) : ReadWriteProperty<Prefs, Boolean> {
    override fun getValue(thisRef: Prefs, property: KProperty<*>): Boolean =
            thisRef.prefs.getBoolean(name, default)

    /**
     * The write is applied rather than committed.
     */
    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Boolean) =
            thisRef.prefs.edit { putBoolean(name, value) }
}
