// Stands for the synthetic view accessors the kotlin-android-extensions plugin generated for fragment_main_profile.
package kotlinx.android.synthetic.main.fragment_main_profile

import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import io.brasarel.app.R

/**
 * requireView() throws IllegalStateException when the fragment's view does not exist; each read
 * looks the view up again.
 */
val Fragment.refresh: SwipeRefreshLayout get() = requireView().findViewById(R.id.refresh)

val Fragment.tabs: TabLayout get() = requireView().findViewById(R.id.tabs)

val Fragment.pager: ViewPager get() = requireView().findViewById(R.id.pager)
