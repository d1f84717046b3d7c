package io.kit.base.extentions

import android.content.Context
import android.widget.Toast

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment

/**
 * The text is resolved from this context's resources.
 */
fun Context.toast(@StringRes message: Int) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Does nothing once the fragment is detached.
 */
fun Fragment.toast(@StringRes message: Int) {
    context?.toast(message)
}

/**
 * Like the overload above, this is skipped when context is null.
 */
fun Fragment.toast(message: String) {
    context?.toast(message)
}
