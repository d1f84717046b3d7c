/*
 * Profile screen that inflates profile_screen and renders ProfileViewModel states. onViewCreated
 * starts a coroutine that collects the state flow and hands each value to updateUI.
 */
package io.brasarel.profile.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest

class ProfileFragment : Fragment(R.layout.profile_screen) {

    private val viewModel: ProfileViewModel by viewModels()

    fun updateUI(state: ProfileViewModel.State) {
        when (state) {

            ProfileViewModel.State.Loading -> TODO()
            ProfileViewModel.State.Failure -> TODO()
            is ProfileViewModel.State.Loaded -> TODO()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The scope belongs to the view lifecycle, so collection pauses below STARTED and stops
        // when the view is destroyed, keeping updates off a dead view.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel
                .state
                .collectLatest { state ->
                    updateUI(state)
                }
        }

    }
}
