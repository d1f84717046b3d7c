package io.brasarel.video_player

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.ViewGroup

/**
 * The activity behind this context, unwrapping ContextWrappers (e.g. a themed context); null when
 * there is none, such as for the application context.
 */
internal fun Context.getActivity(): Activity? = when (this) {
    is Activity -> this
    is ContextWrapper -> baseContext.getActivity()
    else -> null
}

/**
 * The activity's content view, or its decor view when there is no content view yet.
 */
internal fun Activity.getRoot(): ViewGroup? =
    findViewById<ViewGroup?>(android.R.id.content) ?: window?.decorView as? ViewGroup
