/*
 * Two Robolectric tests exercise MediaPicker, built and shown through its Builder on a plain
 * AppCompatActivity. Idling the main looper after each step lets the queued fragment transactions,
 * layout and result delivery run. The first test reads the sheet's title and option rows, then
 * picks the gallery row. It feeds a fake result back through the shadow activity and checks the
 * callback and the dismissal. The second recreates the activity and checks that no picker fragment
 * survives.
 */
package io.kit.media_picker

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MediaPickerTest {

    @Test
    fun listsTheOptionsAndReportsThePickedOne() {
        // setup runs the activity through create, start and resume, so fragments can be added at
        // once.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(io.brasarel.app.R.style.AppTheme)
        // Storage permissions are granted up front, so the flow starts with them already held.
        shadowOf(activity.application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        // The callback stores the chosen option's id with the returned Uris here, for the
        // assertion at the end.
        var picked: Pair<Int, List<Uri>>? = null

        val dialog = MediaPicker.Builder()
            .setStyle(MediaPicker.Style(title = "Attach"))
            .addOptions(listOf(MediaPicker.photo(), MediaPicker.photoGallery()))
            .setCallback { option, uris -> picked = option.id to uris }
            .show(activity.supportFragmentManager)
        // Without idling, the dialog's transaction would not have run and requireView would throw.
        shadowOf(Looper.getMainLooper()).idle()

        val view = dialog.requireView()
        assertEquals("Attach", view.requireViewById<TextView>(R.id.title).text.toString())
        val list = view.requireViewById<RecyclerView>(R.id.actions)
        // Titles are read from the laid-out child rows, whose order follows the list given to
        // addOptions.
        val titles = (0 until list.childCount).map {
            list.getChildAt(it).requireViewById<TextView>(R.id.item_picker_title).text.toString()
        }
        assertEquals(listOf("Camera", "Gallery"), titles)

        // Index 1 is the Gallery row, per the titles just checked.
        list.getChildAt(1).performClick()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        val image = Uri.parse("content://media/external/images/media/7")
        // RESULT_OK with one data Uri is delivered back as if the gallery had returned a picked
        // image.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(image))
        shadowOf(Looper.getMainLooper()).idle()

        // The pair holds the gallery option's id and exactly the one Uri that was returned.
        assertEquals(30002 to listOf(image), picked)
        assertFalse(dialog.isAdded)
    }

    @Test
    fun aSheetRecreatedWithItsScreenCloses() {
        // The controller is kept rather than the activity, since recreate is called on it.
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        screen.get().setTheme(io.brasarel.app.R.style.AppTheme)
        MediaPicker.Builder()
            .setStyle(MediaPicker.Style(title = "Attach"))
            .addOptions(listOf(MediaPicker.photo(), MediaPicker.photoGallery()))
            .setCallback { _, _ -> }
            .show(screen.get().supportFragmentManager)
        shadowOf(Looper.getMainLooper()).idle()

        // As on a rotation: the system makes the sheet anew, without what its caller gave it.
        screen.recreate()
        shadowOf(Looper.getMainLooper()).idle()

        // Only the absence of a MediaPickerDialog among the new activity's fragments is checked.
        assertTrue(screen.get().supportFragmentManager.fragments.none { it is MediaPickerDialog })
    }
}
