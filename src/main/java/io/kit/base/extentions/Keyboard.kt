package io.kit.base.extentions

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Looked up on each access; no instance is kept.
 */
private val Activity.inputMethodManager: InputMethodManager
    get() = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager

/**
 * Hides the soft keyboard from view, or from the focused view (or the window) when none is given.
 */
fun Activity.hideKeyboard(view: View? = null) {
    // The decor view comes last, so a window token exists even when nothing has focus.
    val target = view ?: currentFocus ?: window.decorView
    inputMethodManager.hideSoftInputFromWindow(target.windowToken, 0)
}

fun Activity.showKeyboard(view: View) {
    // Focus first, so typed input reaches this view.
    view.requestFocus()
    inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}
