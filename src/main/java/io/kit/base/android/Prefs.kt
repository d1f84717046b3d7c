package io.kit.base.android

import android.content.Context
import android.content.SharedPreferences

import io.kit.base.LOG

import java.util.Date

import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun Context.prefs(name: String): SharedPreferences =
    getSharedPreferences(name, Context.MODE_PRIVATE)

/**
 * Logs every stored entry under the given title.
 */
fun SharedPreferences.log(title: String) {
    LOG.d("Prefs", all.entries.joinToString("\n", "$title:\n") { (key, value) -> "  $key = $value" })
}

/**
 * A property stored in prefs under key. Supported types: String, Boolean, Int, Long, Float and
 * Date (kept as epoch milliseconds). default is returned while nothing is stored. onChange gets
 * the key, the old and the new value whenever a different value is set.
 */
fun <T> shared(
    prefs: SharedPreferences,
    key: String,
    default: T,
    onChange: ((key: String, old: T, new: T) -> Unit)? = null
): ReadWriteProperty<Any?, T> = SharedProperty({ prefs }, key, default, onChange)

/**
 * Boolean property whose preferences are resolved on first use.
 */
fun sharedBoolean(
    prefs: () -> SharedPreferences,
    key: String,
    default: Boolean
): ReadWriteProperty<Any?, Boolean> = SharedProperty(prefs, key, default, null)

private class SharedProperty<T>(
    private val prefs: () -> SharedPreferences,
    private val key: String,
    private val default: T,
    private val onChange: ((key: String, old: T, new: T) -> Unit)?
) : ReadWriteProperty<Any?, T> {

    @Suppress("UNCHECKED_CAST")
    override fun getValue(thisRef: Any?, property: KProperty<*>): T {
        val p = prefs()
        if (!p.contains(key)) return default
        return when (default) {
            is String -> p.getString(key, default)
            is Boolean -> p.getBoolean(key, default)
            is Int -> p.getInt(key, default)
            is Long -> p.getLong(key, default)
            is Float -> p.getFloat(key, default)
            is Date -> Date(p.getLong(key, default.time))
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        } as T
    }

    override fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        val old = getValue(thisRef, property)
        val editor = prefs().edit()
        when (value) {
            is String -> editor.putString(key, value)
            is Boolean -> editor.putBoolean(key, value)
            is Int -> editor.putInt(key, value)
            is Long -> editor.putLong(key, value)
            is Float -> editor.putFloat(key, value)
            is Date -> editor.putLong(key, value.time)
            else -> throw IllegalArgumentException("Unsupported preference type for $key")
        }
        editor.apply()
        if (old != value) onChange?.invoke(key, old, value)
    }
}
