/*
 * Forwards analytics events, screen views and user properties to Firebase Analytics, keeping
 * channel, session and user-property values in the tracking preferences. On construction the
 * stored property values are pushed to Firebase. Each tracked event then refreshes the session and
 * is logged with a session_id parameter added to its bundle.
 */
package io.brasarel.app.analytic.trackers

import android.app.Application
import android.content.SharedPreferences
import android.os.Bundle
import androidx.core.content.edit
import com.google.firebase.analytics.FirebaseAnalytics
import io.kit.base.android.log
import io.kit.base.android.prefs
import io.kit.base.android.shared
import io.brasarel.app.analytic.core.Event
import io.brasarel.app.analytic.core.Tracker
import io.brasarel.app.analytic.screens.ScreenView
import java.util.UUID

class FirebaseTracker(app: Application) : Tracker(app) {
    private val tracker = FirebaseAnalytics.getInstance(app)

    private var prefs: SharedPreferences = app.prefs("tracking")

    /**
     * Assigning this runs the callback, which sets both channel_id and cur_channel_id; at startup
     * only cur_channel_id is set, from init.
     */
    private var channelId: String by shared(prefs, "channelId", "", { _, _, value ->
        tracker.setUserProperty("channel_id", value)
        tracker.setUserProperty("cur_channel_id", value)
    })

    private var sessionId: String by shared(prefs, "sessionId", UUID.randomUUID().toString())
    private var lastEventTime: Long by shared(prefs, "lastEventTime", 0L)

    /**
     * These read the prop.* keys that setUserProperty writes, so a value set in one run is what
     * init reports in the next; the defaults apply until a key is written.
     */
    private val userType: String by shared(prefs, "prop.user_type", "demo")
    private val userHasProfilePic: String by shared(prefs, "prop.has_pic", "no")
    private val userHasProfilePosition: String by shared(prefs, "prop.has_position", "no")
    private val userHasProfileDepartment: String by shared(prefs, "prop.has_department", "no")
    private val userCommented: String by shared(prefs, "prop.retention_commented", "no")
    private val userReacted: String by shared(prefs, "prop.retention_reacted", "no")

    init {
        prefs.registerOnSharedPreferenceChangeListener { _, _ ->
            prefs.log("FirebaseTracker prefs")
        }
        tracker.setUserId(null)
        tracker.setUserProperty("cur_channel_id", channelId)
        tracker.setUserProperty("user_type", userType)
        tracker.setUserProperty("has_pic", userHasProfilePic)
        tracker.setUserProperty("has_position", userHasProfilePosition)
        tracker.setUserProperty("has_department", userHasProfileDepartment)
        tracker.setUserProperty("retention_commented", userCommented)
        tracker.setUserProperty("retention_reacted", userReacted)
    }

    override fun setActiveChannelId(channelId: String) {
        this.channelId = channelId
    }

    override fun setUserProperty(name: String, value: String?) {
        tracker.setUserProperty(name, value)
        // Persisted so the property is restored on the next start
        prefs.edit(commit = true) {
            // commit = true writes synchronously before the call returns.
            putString("prop.$name", value)
        }
    }

    override fun track(event: Event) {
        // A null bundle from buildParams is replaced by an empty one so that session_id can still
        // be added.
        trackEvent(event.event, event.buildParams() ?: Bundle())
    }

    override fun track(view: ScreenView) {
        tracker.setCurrentScreen(view.activity, view.screenName, view.screenName)
    }

    private fun trackEvent(event: String, params: Bundle) {
        // The session update runs first so that session_id carries a freshly rotated id.
        updateSession()
        updateTrackingParams(params)
        tracker.logEvent(event, params)
    }

    /**
     * Example: with the last event at 0 ms, an event at 700000 ms gets a new id, while one at
     * 500000 ms keeps the id; the timestamp is refreshed either way.
     */
    private fun updateSession() {
        // A new session starts after 10 minutes without events
        if (System.currentTimeMillis() - lastEventTime > 600_000L) {
            sessionId = UUID.randomUUID().toString()
        }
        lastEventTime = System.currentTimeMillis()
    }

    private fun updateTrackingParams(params: Bundle) {
        params.putString("session_id", sessionId)
    }
}
