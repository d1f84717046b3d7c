package io.brasarel.app

import android.widget.TextView
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import stub.server.InAppMessageButton
import stub.server.addInAppMessage

// An in-app message waiting on the server pops up over the main screen after sign-in (nav://in-app-message/{id});
// its button closes it and the server counts it as completed.
@RunWith(RobolectricTestRunner::class)
class InAppMessagePopupTest : AppHost() {

    @Test
    fun aWaitingInAppMessagePopsUpOnTheMainScreenAndIsCompletedByItsButton() {
        val uma = userOfChannel("uma@example.com", "Uma").first
        val message = server.state.addInAppMessage("Welcome aboard", "Take a look around", primary = InAppMessageButton("Got it", "action://cancel"))
        launchSignedIn("uma@example.com", "secret")

        // Only a dialog still showing counts, so a dismissed earlier dialog cannot satisfy the
        // wait.
        fun button(): TextView? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.btnPrimary)
        settle { button()?.text?.toString() == "Got it" }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.shownTexts().containsAll(listOf("Welcome aboard", "Take a look around")))
        button()!!.performClick()
        // The completion reaches the server after the click, so the test waits for it before
        // asserting.
        settle { uma.id in message.completedBy }
        assertTrue(uma.id in message.completedBy)
        assertTrue(!dialog.isShowing)
    }
}
