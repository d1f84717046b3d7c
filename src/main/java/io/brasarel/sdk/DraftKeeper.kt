/*
 * Keeps per-chat draft text in a private SharedPreferences file under keys built from the chat id,
 * writing through an editor applied asynchronously.
 */
package io.brasarel.sdk

import android.content.Context
import android.content.SharedPreferences

class DraftKeeper(context: Context) {

    private val pref = context.getSharedPreferences("drafts", Context.MODE_PRIVATE)

    fun clear() = pref use { clear() }
    /**
     * A missing draft reads as an empty string.
     */
    fun getDraft(chatId: Long) = pref.getString("draft.$chatId", "") ?: ""

    fun setDraft(chatId: Long, text: String) = pref use { putString("draft.$chatId", text) }

    infix fun SharedPreferences.use(block: SharedPreferences.Editor.() -> Unit) {
        val editor = edit()
        block(editor)
        editor.apply()
    }
}
