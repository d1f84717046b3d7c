/*
 * Runs the given block on back press through a callback tied to the fragment's lifecycle; without
 * an activity, nothing is registered.
 */
package io.brasarel.app.utils.android

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment

inline fun Fragment.addOnBackPressListener(crossinline block: () -> Unit) {
    activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            block()
        }
    })
}
