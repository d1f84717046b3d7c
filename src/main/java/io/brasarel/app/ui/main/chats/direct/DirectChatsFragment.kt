/*
 * Shows a paged list of direct chats, with data and connection status from DirectChatsViewModel
 * and load state from the paging adapter. onViewCreated starts three coroutines that run only
 * while the view is resumed. The first scrolls to the top on each change into Connected, the
 * second submits paging data and keeps the list pinned to the top if it was there, and the third
 * toggles the empty view. Tapping a chat opens it only while messaging is Connected.
 */
package io.brasarel.app.ui.main.chats.direct

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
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

class DirectChatsFragment : Fragment(R.layout.fragment_chats_followed) {

    val binding by viewBinding(FragmentChatsFollowedBinding::bind)
    val vm: DirectChatsViewModel by viewModels()

    /**
     * Taps under any status other than Connected are silently ignored.
     */
    private fun onChatClick(chat: Chat) {
        if (vm.status.value == MessagingStatus.Connected) {
            navigate(Deeplinks.Chat(chat.id))
        }
    }

    val adapter = ChatsPagingAdapter(onClick = this::onChatClick)

    /**
     * Last status seen by the status collector; it starts as null, so a first Connected value also
     * triggers the scroll.
     */
    private var prevState: MessagingStatus? = null

    private fun setupChatsList() {
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            vm.status.collectLatest {
                // Jump back to the top once messaging becomes connected
                if (it == MessagingStatus.Connected && prevState != it) {
                    binding.chatsList.scrollToPosition(0)
                }
                prevState = it
            }
        }
        binding.chatsList.adapter = adapter
        binding.chatsList.layoutManager = LinearLayoutManager(requireContext())
        binding.chatsList.itemAnimator = null
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            vm.chats.collectLatest {
                // Checked before submitData, because items inserted above would otherwise shift
                // the list away from position 0.
                val isScrollingToTop = binding.chatsList.isAtStart()
                adapter.submitData(it)
                if (isScrollingToTop) {
                    binding.chatsList.scrollToPositionWithOffset(0, 0)
                }
            }
        }
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            adapter.loadStateFlow.collect {
                // Only the source refresh state is used; on Error the empty view keeps its current
                // visibility.
                when (it.source.refresh) {
                    LoadState.Loading -> {
                        binding.emptyView.isGone = true
                    }
                    is LoadState.NotLoading -> {
                        // Visible only when a finished refresh yields zero items: itemCount 0
                        // gives isGone false.
                        binding.emptyView.isGone = adapter.itemCount != 0
                    }
                    is LoadState.Error -> {
                    }
                }
            }
        }
    }

    /**
     * setupChatsList needs viewLifecycleOwner and binding, so it runs here, after the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChatsList()
    }
}
