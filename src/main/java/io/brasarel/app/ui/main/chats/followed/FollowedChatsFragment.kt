/*
 * Shows the followed chats as a paged list whose data comes from FollowedChatsViewModel. Once the
 * view exists, three coroutines tied to the view lifecycle run. One scrolls to the top when
 * messaging status turns Connected. One submits each paging snapshot while keeping the list at the
 * top if it was already there. One shows the empty view from the refresh load state. Chat clicks
 * open a chat deeplink only while status is Connected.
 */
package io.brasarel.app.ui.main.chats.followed

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import io.kit.uimessages.utils.scrollToPositionWithOffset
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentChatsFollowedBinding
import io.brasarel.app.ui.main.chats.adapter.ChatsPagingAdapter
import io.brasarel.base.utils.isAtStart
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.navigate
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.messaging.MessagingStatus

import kotlinx.coroutines.flow.collectLatest

class FollowedChatsFragment : Fragment(R.layout.fragment_chats_followed) {

    val binding by viewBinding(FragmentChatsFollowedBinding::bind)

    private val TAG = "FollowedChatsFragment"
    val vm: FollowedChatsViewModel by viewModels()


    /**
     * Created with the fragment, not the view, so the same adapter and its paging data outlive
     * view recreation.
     */
    private val adapter = ChatsPagingAdapter(
        onClick = this::onChatClick
    )

    /**
     * Last status seen, so the scroll happens only on a change into Connected. Connecting then
     * Connected scrolls; Connected twice does not. It is not reset in onDestroyView, so a new view
     * does not rescroll if status stayed Connected.
     */
    private var prevState: MessagingStatus? = null

    private fun onChatClick(chat: Chat) {
        // Clicks made while not Connected are dropped silently.
        if (vm.status.value == MessagingStatus.Connected)
            navigate(Deeplinks.Chat(chatId = chat.id))
    }

    private fun setupChatsList() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            vm.status.collectLatest {
                if (it == MessagingStatus.Connected && it != prevState) {
                    binding.chatsList.scrollToPosition(0)
                }
                prevState = it
            }
        }
        binding.chatsList.adapter = adapter
        binding.chatsList.layoutManager = LinearLayoutManager(requireContext())
        binding.chatsList.itemAnimator = null

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            vm.chats.collectLatest { data ->
                Log.d(TAG, "onChats received")
                // Read before submitData because new rows added at the head would move the visible
                // position. The list is pinned to 0 only if the user was already at the top.
                val isAtStart = binding.chatsList.isAtStart()
                adapter.submitData(viewLifecycleOwner.lifecycle, data)
                if (isAtStart) {
                    binding.chatsList.scrollToPositionWithOffset(0, 0)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            adapter.loadStateFlow.collect {
                // Only the source refresh is checked, so appends never toggle the empty view. An
                // Error state leaves its visibility unchanged.
                val state = it.source.refresh
                if (state is LoadState.Loading) {
                    binding.emptyView.visibility = View.GONE
                } else if (state is LoadState.NotLoading) {
                    binding.emptyView.visibility =
                        if (adapter.itemCount == 0) View.VISIBLE else View.GONE
                } else if (state is LoadState.Error) {
                }
            }
        }


    }

    fun getAdapter() = adapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scroll restoration waits until paging delivers items, since the adapter starts empty
        // after recreation.
        adapter.stateRestorationPolicy =
            RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
        Log.d(TAG, "onCreate() called with: savedInstanceState = $savedInstanceState")

    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d(TAG, "onDestroy() called")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        Log.d(TAG, "onDestroyView() called")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Run here because binding and viewLifecycleOwner are only available once the view exists.
        setupChatsList()
        Log.d(
            TAG,
            "onViewCreated() called with: view = $view, savedInstanceState = $savedInstanceState"
        )
    }
}
