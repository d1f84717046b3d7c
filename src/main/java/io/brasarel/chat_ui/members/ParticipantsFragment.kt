/*
 * Shows the members of one chat with a search field in the toolbar. The chat id is read from the
 * fragment arguments built by launchChatParticipantsListOptions and handed to MembersViewModel,
 * and typed text is passed to it as a query. Each list that the view model's members LiveData
 * emits is pushed into MembersAdapter. Tapping a row asks the application, as an AppNavigator, to
 * show that member's profile.
 */
package io.brasarel.chat_ui.members

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import io.kit.base.AppNavigator
import io.kit.base.fragment.BaseAppFragment
import io.brasarel.chat_ui.R
import io.brasarel.chat_ui.members.adapter.MembersAdapter
import kotlinx.android.synthetic.main.fragment_participants.*

class ParticipantsFragment : BaseAppFragment() {

    private val mAdapter = MembersAdapter()
    private val mViewModel: MembersViewModel by viewModels()

    override fun getLayResId(): Int {
        return R.layout.fragment_participants
    }

    private fun initMembersList() {
        participantsList.adapter = mAdapter
        participantsList.layoutManager = LinearLayoutManager(activity)
        // Passing true selects the DiffUtil path in MembersAdapter.swap, so each new emission
        // animates the rows that changed instead of redrawing the whole list.
        mViewModel.members.observe(viewLifecycleOwner) { mAdapter.swap(it, true) }

        // The application object must implement AppNavigator, or this cast throws on the first
        // tap; the tapped member's id selects the profile to show.
        mAdapter.onItemClickListener = {
            (requireActivity().application as AppNavigator).showUserProfile(
                childFragmentManager,
                it.id,
                true
            )
        }
    }

    private fun initSearchView() {
        toolbar.inflateMenu(R.menu.menu_members_search)

        val actionView = toolbar.menu.findItem(R.id.action_search).actionView

        (actionView as SearchView).queryHint = getString(R.string.chat_participant_search_screen)

        // Closing the search view reloads the whole chat through setChat rather than clearing the
        // query, and returning false keeps SearchView's default close handling.
        actionView.setOnCloseListener {
            mViewModel.setChat(chatId())
            return@setOnCloseListener false
        }

        actionView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                mViewModel.setQuery(query)
                return true
            }

            // Every keystroke is forwarded, so the list follows the text as it is typed, not only
            // on submit.
            override fun onQueryTextChange(query: String): Boolean {
                mViewModel.setQuery(query)
                return true
            }


        })
    }

    private fun initToolbar() {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { activity?.onBackPressed() }
    }

    override fun initData(activity: FragmentActivity) {
        mViewModel.setChat(chatId())
    }

    override fun initView() {
        initToolbar()
        initMembersList()
        initSearchView()
    }

    enum class LaunchMode {
        ParticipantsList
    }

    companion object {
        private const val EXTRA_CHAT_ID = "extra_chat_id"
        private const val EXTRA_LAUNCH_MODE = "extra_launch_mode"

        fun launchChatParticipantsListOptions(chatId: Long): Bundle {
            return Bundle().apply {
                this.putSerializable(EXTRA_LAUNCH_MODE, LaunchMode.ParticipantsList)
                this.putLong(EXTRA_CHAT_ID, chatId)
            }
        }

        fun ParticipantsFragment.launchMode(): LaunchMode {
            return arguments!!.getSerializable(
                EXTRA_LAUNCH_MODE
            ) as LaunchMode
        }

        /**
         * A missing id yields -1, which still reaches setChat, while a fragment with no arguments
         * at all throws here.
         */
        fun ParticipantsFragment.chatId(): Long {
            return arguments!!.getLong(EXTRA_CHAT_ID, -1)
        }
    }

}
