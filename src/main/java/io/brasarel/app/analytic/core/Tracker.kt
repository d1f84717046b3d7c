package io.brasarel.app.analytic.core

import android.app.Application
import io.brasarel.app.analytic.screens.ScreenView

/**
 * An analytics backend that Analytics forwards channel, user properties, events and screens to.
 */
abstract class Tracker(protected val app: Application) {

    abstract fun setActiveChannelId(channelId: String)

    /**
     * The value may be null, so implementations have to accept a property with no value.
     */
    abstract fun setUserProperty(name: String, value: String?)

    abstract fun track(event: Event)

    /**
     * This is an overload of track, so screen views and events stay separate calls on every
     * backend.
     */
    abstract fun track(view: ScreenView)
}
