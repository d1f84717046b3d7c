package io.kit.base.clipboard

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View

/**
 * Reads and writes the primary clip of the system clipboard.
 */
class ClipHelper(private val context: Context) {

    /**
     * The first item of the primary clip; htmlText is set only for HTML clips.
     */
    class Clip(val text: CharSequence?, val htmlText: String?)

    private val manager: ClipboardManager
        get() = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

    /**
     * Null when the clipboard is empty.
     */
    fun get(): Clip? {
        val item = manager.primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0) ?: return null
        return Clip(item.coerceToText(context), item.htmlText)
    }

    fun save(text: String) {
        manager.setPrimaryClip(ClipData.newPlainText(null, text))
    }
}

fun Context.cliphelper(): ClipHelper = ClipHelper(this)

fun View.cliphelper(): ClipHelper = ClipHelper(context)
