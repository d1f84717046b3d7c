/*
 * Callbacks a WebView host can implement; each Boolean hook defaults to false and each
 * notification defaults to a no-op, so an implementer overrides only the events it handles.
 */
package io.kit.base.web

import android.webkit.WebView

interface WebDelegate {

    /**
     * 给与app内部自定义协议
     */
    fun onHandleAppSheme(view: WebView, path: String, params: Map<String, String>): Boolean = false

    fun shouldOverrideUrlLoading(view: WebView, sheme: String, url: String): Boolean = false

    fun shouldOverrideHttpLoading(view: WebView, url: String): Boolean = false

    fun shouldOverrideFtpLoading(view: WebView, url: String): Boolean = false

    fun onTitleReceived(view: WebView, title: String) {}

    fun onLoadProgress(view: WebView, progerss: Int) {}

    fun onFileDownload(url: String, mimeType: String) {}
}
