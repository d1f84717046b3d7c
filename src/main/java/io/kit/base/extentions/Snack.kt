package io.kit.base.extentions

import androidx.fragment.app.Fragment

import com.google.android.material.snackbar.Snackbar

/**
 * Shows a long snackbar on the fragment's view; does nothing when the view is gone.
 */
fun Fragment.snack(message: String) {
    // The view is null before onCreateView and after onDestroyView.
    val view = view ?: return
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}
