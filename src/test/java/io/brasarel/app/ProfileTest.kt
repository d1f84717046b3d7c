package io.brasarel.app

import android.app.Dialog
import android.widget.EditText
import android.widget.TextView
import io.brasarel.app.v2.presentation.ui.main.me.MeTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

// The signed-in user's own profile on the Me tab, and editing it.
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppHost() {

    @Test
    fun myProfileShowsMeAndAnEditedNameReachesTheServerAndTheProfile() {
        val eve = userOfChannel("eve@example.com", "Eve").first.apply { bio = "Keeps bees" }
        val activity = launchSignedIn("eve@example.com", "secret")

        activity.findViewById<android.view.View>(R.id.mainTabNotes).performClick()
        settle { activity.shownTexts().containsAll(listOf("Eve", "Keeps bees")) }
        assertTrue(activity.shownTexts().containsAll(listOf("Eve", "Keeps bees")))

        activity.findViewById<TextView>(R.id.editProfile).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btnConfirm) != null }
        val editor = ShadowDialog.getLatestDialog()
        settle { editor.shownTexts().contains("Eve") }
        editor.findViewById<android.view.View>(R.id.userName).performClick()
        settle { ShadowDialog.getLatestDialog() !== editor }
        val field = ShadowDialog.getLatestDialog()
        field.findViewById<EditText>(R.id.etText).setText("Eve Adams")
        field.findViewById<TextView>(R.id.tvDone).performClick()
        settle { editor.findViewById<TextView>(R.id.btnConfirm).isEnabled }
        editor.findViewById<TextView>(R.id.btnConfirm).performClick()
        settle { eve.name == "Eve Adams" && !editor.isShowing }
        assertEquals("Eve Adams", eve.name)

        settle { activity.shownTexts().contains("Eve Adams") }
        assertTrue(activity.shownTexts().contains("Eve Adams"))
    }

    private fun Dialog.shownTexts(): List<String> {
        fun walk(v: android.view.View): List<String> = when {
            !v.isShown -> emptyList()
            v is TextView -> listOfNotNull(v.text?.toString()?.takeIf { it.isNotBlank() })
            v is android.view.ViewGroup -> (0 until v.childCount).flatMap { walk(it.let(v::getChildAt)) }
            else -> emptyList()
        }
        return window?.decorView?.let(::walk).orEmpty()
    }
}
