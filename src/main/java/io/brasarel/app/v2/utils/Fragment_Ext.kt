/*
 * Fragment helpers that fetch the application as App and build a Snackbar tied to the fragment's
 * lifecycle, dismissed at ON_DESTROY; the Snackbar comes back unshown, so callers must call
 * show().
 */
package io.brasarel.app.v2.utils

import android.view.View

import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import com.google.android.material.snackbar.Snackbar

import io.brasarel.app.core.App

/**
 * Throws if the fragment is not attached to an activity.
 */
fun Fragment.requireApplication(): App = requireActivity().application as App

fun Fragment.snack(view: View, @StringRes message: Int, duration: Int): Snackbar =
        snack(view, getString(message), duration)

fun Fragment.snack(view: View, message: String, duration: Int): Snackbar {
    val snackbar = Snackbar.make(view, message, duration)
    lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy() {
            snackbar.dismiss()
        }
    })
    return snackbar
}
