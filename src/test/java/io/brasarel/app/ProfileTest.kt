/*
 * Opens the Me tab through the mainTabNotes item and checks the user's own name and bio. It then
 * drives the edit-profile dialog, recognized by its btnConfirm button. The name is changed in a
 * second dialog opened over the editor. The avatar is changed through CropImageActivity and the
 * system picker, with each result handed back by hand through receiveResult. Confirming is awaited
 * on the server's user object, then on the Me tab's texts. The private Dialog.shownTexts at the
 * end gives a dialog the same text check the activity has.
 */
package io.brasarel.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.net.Uri
import android.widget.EditText
import android.widget.TextView
import io.brasarel.app.v2.presentation.ui.main.me.MeTabFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import com.theartofdev.edmodo.cropper.CropImageActivity
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

// The signed-in user's own profile on the Me tab, and editing it.
@RunWith(RobolectricTestRunner::class)
class ProfileTest : AppHost() {

    @Test
    fun myProfileShowsMeAndAnEditedNameReachesTheServerAndTheProfile() {
        // The bio is set on the server's user before sign-in, so the profile must fetch it.
        val eve = userOfChannel("eve@example.com", "Eve").first.apply { bio = "Keeps bees" }
        val activity = launchSignedIn("eve@example.com", "secret")

        activity.findViewById<android.view.View>(R.id.mainTabNotes).performClick()
        settle { activity.shownTexts().containsAll(listOf("Eve", "Keeps bees")) }
        assertTrue(activity.shownTexts().containsAll(listOf("Eve", "Keeps bees")))

        activity.findViewById<TextView>(R.id.editProfile).performClick()
        // A dialog counts as the editor only once it holds btnConfirm.
        settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btnConfirm) != null }
        val editor = ShadowDialog.getLatestDialog()
        settle { editor.shownTexts().contains("Eve") }
        editor.findViewById<android.view.View>(R.id.userName).performClick()
        // Tapping the name opens a new dialog. It is told apart from the editor by identity, not
        // by content.
        settle { ShadowDialog.getLatestDialog() !== editor }
        val field = ShadowDialog.getLatestDialog()
        field.findViewById<EditText>(R.id.etText).setText("Eve Adams")
        field.findViewById<TextView>(R.id.tvDone).performClick()
        // The confirm button is awaited until it is enabled after the change.
        settle { editor.findViewById<TextView>(R.id.btnConfirm).isEnabled }
        editor.findViewById<TextView>(R.id.btnConfirm).performClick()
        // Both must hold: the server has the new name and the editor has closed.
        settle { eve.name == "Eve Adams" && !editor.isShowing }
        assertEquals("Eve Adams", eve.name)

        settle { activity.shownTexts().contains("Eve Adams") }
        assertTrue(activity.shownTexts().contains("Eve Adams"))
    }

    @Test
    fun aPhotoPickedInTheEditorIsUploadedAndBecomesMyAvatar() {
        val kim = userOfChannel("kim@example.com", "Kim").first
        val activity = launchSignedIn("kim@example.com", "secret")
        activity.findViewById<android.view.View>(R.id.mainTabNotes).performClick()
        // Null when the profile message is missing or hidden, so "no hint" and "a hint without
        // Photo" differ.
        fun hint() = activity.findViewById<TextView>(R.id.profile_message)?.takeIf { it.isShown }?.text?.toString()
        settle { hint()?.contains("Photo") == true }
        // The hint text is passed as the failure message so a mismatch shows what was displayed.
        assertTrue(hint().orEmpty(), hint()!!.contains("Photo"))

        activity.findViewById<TextView>(R.id.editProfile).performClick()
        settle { ShadowDialog.getLatestDialog()?.findViewById<TextView>(R.id.btnConfirm) != null }
        val editor = ShadowDialog.getLatestDialog()
        settle { editor.shownTexts().contains("Kim") }
        editor.findViewById<android.view.View>(R.id.changeUserAvatar).performClick()

        // The crop screen opens the system picker; the picked file comes back whole, and its answer reaches the app.
        val cropIntent = nextStarted()!!
        assertEquals(CropImageActivity::class.java.name, cropIntent.component?.className)
        val crop = start(CropImageActivity::class.java, cropIntent)
        val pickIntent = nextStarted()!!
        assertEquals(Intent.ACTION_GET_CONTENT, pickIntent.action)
        val image = png()
        // The picked image is a real file in the cache directory, so the crop screen can read its
        // bytes back.
        val file = java.io.File(activity.cacheDir, "picked.png").apply { writeBytes(image) }
        shadowOf(crop).receiveResult(pickIntent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
        assertTrue(crop.isFinishing)
        // The crop screen's result code and intent are relayed to the activity as the answer to
        // cropIntent.
        shadowOf(activity).receiveResult(cropIntent, shadowOf(crop).resultCode, shadowOf(crop).resultIntent)

        settle { editor.findViewById<TextView>(R.id.btnConfirm).isEnabled }
        editor.findViewById<TextView>(R.id.btnConfirm).performClick()
        settle { kim.avatarId != null && !editor.isShowing }
        // The stored media's bytes must equal the picked PNG byte for byte.
        assertTrue(server.state.media[kim.avatarId]!!.bytes.contentEquals(image))

        // == false needs a shown hint that no longer mentions Photo. A missing hint gives null and
        // fails.
        settle { hint()?.contains("Photo") == false }
        assertTrue(hint().orEmpty(), hint()?.contains("Photo") == false)
    }

    /**
     * Walks the dialog's window depth first. A hidden view is skipped with all its children, and
     * each shown TextView, EditText included, adds its non-blank text. A dialog without a window
     * gives an empty list.
     */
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
