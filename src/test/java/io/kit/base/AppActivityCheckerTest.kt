/*
 * Checks that AppActivityChecker calls its listener only when the number of started activities
 * moves between zero and non-zero.
 */
package io.kit.base

import androidx.appcompat.app.AppCompatActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppActivityCheckerTest {

    @Test
    fun reportsOnlyTransitionsBetweenForegroundAndBackground() {
        val changes = mutableListOf<Boolean>()
        val checker = AppActivityChecker { changes += it }
        val first = Robolectric.buildActivity(AppCompatActivity::class.java).get()
        val second = Robolectric.buildActivity(AppCompatActivity::class.java).get()

        checker.onActivityStarted(first)
        checker.onActivityStarted(second)
        checker.onActivityStopped(first)
        checker.onActivityStopped(second)

        // Starting the second activity and stopping the first cross no boundary, so two starts and
        // two stops give just [true, false].
        assertEquals(listOf(true, false), changes)
    }
}
