/*
 * Shows a chat's members in a list, filtered by the text typed into the toolbar's search view.
 * Each search edit, submit or close writes a string into the view model's query. For as long as
 * the view lives, the fragment collects the view model's members flow into the adapter. The chat
 * id comes from the navigation arguments and reaches the view model through a factory.
 */
package io.brasarel.app.ui.chat_members

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.AppNavigator
import io.brasarel.app.R
import io.brasarel.chat_ui.members.adapter.MembersAdapter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Members of a chat, filtered by name from the toolbar search; a tap opens the member's profile.
 */
class ChatMembersFragment : Fragment(R.layout.fragment_participants) {

    private val args: ChatMembersFragmentArgs by navArgs()

    /**
     * The factory runs only on first access to viewmodel, so args.chatId is read once the fragment
     * already has its arguments.
     */
    private val viewmodel: ChatMembersViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChatMembersViewModel(args.chatId) as T
        }
    }

    private val adapter = MembersAdapter()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(view.findViewById(R.id.toolbar))
        setupMembersList(view.findViewById(R.id.participantsList))
    }

    private fun setupToolbar(toolbar: Toolbar) {
        toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        toolbar.inflateMenu(R.menu.menu_members_search)

        val searchView = toolbar.menu.findItem(R.id.action_search).actionView as SearchView
        searchView.queryHint = getString(R.string.chat_participant_search_screen)
        // Returning false leaves SearchView to clear and collapse itself as usual, after the
        // filter is reset to an empty query.
        searchView.setOnCloseListener {
            viewmodel.query.value = ""
            false
        }
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                viewmodel.query.value = query
                return true
            }

            override fun onQueryTextChange(query: String): Boolean {
                viewmodel.query.value = query
                return true
            }
        })
    }

    private fun setupMembersList(list: RecyclerView) {
        list.adapter = adapter
        list.layoutManager = LinearLayoutManager(requireContext())
        // The application must implement AppNavigator, or the cast throws on the first tap.
        adapter.onItemClickListener = {
            (requireActivity().application as AppNavigator).showUserProfile(
                childFragmentManager,
                it.id,
                true
            )
        }
        // Collection is tied to the view's lifecycle, so it stops when the view is destroyed,
        // while the adapter, a field, survives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewmodel.members.collectLatest { adapter.swap(it, true) }
        }
    }
}
