/*
 * Shows the chats tab: a ViewPager holding three child pages (followed, direct and public chats)
 * linked to a TabLayout, a connection-status label, and a login or register prompt. The status
 * label and the demo-mode layout follow the chats view model held by the activity-shared
 * MainViewModel. The prompt's visibility, text and click action are chosen by Config.authMode.
 * onViewCreated runs setupUI and then setupData. The ON_RESUME handler sends the pager back to the
 * first page when ForegroundWatcher reports that content needs reloading.
 */
package io.brasarel.app.ui.main.chats

import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.google.android.material.tabs.TabLayout

import io.brasarel.app.Navigator
import io.brasarel.app.R
import io.brasarel.app.analytic.core.ScreenName
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Config
import io.brasarel.app.core.ForegroundWatcher
import io.brasarel.app.ui.main.chats.direct.DirectChatsFragment
import io.brasarel.app.ui.main.chats.followed.FollowedChatsFragment
import io.brasarel.app.ui.main.chats.public_.PublicChatsFragment
import io.brasarel.app.utils.addOnPageScrollStateChanged
import io.brasarel.app.utils.android.watch
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.sdk.messaging.MessagingStatus
import io.brasarel.sdk.messaging.title

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@ScreenName("ChatsTab")
class ChatTabsFragment : AppFragment(R.layout.fragment_chat_tabs) {

    private val mainVm by sharedViewModel<MainViewModel>()
    /**
     * Resolved lazily from the MainViewModel shared through the activity, so it is only read once
     * setupData first runs.
     */
    private val vm by lazy { mainVm.chatsVM }


    /**
     * Lazy, so the adapter and its three page fragments are created once for each fragment
     * instance, and each onViewCreated attaches this same adapter.
     */
    private val pagerAdapter by lazy {
        makePagerAdapter()
    }

    private fun makePagerAdapter(): PagerAdapter {
        // With this behavior, only the visible page is resumed, and the other pages stop at
        // STARTED.
        return object : FragmentPagerAdapter(childFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            /**
             * Pages are kept in a fixed order: followed, direct, public. getPageTitle and the
             * index mapping in setupUI (2 means public) depend on this order.
             */
            private val fragments =
                listOf(
                    FollowedChatsFragment(), DirectChatsFragment(), PublicChatsFragment()
                )

            override fun getItem(position: Int): Fragment =
                when (position) {
                    0, 1, 2 -> fragments[position]
                    else -> error("Unknown fragment type")
                }

            /**
             * This must equal the size of the fragments list. Any position outside 0..2 throws
             * IllegalStateException through error().
             */
            override fun getCount(): Int = 3

            override fun getPageTitle(position: Int): CharSequence =
                when (position) {
                    0 -> getString(R.string.label_chat_you_follow)
                    1 -> getString(R.string.label_chat_direct)
                    2 -> getString(R.string.label_chat_public)
                    else -> error("Unknown fragment type")
                }
        }
    }

    private fun onRegisterClick() = launch {
        // Free does nothing. Enterprise opens the enterprise login screen. Regular shows the
        // sign-up dialog.
        when (Config.authMode) {
            AuthMode.Free -> return@launch
            AuthMode.Enterprise -> Navigator.openEnterpriseLogin(requireActivity())
            AuthMode.Regular -> SignUpDialog.launch(requireActivity())
        }
    }

    private fun setupData() {
        view?.findViewById<TextView>(R.id.tvRegistreButton)?.setOnClickListener { onRegisterClick() }
        // The label stays visible for every status except Connected, including null. A null status
        // shows the text "unknown".
        vm.messagingStatus.watch(this) { status ->
            view?.findViewById<TextView>(R.id.chatsStatusTv)?.visibility = when (status) {
                MessagingStatus.Disconnected,
                is MessagingStatus.Connecting -> View.VISIBLE
                MessagingStatus.Connected -> View.GONE
                MessagingStatus.MessagingFailing,
                MessagingStatus.NetworkFailing,
                MessagingStatus.ReConnecting,
                null -> View.VISIBLE
            }
            view?.findViewById<TextView>(R.id.chatsStatusTv)?.text = status?.title ?: "unknown"
        }

        // In demo mode, the tabs are hidden and the empty-profile layout is shown. For example,
        // isDemo true sets isGone to false. Non-demo mode does the reverse.
        vm.isDemo.watchNotNull(viewLifecycleOwner) { isDemo ->
            view?.findViewById<ConstraintLayout>(R.id.tabs)?.isVisible = !isDemo
            view?.findViewById<ConstraintLayout>(R.id.user_profile_empty)?.isGone = !isDemo
        }
    }

    private fun setupUI() {
        // Only "public" selects page 2. Any other value, a missing key or missing arguments opens
        // page 0.
        val tab = arguments?.getString("tab")
        val index = when (tab) {
            "public" -> 2
            else -> 0
        }

        view?.findViewById<ViewPager>(R.id.chatPager)?.adapter = pagerAdapter
        view?.findViewById<TabLayout>(R.id.chatTabs)?.setupWithViewPager(view?.findViewById<ViewPager>(R.id.chatPager))
        view?.findViewById<ViewPager>(R.id.chatPager)?.setCurrentItem(index, false)
        // A state other than 0 (ViewPager's idle scroll state) disables the activity's refresh
        // layout, so horizontal page drags do not start pull-to-refresh.
        view?.findViewById<ViewPager>(R.id.chatPager)?.addOnPageScrollStateChanged { state ->
            activity?.findViewById<SwipeRefreshLayout>(io.brasarel.Nordmann.R.id.mainRefreshSrl)?.isEnabled = state == 0
        }

        // In Free mode both views are hidden, so the Free text below is never seen.
        view?.findViewById<TextView>(R.id.emptyViewDescription)?.isVisible = Config.authMode != AuthMode.Free
        view?.findViewById<TextView>(R.id.tvRegistreButton)?.isVisible = Config.authMode != AuthMode.Free
        view?.findViewById<TextView>(R.id.tvRegistreButton)?.text = when (Config.authMode) {
            AuthMode.Free -> getString(R.string.login)
            AuthMode.Enterprise -> getString(R.string.login)
            AuthMode.Regular -> getString(R.string.login_or_register)
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun checkContentFreshnes() {
        if (ForegroundWatcher.isNeedReloadContent()) {
            // These tags follow FragmentPagerAdapter's "android:switcher:<pagerId>:<position>"
            // naming. If view is null, the id is concatenated as "null" and the lookup finds
            // nothing.
            val h1 = childFragmentManager.findFragmentByTag("android:switcher:" + view?.findViewById<ViewPager>(R.id.chatPager)?.id + ":" + 0)
            val h2 = childFragmentManager.findFragmentByTag("android:switcher:" + view?.findViewById<ViewPager>(R.id.chatPager)?.id + ":" + 1)
            val h3 = childFragmentManager.findFragmentByTag("android:switcher:" + view?.findViewById<ViewPager>(R.id.chatPager)?.id + ":" + 2)

            listOfNotNull(h1, h2, h3)
            // Jumps back to the first page without animation. It then resets the background time
            // that ForegroundWatcher keeps.
            view?.findViewById<ViewPager>(R.id.chatPager)?.setCurrentItem(0, false)
            ForegroundWatcher.resetTimeInBg()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // setupUI attaches the adapter and tabs before setupData starts observing. Both look views
        // up through view, which is already set inside onViewCreated.
        setupUI()
        setupData()
    }
}
