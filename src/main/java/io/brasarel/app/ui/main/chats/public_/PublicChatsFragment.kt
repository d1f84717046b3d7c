/*
 * Shows the public chat list and keeps the user's place in it. Chat resources from the view model
 * drive the placeholder veil, the empty view and the adapter. Each emission on the view model's
 * channel jumps the list back to the top. Scroll state is written to the view model on pause and
 * read back on resume. Tapping a chat opens its details only while messaging reports connected.
 */
package io.brasarel.app.ui.main.chats.public_

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import by.kirich1409.viewbindingdelegate.viewBinding

import io.kit.uimessages.utils.scrollToPositionWithOffset
import io.brasarel.app.R
import io.brasarel.app.databinding.FragmentChatsPublicBinding
import io.brasarel.app.ui.main.chats.public_.list.PublicChatAdapter
import io.brasarel.base.utils.isAtStart
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.navigate
import io.brasarel.sdk.Resource
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.messaging.MessagingStatus

import kotlinx.coroutines.flow.collectIndexed
import kotlinx.coroutines.launch

class PublicChatsFragment : Fragment(R.layout.fragment_chats_public) {

    val binding by viewBinding(FragmentChatsPublicBinding::bind)
    val vm by viewModels<PublicChatsViewModel>()
    val adapter = PublicChatAdapter(::onChatClick)

    private fun onChatClick(chat: Chat) {
        // Taps made while messaging is not connected are ignored, not queued.
        if (vm.status.value == MessagingStatus.Connected) {
            navigate(Deeplinks.ChatDetails(chat.id))
        }
    }

    private fun setupChatsList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every value on this channel, whatever it holds, resets the list to its first item.
            vm.channel.collect {
                binding.chatsList.getRecyclerView().scrollToPosition(0)
            }
        }
        binding.chatsList.setAdapter(adapter)
        binding.chatsList.setLayoutManager(LinearLayoutManager(requireContext()))
        // Twenty placeholder rows show until a successful result unveils the list.
        binding.chatsList.addVeiledItems(20)

        // Collection runs only while the fragment is resumed, so updates that arrive in the
        // background wait until it resumes.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            vm.chats.collectIndexed { index, value ->
                val scrollToTop = binding.chatsList.getRecyclerView().isAtStart()

                // The at-start check is taken before new data is applied, so a user already at the
                // top stays there after items are inserted above, while a user who has scrolled
                // away keeps their place.
                when (value) {
                    is Resource.Failure -> {
                        // A failure hides the empty view but leaves the veil as it was.
                        binding.emptyView.visibility = View.GONE
                    }
                    is Resource.Success -> {
                        // The empty view appears only when a successful result holds no chats.
                        binding.emptyView.visibility = if (value.data.isEmpty()) View.VISIBLE else View.GONE
                        binding.chatsList.unVeil()
                        adapter.submitData(value.data)
                    }
                    is Resource.Loading -> {
                        binding.emptyView.visibility = View.GONE
                        binding.chatsList.veil()
                    }
                }

                if (scrollToTop) {
                    binding.chatsList.getRecyclerView().scrollToPositionWithOffset(0, 0)
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Kept in the view model so the position outlives the view being destroyed and recreated.
        vm.scrollState = binding.chatsList.getRecyclerView().layoutManager?.onSaveInstanceState()
    }

    override fun onResume() {
        super.onResume()
        vm.scrollState?.let { state ->
            binding.chatsList.getRecyclerView().layoutManager?.onRestoreInstanceState(state)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupChatsList()
        adapter.stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.ALLOW
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        binding.chatsList.getRecyclerView().layoutManager?.onRestoreInstanceState(savedInstanceState)
    }
}
