/*
 * Base for analytics events: subclasses supply a name and a parameter Bundle, log() prints those
 * parameters, and send() passes the event to Analytics.
 */
package io.brasarel.app.analytic.core

import android.os.Bundle
import io.kit.base.android.getStringMap
import io.brasarel.app.analytic.Analytics
import io.brasarel.sdk.LOG

abstract class Event(
    val event: String
) {

    fun log() = LOG.d("Analytic", "event: ${buildParams().getStringMap()}")

    fun send() {

        Analytics.trackEvent(
            event = this
        )

    }

    abstract fun buildParams(): Bundle?

}
