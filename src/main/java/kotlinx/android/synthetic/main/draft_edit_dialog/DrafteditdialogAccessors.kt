// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for draft_edit_dialog.
package kotlinx.android.synthetic.main.draft_edit_dialog

import android.widget.EditText
import android.widget.ImageView
import android.widget.Switch
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.brasarel.app.R

/**
 * requireView() throws IllegalStateException outside the fragment's view lifecycle, as before
 * onCreateView or after onDestroyView.
 */
val Fragment.draft_publish_now: Switch get() = requireView().findViewById(R.id.draft_publish_now)

val Fragment.draft_message: EditText get() = requireView().findViewById(R.id.draft_message)

val Fragment.draft_share_target_destination: TextView get() = requireView().findViewById(R.id.draft_share_target_destination)

/**
 * Each property access is a fresh lookup in the fragment's view.
 */
val Fragment.draft_punlish: CircularProgressButton get() = requireView().findViewById(R.id.draft_punlish)

val Fragment.draft_share_target: ConstraintLayout get() = requireView().findViewById(R.id.draft_share_target)

val Fragment.draft_edit_cancel: ImageView get() = requireView().findViewById(R.id.draft_edit_cancel)
