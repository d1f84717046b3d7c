// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for fragment_notifications.
package kotlinx.android.synthetic.main.fragment_notifications

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.R
import io.brasarel.app.views.EmptyView

/**
 * This needs a created fragment view; requireView() throws IllegalStateException otherwise. Each
 * read looks up again.
 */
val Fragment.notificationsEmptyView: EmptyView get() = requireView().findViewById(R.id.notificationsEmptyView)

val Fragment.recycler: RecyclerView get() = requireView().findViewById(R.id.recycler)
