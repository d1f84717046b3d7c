/*
 * Shows a bottom sheet where the user picks a channel, searches its followed chats, picks one,
 * optionally types a message and forwards the card whose id came in the arguments. Three
 * view-model flows are collected for the view's lifetime. Channels fill the spinner, chats fill
 * the list, and the messaging status shows or hides a connection banner. Spinner choices and
 * search text flow back into the view model. A tapped chat is kept in selected, which onSend
 * reads, and sending disables the button until the forward call dismisses the sheet or fails.
 */
package io.brasarel.app.v2.presentation.ui.forward

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.databinding.DialogForwardSheetBinding
import io.brasarel.sdk.Resource
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.messaging.MessagingStatus

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * Bottom sheet that forwards a card to one of the user's followed chats, picked per channel, with
 * an optional message.
 */
class ForwardSheetDialog : BottomSheetDialogFragment() {

    companion object {
        private const val ARG_CARD_ID = "cardId"

        /**
         * Puts the card id in the fragment's arguments, where cardId reads it back, so it is kept
         * when the fragment is recreated.
         */
        fun show(fm: FragmentManager, cardId: Long) {
            ForwardSheetDialog()
                .apply { arguments = bundleOf(ARG_CARD_ID to cardId) }
                .show(fm, "forward-sheet")
        }
    }

    private val vm: ForwardSheetViewModel by viewModel()

    private var _binding: DialogForwardSheetBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding get() = _binding!!

    /**
     * Read from the arguments on every access; getLong gives 0 if the key is absent.
     */
    private val cardId: Long get() = requireArguments().getLong(ARG_CARD_ID)

    /**
     * The chat last picked in the list; onSend does nothing while it is null.
     */
    private var selected: Chat? = null

    /**
     * The callback may receive null, so the message field shows only while a chat is chosen.
     */
    private val adapter = ForwardAdapter { chat ->
        selected = chat
        binding.messageEditLayout.isVisible = chat != null
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = DialogForwardSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val content = binding.bottomSheet
        content.targetsList.setLayoutManager(LinearLayoutManager(requireContext()))
        content.targetsList.setAdapter(adapter)
        // Hidden until a chat is picked; the adapter callback turns it on.
        binding.messageEditLayout.isVisible = false
        // Every change pushes the whole query to the view model; a null Editable becomes an empty
        // query.
        content.search.search.doAfterTextChanged { vm.query.value = it?.toString().orEmpty() }
        // Clearing the text also fires the listener above, so the query resets to empty.
        content.search.cancel.setOnClickListener { content.search.search.setText("") }
        binding.forwardSend.setOnClickListener { onSend() }

        // Each flow gets its own coroutine on the view's lifecycle scope, so collection stops when
        // the view is destroyed, before binding is cleared.
        viewLifecycleOwner.lifecycleScope.launch {
            vm.channels.collect { onChannelsChanged(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            vm.chats.collect { onChatsChanged(it) }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // The banner shows for every status but Connected; anything other than the two failure
            // statuses reads as connecting.
            vm.messagingStatus.collect { status ->
                binding.chatState.isVisible = status != MessagingStatus.Connected
                binding.chatState.setText(
                    when (status) {
                        MessagingStatus.NetworkFailing -> R.string.error_no_internet
                        MessagingStatus.MessagingFailing -> R.string.error_unknown_error
                        else -> R.string.forward_connecting
                    }
                )
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    private fun onChannelsChanged(state: Resource<Pair<List<Channel>, Long>>) {
        // Loading and failure states leave the spinner as it was.
        if (state !is Resource.Success) return
        val (channels, activeId) = state.data
        val spinner = binding.bottomSheet.channels
        spinner.adapter = ArrayAdapter(
            requireContext(),
            android.R.layout.simple_spinner_dropdown_item,
            channels.map { it.title }
        )
        // Pre-selects the active channel; if its id is not in the list, indexOfFirst gives -1,
        // which is raised to 0, the first channel.
        spinner.setSelection(channels.indexOfFirst { it.id == activeId }.coerceAtLeast(0))
        // The listener captures this emission's channels, so a position always maps into the same
        // list the adapter was built from.
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                vm.setChannel(channels[position].id)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }

    private fun onChatsChanged(state: Resource<List<Chat>>) {
        val list = binding.bottomSheet.targetsList
        // A failure clears the list and shows a toast, so an earlier result does not stay on
        // screen next to the error.
        when (state) {
            is Resource.Loading -> list.veil()
            is Resource.Success -> {
                list.unVeil()
                adapter.setData(state.data)
            }
            is Resource.Failure -> {
                list.unVeil()
                adapter.setData(emptyList())
                toast(if (state.reason is NoInternetException) R.string.error_no_internet else R.string.error_unknown_error)
            }
        }
    }

    private fun onSend() {
        // Without a picked chat the tap is ignored.
        val chat = selected ?: return
        // Disabled so a second tap cannot forward again while the call runs; only the failure path
        // turns it back on, since success dismisses.
        binding.forwardSend.isEnabled = false
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The message text is sent as typed, and may be empty.
                vm.forward(chat.id, cardId, binding.forwardMessage.text.toString())
                toast(R.string.forward_sent)
                dismiss()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                binding.forwardSend.isEnabled = true
                toast(if (e is NoInternetException) R.string.error_no_internet else R.string.error_unknown_error)
            }
        }
    }
}
