/*
 * Login event with the user id kept as a Long and the demo flag sent as "true" or "false".
 */
package io.brasarel.app.analytic.events.user

import androidx.core.os.bundleOf
import io.brasarel.app.analytic.core.Event

class LoginEvent(val userId: Long, val demo: Boolean) : Event("login") {
    override fun buildParams() = bundleOf(
        "user_id" to userId,
        "user_demo" to demo.toString()
    )
}
