/*
 * Shows a paged, searchable list of users and opens a one-to-one chat when a user is tapped.
 * onViewCreated sets up the toolbar, search field and RecyclerView first, then observes the view
 * model's pager. Each page list goes to the adapter, and each loading state drives the progress
 * bar and error snackbar. Search text is written into the view model's query. A tap blocks the
 * screen with a wait dialog while the chat is created, then navigates by deeplink or shows a
 * toast.
 */
package io.brasarel.app.v2.presentation.ui.users

import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.os.Bundle
import android.widget.ProgressBar

import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.evtaza.cycler.Cycler
import com.evtaza.cycler.PagedCyclerAdapter

import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.presentation.ui.users.adapter.diffCallback
import io.brasarel.app.v2.presentation.ui.users.adapter.selfUserCell
import io.brasarel.app.v2.presentation.ui.users.adapter.userCell
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.navigate
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.errors.ServerApiException
import io.brasarel.sdk.paging.LoadingState
import io.brasarel.sdk.paging.State

import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject

class UsersFragment : AppFragment(R.layout.fragment_users) {

    private val viewModel: UsersViewModel by inject()
    /**
     * Two cell types are registered; the diff callback lets submitList update only rows that
     * changed.
     */
    private val adapter: PagedCyclerAdapter<User> = Cycler.pagedAdapter<User> {
        register(selfUserCell())
        register(userCell { onUserClick(it) })

        comparator(diffCallback())
    }

    private fun onDataSourceStateChanged(state: LoadingState) {
        // Server API errors and states with no error object get no snackbar; other failures offer
        // a retry of the pager. The -2 duration keeps the snackbar up until it is dismissed.
        if (state.state == State.Error && state.error != null && state.error !is ServerApiException) {
            Snackbar.make(requireView(), R.string.error_failed_to_load_item, -2)
                .setAnimationMode(BaseTransientBottomBar.ANIMATION_MODE_SLIDE)
                .setAction("Retry") { viewModel.pager.retry() }
                .show()
        }
        // The bar shows only while loading and is hidden for every other state, errors included.
        requireView().findViewById<ProgressBar>(R.id.progress).visibility =
            if (state.state == State.Loading) View.VISIBLE else View.GONE
    }

    /**
     * The dialog is cancelled on success and on failure. Any exception from createP2PChat ends in
     * the same toast.
     */
    private fun onUserClick(user: User): Job = launch {
        val dialog = Alerts.waiting(requireContext(), false)
        dialog.show()

        try {
            val chatId = viewModel.createP2PChat(user.id)
            dialog.cancel()

            navigate(Deeplinks.Chat(chatId))
        } catch (e: Exception) {
            toast("Can't create chat with user")
            dialog.cancel()
        }
    }

    private fun setupData() {
        // Both observers are bound to the view lifecycle, so they stop when the view is destroyed.
        viewModel.pager.data.watchNotNull(viewLifecycleOwner) { adapter.submitList(it) }
        viewModel.pager.state.watchNotNull(viewLifecycleOwner) { onDataSourceStateChanged(it) }
    }

    private fun setupUI() {
        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            requireActivity().onBackPressed()
        }
        requireView().findViewById<Toolbar>(R.id.toolbar).let {
            val menu = it.menu
            val inflater = requireActivity().menuInflater

            // The toolbar's menu is passed in by hand so the search listener gets attached. The
            // menu must already hold an item with id search, or the lookup fails.
            onCreateOptionsMenu(menu, inflater)
        }

        requireView().findViewById<RecyclerView>(R.id.recycler).adapter = adapter
        requireView().findViewById<RecyclerView>(R.id.recycler).layoutManager =
            LinearLayoutManager(requireContext())
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        val view = menu.findItem(R.id.search).actionView as SearchView
        view.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                // Null text becomes an empty query; returning true marks the event as handled.
                viewModel.query = query.orEmpty()
                return true
            }

            override fun onQueryTextChange(newText: String?): Boolean {
                // Every keystroke replaces the query, not just a submit.
                viewModel.query = newText.orEmpty()
                newText.printToLog("UsersFragment")
                return true
            }

        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
        setupData()
    }
}
