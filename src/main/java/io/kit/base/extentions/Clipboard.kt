package io.kit.base.extentions

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

fun Context.clipboardManager(): ClipboardManager =
    getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

/**
 * Text of the first item of the primary clip, or null when there is no text.
 */
fun ClipboardManager.lastClipboardText(): String? =
    primaryClip?.takeIf { it.itemCount > 0 }?.getItemAt(0)?.text?.toString()

fun Context.toClipBoard(text: String) {
    clipboardManager().setPrimaryClip(ClipData.newPlainText(null, text))
}
