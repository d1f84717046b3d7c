// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for fragment_main.
package kotlinx.android.synthetic.main.fragment_main

import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.android.material.bottomnavigation.BottomNavigationView
import io.brasarel.app.R

/**
 * All getters here need a created view: requireView() throws IllegalStateException before
 * onCreateView and after onDestroyView.
 */
val Fragment.toolbar: Toolbar get() = requireView().findViewById(R.id.toolbar)

val Fragment.ivHeaderTopArrow: ImageView get() = requireView().findViewById(R.id.ivHeaderTopArrow)

val Fragment.tvHeaderTopChannel: TextView get() = requireView().findViewById(R.id.tvHeaderTopChannel)

/**
 * Declared as AppCompatTextView, while the drop header fields are plain TextView.
 */
val Fragment.tvHeaderTopOrganization: AppCompatTextView get() = requireView().findViewById(R.id.tvHeaderTopOrganization)

val Fragment.vgHeaderTop: ConstraintLayout get() = requireView().findViewById(R.id.vgHeaderTop)

val Fragment.channelsListContainer: LinearLayout get() = requireView().findViewById(R.id.channelsListContainer)

/**
 * Each read searches the view tree anew; nothing is cached.
 */
val Fragment.channelsRecyclerRv: RecyclerView get() = requireView().findViewById(R.id.channelsRecyclerRv)

val Fragment.mainDashboardBtn: ImageView get() = requireView().findViewById(R.id.mainDashboardBtn)

/**
 * The same lookup rule as the rest applies: it is valid only while the fragment's view exists.
 */
val Fragment.mainRefreshSrl: SwipeRefreshLayout get() = requireView().findViewById(R.id.mainRefreshSrl)

val Fragment.mainTabsNavigation: BottomNavigationView get() = requireView().findViewById(R.id.mainTabsNavigation)

val Fragment.tvHeaderDropChannel: TextView get() = requireView().findViewById(R.id.tvHeaderDropChannel)

val Fragment.tvHeaderDropOrganization: TextView get() = requireView().findViewById(R.id.tvHeaderDropOrganization)
