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
        val uma = server.state.addUser("uma@example.com", "secret", "Uma")
        server.state.addChannel("News", everyone = null).also { server.state.setRole(it.id, uma.id, "reader") }
        val message = server.state.addInAppMessage("Welcome aboard", "Take a look around", primary = InAppMessageButton("Got it", "action://cancel"))
        launchSignedIn("uma@example.com", "secret")

        fun button(): TextView? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.findViewById(R.id.btnPrimary)
        settle { button()?.text?.toString() == "Got it" }
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.texts().containsAll(listOf("Welcome aboard", "Take a look around")))
        button()!!.performClick()
        settle { uma.id in message.completedBy }
        assertTrue(uma.id in message.completedBy)
        assertTrue(!dialog.isShowing)
    }

    private fun android.app.Dialog.texts(): List<String> {
        fun walk(v: android.view.View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { walk(v.getChildAt(it)) }
            else -> emptyList()
        }
        return window?.decorView?.let(::walk).orEmpty()
    }
}
