/*
 * Shows a sign-in confirmation screen for an email passed in as a navigation argument, with the
 * password typed here. Tapping verify starts a coroutine that shows a loading dialog and signs in
 * through the view model. It then tracks a login event, syncs user data for the active channel,
 * sets RESULT_OK and finishes the host activity. Failures are logged and turned into a message
 * dialog, cancellation is rethrown, and the loading dialog is dismissed on every path. The other
 * controls pop back to change the email, compose a contact email, or open the policy pages.
 */
package io.brasarel.app.v2.signup.popups

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.Emails
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.sdk.LOG
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import kotlinx.android.synthetic.main.fragment_register_confirmation.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpWithEmailConfirmationDialog
    : AppFragment(R.layout.fragment_register_confirmation) {
    // Resolved through Koin; it provides both the sign-in call and the user-data sync used below.
    private val vm: SignUpViewModel by viewModel()

    // Read lazily from the fragment arguments, so a missing or null userEmail throws on first
    // access in setupUI.
    private val args: SignUpWithEmailConfirmationDialogArgs by navArgs()

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()
    }

    private fun setupUI() {
        tvUserEmail.text = args.userEmail

        // The email cannot be edited on this screen; going back to the previous destination is the
        // way to change it.
        tvChangeEmail.setOnClickListener {
            findNavController().popBackStack()
        }

        tvVerify.setOnClickListener {
            proceedLogin()
        }

        tvContactUs.setOnClickListener {
            proceedContactUs()
        }

        // Only these two link values are handled; any other tapped url is ignored.
        tvToS_PP.addOnLinkClickListener { _, url ->
            if (url == "link://privacy_policy") {
                requireActivity().getIntents().openWebPage(Links.PRIVACY_POLICY)
            } else if (url == "link://terms_of_service") {
                requireActivity().getIntents().openWebPage(Links.TERMS_OF_SERVISE)
            }
        }
    }

    // Runs in the coroutine scope the fragment provides and returns the Job, though callers
    // discard it.
    private fun proceedLogin(): Job = launch {
        val pDialog = Alerts.showLoading(this@SignUpWithEmailConfirmationDialog)

        try {
            val userEmail = args.userEmail
            val userPassword = etPassword.text.toString()

            // Only the first element of the returned pair, the authenticated user, is needed here.
            val authUser = vm.signInWithEmail(userEmail, userPassword).first

            Analytics.trackEvent(LoginEvent(authUser.id, false))

            // The sync runs only after sign-in succeeds, because any exception above jumps
            // straight to the catch blocks.
            val brasarelChannel = Brasarel.getActiveChannel()
            vm.syncUserData(brasarelChannel)

            // RESULT_OK tells the launching activity that sign-in finished, and finish closes the
            // whole activity rather than just this fragment.
            requireActivity().setResult(Activity.RESULT_OK)
            requireActivity().finish()
        } catch (ex: CancellationException) {
            // Rethrown so a cancelled job ends as cancelled instead of being caught below as an
            // ordinary error.
            throw ex
        } catch (ex: Exception) {
            LOG.e(this@SignUpWithEmailConfirmationDialog::class.java.simpleName, "onLoginError", ex)

            if (ex is NoInternetException) {
                Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.error_no_internet))
            } else if (ex is FieldValidationException) {
                Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.brasarel_error_unknown_credentials))
            } else if (ex is CredentialsUnknownException) {
                Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.brasarel_error_unknown_credentials))
            } else {
                Alerts.showSimpleMessageDialog(requireActivity(), R.string.error_unknown_error)
            }
        } finally {
            // Dismissed in finally, so the spinner closes on success, on error and on
            // cancellation.
            pDialog.dismiss()
        }
    }

    private fun proceedContactUs() {
        requireActivity().getIntents().composeEmail(Emails.contactUs)
    }
}
