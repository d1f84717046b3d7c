/*
 * Keeps app flags in the private "app-prefs" SharedPreferences file. Each flag is a Kotlin
 * property delegated to a field class that reads its key with a default and writes one key per
 * edit.
 */
package io.brasarel.base

import android.app.Application
import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

class PrefsManager(private val app: Application) {
    /**
     * Opened once per instance; the field delegates reach it through thisRef.
     */
    private val prefs: SharedPreferences = app.getSharedPreferences("app-prefs", Context.MODE_PRIVATE)

    fun clear() {
        // Removes every key in the file, so each delegated property then reads its default.
        prefs.edit { clear() }
    }

    /**
     * Reads false until it is first written.
     */
    var isLoginPopupShown by BoolField("login_popup_shown", false)

    /**
     * The key is name, not the property's own name, so two properties given the same name share
     * one stored value.
     */
    class IntField(val name: String, val default: Int): ReadWriteProperty<PrefsManager, Int> {
        override fun getValue(thisRef: PrefsManager, property: KProperty<*>): Int {
            return thisRef.prefs.getInt(name, default)
        }

        override fun setValue(thisRef: PrefsManager, property: KProperty<*>, value: Int) {
            // The KTX edit applies the change, so reads see it at once while the disk write
            // happens later.
            thisRef.prefs.edit { putInt(name, value) }
        }
    }

    /**
     * Same pattern as IntField, for Boolean keys.
     */
    class BoolField(val name: String, val default: Boolean): ReadWriteProperty<PrefsManager, Boolean> {
        override fun getValue(thisRef: PrefsManager, property: KProperty<*>): Boolean {
            return thisRef.prefs.getBoolean(name, default)
        }

        override fun setValue(thisRef: PrefsManager, property: KProperty<*>, value: Boolean) {
            thisRef.prefs.edit { putBoolean(name, value) }
        }
    }
}
