/*
 * Shows a popup menu anchored to a view, with one item per (icon, title, callback) triple; each
 * item's id is its list index, which the click listener uses to find and run the callback.
 */
package io.brasarel.app.v2.presentation.ui.share

import android.view.Menu
import android.view.View

import androidx.appcompat.widget.PopupMenu

fun showShareOptionsPopup(view: View, options: List<Triple<Int, Int, ()->Unit>>) {
    // An empty list shows no popup.
    if (options.isEmpty()) {
        return
    }
    view.let {
        val popup = PopupMenu(view.context, view)
        options.forEachIndexed { index, value ->
            popup.menu.add(Menu.NONE, index, index, value.title)
                .setIcon(value.icon)
        }
        popup.setOnMenuItemClickListener {
            // An id outside the list gives null and returns false, so the click is left unhandled.
            val option = options.getOrNull(it.itemId)
             when(option) {
                null -> false
                else -> {
                    option.callback()
                    true
                }
            }

        }
        popup.show()
    }
}

val Triple<Int, Int, ()->Unit>.title
    get() = second
val Triple<Int, Int, ()->Unit>.icon
    get() = first
val Triple<Int, Int, ()->Unit>.callback
    get() = third
