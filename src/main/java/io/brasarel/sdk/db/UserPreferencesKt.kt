/*
 * Runs the given edits on a fresh editor, then saves them: synchronously with commit when commit
 * is true, otherwise in the background with apply.
 */
@file:JvmName("UserPreferencesKt")

package io.brasarel.sdk.db

import android.annotation.SuppressLint
import android.content.SharedPreferences

@SuppressLint("ApplySharedPref")
internal fun SharedPreferences.use(commit: Boolean = false, function: SharedPreferences.Editor.() -> Unit) {
    val editor = edit()
    editor.function()

    if (commit) {
        editor.commit()
    } else if (!commit) editor.apply()
}
