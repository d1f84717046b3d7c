/*
 * Passes a URI and its full and short MIME strings unchanged to SpecUri.
 */
package io.kit.base.extentions

import android.net.Uri

class VideoUri(uri: Uri, mime: String, shortMime: String) : SpecUri(uri, mime, shortMime)
