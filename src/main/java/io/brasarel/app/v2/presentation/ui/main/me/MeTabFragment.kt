/*
 * Shows a two-page tab screen, profile and notifications, in a ViewPager tied to a tab strip, with
 * pull-to-refresh that calls refresh on the view model shared with the host activity. The pager's
 * scroll state and current page decide when refresh is enabled. setupUI runs from onViewCreated
 * because it touches views from the inflated layout.
 */
package io.brasarel.app.v2.presentation.ui.main.me

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.presentation.ui.main.me.profile.ProfileFragment
import io.brasarel.app.v2.presentation.ui.main.notes.NotesFragment

import kotlinx.android.synthetic.main.fragment_main_profile.*

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MeTabFragment : AppFragment(R.layout.fragment_main_profile) {
    private val vm: MainViewModel by sharedViewModel()

    /**
     * Each page pairs a title string resource with a lambda that builds its fragment; with this
     * behavior only the current page is resumed.
     */
    class TabsAdapter(val context: Context, fm: FragmentManager) :
        FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        private val fragments = listOf(
            Pair(R.string.tab_profile) { ProfileFragment() },
            Pair(R.string.tab_notifications) { NotesFragment() },
        )

        override fun getCount(): Int = fragments.size

        // A new fragment instance is built each time the adapter asks for a page.
        override fun getItem(position: Int): Fragment = fragments[position].second.invoke()

        override fun getPageTitle(position: Int): CharSequence? {
            return context.getString(fragments[position].first)
        }
    }

    private fun setupUI() {
        // Refresh starts disabled because the pager opens on position 0, the profile tab.
        refresh.isEnabled = false
        pager.adapter = TabsAdapter(requireContext(), childFragmentManager)

        tabs.setupWithViewPager(pager)
        pager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
                // Pull-to-refresh is only available on the second tab while the pager is idle
                refresh.isEnabled = state == ViewPager.SCROLL_STATE_IDLE && pager.currentItem == 1
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixel: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
            }
        })
        refresh.setOnRefreshListener {
            // The spinner is cleared at once instead of waiting for the refresh to finish.
            refresh.isRefreshing = false
            vm.refresh()
        }
    }

    override fun onViewCreated(view: View, savedState: Bundle?) {
        super.onViewCreated(view, savedState)
        setupUI()
    }
}
