/*
 * Shows the email sign-up screen and turns a tap on its create-account button into a validated
 * sign-up request. performRegistration reads the name and email fields and checks them in order.
 * It then asks the user to accept the terms, and only after that calls the activity-shared
 * SignUpViewModel and moves to password confirmation with both values as arguments. The login link
 * opens email sign-in, and the terms text opens web pages by matching link URLs. setupUI needs the
 * view, so it runs from onViewCreated.
 */
package io.brasarel.app.v2.signup.popups

import android.os.Bundle
import android.util.Patterns
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.findNavController
import io.brasarel.app.R
import io.brasarel.app.common.AppFragment
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.ui.Alerts.showLoading
import io.brasarel.app.ui.Alerts.showSimpleMessageDialog
import io.brasarel.app.utils.Validator
import io.brasarel.app.utils.addOnLinkClickListener
import io.brasarel.app.v2.signup.SignUpViewModel
import io.brasarel.app.v2.signup.TermsOfUseDialog
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class SignUpWithEmailDialog : AppFragment(R.layout.fragment_register) {

    /**
     * Scoped to the activity, so the other sign-up destinations hosted there see this same
     * SignUpViewModel instance instead of each fragment getting its own.
     */
    private val vm by sharedViewModel<SignUpViewModel>(owner = { requireActivity() })

    private val directions = SignUpWithEmailDialogDirections

    private fun performLogin() {
        findNavController().navigate(directions.openSignInWithEmail())
    }

    /**
     * Runs as a coroutine so the terms dialog and the sign-up call can wait without blocking the
     * UI. The loading dialog is shown before any check, and the finally block dismisses it on
     * every path, including failures.
     */
    private fun performRegistration(): Job = launch {
        val loadingDialog = showLoading(this@SignUpWithEmailDialog)
        try {
            val name = requireView().findViewById<EditText>(R.id.etName).text.toString()
            val email = requireView().findViewById<EditText>(R.id.etEmail).text.toString()
            // Checks stop at the first failure: with both an invalid name and an invalid email,
            // only the name error appears. The terms dialog opens only when both formats pass.
            when {
                !Validator.PATERN_USER_NAME.matches(name) -> {
                    showSimpleMessageDialog(requireActivity(),
                        getString(R.string.format_error),
                        getString(R.string.format_name_error)
                    )
                }
                android.util.Patterns.EMAIL_ADDRESS.matcher(email).matches().not() -> {
                    showSimpleMessageDialog(requireActivity(),
                        getString(R.string.label_validation_error),
                        getString(R.string.format_email_error)
                    )
                }
                TermsOfUseDialog.launch(requireActivity()) == TermsOfUseDialog.Result.Failure -> {
                    showSimpleMessageDialog(requireActivity(), R.string.error_accept_terms_of_service_to_proceed)
                    loadingDialog.dismiss()
                }
                else -> {
                    // Navigation happens only if this call returns normally; an exception skips it
                    // and goes to the catch below.
                    vm.signUpWithEmail(name, email)
                    findNavController().navigate(directions.openPasswordConfirmation(name, email))
                }
            }
        } catch (e: Exception) {
            // Only a lost connection or an already_exist field error shows a message. Other field
            // errors and any other exception are caught, and the user sees only the loading dialog
            // close.
            when (e) {
                is NoInternetException -> {
                    showSimpleMessageDialog(requireActivity(), getString(R.string.error_no_internet))
                }
                is FieldValidationException -> {
                    if (e.errors.any { it.code == "already_exist" }) {
                        showSimpleMessageDialog(requireActivity(), R.string.error_email_already_registered)
                    }
                }
            }
        } finally {
            loadingDialog.dismiss()
        }
    }

    private fun setupUI() {
        requireView().findViewById<TextView>(R.id.tvCreateAccount).setOnClickListener { performRegistration() }
        requireView().findViewById<TextView>(R.id.tvLogin).setOnClickListener { performLogin() }
        // URLs other than the two listed are ignored.
        requireView().findViewById<TextView>(R.id.tvToS_PP).addOnLinkClickListener { _, url ->
            when (url) {
                "link://privacy_policy" -> requireActivity().getIntents().openWebPage(Links.PRIVACY_POLICY)
                "link://terms_of_service" -> requireActivity().getIntents().openWebPage(Links.TERMS_OF_SERVISE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }
}
