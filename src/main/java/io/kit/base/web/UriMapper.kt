/*
 * Rewrites a web URL: swaps the first configured prefix it starts with, appends each configured
 * query whose domain equals its host, then fills in the app version; if any step throws, the
 * original URL comes back.
 */
package io.kit.base.web

import io.brasarel.config.Configuration
import java.net.URL
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

/**
 * Rewrites web URLs using the configured domain replacements and query parameters
 */
internal object UriMapper : KoinComponent {

    private val config by inject<Configuration>()

    private val webConfig by lazy { config.web }

    private fun injectParams(url: String): String {
        val version = config.app.version
        return url.replace("{APP_VERSION}", version)
    }

    fun transformUrl(origin: String): String {
        try {
            // String.replace swaps every occurrence of the matched prefix, not only the leading
            // one.
            var url = webConfig.REPLACE_DOMAINS.firstOrNull { (match, _) ->
                origin.startsWith(match)
            }?.let { (match, replace) ->
                origin.replace(match, replace)
            } ?: origin

            val netUri = URL(url)
            val domain = netUri.host

            webConfig.QUERY_DOMAINS.forEach { (d, query) ->
                if (d == domain) {
                    // For example, a.com/p?x=1 gets &query and a.com/p gets ?query.
                    val sign = if (netUri.query == null) "?" else "&"
                    url = "$url$sign$query"
                }
            }
            return injectParams(url)
        } catch (_: Exception) {
        }
        return origin
    }
}
