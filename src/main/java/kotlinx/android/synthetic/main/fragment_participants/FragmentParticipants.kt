// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for fragment_participants.
package kotlinx.android.synthetic.main.fragment_participants

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.chat_ui.R

/**
 * Ids come from chat_ui's R class, not the app's R used by the other accessors.
 */
val Fragment.participantsList: RecyclerView get() = requireView().findViewById(R.id.participantsList)

val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)
