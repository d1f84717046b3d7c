/*
 * Property delegate that stores a TUser as separate SharedPreferences keys prefixed with the
 * property name, for example "me.id" or "me.settings.isRequireDeviceProtection". getValue reads
 * every key on each call and rebuilds the user, and setValue writes every field in one apply. The
 * cache field holds the last value read or written, but getValue never reads from it.
 */
package io.brasarel.sdk.db

import android.content.SharedPreferences
import io.brasarel.sdk.model.TUser
import kotlin.reflect.KProperty

class UserStorage(private val p: SharedPreferences) {

    var cache: TUser? = null

    operator fun getValue(thisRef: Any, property: KProperty<*>): TUser? {
        // -1 is the marker for no stored user; setValue writes it when given null.
        val id = p.getLong(property.name + ".id", -1)
        // A missing name or email reads as an empty string, while the other text fields read as
        // null.
        val name = p.getString(property.name + ".name", "")!!
        val email = p.getString(property.name + ".email", "")!!
        val avatar = p.getString(property.name + ".avatar", null)
        val token = p.getString(property.name + ".token", null)
        val website = p.getString(property.name + ".website", null)
        val phone = p.getString(property.name + ".phone", null)
        val department = p.getString(property.name + ".department", null)
        val position = p.getString(property.name + ".position", null)
        val isRequireDeviceProtection = p.getBoolean(property.name + ".settings.isRequireDeviceProtection", false)
        val settings = TUser.TSettings(isRequireDeviceProtection)
        val user = TUser(id, name, email, avatar, token, website,
                phone, department, position, settings)
        // An id of -1 means nothing is stored, so no user is returned instead of an
        // empty user.
        cache = if (user.id != -1L) user else null
        return cache
    }

    operator fun setValue(thisRef: Any, property: KProperty<*>, value: TUser?) {
        cache = value
        p.edit().apply {
            // A null user writes -1 for the id and null strings, which SharedPreferences treats as
            // removing those keys.
            putLong(property.name + ".id", value?.id ?: -1)
            putString(property.name + ".name", value?.name)
            putString(property.name + ".email", value?.email)
            putString(property.name + ".avatar", value?.avatar)
            putString(property.name + ".token", value?.token)
            putString(property.name + ".website", value?.website)
            putString(property.name + ".phone", value?.phone)
            putString(property.name + ".department", value?.department)
            putString(property.name + ".position", value?.position)
            putBoolean(property.name + ".settings.isRequireDeviceProtection", value?.settings?.isRequireDeviceProtection
                    ?: false)
            // Saved in the background, though reads made right after already see the new values in
            // memory.
            apply()
        }
    }
}
