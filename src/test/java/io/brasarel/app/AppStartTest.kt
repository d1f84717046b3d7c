/*
 * Robolectric tests of the app's start. A signed-out launch must land on the welcome screen with
 * its two legal links and its logo drawn. A task that fails when launched from the activity must
 * not stop the next task from running.
 */
package io.brasarel.app

import android.widget.ImageView
import io.brasarel.app.ui.login.WelcomeScreen
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File
import java.io.IOException
import kotlinx.coroutines.launch

// The README's start command runs this class: the app started as its users start it, signed out.
@RunWith(RobolectricTestRunner::class)
class AppStartTest : AppHost() {

    @Test
    fun signedOutLaunchShowsTheWelcomeScreen() {
        val activity = launch()
        settle { activity.screen() is WelcomeScreen }
        val screen = activity.screen()
        val texts = activity.shownTexts()
        // The screenshot and the printed line record what the first screen showed, for whoever
        // reads the test's output.
        val shot = activity.screenshot(File("target/start/first-screen.png"))
        println("First screen: ${screen?.javaClass?.simpleName}\nIt shows: ${texts.joinToString(" | ")}\nScreenshot: ${shot.absolutePath}")
        assertTrue(screen is WelcomeScreen)
        assertTrue(texts.containsAll(listOf(activity.getString(R.string.label_privacy_policy), activity.getString(R.string.label_terms_of_service))))
        assertNotNull(activity.findViewById<ImageView>(R.id.welcomeLogoIm).drawable)
    }

    @Test
    fun aTaskThatFailsLeavesTheScreenAbleToRunTheNextOne() {
        val activity = launch()
        // The first task throws and the second only sets a flag, so settling on the flag shows the
        // activity still runs work after a failure.
        activity.launch { throw IOException("offline") }
        var ran = false
        activity.launch { ran = true }
        settle { ran }
        assertTrue(ran)
    }
}
