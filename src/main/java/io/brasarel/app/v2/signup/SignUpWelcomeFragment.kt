/*
 * Shows the sign-up welcome screen and decides where the "get started" tap leads. The tap runs a
 * coroutine that shows a loading dialog. It then either signs into the demo account, for
 * free-access modes on the first launch, or moves on to the sign-in options. The channels returned
 * by the demo sign-in choose between the main screen and channel selection. The terms text turns
 * its two custom link URLs into web pages, and pressing back closes the activity.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import io.brasarel.app.R
import io.brasarel.app.SharedHelper
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.sdk.LOG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpWelcomeFragment : AppFragment(R.layout.fragment_sign_welcome) {

    private val directions = SignUpWelcomeFragmentDirections.Companion
    private val vm: SignUpViewModel by viewModel()

    private fun getStarted() {
        proceedRegular(AuthMode.Regular)
    }

    /**
     * Runs as a coroutine through launch; the loading dialog is dismissed in finally, so it closes
     * after navigation, after an error dialog, and after an unlisted exception alike.
     */
    private fun proceedRegular(mode: AuthMode.Regular) = launch {
        val dialog = Alerts.showLoading(this@SignUpWelcomeFragment)

        try {
            // Free-access apps sign straight into the demo account on the first launch
            val auth = mode.freeAccess && mode.freeAccessAtStart && LaunchCounter.isFirstLaunch
            if (auth) {
                val (_, channels) = vm.signInDemoAcount("demo.account@demo.example", "<DEMO_ACCOUNT_PASSWORD>")
                // The flag and the stored counter are reset only after the demo sign-in returns,
                // so a later tap goes to the sign-option screen; if the sign-in throws, these
                // lines are skipped and the next tap tries the demo sign-in again.
                LaunchCounter.isFirstLaunch = false
                SharedHelper.setLaunchCounter(0)
                // With exactly one channel, that channel is made active and the user lands on the
                // main screen with the default "feed" tab; zero or several channels lead to the
                // channel start screen, where one is chosen.
                if (channels.size == 1) {
                    Brasarel.setActiveChannel(channels.first().id)
                    findNavController().navigate(directions.actionSignUpWelcomeFragmentToMainFragment())
                } else {
                    findNavController().navigate(directions.actionSignUpWelcomeFragmentToScreenStartChannel())
                }
            } else {
                findNavController().navigate(directions.actionSignUpWelcomeFragmentToSignOptionFragment())
            }
        } catch (e: Exception) {
            // Every failure is logged; only the three listed types show a dialog. A field
            // validation error shows the same unknown-credentials message as a credentials error,
            // and any other exception closes the dialog silently.
            LOG.d(this@SignUpWelcomeFragment::class.java.simpleName, "loginSelected", e)
            when (e){
                is NoInternetException -> Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.error_no_internet))
                is CredentialsUnknownException -> Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.brasarel_error_unknown_credentials))
                is FieldValidationException -> Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.brasarel_error_unknown_credentials))
            }
        } finally {
            dialog.dismiss()
        }

    }


    private fun setupUI() {
        view!!.findViewById<TextView>(R.id.tvGetStarted).setOnClickListener { getStarted() }
        val tvToS_PP: TextView = view!!.findViewById<TextView>(R.id.tvToS_PP)
        tvToS_PP.addOnLinkClickListener { _, url ->
            when {
                url == "link://privacy_policy" -> requireActivity().getIntents().openWebPage(Links.PRIVACY_POLICY)
                url == "link://terms_of_service" -> requireActivity().getIntents().openWebPage(Links.TERMS_OF_SERVISE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        backPressedCallback.isEnabled = true
    }

    /**
     * Back on this screen finishes the hosting activity instead of returning to an earlier
     * destination, so the user leaves the app from the welcome screen.
     */
    override fun onBackPress() {
        requireActivity().finish()
    }
}
