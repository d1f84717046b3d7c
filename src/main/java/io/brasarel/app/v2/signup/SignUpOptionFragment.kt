/*
 * Shows the sign-up choices screen and takes each choice through to a signed-in screen. The email
 * options only navigate. The free, Facebook and Google options each run in a coroutine: they show
 * a loading dialog, get a user and channel list from SignUpViewModel, and then navigate. Every
 * successful sign-in follows one rule: exactly one channel is saved as active and opens the main
 * screen, any other count opens the channel list, and a LoginEvent is tracked. The shared dialog
 * field lets onLoginError close the loading dialog that the failing coroutine opened.
 */
package io.brasarel.app.v2.signup

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import io.kit.base.extentions.toast
import io.brasarel.app.FacebookSignUpHelper
import io.brasarel.app.GoogleSignUpHelper
import io.brasarel.app.R
import io.brasarel.app.SharedHelper
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.Alerts.showLoading
import io.brasarel.app.ui.Alerts.showSimpleMessageDialog
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.LOG
import io.brasarel.sdk.errors.NoInternetException

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpOptionFragment : AppFragment(R.layout.fragment_sign_up) {

    /**
     * Injected through Koin and created lazily the first time a sign-in flow touches it.
     */
    private val vm by viewModel<SignUpViewModel>()

    /**
     * Flags from AuthMode.Regular that setupUI reads to decide which sign-in options are shown.
     */
    private val optios = AuthMode.Regular
    /**
     * Loading dialog of the most recent flow, or null before any flow has started; each flow
     * reassigns it at its start and dismisses it on every exit it handles.
     */
    private var dialog: Alerts.LoadingDialog? = null

    private val directions = SignUpOptionFragmentDirections

    /**
     * Signs in the demo account, resets the launch counter to zero, then navigates; unlike the
     * social flows, its LoginEvent is tracked with true. Anything thrown inside the coroutine goes
     * to the ErrorHandler built from onLoginError.
     */
    private fun onFreeSelected() = launch(ErrorHandler(::onLoginError)) {
        dialog = showLoading(this@SignUpOptionFragment, false)

        val (user, channels) = vm.signInDemoAcount("demo@demo.example", "DEMO_ACCOUNT_PASSWORD")
        SharedHelper.setLaunchCounter(0)
        // For example, one channel is saved and opens main, while zero or two channels both open
        // the channel list.
        if (channels.size == 1) {
            vm.saveActiveChannel(channels.first().id)
            findNavController().navigate(directions.openMain())
        } else {
            findNavController().navigate(directions.openChannelsList())
        }
        Analytics.trackEvent(LoginEvent(user.id, true))
        dialog?.dismiss()
    }

    /**
     * Closes the loading dialog left open by the failed flow, logs the error, and shows a specific
     * toast only for NoInternetException.
     */
    private fun onLoginError(e: Throwable) {
        dialog?.dismiss()
        LOG.e(javaClass.simpleName, "onLoginError", e)
        if (e is NoInternetException) {
            toast(R.string.error_no_internet)
        } else {
            toast(R.string.error_unknown_error)
        }
    }

    private fun onOptionFacebookSelected() = launch(ErrorHandler(::onLoginError)) {
        dialog = showLoading(this@SignUpOptionFragment, false)

        // The terms dialog appears while the loading dialog is still up. A Failure result closes
        // the loading dialog and returns before the provider is ever contacted.
        val termsResponce = TermsOfUseDialog.launch(requireActivity())
        if (termsResponce == TermsOfUseDialog.Result.Failure) {
            showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
            dialog?.dismiss()
            return@launch
        }
        // Covers three outcomes: Success signs in, Error shows a generic toast without logging,
        // and Canceled does nothing. The dismiss after the when runs for all three, while
        // exceptions from signInWithFacebook go to onLoginError.
        val token = FacebookSignUpHelper.launchFacebookSignUp(this@SignUpOptionFragment)
        when (val result = token) {
            is FacebookSignUpHelper.FBResult.Success -> {
                // sign in
                val (user, channels) = vm.signInWithFacebook(result.token)
                if (channels.size == 1) {
                    vm.saveActiveChannel(channels.first().id)
                    findNavController().navigate(directions.openMain())
                } else {
                    findNavController().navigate(directions.openChannelsList())
                }
                Analytics.trackEvent(LoginEvent(user.id, false))
            }
            is FacebookSignUpHelper.FBResult.Error -> {
                // print error
                toast(R.string.error_unknown_error)
            }
            FacebookSignUpHelper.FBResult.Canceled -> {
                // do nothing
            }
        }
        dialog?.dismiss()
    }

    private fun onOptionGoogleSelected() = launch(ErrorHandler(::onLoginError)) {
        dialog = showLoading(this@SignUpOptionFragment, false)
        val termsResponce = TermsOfUseDialog.launch(requireActivity())
        if (termsResponce == TermsOfUseDialog.Result.Failure) {
            showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
            dialog?.dismiss()
            return@launch
        }
        // Works like the Facebook flow, except that Failure carries a reason, which is logged and
        // sorted into the same two toasts that onLoginError uses.
        val token = GoogleSignUpHelper.launchGoogleSignUp(this@SignUpOptionFragment)

        when (val result = token) {
            is GoogleSignUpHelper.GTokenResult.Success -> {
                // sign in
                val (user, channels) = vm.signInWithGoogle(result.token)
                if (channels.size == 1) {
                    vm.saveActiveChannel(channels.first().id)
                    findNavController().navigate(directions.openMain())
                } else {
                    findNavController().navigate(directions.openChannelsList())
                }
                Analytics.trackEvent(LoginEvent(user.id, false))
            }
            is GoogleSignUpHelper.GTokenResult.Failure -> {
                // print error
                LOG.e(throwable = result.reason)
                if (result.reason is NoInternetException) {
                    toast(R.string.error_no_internet)
                } else {
                    toast(R.string.error_unknown_error)
                }
            }

            GoogleSignUpHelper.GTokenResult.Canceled -> {
                // do nothing
            }
        }
        dialog?.dismiss()
    }

    private fun proceedRegister() {
        findNavController().navigate(directions.openRegistration())
    }

    private fun proceedSignInWithEmail() {
        findNavController().navigate(R.id.openSignInWithEmail)
    }

    /**
     * Wires every click target. The email option opens registration and tvLogin opens email
     * sign-in; neither shows a loading dialog.
     */
    private fun setupUI() {
        requireView().findViewById<TextView>(R.id.tvOptionEmail).setOnClickListener {
            proceedRegister()
        }
        requireView().findViewById<TextView>(R.id.tvOptionFacebook).setOnClickListener {
            onOptionFacebookSelected()
        }
        requireView().findViewById<TextView>(R.id.tvOptionGoogle).setOnClickListener {
            onOptionGoogleSelected()
        }
        requireView().findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            proceedSignInWithEmail()
        }
        requireView().findViewById<TextView>(R.id.tvContinueFree).setOnClickListener {
            onFreeSelected()
        }

        requireView().findViewById<TextView>(R.id.tvToS_PP).also {
            // Matches only these two exact link URLs, and clicks on any other URL are ignored.
            it.addOnLinkClickListener { _, url ->
                if (url == "link://privacy_policy") {
                    requireActivity().getIntents().openWebPage(Links.PRIVACY_POLICY)
                } else if (url == "link://terms_of_service") {
                    requireActivity().getIntents().openWebPage(Links.TERMS_OF_SERVISE)
                }
            }
        }

        // Hidden social options use GONE so they take no space, while the free option below uses
        // INVISIBLE and keeps its layout space.
        requireView().findViewById<TextView>(R.id.tvOptionFacebook).apply {
            visibility = if (optios.facebookSignIn) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvOptionGoogle).apply {
            visibility = if (optios.googleSignIn) View.VISIBLE else View.GONE
        }
        requireView().findViewById<TextView>(R.id.tvContinueFree).apply {
            visibility = if (optios.freeAccess) View.VISIBLE else View.INVISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the result to FacebookSignUpHelper before the superclass sees it.
        FacebookSignUpHelper.onActivityResult(requestCode, resultCode, data)
        super.onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Back on this screen closes the whole activity instead of popping to a previous destination.
     */
    override fun onBackPress() {
        requireActivity().finish()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // Turns on AppFragment's back-press callback only after the view has been wired up.
        backPressedCallback.isEnabled = true
    }
}
