/*
 * Validates a name and email typed into the sign-up form, asks the user to accept the terms of
 * use, then starts an email sign-up on the view model and moves on to password confirmation. Taps
 * on the create-account and login labels drive this flow, and link taps inside the terms text open
 * web pages. While the keyboard is open, the login prompt and terms text are hidden. Every step
 * reads views through requireView(), so it must run only while the fragment's view exists.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.navigation.fragment.findNavController

import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.Validator
import io.brasarel.app.utils.addOnLinkClickListener
import io.kit.base.extentions.hideKeyboard
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.LOG
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SignUpWithEmailFragment : AppFragment(R.layout.fragment_register) {
    private val directions = SignUpWithEmailFragmentDirections
    private val vm by viewModel<SignUpViewModel>()

    /**
     * Both fields are trimmed before checking, so "  Ann  " is validated and sent as "Ann". The
     * name is checked first, so if both fields are bad only the name error dialog is shown.
     */
    private fun createAccountSelected() {
        val userName = requireView().findViewById<EditText>(R.id.etName).text.trim().toString()
        val email = requireView().findViewById<EditText>(R.id.etEmail).text.trim().toString()
        when {
            !Validator.PATERN_USER_NAME.matches(userName) -> {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.format_error),
                    getString(R.string.format_name_error)
                )
            }
            // Checked against Android's built-in email address pattern, and reached only once the
            // name has passed.
            !Patterns.EMAIL_ADDRESS.matcher(email).matches() -> {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.label_validation_error),
                    getString(R.string.format_email_error)
                )
            }
            else -> {
                processRegistration(
                    userName = userName,
                    email = email
                )
            }
        }
    }

    /**
     * Every failure is logged first. Only a missing connection, or a field error coded
     * "already_exist", gets a dialog; any other exception is only logged.
     */
    private fun handleRegisterError(e: Throwable) {
        LOG.e(javaClass.simpleName, "processRegistration", e)
        when (e) {
            is NoInternetException -> {
                Alerts.showSimpleMessageDialog(
                    requireActivity(),
                    getString(R.string.error_no_internet)
                )
            }
            is FieldValidationException -> {
                // One dialog is shown however many entries carry that code. Field errors with
                // other codes show nothing.
                if (e.errors.any { it.code == "already_exist" }) {
                    Alerts.showSimpleMessageDialog(
                        requireActivity(),
                        R.string.error_email_already_registered
                    )
                }
            }
        }
    }

    private fun loginSelected() {
        findNavController().navigate(directions.openLogin())
    }

    /**
     * Runs as a coroutine whose failures go through an ErrorHandler built from
     * handleRegisterError. Each tap on create account that passes validation starts a new run.
     */
    private fun processRegistration(
        userName: String,
        email: String
    ) = launch(ErrorHandler(::handleRegisterError)) {
        requireActivity().hideKeyboard(requireView())
        // Waits 1000 ms after hiding the keyboard before the terms dialog appears.
        delay(1000)
        val result = TermsOfUseDialog.launch(requireActivity())
        // Only an explicit Failure result stops the flow; any other result goes on to sign-up.
        if (result == TermsOfUseDialog.Result.Failure) {
            Alerts.showSimpleMessageDialog(
                requireActivity(),
                R.string.error_accept_terms_of_service_to_proceed
            )
            return@launch
        }
        // If signUpWithEmail throws, the navigation below never runs and the error reaches
        // handleRegisterError.
        vm.signUpWithEmail(userName, email)
        findNavController().navigate(
            directions.openPasswordConfirmation(
                userName = userName,
                userEmail = email
            )
        )
    }

    private fun setupUI() {
        requireView().findViewById<TextView>(R.id.tvCreateAccount).setOnClickListener {
            createAccountSelected()
        }
        requireView().findViewById<TextView>(R.id.tvLogin).setOnClickListener {
            loginSelected()
        }
        val tvToS_PP = requireView().findViewById<TextView>(R.id.tvToS_PP)
        // The URL is matched against exact strings; any other link is ignored.
        tvToS_PP.addOnLinkClickListener { _, url ->
            when (url) {
                "link://privacy_policy" -> {
                    requireActivity().getIntents().openWebPage(Links.PRIVACY_POLICY)
                }
                "link://terms_of_service" -> {
                    requireActivity().getIntents().openWebPage(Links.TERMS_OF_SERVISE)
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        // The three views are hidden while the keyboard is open and shown again once it closes.
        // The lambda's second argument is unused.
        KeyboardObserver(this) { isOpen, _ ->
            requireView().findViewById<TextView>(R.id.__tvAlreadyHaveAccount).apply {
                visibility = if (isOpen) View.GONE else View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.tvLogin).apply {
                visibility = if (isOpen) View.GONE else View.VISIBLE
            }
            requireView().findViewById<TextView>(R.id.tvToS_PP).apply {
                visibility = if (isOpen) View.GONE else View.VISIBLE
            }
        }
    }
}
