/*
 * Shows one user's profile as a full-screen dialog, identified by a user id stored in the fragment
 * arguments. The injected view model receives that id, and its user and missingFields streams
 * drive the toolbar menu, the profile container, the report-abuse button and the completion hint.
 * Menu actions either open the profile editor or request a peer-to-peer chat and navigate to it on
 * success. Use show to open the dialog, because it sets the arguments before the view model is
 * first resolved.
 */
package io.brasarel.app.v2.presentation.ui.user

import android.os.Bundle
import android.view.MenuItem
import android.view.View

import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.findNavController

import by.kirich1409.viewbindingdelegate.viewBinding

import io.kit.base.NavigationTargets
import io.kit.base.extentions.toast
import io.kit.base.navigator
import io.brasarel.app.BuildConfig
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.configs.Config
import io.brasarel.app.databinding.FragmentUserProfileBinding
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.presentation.ui.profile.ProfileViewContainer
import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditFragment
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.navigate
import io.brasarel.sdk.Brasarel

import kotlinx.coroutines.launch

import org.koin.android.ext.android.inject
import org.koin.core.parameter.parametersOf

class UserProfileFragment : AppDialogFragment(R.layout.fragment_user_profile) {
    private val binding: FragmentUserProfileBinding by viewBinding(FragmentUserProfileBinding::bind)
    private val viewModel: UserProfileViewModel by inject {
        // The id is read when viewModel is first accessed in onViewCreated. At that point it is -1
        // if arguments is null, and 0 if the bundle lacks the key.
        parametersOf(getUserId())
    }
    /**
     * Lazy because requireView throws until the view exists. setupUI is the first to touch it,
     * after the view is created.
     */
    private val userProfile by lazy {
        ProfileViewContainer(requireView())
    }

    companion object {
        fun show(
            fm: FragmentManager,
            userId: Long,
            createChatEnabled: Boolean = true
        ): UserProfileFragment {
            val fragment = UserProfileFragment()
            // With createChatEnabled set to false, the create-chat action only closes the dialog
            // and makes no request.
            fragment.arguments = bundleOf(ARG_USER_ID to userId, ARG_CREATE_CHAT_ENABLED to createChatEnabled)
            fragment.show(fm, "UserProfileFragment")
            return fragment
        }

        fun UserProfileFragment.getUserId(): Long {
            return arguments?.getLong(ARG_USER_ID) ?: -1
        }

        fun UserProfileFragment.getCreateChatEnabled(): Boolean {
            return arguments?.getBoolean(ARG_CREATE_CHAT_ENABLED, true) ?: true
        }

        private const val ARG_USER_ID = "userId"
        private const val ARG_CREATE_CHAT_ENABLED = "createChatEnabled"
    }

    override fun getTheme(): Int = R.style.FullScreenDialog

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // setupUI runs first so that displayEmail is already set when the observers fill the
        // container with a user.
        setuData()
    }

    private fun setupUI() {
        setupToolbar()
        userProfile.displayEmail = BuildConfig.SHOW_USERS_EMAILS
        binding.profileView.completeHint.root.setOnClickListener {
            ProfileEditFragment.show(childFragmentManager)
        }
    }

    private fun setupToolbar() {
        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbar.setNavigationOnClickListener {
            dismiss()
        }
        // Toolbar item clicks go through onOptionsItemSelected, so they share its handling.
        binding.toolbar.setOnMenuItemClickListener(::onOptionsItemSelected)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // createChat suspends on a network-backed request, so it runs in a coroutine and the
            // click handler returns at once.
            R.id.create_chat -> launch {
                createChat()
            }
            R.id.edit_profile -> ProfileEditFragment.show(childFragmentManager)
        }
        // Returns the superclass result whether or not the item was handled above.
        return super.onOptionsItemSelected(item)
    }

    private suspend fun createChat() {
        if (!getCreateChatEnabled()) {
            dismiss()
            return
        }

        // The waiting dialog is cancelled on both the success path and the failure path.
        val dialog = Alerts.waiting(requireContext(), false).also { it.show() }
        try {
            val chatId = viewModel.createP2PChat()
            dialog.cancel()
            navigate(Deeplinks.Chat(chatId))
            dismiss()
        } catch (e: Exception) {
            toast("Can't create chat with user")
            dialog.cancel()
        }
    }

    private fun setuData() {
        viewModel.user.watchNotNull(this, ::onUserLoaded)
        viewModel.missingFields.watchNotNull(this) { (display, field) ->
            binding.profileView.completeHint.root.visibility = if (display && Config.isProfileEditable) View.VISIBLE else View.GONE
            binding.profileView.completeHint.profileMessage.text = field
        }
    }

    internal fun onUserLoaded(user: User?) {
        if (user == null) return

        // Clearing the menu first stops a repeated user emission from inflating the same items
        // twice.
        binding.toolbar.menu.clear()

        // Your own profile gets the edit menu only when editing is allowed. Other users get the
        // chat menu only when both the SDK and the build flag allow creating chats.
        if (user.isMe && Config.isProfileEditable) {
            requireActivity().menuInflater.inflate(R.menu.menu_user_profile_me,
                binding.toolbar.menu)

        } else if (!user.isMe && Brasarel.isChatEnabled()) {
            if (BuildConfig.CHAT_ALLOW_CREATE_CHAT) {
                requireActivity().menuInflater.inflate(R.menu.menu_user_profile_other,
                    binding.toolbar.menu)
            }
        }
        userProfile.fill(user)

        binding.toolbar.menu.findItem(R.id.menu_create_chat)?.isVisible = !user.isMe

        binding.reportAbuse.isVisible = !user.isMe
        // The listener is replaced on every load, so it always reports the most recently loaded
        // user's id.
        binding.reportAbuse.setOnClickListener {
            try {
                findNavController().navigate(Deeplinks.ReportAbuseOnUser(user.id))
            } catch (e: Exception) {
                // Fall back to the app navigator when the deep link can't be handled here
                navigator().navigate(NavigationTargets.UserAbuseReportTarget(user.id))
            }
        }
    }

}
