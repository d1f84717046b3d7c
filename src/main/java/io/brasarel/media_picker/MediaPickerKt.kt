/*
 * Holds the default preview loader, which ignores both its arguments.
 */
@file:JvmName("MediaPickerKt")

package io.brasarel.media_picker

import android.net.Uri
import android.widget.ImageView

internal val EMPTY_IM_LOADER: (ImageView, Uri) -> Unit = { _, _ -> }
