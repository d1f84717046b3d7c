/*
 * Reads the clipboard's first item as text, picks out the first web URL in it, and shows that URL
 * in a popup placed just above the given view. Tapping the popup dismisses it and passes the URL
 * to the caller's block. The hash of the last offered URL is stored in private shared preferences,
 * which stops the same link from being offered twice in a row.
 */
package io.brasarel.chat_ui

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.content.Context
import android.util.Patterns
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import io.kit.base.getDpF
import io.kit.base.getDpI

object TooltipHelper {

	private fun findUrl(string: String): String? {
		val pattern = Patterns.WEB_URL
		val matcher = pattern.matcher(string)
		// find() scans for the first match anywhere in the text, so "see example.com now" yields
		// only "example.com"; text with no URL gives null.
		return if (matcher.find()) matcher.group() else null
	}

	private fun getLastUrlClip(context: Context): CharSequence? {
		val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
		val clip = clipboard.primaryClip ?: return null
		if (clip.itemCount == 0) return null
		val link = clip.getItemAt(0).coerceToText(context).toString()
		return findUrl(link)
	}

	@SuppressLint("InflateParams")
	fun showClipboardTooltip(view: ViewGroup, block: (link: CharSequence) -> Unit) {
		val context = view.context
		val clip = getLastUrlClip(context) ?: return
		val sp = view.context.getSharedPreferences("tooltip-helper", Context.MODE_PRIVATE)
		// The same link is offered only once
		val lastUsed = sp.getInt("clipboard-link", 0)
		// Only one hash is kept, so an older link can be offered again once a different link has
		// been shown in between.
		if (lastUsed == clip.hashCode()) return

		val inflater = LayoutInflater.from(view.context)
		val clipboardView = inflater.inflate(R.layout.tooltip_clipboard, view, false) as TextView

		val height = 48.getDpI()
		val window = PopupWindow(clipboardView, ViewGroup.LayoutParams.WRAP_CONTENT, height, true)
		window.isOutsideTouchable = false
		window.elevation = 2.getDpF()

		clipboardView.text = clip
		clipboardView.setOnClickListener {
			window.dismiss()
			block(clip)
		}

		// showAsDropDown anchors at the view's bottom; shifting up by the view's height plus the
		// popup's 48dp height puts the popup's bottom at the view's top, 64dp in from the left.
		window.showAsDropDown(view, 64.getDpI(), -view.height - height)
		// The hash is saved as soon as the popup shows, so a link dismissed without a tap still
		// counts as offered.
		sp.edit().apply {
			putInt("clipboard-link", clip.hashCode())
			apply()
		}
	}
}
