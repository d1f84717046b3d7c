package io.kit.base.common

/**
 * Implemented by the host activity so screens can open a web page.
 */
interface INavigator {
    fun navigateToUrl(url: String)
}
