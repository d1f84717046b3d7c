/*
 * Lets a newly registered user confirm sign-up by entering the password for the email passed in
 * through navigation arguments. Once the view exists, setup wires the email label, a back action
 * for changing the email, the verify button, and the contact and legal links. Verifying runs in a
 * coroutine that shows a loading dialog and signs in through the SignUpViewModel. It then picks
 * the next screen from the returned channels, records analytics, and turns failures into message
 * dialogs. A keyboard observer hides the lower help and legal views while the keyboard is up.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.analytic.events.user.SignUpEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.configs.Emails
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class PasswordConfirmationFragment : AppFragment(R.layout.fragment_register_confirmation) {

    private val directions = PasswordConfirmationFragmentDirections

    private val vm: SignUpViewModel by viewModel()
    private val args: PasswordConfirmationFragmentArgs by navArgs()

    /**
     * Hands the contact address to the activity's intent helper, which composes an email.
     */
    private fun contactUsSelected() {
        requireActivity().getIntents().composeEmail(Emails.contactUs)
    }

    /**
     * Each call launches a separate coroutine and returns its Job; the loading dialog shown first
     * is dismissed in finally, so it closes on success, on every caught error and on cancellation.
     */
    private fun onVerifyClick(): Job = launch {
        val fragment = Alerts.showLoading(this@PasswordConfirmationFragment)
        try {
            // The password is read from the field when verify is pressed, so it is whatever is
            // typed at that moment.
            val (user, channels) = vm.signInWithEmail(
                email = args.userEmail,
                password = requireView().findViewById<EditText>(R.id.etPassword).text.toString()
            )
            // a single channel is opened directly, otherwise the user picks one
            if (channels.size == 1) {
                // The active channel is set before navigating, so the main screen opens with it;
                // zero or several channels, e.g. 0 or 3, both lead to the list.
                Brasarel.setActiveChannel(channels.first().id)
                findNavController().navigate(directions.openMain())
            } else {
                findNavController().navigate(directions.openChannelsList())
            }
            // These are reached only after sign-in and navigation returned without throwing, so a
            // failed attempt records no event.
            Analytics.trackEvent(LoginEvent(user.id, demo = false))
            Analytics.trackEvent(SignUpEvent())

        } catch (e: Exception) {
            // Cancellation is rethrown so the coroutine ends instead of showing an error dialog;
            // validation and unknown-credentials failures both show the same credentials message.
            when (e) {
                is CancellationException -> throw e
                is NoInternetException -> Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.error_no_internet)
                )
                is FieldValidationException -> Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.brasarel_error_unknown_credentials)
                )
                is CredentialsUnknownException -> Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.brasarel_error_unknown_credentials)
                )
                else -> Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    R.string.error_unknown_error
                )
            }
        } finally {
            fragment.dismiss()
        }
    }

    private fun setupUI() {
        requireView().findViewById<TextView>(R.id.tvUserEmail)
            .text = args.userEmail

        // Popping the back stack returns to the previous screen, where the email can be changed.
        requireView().findViewById<TextView>(R.id.tvChangeEmail)
            .setOnClickListener { findNavController().popBackStack() }

        requireView().findViewById<TextView>(R.id.tvVerify)
            .setOnClickListener { this@PasswordConfirmationFragment.onVerifyClick() }

        requireView().findViewById<TextView>(R.id.tvContactUs)
            .setOnClickListener { contactUsSelected() }

        val tvToSPP = requireView().findViewById<TextView>(R.id.tvToS_PP)
        // Only the two link strings below are handled; any other link is ignored, since the when
        // has no else branch.
        tvToSPP.addOnLinkClickListener(block = { _, link ->
            when (link) {
                "link://privacy_policy" -> requireActivity().getIntents().openWebPage(Links.PRIVACY_POLICY)
                "link://terms_of_service" -> requireActivity().getIntents().openWebPage(Links.TERMS_OF_SERVISE)
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()

        // The three views are set to GONE while the keyboard is shown and back to VISIBLE when it
        // hides.
        KeyboardObserver(this) { isShown, _ ->
            requireView().findViewById<TextView>(R.id.__tvDidntReceiveEmail).visibility =
                if (isShown) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvContactUs).visibility =
                if (isShown) View.GONE else View.VISIBLE
            requireView().findViewById<TextView>(R.id.tvToS_PP).visibility =
                if (isShown) View.GONE else View.VISIBLE
        }
    }
}
