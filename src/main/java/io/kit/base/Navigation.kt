package io.kit.base

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import java.util.concurrent.CopyOnWriteArrayList

/**
 * A screen that a feature module can open for others, e.g. an abuse report.
 */
interface NavigationTarget

object NavigationTargets {
    data class PostAbuseReportTarget(val postId: Long) : NavigationTarget
    data class CommentAbuseReportTarget(val commentId: Long) : NavigationTarget
    data class ChatAbuseReportTarget(val chatId: Long) : NavigationTarget
    data class MessageAbuseReportTarget(val messageId: Long) : NavigationTarget
    data class UserAbuseReportTarget(val userId: Long) : NavigationTarget
}

/**
 * Opens the targets its module knows; returns false for any other, so the next handler is asked.
 */
interface NavigationHandler {
    fun navigate(host: Fragment, target: NavigationTarget): Boolean
    fun navigate(host: FragmentActivity, target: NavigationTarget): Boolean
}

/**
 * Asks the registered handlers in registration order; the first that handles the target wins.
 */
class KitNavigator internal constructor(private val ask: (NavigationHandler, NavigationTarget) -> Boolean) {

    internal constructor(host: Fragment) : this({ h, t -> h.navigate(host, t) })

    fun navigate(target: NavigationTarget): Boolean = handlers.any { ask(it, target) }

    companion object {
        private val handlers = CopyOnWriteArrayList<NavigationHandler>()

        fun register(handler: NavigationHandler) {
            handlers.addIfAbsent(handler)
        }

        fun unregister(handler: NavigationHandler) {
            handlers.remove(handler)
        }
    }
}

fun Fragment.navigator(): KitNavigator = KitNavigator(this)

/** Targets opened from an activity go to the handlers' activity overload (its support fragment manager). */
fun FragmentActivity.navigator(): KitNavigator = KitNavigator { h, t -> h.navigate(this, t) }
