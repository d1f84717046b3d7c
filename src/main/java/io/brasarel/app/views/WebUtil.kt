/*
 * Clears WebView cookies and web storage on the main thread from coroutines, and sets an account
 * cookie for a domain.
 */
package io.brasarel.app.views

import android.webkit.CookieManager
import android.webkit.WebStorage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

object WebUtil {
    suspend fun clearAllCookies() {
        withContext(Dispatchers.Main) {
            CookieManager.getInstance().removeAllCookies {  }
        }
    }

    suspend fun clearWebStorage() {
        withContext(Dispatchers.Main) {
            WebStorage.getInstance().deleteAllData()
        }
    }

    fun setBrasarelToken(domain: String, token: String?) {
        CookieManager.getInstance().setAcceptCookie(true)
        // The leading dot lets subdomains of the domain receive the cookie too.
        CookieManager.getInstance().setCookie("." + domain, "mz-account=$token")
    }
}
