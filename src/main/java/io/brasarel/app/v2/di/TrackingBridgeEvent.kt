/*
 * Adapts a name and a prebuilt Bundle to an analytics Event; buildParams returns that same bundle.
 */
package io.brasarel.app.v2.di

import android.os.Bundle
import io.brasarel.app.analytic.core.Event

data class TrackingBridgeEvent(
    val name: String,
    val bundle: Bundle
) : Event(name) {
    override fun buildParams(): Bundle = bundle
}
