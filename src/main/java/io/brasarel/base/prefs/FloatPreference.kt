/*
 * Delegate that stores a Float under a fixed key in the owner's SharedPreferences. Reads return
 * default until the key is written or after it is removed.
 */
package io.brasarel.base.prefs

import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class FloatPreference(
        private val name: String,
        val default: Float
) : ReadWriteProperty<Prefs, Float> {
    override fun getValue(thisRef: Prefs, property: KProperty<*>): Float =
            thisRef.prefs.getFloat(name, default)

    override fun setValue(thisRef: Prefs, property: KProperty<*>, value: Float) =
            thisRef.prefs.edit { putFloat(name, value) }
}
