/*
 * Shows one chat's details: its fields, a single action button whose label and click handler
 * depend on the user's access, a notifications row and up to five member rows. The fragment builds
 * a ChatDetailsViewModel for args.chatId, and onViewCreated collects its chat and members flows
 * into onChatLoaded and onMembersLoaded while the view is resumed. Joining and leaving run as
 * coroutines in the view lifecycle scope behind a wait dialog the user can't cancel. Each then
 * navigates on success or shows a toast on failure.
 */
package io.brasarel.app.ui.chat_details

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.navOptions
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.DateUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.ui.chat.ChatFragmentArgs
import io.brasarel.app.v2.presentation.ui.main.MainFragmentArgs
import io.brasarel.app.v2.presentation.ui.user.UserProfileFragment
import io.brasarel.chat_ui.ChatNotificationsSettings
import io.brasarel.chat_ui.databinding.ActivityChatDetailBinding
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.navigate
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.messaging.leaveChatAndClean
import kotlin.math.min
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChatDetailsFragment : Fragment(R.layout.activity_chat_detail) {
    private val args: ChatDetailsFragmentArgs by navArgs()
    private val binding: ActivityChatDetailBinding by viewBinding()
    /**
     * The view model takes the chat id in its constructor, so a custom factory supplies it. The
     * cast is unchecked because modelClass is ignored and this factory only ever builds
     * ChatDetailsViewModel.
     */
    private val viewModel: ChatDetailsViewModel by viewModels {
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                ChatDetailsViewModel(args.chatId) as T
        }
    }

    /**
     * joinToChat returns a Result carrying the chat id to open. The dialog is dismissed in also,
     * before onSuccess or onFailure runs, so it closes on either outcome.
     */
    private fun joinChat() = viewLifecycleOwner.lifecycleScope.launch {
        val progressDialog = AlertDialog
            .Builder(requireContext())
            .setCustomTitle(
                layoutInflater.inflate(R.layout.dialog_wait, null, false)
            )
            .setCancelable(false)
            .create()
        progressDialog.show()
        viewModel.joinToChat(args.chatId).also {
            progressDialog.dismiss()
        }.onSuccess { chatId ->
            ChatFragmentArgs(chatId).toBundle().also { bundle ->
                val options = navOptions {
                    // If the chat destination is already on top of the back stack, it is reused
                    // rather than a second copy being pushed.
                    launchSingleTop = true
                }
                findNavController()
                    .navigate(R.id.nav_chat, bundle, options)
            }
        }.onFailure {
            it.printStackTrace()
            Toast.makeText(requireContext(), R.string.error_unknown_error, Toast.LENGTH_LONG).show()
        }
    }

    private fun leaveChat() = viewLifecycleOwner.lifecycleScope.launch {
        val progressDialog = AlertDialog
            .Builder(requireContext())
            .setCustomTitle(
                layoutInflater.inflate(R.layout.dialog_wait, null, false)
            )
            .setCancelable(false)
            .create()
        progressDialog.show()
        // On success the user returns to the main screen with the "chats" argument, instead of
        // popping back into details of a chat they no longer belong to.
        Brasarel.messaging.leaveChatAndClean(args.chatId).also {
            progressDialog.dismiss()
        }.onSuccess {
            MainFragmentArgs("chats").toBundle().also { bundle ->
                findNavController()
                    .navigate(R.id.mainFragment, bundle)
            }
        }.onFailure {
            it.printStackTrace()
            Toast.makeText(requireContext(), R.string.error_unknown_error, Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Runs again on every chat emission, so each branch below must reset all of the button's
     * state, including its listener.
     */
    private fun onChatLoaded(chat: Chat) {
        binding.infoChatImage.loadCircleAvatar(chat.name, chat.image, false)
        binding.infoChatTitle.text = chat.name
        binding.infoChatDescription.text = chat.description
        binding.infoChatCreated.text = DateUtil.format(chat.created, "MM.dd.yyyy 'at' HH.mm")
        binding.infoChatAccessType.text = chat.accessType.name
        binding.infoChatType.text = chat.type.name
        binding.infoChatMembersCount.text = chat.usersCount.toString()
        // None offers Join, Banned shows a label with no action, and every other access level
        // offers Leave.
        when(chat.permissions) {
            Chat.Access.None -> {
                binding.btnAction.setText(R.string.action_chat_join)
                binding.btnAction.setTextColor(Color.BLACK)
                binding.btnAction.setOnClickListener {
                    // Join the chat
                    joinChat()
                }
            }
            Chat.Access.Banned -> {
                binding.btnAction.setText(R.string.action_chat_banned)
                binding.btnAction.setTextColor(Color.RED)
                // Clears any join or leave handler left over from an earlier emission with a
                // different access level.
                binding.btnAction.setOnClickListener(null)
            }
            else -> {
                binding.btnAction.setText(R.string.action_chat_leave)
                binding.btnAction.setTextColor(Color.RED)
                binding.btnAction.setOnClickListener {
                    // Leave the chat
                    leaveChat()
                }
            }
        }
        binding.pushSettings.notificationsStatus.text = if (chat.receivePush) {
            getString(R.string.chat_notifications_enabled)
        } else getString(R.string.chat_notifications_disabled)
        binding.pushSettings.root.setOnClickListener {
            ChatNotificationsSettings.launch(requireContext(), chat.id, chat.receivePush)
        }
        // The notifications row is hidden only for None, so banned users still see it.
        binding.pushSettings.root.isVisible = chat.permissions != Chat.Access.None
    }

    /**
     * The four member views appear only when the list has at least one member.
     */
    private fun onMembersLoaded(list: List<Member>) {
        binding.labelMembers.isVisible = list.isNotEmpty()
        binding.dividerMembers.isVisible = list.isNotEmpty()
        binding.btnSeeAll.isVisible = list.isNotEmpty()
        binding.membersContainer.isVisible = list.isNotEmpty()

        val inflater = LayoutInflater.from(requireContext())

        // The rows are rebuilt from scratch on each emission, so old rows must be removed first.
        binding.membersContainer.removeAllViews()
        // Caps the rows at five. With 8 members, 5 rows are inflated and the label below reports 8
        // - 5 = 3 more.
        val total = min(5, list.size)
        for (i in 0 until total) {
            val member = list[i]
            val view = inflater.inflate(R.layout.view_participant, binding.membersContainer, false)
            val avatar = view.findViewById<ImageView>(R.id.avatar)
            view.findViewById<TextView>(R.id.name).text = member.name
            avatar
                .loadCircleAvatar(member.name, member.avatar, true)
            view.setOnClickListener {
                UserProfileFragment.show(parentFragmentManager, member.id)
            }
            binding.membersContainer.addView(view)
        }
        // The label is only shown here when the list has more than five members. Its text receives
        // the count left out of the preview.
        if (list.size > 5) {
            binding.labelMembersMore.isVisible = true
            binding.labelMembersMore.text = String.format(getString(R.string.label_chat_detail_n_members), list.size - 5)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        with(binding.toolbar) {
            setNavigationIcon(R.drawable.ic_arrow_back)
            title = ""
            setNavigationOnClickListener {
                // popBackStack returns false when there is nothing to pop, for example when this
                // screen was opened first in the activity, so the activity is closed instead.
                if (!findNavController().popBackStack()) {
                    requireActivity().finish()
                }
            }
        }

        // Both the "see all" button and the "more members" label open the same participants deep
        // link.
        val showMembers = {
            navigate(Deeplinks.ChatParticipants(args.chatId))
        }
        binding.btnSeeAll.setOnClickListener { showMembers.invoke() }
        binding.labelMembersMore.setOnClickListener { showMembers.invoke() }

        // Collection pauses while the view is not resumed. collectLatest would cancel an
        // unfinished handler when a newer chat arrives, but onChatLoaded does not suspend, so each
        // value is simply applied in order.
        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.chat.collectLatest {
                onChatLoaded(it)
            }
        }

        viewLifecycleOwner.lifecycleScope.launchWhenResumed {
            viewModel.members.collectLatest {
                onMembersLoaded(it)
            }
        }

        binding.reportAnAbuse.setOnClickListener {
            findNavController().navigate(
                Deeplinks.ReportAbuseOnChat(args.chatId)
            )
        }
    }
}
