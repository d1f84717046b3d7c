/*
 * Gives the preference delegates the SharedPreferences of the owner they serve.
 */
package io.brasarel.base.prefs

import android.content.SharedPreferences

interface Prefs {
    val prefs: SharedPreferences
}
