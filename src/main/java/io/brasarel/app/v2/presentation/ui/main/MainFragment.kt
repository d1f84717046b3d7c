/*
 * Runs the app's main screen. A bottom navigation bar swaps one tab fragment at a time into
 * tab_container and inflates a matching toolbar menu, and a header shows the current channel with
 * a drop-down list for switching channels. State comes from a MainViewModel shared with the host
 * activity, through flows and watchNotNull observers that feed the on…Changed and on…Received
 * methods. User actions go back to that view model: channel picks, pull-to-refresh, retry and
 * login results. onViewCreated runs setupUI, setupTabs and setupData in that order, and onStart
 * runs setupTabs again after asking the view model to check for popups.
 */
package io.brasarel.app.v2.presentation.ui.main

import android.net.Uri
import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.activity.OnBackPressedCallback
import androidx.annotation.MenuRes
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomnavigation.findMenuItemView
import com.google.android.material.navigation.NavigationBarView
import com.google.android.material.snackbar.Snackbar
import com.evtaza.cycler.Cycler
import com.evtaza.cycler.CyclerAdapter

import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.commercial.AdsManager
import io.brasarel.app.common.AppFragment
import io.brasarel.app.ui.main.chats.ChatTabsFragment
import io.brasarel.app.ui.main.feed.FeedFragment
import io.brasarel.app.ui.main.stories.StoriesFragment
import io.brasarel.app.ui.pinned.PinnedFragment
import io.brasarel.app.ui.web.WebActivity
import io.brasarel.app.utils.visible
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.presentation.ui.main.channels.channelComparator
import io.brasarel.app.v2.presentation.ui.main.channels.channelWithImageCell
import io.brasarel.app.v2.presentation.ui.main.me.MeTabFragment
import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditFragment
import io.brasarel.app.v2.signup.popups.SignUpDialog
import io.brasarel.app.v2.utils.loadImage
import io.brasarel.base.prefs.PrefsManager
import io.brasarel.navigation.Deeplinks
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.tooltip.ui.Tooltip
import io.brasarel.tooltip.ui.TooltipManager

