/*
 * Loads each URL by passing it through UriMapper and then UriDecorator in a background coroutine,
 * then handing the result to WebView.
 */
package io.kit.base.web

import android.content.Context
import android.content.res.Configuration
import android.os.Build
import android.util.AttributeSet
import android.webkit.WebView
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class TWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(fixedContext(context), attrs) {

    override fun loadUrl(url: String) {
        // loadUrl returns before the page starts loading, because the rewrite runs in GlobalScope
        // on the default dispatcher.
        GlobalScope.launch {
            val mappedUrl = UriMapper.transformUrl(url)
            val decoratedUrl = UriDecorator.transformUrl(mappedUrl)
            // WebView must be driven from the main thread; immediate runs the block at once when
            // already there instead of posting it again.
            launch(Dispatchers.Main.immediate) {
                super.loadUrl(decoratedUrl)
            }
        }
    }

    companion object {
        // On API 21-22 the WebView is created with a fresh configuration context.
        private fun fixedContext(context: Context): Context {
            if (Build.VERSION.SDK_INT in 21..22) {
                return context.createConfigurationContext(Configuration())
            }
            return context
        }
    }

}
