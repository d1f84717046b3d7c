/*
 * Sets up a WebView and routes its navigation, page events, permission requests, file choosers and
 * downloads to a WebDelegate. setDelegate is the public entry point: createWebDelegate applies the
 * settings, then installs a WebViewClient, a WebChromeClient and a download listener, each of
 * which forwards to the delegate. Loads are sorted by the text before "://", and app URLs are
 * split into a domain and a decoded query map by getDomain and getQuery. All chrome callbacks
 * except the permission request are ignored while the view is detached from a window, and
 * fullscreen video goes through one FullscreenDecorator per call.
 */
package io.kit.base.web

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.appcompat.app.AppCompatActivity
import androidx.activity.result.contract.ActivityResultContracts
import io.kit.base.helpers.WebViewFileChooser
import io.brasarel.config.Configuration
import java.net.URLDecoder
import org.koin.core.context.GlobalContext

@SuppressLint("SetJavaScriptEnabled")
private fun createWebDelegate(view: WebView, delegate: WebDelegate) {
    view.setInitialScale(100)
    view.settings.apply {
        javaScriptEnabled = true
        domStorageEnabled = true
        allowFileAccess = true
        setSupportZoom(true)
        loadWithOverviewMode = true
        useWideViewPort = true
        displayZoomControls = true
        // The user agent comes from the Configuration held in Koin's global context, so Koin must
        // be started before a delegate is set.
        userAgentString = GlobalContext.get().get<Configuration>().userAgent
    }
    val fullscreenDecorator = FullscreenDecorator()
    view.webViewClient = object : WebViewClient() {

        override fun shouldOverrideUrlLoading(
            view: WebView,
            request: WebResourceRequest
        ): Boolean {
            val url = request.url.toString()
            // The request overload reuses the string overload, so both entry points dispatch the
            // same way.
            return shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            Log.d("WebDelegate", "url: $url")
            val sheme = url.split("://").firstOrNull() ?: ""
            return when (sheme) {
                "app" -> {
                    val domain = url.getDomain()
                    delegate.onHandleAppSheme(view, domain ?: "", url.getQuery())
                }
                "http", "https" -> delegate.shouldOverrideHttpLoading(view, url)
                "ftp" -> delegate.shouldOverrideFtpLoading(view, url)
                "intent" -> try {
                    // The intent URI is parsed and launched with component and selector cleared
                    // and BROWSABLE added. The result is true once it starts, and false if parsing
                    // or launching throws.
                    view.context.startActivity(Intent.parseUri(url, Intent.URI_INTENT_SCHEME).apply {
                        addCategory(Intent.CATEGORY_BROWSABLE)
                        component = null
                        selector = null
                    })
                    true
                } catch (e: Exception) {
                    false
                }

                else -> delegate.shouldOverrideUrlLoading(view, sheme, url)
            }
        }
    }

    view.webChromeClient = object : WebChromeClient() {

        override fun onProgressChanged(view: WebView, newProgress: Int) {
            if (!view.isAttachedToWindow) return
            delegate.onLoadProgress(view, newProgress)
        }

        override fun onReceivedTitle(view: WebView, title: String) {
            if (!view.isAttachedToWindow) return
            delegate.onTitleReceived(view, title)
        }

        override fun onShowCustomView(customView: View, callback: CustomViewCallback) {
            if (!view.isAttachedToWindow) return
            fullscreenDecorator.onShowCustomView(customView, callback)
        }

        override fun onHideCustomView() {
            if (!view.isAttachedToWindow) return
            fullscreenDecorator.onHideCustomView()
        }

        override fun onPermissionRequest(request: PermissionRequest) {
            Log.d("WebDelegate", "onPermissionRequest() called with: request = ${request.resources.joinToString()}")
            // If the host is not an AppCompatActivity, the request is left neither granted nor
            // denied.
            val activity = view.context as? AppCompatActivity ?: return
            // Only the first requested resource is checked. Protected media is granted at once,
            // without any runtime permission prompt.
            if (request.resources.first() == PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID) {
                request.grant(arrayOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID))
                return
            }

            // Maps a web resource to Android runtime permissions. Unknown resources map to an
            // empty list.
            fun mapPermission(resource: String) = when (resource) {
                PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID -> listOf(PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID)
                PermissionRequest.RESOURCE_VIDEO_CAPTURE -> listOf(
                    Manifest.permission.CAMERA,
                    Manifest.permission.RECORD_AUDIO

                )

                PermissionRequest.RESOURCE_AUDIO_CAPTURE -> listOf(
                    Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.MODIFY_AUDIO_SETTINGS
                )

                else -> listOf<String>()
            }

            // The launcher is registered under a fixed key. Every requested resource is granted
            // only if all permission results are true; for video capture, a denied CAMERA or
            // RECORD_AUDIO denies the whole request.
            val launcher = activity.activityResultRegistry.register(
                    "web-permission",
                    ActivityResultContracts.RequestMultiplePermissions()
                ) { success ->
                    if (success.values.all { it }) {
                        Log.d("WebDelegate", "onPermissionRequest() granted")
                        request.grant(request.resources)
                    } else {
                        Log.d("WebDelegate", "onPermissionRequest() deny")
                        request.deny()
                    }
                }

            val permissions = request.resources
                .map { mapPermission(it) }
                .flatten().toTypedArray()

            Log.d("WebDelegate", "onPermissionRequest() called with: permissions = ${permissions.joinToString()}")
            launcher.launch(permissions)
        }

        override fun onShowFileChooser(webView: WebView, filePathCallback: ValueCallback<Array<Uri>>, fileChooserParams: FileChooserParams): Boolean {
            if (!view.isAttachedToWindow) return false
            val intent = fileChooserParams.createIntent()
            // The Uris picked by WebViewFileChooser are handed to filePathCallback. Returning true
            // tells the WebView that the callback will be answered.
            WebViewFileChooser.selectFile(webView, intent) {
                filePathCallback.onReceiveValue(it)
            }
            return true
        }
    }

    // Only the URL and the MIME type reach the delegate; the other download arguments are dropped.
    view.setDownloadListener { url, _, _, mimetype, _ ->
        delegate.onFileDownload(url, mimetype)
    }
}

private fun String.getDomain(): String? {
    return this.split("://").getOrNull(1)?.split("/", "?")?.firstOrNull()
}

private fun String.getQuery(): Map<String, String> {
    return this.split("?")
        .getOrNull(1)
        ?.split("&")
        ?.map { it.split("=").let { item -> item.getOrElse(0) { "" } to item.getOrNull(1) } }
        ?.map { (key, value) -> key to URLDecoder.decode(value ?: "", "utf-8") }
        ?.toMap() ?: mapOf()
}

/**
 * Each call installs new clients and a new listener, replacing any set before.
 */
fun WebView.setDelegate(value: WebDelegate) {
    createWebDelegate(this, value)
}