import kotlinx.android.synthetic.main.fragment_main.*
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class MainFragment : AppFragment(R.layout.fragment_main) {

    /**
     * Koin's sharedViewModel takes the view model from the host activity, so this fragment and
     * other fragments of the same activity share its state.
     */
    private val vm by sharedViewModel<MainViewModel>()
    private val args by navArgs<MainFragmentArgs>()

    /**
     * Forced tab choices, from the "chats" argument or the chat_list deep link, run after
     * setupTabs, so they override whatever start tab setupTabs picked.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        setupTabs()
        setupData()
        AdsManager.loadStartAd()
        // The callback is bound to viewLifecycleOwner, so it is removed with the view. Back first
        // closes an open channel list, and only then ends the activity together with those below
        // it in the task that share its affinity.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (channelsListContainer.isVisible) {
                        channelsListContainer.visibility = View.GONE
                    } else {
                        requireActivity().finishAffinity()
                    }
                }
            }
        )
        // Checking the menu item directly only moves the highlight, so the fragment and toolbar
        // menu are set by hand in the same way the Chats branch of onItemSelectedListener sets
        // them.
        if (args.tab == "chats") {
            mainTabsNavigation.menu.findItem(R.id.mainTabChats).isChecked =
                true
            Tabs.Chats.run {
                replaceFragment(this)
                setTabMenu(menu)
            }
        }
        val intent = requireActivity().intent
        val data = intent?.data?.toString()
        // Clearing the intent data after use means a later view creation on the same activity does
        // not jump to Chats again.
        if (data == "brasarel://chat_list") {
            mainTabsNavigation.menu.findItem(R.id.mainTabChats).isChecked =
                true
            Tabs.Chats.run {
                replaceFragment(this)
                setTabMenu(menu)
            }
            requireActivity().intent.data = null
        }
        setupChatUnread()
        // Tapping the container outside the list closes it, the same way Back does.
        channelsListContainer.setOnClickListener {
            channelsListContainer.visibility = View.GONE
        }
        // collectLatest cancels the handler still running for an older value when a new one
        // arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.state.collectLatest {
                onScreenStateReceived(it)
            }
        }
        // Because onPopupStateReceived suspends while the sign-up dialog is open, a new popup
        // state cancels that wait, and the refresh that follows a login is then skipped.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.popupState.collectLatest {
                onPopupStateReceived(it)
            }
        }
    }

    /**
     * The tab's name is the fragment tag, and commit is asynchronous, so the new fragment is not
     * yet findable right after this call returns.
     */
    private val replaceFragment: (Tabs) -> Unit = {
        childFragmentManager
            .beginTransaction()
            .replace(R.id.tab_container, it.fragment(), it.name)
            .commit()
    }

    /**
     * Returns null when no fragment with that tag is attached.
     */
    private val findFragment: (String) -> Fragment? = {
        childFragmentManager.findFragmentByTag(it)
    }

    private fun setupChatUnread() {
        // A count of 0 hides the badge. For example, 3 shows a visible badge reading 3 in the
        // app's primary colour.
        vm.unreadChats.watchNotNull(viewLifecycleOwner) { unread ->
            val badge = mainTabsNavigation.getOrCreateBadge(R.id.mainTabChats)
            badge.isVisible = unread != 0
            badge.number = unread
            badge.backgroundColor =
                ContextCompat.getColor(requireContext(), R.color.brasarel_primary)
        }
    }

    private fun setupData() {
        // Chats shows only when chat is built in and either the user is registered or the demo
        // flag is set. For example, with CHAT_ENABLED true, an unregistered user and
        // CHAT_VISIBLE_FOR_DEMO false, the tab is hidden.
        mainTabsNavigation.menu.findItem(R.id.mainTabChats).isVisible = BuildConfig.CHAT_ENABLED && (Brasarel.isUserRegistered() || BuildConfig.CHAT_VISIBLE_FOR_DEMO)
        mainTabsNavigation.menu.findItem(R.id.mainTabPinned).isVisible = Brasarel.configuration.hasPinnedTag
        vm.refreshState.watchNotNull(viewLifecycleOwner) { onRefreshStateChanged(it) }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.channel.collectLatest { onChannelChanged(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.channels.collectLatest { onChannelsLoaded(it) }
        }
        // Each user-state change re-derives the toolbar menu and tab visibility, so logging in or
        // out updates them without a tab switch.
        vm.userState.watchNotNull(viewLifecycleOwner) { updateToolbarMenu() }
        vm.userState.watchNotNull(viewLifecycleOwner) {
            mainTabsNavigation.menu.findItem(R.id.mainTabChats).isVisible = BuildConfig.CHAT_ENABLED && (Brasarel.isUserRegistered() || BuildConfig.CHAT_VISIBLE_FOR_DEMO)
            mainTabsNavigation.menu.findItem(R.id.mainTabPinned).isVisible = Brasarel.configuration.hasPinnedTag
        }
    }

    /**
     * The adapter keeps items ordered by channelComparator, and each cell reports taps to
     * onChannelSelected.
     */
    private val channelsAdapter: CyclerAdapter<Channel> = Cycler.adapter {
        register(channelWithImageCell(::onChannelSelected))
        comparator(channelComparator)
    }

    /**
     * Each branch swaps the fragment, inflates the tab's menu and sets pull-to-refresh. Feed,
     * Stories and Pinned allow refresh, while Me (mainTabNotes) and Chats do not. Returning true
     * lets the bar mark the item as selected.
     */
    private val onItemSelectedListener = NavigationBarView.OnItemSelectedListener {
        when (it.itemId) {
            R.id.mainTabFeed -> {
                replaceFragment(Tabs.Feed)
                setTabMenu(Tabs.Feed.menu)
                mainRefreshSrl.isEnabled = true
            }
            R.id.mainTabStories -> {
                replaceFragment(Tabs.Stories)
                setTabMenu(Tabs.Stories.menu)
                mainRefreshSrl.isEnabled = true
            }
            R.id.mainTabNotes -> {
                replaceFragment(Tabs.Me)
                setTabMenu(Tabs.Me.menu)
                mainRefreshSrl.isEnabled = false
            }
            R.id.mainTabChats -> {
                // Opening Chats marks the chat tooltip as skipped.
                TooltipManager.skip(Tooltip.Chat)
                replaceFragment(Tabs.Chats)
                // Chats uses chatsTabMenu so the create-chat action follows the build flag and
                // registration.
                setTabMenu(chatsTabMenu())
                mainRefreshSrl.isEnabled = false
            }
            R.id.mainTabPinned -> {
                replaceFragment(Tabs.Pinned)
                setTabMenu(Tabs.Pinned.menu)
                mainRefreshSrl.isEnabled = true
            }
        }

        true
    }

    /**
     * Looks up the tab fragment by its tag and forwards the reselect only if it implements
     * IMainTab. Any other case does nothing.
     */
    private val onItemReselectedListener = NavigationBarView.OnItemReselectedListener { menuItem ->
        val fragment: IMainTab? = when (menuItem.itemId) {
            R.id.mainTabFeed -> {
                findFragment("TabFeed") as? IMainTab
            }
            R.id.mainTabStories -> {
                findFragment("TabStories") as? IMainTab
            }
            R.id.mainTabNotes -> {
                findFragment("TabNotes") as? IMainTab
            }
            R.id.mainTabChats -> {
                findFragment("TabChats") as? IMainTab
            }
            R.id.mainTabPinned -> {
                findFragment("TabPinned") as? IMainTab
            }
            else -> null
        }

        fragment?.onReselected()
    }

    /**
     * This stays a no-op until the first channel arrives, so the search menu item does nothing
     * before then.
     */
    var navToSearch: () -> Unit = {}

    /**
     * Runs for every channel the view model emits, whether it is the first load or a pick from the
     * list. It rebinds the header texts, the dashboard button and the search target.
     */
    private fun onChannelChanged(channel: Channel) {
        // The lambda captures this channel's id, so search opens posts for the channel shown at
        // the time of the tap.
        navToSearch = {
            val action = MainFragmentDirections.navSearchPosts(channel.id)
            findNavController().navigate(action)
        }
        tvHeaderTopChannel.text = channel.title
        tvHeaderTopOrganization.text = channel.org
        tvHeaderDropChannel.text = channel.title
        tvHeaderDropOrganization.text = channel.org
        if (!channel.canOpenDashboardEdit()) {
            // The empty listener replaces one set for an earlier channel, so the button no longer
            // opens that channel's dashboard.
            mainDashboardBtn.setOnClickListener {
            }
        } else {
            val externalLink = "https://${channel.domain}.${Brasarel.configuration.domain}"
            mainDashboardBtn.setOnClickListener {
                WebActivity.launch(requireContext(), externalLink, "Dashboard")
            }
        }
        // Without a channel image, the button falls back to the launcher icon.
        if (channel.image != null) {
            mainDashboardBtn.loadImage {
                url = channel.image?.url
            }
        } else {
            mainDashboardBtn.setImageResource(R.drawable.ic_launcher)
        }
    }

    /**
     * Only asks the view model to switch. The new channel comes back through vm.channel into
     * onChannelChanged.
     */
    private fun onChannelSelected(channel: Channel) {
        channelsListContainer.visible(false)

        vm.setChannel(channel.id)
        TooltipManager.skip(Tooltip.ChannelSwitcher)
    }

    /**
     * An empty list disables the header and hides its arrow. The click listener is still set, so a
     * non-empty list later makes the header open the list again.
     */
    private fun onChannelsLoaded(channels: List<Channel>) {
        vgHeaderTop.isEnabled = channels.isNotEmpty()
        ivHeaderTopArrow.visible(channels.isNotEmpty())
        vgHeaderTop.setOnClickListener {
            channelsListContainer.visible(true)
        }
        // setData gives the adapter the full list, and its comparator sets the order.
        channelsAdapter.setData(channels)
    }

    /**
     * Suspends so it can wait for the sign-up dialog's result before deciding whether to refresh.
     */
    private suspend fun onPopupStateReceived(state: MainFragmentState.Popup?) {
        when (state) {
            is MainFragmentState.Popup.Tooltip -> {
                // Maps each tooltip kind to its persistent key and the view it points at. The tab
                // tooltips point at the bottom bar's item views for Me and Chats.
                val (tooltipName, tooltipView) = when (state) {
                    MainFragmentState.Popup.Tooltip.ChannelSwitcherTooltip -> {
                        Pair(Tooltip.ChannelSwitcher, vgHeaderTop)
                    }
                    MainFragmentState.Popup.Tooltip.DashboardTooltip -> {
                        Pair(Tooltip.Dashboard, mainDashboardBtn)
                    }
                    MainFragmentState.Popup.Tooltip.ProfileTabTooltip -> {
                        Pair(Tooltip.CompleteProfile, mainTabsNavigation.findMenuItemView(R.id.mainTabNotes)!!)
                    }
                    MainFragmentState.Popup.Tooltip.ChatTabTooltip -> {
                        Pair(Tooltip.Chat, mainTabsNavigation.findMenuItemView(R.id.mainTabChats)!!)
                    }
                }
                TooltipManager.showTooltip(
                    requireActivity(),
                    tooltipName,
                    tooltipView
                ) {
                    // The callback records the tooltip as shown for good and flags the session, so
                    // tooltips are not repeated.
                    TooltipManager.setTooltipIsShown(tooltipName)
                    TooltipManager.isTooltipShownInThisSession = true
                }
            }
            is MainFragmentState.Popup.InAppMessagePopup -> {
                // The in-app message screen is reached through a nav URI that carries the message
                // id.
                findNavController().navigate(Uri.parse("nav://in-app-message/${state.message.id}"))
            }
            MainFragmentState.Popup.SignInDialog -> {
                // The flag is stored before the dialog opens, so it stays set however the dialog
                // ends.
                prefs.isLoginPopupShown = true
                val result = SignUpDialog.launch(requireActivity())
                // Only a completed login triggers a refresh. Any other result leaves the data as
                // it is.
                if (result == SignUpDialog.Result.LoggedIn) {
                    vm.refresh()
                }
            }
            MainFragmentState.Popup.InAppReviewPopup -> {
                findNavController().navigate(Deeplinks.OpenInAppReviewPopup())
            }
            null -> {
            }
        }
    }

    private fun onRefreshStateChanged(state: MainViewModel.RefreshState) {
        // The spinner shows only while loading, so both Success and Failure hide it.
        mainRefreshSrl.isRefreshing = state is MainViewModel.RefreshState.Loading

        // A failure shows a long snackbar. A NoInternetException also gets a Retry action that
        // calls vm.refresh again, and any other reason gets a generic message.
        if (state is MainViewModel.RefreshState.Failure) {
            if (state.reason is NoInternetException) {
                Snackbar.make(
                        requireView(), R.string.error_no_internet, Snackbar.LENGTH_LONG
                )
                    .setAction(R.string.action_retry) {
                        vm.refresh()
                    }
                    .show()
            } else {
                Snackbar.make(
                        requireView(), R.string.error_unknown_error, Snackbar.LENGTH_LONG
                )
                    .show()
            }
        }
    }

    private suspend fun onScreenStateReceived(state: MainFragmentState) {
    }

    /**
     * Closes the activity and the activities below it that share its affinity, the same as the
     * Back callback does once the list is closed.
     */
    override fun onBackPress() {
        requireActivity().finishAffinity()
    }

    /**
     * Toolbar clicks reach this through the listener set in setupUI. Unmatched ids fall through,
     * and the result always comes from super.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.menuCrateChat -> {
                findNavController().navigate(R.id.usersFragment)
            }

            R.id.menu_edit -> {
                ProfileEditFragment.show(childFragmentManager)
            }

            R.id.menu_search -> {
                navToSearch()
            }

            R.id.menu_settings -> {
                findNavController().navigate(R.id.NavigateToSettings)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    private val prefs by inject<PrefsManager>()

    /**
     * The menu is cleared before inflating so that menus from earlier tabs do not pile up in the
     * toolbar.
     */
    private fun setTabMenu(@MenuRes menu: Int) {
        requireActivity().menuInflater.also {
            toolbar.menu.clear()
            it.inflate(menu, toolbar.menu)
        }
    }

    /**
     * Without the create-chat flag or a registered user, Chats shows the Feed menu so that there
     * is no create-chat action.
     */
    private fun chatsTabMenu(): Int =
        if (BuildConfig.CHAT_ALLOW_CREATE_CHAT && Brasarel.isUserRegistered()) Tabs.Chats.menu else Tabs.Feed.menu

    /**
     * Runs from both onViewCreated and onStart, so the listeners are re-attached each time. A
     * start tab is created only when the container is empty. Otherwise the existing fragment stays
     * and only the menu is recomputed.
     */
    private fun setupTabs() {
        mainTabsNavigation.setOnItemSelectedListener(onItemSelectedListener)
        mainTabsNavigation.setOnItemReselectedListener(onItemReselectedListener)
        if (childFragmentManager.findFragmentById(R.id.tab_container) == null) {
            val startTab = Tabs.start(requireContext())
            replaceFragment(startTab)
            // A Chats start tab goes through chatsTabMenu, like every other path into Chats.
            setTabMenu(if (startTab == Tabs.Chats) chatsTabMenu() else startTab.menu)
        } else {
            updateToolbarMenu()
        }
    }

    private fun setupUI() {
        toolbar.setOnMenuItemClickListener { onOptionsItemSelected(it) }
        mainRefreshSrl.setOnRefreshListener {
            vm.refresh()
        }
        // With no item animator, list updates from setData appear at once without animation.
        channelsRecyclerRv.adapter = channelsAdapter
        channelsRecyclerRv.layoutManager = LinearLayoutManager(requireContext())
        channelsRecyclerRv.layoutManager?.isItemPrefetchEnabled = false
        channelsRecyclerRv.itemAnimator = null
    }

    /**
     * Picks the menu from the type of fragment in the container. If the container is empty or
     * holds another type, the toolbar is left unchanged.
     */
    private fun updateToolbarMenu() {
        val currentFragment = childFragmentManager.findFragmentById(R.id.tab_container)
        when (currentFragment) {
            is FeedFragment -> {
                setTabMenu(Tabs.Feed.menu)
            }
            is StoriesFragment -> {
                setTabMenu(Tabs.Stories.menu)
            }
            is PinnedFragment -> {
                setTabMenu(Tabs.Pinned.menu)
            }
            is ChatTabsFragment -> {
                setTabMenu(chatsTabMenu())
            }
            is MeTabFragment -> {
                setTabMenu(Tabs.Me.menu)
            }
        }
    }

    /**
     * Listeners are detached first so that setSelectedItemId cannot run replaceFragment and swap
     * in a Chats fragment without the "public" argument.
     */
    fun goToPublicChatsTab() {
        mainTabsNavigation.setOnItemSelectedListener(null)
        mainTabsNavigation.setOnItemReselectedListener(null)
        val target = Tabs.Chats
        childFragmentManager
            .beginTransaction()
            .replace(
                R.id.tab_container,
                target
                    .fragment()
                    .apply {
                        // The "tab" argument set to "public" goes to the Chats fragment.
                        this.arguments = bundleOf("tab" to "public")
                    },
                target.name
            )
            .commit()
        setTabMenu(chatsTabMenu())
        // Runs while no listener is attached, so this only moves the checked item to Chats; the
        // fragment and menu were already set above.
        mainTabsNavigation.setSelectedItemId(R.id.mainTabChats)
        // Listeners are re-attached so that later taps switch tabs again.
        mainTabsNavigation.setOnItemSelectedListener(onItemSelectedListener)
        mainTabsNavigation.setOnItemReselectedListener(onItemReselectedListener)
    }

    /**
     * Runs each time the fragment starts, so popups are checked on every return to this screen
     * before the tabs and menu are set up again.
     */
    override fun onStart() {
        super.onStart()

        vm.checkPopups()
        setupTabs()
    }

}
