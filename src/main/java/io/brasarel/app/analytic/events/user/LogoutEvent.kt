/*
 * Logout event with no parameters; buildParams returns an empty bundle.
 */
package io.brasarel.app.analytic.events.user

import android.os.Bundle
import io.brasarel.app.analytic.core.Event

class LogoutEvent : Event("logout") {
    override fun buildParams() = Bundle()
}
