/*
 * Rewrites links whose scheme and host match a fixed set of form hosts, filling query placeholders
 * such as user_id=xxx with values fetched from a suspend Callback. transformUrl picks the first
 * Decorator that accepts the url and returns its result, or returns the unchanged url. Values come
 * from the caller's Callback or, by default, from the mutable defaultCallback.
 */
package io.kit.base.web

import java.net.URI
import java.net.URISyntaxException
import java.net.URLEncoder
import java.util.regex.Pattern

object UriDecorator {

    private val decorators = listOf(TypeformDecorator())

    /**
     * The default argument is read at each call, so assigning defaultCallback changes later calls
     * that omit a callback.
     */
    suspend fun transformUrl(url: String, callback: Callback = defaultCallback): String {
        return decorators.find { it.isSuppoted(url) }?.apply(url, callback) ?: url
    }

    private abstract class Decorator {
        abstract fun isSuppoted(url: String): Boolean
        abstract suspend fun apply(url: String, callback: Callback): String?
    }

    private class TypeformDecorator : Decorator() {

        private val patters = arrayOf(
            Pattern.compile("(http|https)://\\w*\\.?typeform\\.com"),
            Pattern.compile("(http|https)://\\w*\\.?quiz-tracker\\.example")
        )
        override fun isSuppoted(url: String): Boolean {
            val uri = try {
                URI(url)
            } catch (e: URISyntaxException) {
                return false
            }
            val scheme = uri.scheme ?: return false
            // Relative or opaque urls have no host and are rejected here.
            val host = uri.host ?: return false
            val origin = "$scheme://$host"
            return patters.any { it.matcher(origin).matches() }
        }

        // Placeholders are looked up in the original url and replaced in the accumulated result.
        override suspend fun apply(url: String, callback: Callback): String? {
            var result = url
            // Each pattern matches the key, its equals sign and any run of x characters, and each
            // getter is awaited only when its key appears in the url.
            if (url.contains(Regex("user_id=x*")))
                result = result.replace(Regex("user_id=x*"), "user_id=${encode(callback.getUserId())}")
            if (url.contains(Regex("user_name=x*")))
                result = result.replace(Regex("user_name=x*"), "user_name=${encode(callback.getUserName())}")
            if (url.contains(Regex("user_email=x*")))
                result = result.replace(Regex("user_email=x*"), "user_email=${encode(callback.getUserEmail())}")
            if (url.contains(Regex("user_avatar=x*")))
                result = result.replace(Regex("user_avatar=x*"), "user_avatar=${encode(callback.getUserAvatar())}")
            if (url.contains(Regex("firebase_instanse_id=x*")))
                result = result.replace(Regex("firebase_instanse_id=x*"), "firebase_instanse_id=${encode(callback.getFirebaseInstanseId())}")
            if (url.contains(Regex("firebase_push_token=x*")))
                result = result.replace(Regex("firebase_push_token=x*"), "firebase_push_token=${encode(callback.getFirebaseToken())}")
            return result
        }

        /**
         * URLEncoder uses form encoding, so a space becomes +; escapeReplacement then keeps $ and
         * backslash literal when the value is passed to replace().
         */
        private fun encode(value: String): String =
            Regex.escapeReplacement(URLEncoder.encode(value, "UTF-8"))
    }

    /**
     * Any object assigned here must implement all six getters, and it is shared by every caller of
     * transformUrl that omits a callback.
     */
    var defaultCallback = object : Callback {
        override suspend fun getUserId(): String {
            return "xxxxxxx"
        }

        override suspend fun getUserName(): String {
            return "xxxxxxx"
        }

        override suspend fun getUserEmail(): String {
            return "xxxxxxx"
        }

        override suspend fun getUserAvatar(): String {
            return "xxxxxxx"
        }

        override suspend fun getFirebaseInstanseId(): String {
            return "xxxxxxx"
        }

        override suspend fun getFirebaseToken(): String {
            return "xxxxxxx"
        }
    }

    interface Callback {

        suspend fun getUserId(): String
        suspend fun getUserName(): String
        suspend fun getUserEmail(): String
        suspend fun getUserAvatar(): String
        suspend fun getFirebaseInstanseId(): String
        suspend fun getFirebaseToken(): String
    }

}
