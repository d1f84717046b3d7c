/*
 * Recognizes chat deep links and pulls two numeric ids from them. handle only passes links that
 * match the whole pattern on to handleChatDeeplink, which currently just logs the values.
 */
package io.brasarel.app

import android.net.Uri
import android.util.Log

class DeeplinkHandler {

    fun handle(uri: Uri) {
        Log.d(TAG, "handle() called with: uri = $uri")
        val link = uri.toString()
        if (link.matches(PATTERN_DEEPLINK_CHAT)) {
            handleChatDeeplink(link)
        }
    }

    /**
     * Returns silently when the link does not match or either path segment is not a valid Long.
     * For example, segments "12" and "34" give channelId 12 and charId 34, while "abc" stops it.
     */
    fun handleChatDeeplink(link: String) {
        val matchResult = PATTERN_DEEPLINK_CHAT.matchEntire(link) ?: return
        val channelId = matchResult.groupValues.getOrNull(1)?.toLongOrNull() ?: return
        val charId = matchResult.groupValues.getOrNull(2)?.toLongOrNull() ?: return
        Log.d(TAG, "handleChatDeeplink() called with: link = $link, channelId = $channelId, charId = $charId")

    }

    companion object {
        private const val TAG = "DeeplinkHandler"
    }

    val PATTERN_DEEPLINK_CHAT = Regex("https://deeplink.example/c/([^/]+)/([^/]+)")
}
