/*
 * Checks that a fragment's navigator() passes a target to the handlers registered with
 * KitNavigator and reports whether one of them took it. UserReports accepts only user abuse
 * reports from fragment hosts and records each one, so the test can see which fragment and target
 * arrived. The handler is unregistered in a finally block, and the last check shows it no longer
 * answers.
 */
package io.kit.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NavigationTest {

    private class UserReports : NavigationHandler {
        val opened = mutableListOf<Pair<Fragment, NavigationTarget>>()

        override fun navigate(host: Fragment, target: NavigationTarget): Boolean {
            // Returning false reports the target as not handled, which is what the
            // PostAbuseReportTarget call relies on.
            if (target !is NavigationTargets.UserAbuseReportTarget) return false
            opened += host to target
            return true
        }

        /**
         * Activity hosts are never handled by this handler.
         */
        override fun navigate(host: FragmentActivity, target: NavigationTarget) = false
    }

    @Test
    fun navigatorDispatchesToTheRegisteredHandler() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = Fragment()
        // commitNow attaches the fragment to the activity synchronously, before any navigation.
        activity.supportFragmentManager.beginTransaction().add(fragment, null).commitNow()
        val handler = UserReports()
        KitNavigator.register(handler)
        try {
            assertTrue(fragment.navigator().navigate(NavigationTargets.UserAbuseReportTarget(5L)))
            assertFalse(fragment.navigator().navigate(NavigationTargets.PostAbuseReportTarget(5L)))
            assertEquals(1, handler.opened.size)
            assertSame(fragment, handler.opened[0].first)
            // Comparing with a freshly built target passes only if targets with the same id are
            // equal by value, not by identity.
            assertEquals(NavigationTargets.UserAbuseReportTarget(5L), handler.opened[0].second)
        } finally {
            KitNavigator.unregister(handler)
        }
        assertFalse(fragment.navigator().navigate(NavigationTargets.UserAbuseReportTarget(5L)))
    }
}
