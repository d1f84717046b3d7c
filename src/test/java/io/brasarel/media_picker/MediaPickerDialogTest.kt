package io.brasarel.media_picker

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evtaza.media_picker.R
import io.brasarel.media_picker.picker.MediaPickerDialog
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MediaPickerDialogTest {

    @Test
    fun listsTheActionsAndReportsThePickedImage() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(io.brasarel.app.R.style.AppTheme)
        var result: MediaPicker.Result? = null

        MediaPicker.Builder(activity).setCallback { result = it }.show()
        shadowOf(Looper.getMainLooper()).idle()

        // single fails unless exactly one MediaPickerDialog was added to the fragment manager.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<MediaPickerDialog>().single()
        val list = dialog.requireView().findViewById<RecyclerView>(R.id.actions)
        // Titles are read from the attached child rows, so all four rows must be laid out.
        val titles = (0 until list.childCount).map {
            list.getChildAt(it).findViewById<TextView>(R.id.actionTitle).text.toString()
        }
        assertEquals(listOf("Take photo", "Record video", "Choose photo", "Choose video"), titles)

        // Child 2 is "Choose photo", the third title in the list above.
        list.getChildAt(2).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, started.intent.action)
        val image = Uri.parse("content://media/external/images/media/7")
        // receiveResult delivers the result for the Intent the activity started, and the picker
        // must pass it on to the callback set on the builder.
        shadowOf(activity).receiveResult(started.intent, Activity.RESULT_OK, Intent().setData(image))
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(MediaPicker.Result.Success("image/*", listOf(image)), result)
    }
}
