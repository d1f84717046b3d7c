/*
 * Shows the signed-in user's profile, or a demo placeholder when the user is not registered.
 * Static setup first wires click handlers and sets visibility from Config's auth mode and edit
 * flag. Then the view model's user, registration and missing-field streams are observed for the
 * view's lifecycle. User data fills both containers. The registration flag decides which one is
 * visible, and the missing-field pair drives a tappable hint that opens the profile editor.
 */
package io.brasarel.app.v2.presentation.ui.main.me.profile

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import by.kirich1409.viewbindingdelegate.viewBinding
import io.brasarel.app.R
import io.brasarel.app.Navigator
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Config
import io.brasarel.app.databinding.FragmentProfileBinding
import io.brasarel.app.utils.android.watchNotNull
import io.brasarel.app.v2.presentation.ui.profile.DemoProfileViewContainer
import io.brasarel.app.v2.presentation.ui.profile.ProfileViewContainer
import io.brasarel.app.v2.presentation.ui.profile.edit.ProfileEditFragment
import io.brasarel.app.v2.signup.popups.SignUpDialog
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

class ProfileFragment : AppFragment(R.layout.fragment_profile) {
    private val viewModel: ProfileViewModel by inject()

    private val binding by viewBinding(FragmentProfileBinding::bind)

    /**
     * Each access builds a new wrapper around the current binding view rather than caching one.
     */
    private val demoUserProfile get() = DemoProfileViewContainer(binding.demoPlaceholder)
    private val userProfile get() = ProfileViewContainer(binding.userProfile)

    /**
     * The action depends on the auth mode. Free does nothing, and its button is hidden in setupUI.
     * Enterprise opens the enterprise login, and Regular opens the sign-up dialog.
     */
    private fun onRegisterClick() = launch {
        when (Config.authMode) {
            AuthMode.Free -> {
            }

            AuthMode.Enterprise -> Navigator.openEnterpriseLogin(requireActivity())

            AuthMode.Regular -> SignUpDialog.launch(requireActivity())
        }
    }

    private fun setupData() {
        viewModel.user.watchNotNull(viewLifecycleOwner) { data ->
            userProfile.fill(data!!)
            demoUserProfile.fill(data)
        }

        // Exactly one container is visible: true shows the real profile, false shows the demo
        // placeholder.
        viewModel.isRegistered.watchNotNull(viewLifecycleOwner) { data ->
            userProfile.containerView.isVisible = data
            demoUserProfile.containerView.isVisible = data.not()
        }

        // The pair is a missing-fields flag and a message. The hint shows only when fields are
        // missing and editing is allowed, but its text is updated either way.
        viewModel.missingFields.watchNotNull(viewLifecycleOwner) { (data, message) ->
            binding.profileView.completeHint.root.isVisible = data && Config.isProfileEditable
            binding.profileView.completeHint.profileMessage.text = message
        }
    }

    private fun setupUI() {
        binding.demoProfileView.demoTvRegistreButton.setOnClickListener { onRegisterClick() }

        userProfile.onProfileEditClick { ProfileEditFragment.show(childFragmentManager) }
        userProfile.setShowProfileEditButton(true)


        binding.profileView.completeHint.root.setOnClickListener {
            ProfileEditFragment.show(childFragmentManager)
        }
        binding.demoProfileView.demoEmptyViewDescription.isVisible =
            Config.authMode.let { it != AuthMode.Free }

        binding.demoProfileView.demoTvRegistreButton.isVisible =
            Config.authMode.let { it != AuthMode.Free }

        // Free mode still gets a label even though the button is hidden in that mode.
        binding.demoProfileView.demoTvRegistreButton.text = when (Config.authMode) {
            AuthMode.Enterprise, AuthMode.Free -> getString(R.string.login)

            AuthMode.Regular -> getString(R.string.login_or_register)
        }

        binding.profileView.editProfile.isVisible = Config.isProfileEditable
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Handlers and config-based visibility are set before the observers attach and start
        // delivering data.
        setupUI()

        setupData()
    }
}
