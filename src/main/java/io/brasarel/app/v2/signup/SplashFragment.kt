/*
 * Decides where the app goes from the splash screen on the resume event: it tints the window,
 * bumps the stored launch counter, then sends a signed-in user to the main screen and everyone
 * else to a sign-up start chosen by the configured auth mode.
 */
package io.brasarel.app.v2.signup

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.OnLifecycleEvent
import io.brasarel.app.R
import io.brasarel.app.SharedHelper
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Config
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SplashFragment : AppFragment(R.layout.fragment_splash) {

    /**
     * Keeps the companion object, so each route below is written as directions.name().
     */
    private val directions = SplashFragmentDirections
    private val vm: SignUpViewModel by viewModel()

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun proccedStart() = launch {
        // A fixed color is set before the sign-in check or any navigation.
        requireActivity()
            .window
            .setBackgroundDrawable(ColorDrawable(Color.parseColor("#fafafa")))

        // Counted on every resume, not once per process, so returning to this screen raises the
        // count again. The first start counts 1 (-1 stands for none counted yet).
        SharedHelper.setLaunchCounter(SharedHelper.getLaunchCounter().coerceAtLeast(0) + 1)

        if (vm.isSignedIn()) {
            directions.openMain().go()
            // Returning here also skips the background reset at the end, so a signed-in user keeps
            // the fixed color.
            return@launch
        }

        when (Config.authMode) {
            is AuthMode.Free,
            is AuthMode.Regular,
            -> {
                directions.actionSplashFragmentToSignUpWelcomeFragment().go()
            }

            is AuthMode.Enterprise,
            -> {
                directions.openEnterpriseSignUp().go()
            }
        }

        // Reached only after a sign-up route was chosen; swaps the backdrop to the theme's
        // contrast color.
        requireActivity()
            .window
            .setBackgroundDrawable(
                ColorDrawable(
                    ContextCompat.getColor(
                        requireContext(),
                        R.color.background_base_contrast,
                    )
                )
            )
    }
}
