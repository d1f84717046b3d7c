/*
 * Shows the sign-up entry screen, which offers email registration, email sign-in and Facebook or
 * Google sign-in. The Facebook and Google buttons are shown or hidden by the flags of a fixed
 * AuthMode. Each social flow runs as a coroutine: it shows a loading dialog, requires the
 * terms-of-use dialog to succeed, runs the provider helper, and then signs in through the view
 * model. After sign-in it syncs user data for the active channel, tracks a login event and
 * finishes the host activity with RESULT_OK. Activity results are forwarded only to the Facebook
 * helper.
 */
package io.brasarel.app.v2.signup.popups

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import io.kit.base.extentions.toast
import io.brasarel.app.FacebookSignUpHelper
import io.brasarel.app.GoogleSignUpHelper
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.ui.Alerts
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.app.v2.signup.TermsOfUseDialog
import io.brasarel.sdk.LOG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.NoInternetException
import kotlinx.coroutines.launch

class SignUpOptionsDialog : AppFragment(R.layout.dialog_sign_up_options) {

    private val vm: SignUpViewModel by viewModels()
    /**
     * setupUI reads the Facebook and Google flags from this mode, so a different mode changes
     * which social buttons appear.
     */
    private val optios = AuthMode.Regular
    private val directions = SignUpOptionsDialogDirections

    /*
     * UI
     */
    private fun setupUI() {
        // Every lookup uses view!!, so this must run only once the view exists, which is why
        // onViewCreated calls it.
        view!!.findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            goToLogin()
        }
        view!!.findViewById<TextView>(R.id.tvOptionRegister).setOnClickListener {
            doRegister()
        }
        view!!.findViewById<TextView>(R.id.tvOptionFacebook).setOnClickListener {
            doLoginWithFacebook()
        }
        view!!.findViewById<TextView>(R.id.tvOptionGoogle).setOnClickListener {
            doLoginWithGoogle()
        }

        // GONE removes the option from layout entirely, rather than leaving an empty gap.
        view!!.findViewById<TextView>(R.id.tvOptionFacebook).visibility = if (optios.facebookSignIn) View.VISIBLE else View.GONE
        view!!.findViewById<TextView>(R.id.tvOptionGoogle).visibility = if (optios.googleSignIn) View.VISIBLE else View.GONE
    }

    /*
     * Handlers
     */
    private fun doRegister() {
        findNavController().navigate(directions.openRegistration())
    }

    private fun doLoginWithFacebook() = launch {
        // The loading dialog stays up through terms, the provider flow, sign-in and sync, and the
        // finally block dismisses it on every exit path.
        val dialog = Alerts.showLoading(this@SignUpOptionsDialog, false)
        try {
            val terms = TermsOfUseDialog.launch(requireActivity())
            // The loading dialog is dismissed before the message so it does not cover it, and
            // finally calls dismiss again afterwards.
            if (terms == TermsOfUseDialog.Result.Failure) {
                dialog.dismiss()
                Alerts.showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
            } else {

                val result = FacebookSignUpHelper.launchFacebookSignUp(this@SignUpOptionsDialog)
                when (result) {
                    is FacebookSignUpHelper.FBResult.Success -> {
                        // Inside run the sign-in result is the receiver, so first is its first
                        // component, used as the user. syncData suspends until it finishes, so the
                        // event and finish happen only after syncing.
                        vm.signInWithFacebook(result.token).run {
                            val user = first
                            syncData()

                            Analytics.trackEvent(LoginEvent(user.id, false))
                            requireActivity().run {
                                // Tells the launching screen that sign-in succeeded before the
                                // activity closes.
                                setResult(Activity.RESULT_OK)
                                finish()
                            }

                        }
                    }

                    is FacebookSignUpHelper.FBResult.Error -> {
                        // Provider errors are logged and shown as the generic message here,
                        // without going through handleSignInError.
                        LOG.e(reason = result.reason)
                        toast(R.string.error_unknown_error)
                    }

                    // A user cancellation shows nothing, and the finally block still removes the
                    // loading dialog.
                    FacebookSignUpHelper.FBResult.Canceled -> {
                    }
                }

            }
        } catch (e: Exception) {
            handleSignInError(e)
        } finally {
            dialog.dismiss()
        }
    }

    private fun doLoginWithGoogle() = launch {
        val dialog = Alerts.showLoading(this@SignUpOptionsDialog, false)
        try {
            val terms = TermsOfUseDialog.launch(requireActivity())
            if (terms == TermsOfUseDialog.Result.Failure) {
                dialog.dismiss()
                Alerts.showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
            } else {

                val result = GoogleSignUpHelper.launchGoogleSignUp(this@SignUpOptionsDialog)

                when (result) {
                    is GoogleSignUpHelper.GTokenResult.Success -> {

                        vm.signInWithGoogle(result.token).run {
                            val user = first
                            syncData()
                            Analytics.trackEvent(LoginEvent(user.id, false))
                            requireActivity().run {
                                setResult(Activity.RESULT_OK)
                                finish()
                            }
                        }
                    }
                    is GoogleSignUpHelper.GTokenResult.Failure -> {
                        // Any result other than Success or Failure falls to the empty else branch
                        // and is ignored.
                        LOG.e(reason = result.reason)
                        toast(R.string.error_unknown_error)
                    }
                    else -> {
                    }
                }


            }
        } catch (e: Exception) {
            handleSignInError(e)
        } finally {
            dialog.dismiss()
        }
    }

    private suspend fun syncData() {
        // Uses whatever channel Brasarel.activeChannel holds at the moment of the call.
        vm.syncUserData(Brasarel.activeChannel)
    }

    private fun handleSignInError(e: Exception) {
        LOG.e(javaClass.simpleName, "onLoginError", e)

        // Only NoInternetException gets its own message. Any other exception, from the terms
        // dialog, the helpers, the view model or syncing, shows the generic error.
        if(e is NoInternetException) {
            toast(R.string.error_no_internet)
        } else {
            toast(R.string.error_unknown_error)
        }
    }

    private fun goToLogin() {
        findNavController().navigate(directions.openSignInWithEmail())
    }

    /*
     * Activity Result.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The Facebook helper receives activity results only through this forwarding, after the
        // fragment's own handling.
        FacebookSignUpHelper.onActivityResult(requestCode, resultCode, data)
    }

    /*
     * Lifecycle
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }

}
