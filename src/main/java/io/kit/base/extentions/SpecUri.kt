package io.kit.base.extentions

import android.net.Uri

/**
 * A content uri with its mime type ("image/jpeg") and the short kind ("image").
 */
open class SpecUri(val uri: Uri, val mime: String, val shortMime: String)
