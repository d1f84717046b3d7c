/*
 * Signs the user in with the email and password typed into the fragment_sign_in layout, and links
 * out to password reset, registration, privacy policy and terms pages. onViewCreated calls
 * setupUI, which wires every click listener. The login option starts performLogin, which shows a
 * loading alert, signs in and syncs through SignUpViewModel, records analytics, then closes the
 * host activity with RESULT_OK. Failures are logged and turned into a message dialog or a toast,
 * and the loading alert is dismissed on every path.
 */
package io.brasarel.app.v2.signup.popups

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.core.view.isGone
import androidx.navigation.fragment.findNavController

import io.kit.base.extentions.toast
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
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

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInWithEmailDialog : AppFragment(R.layout.fragment_sign_in) {

    private val vm: SignUpViewModel by viewModel()

    private val directions = SignInWithEmailDialogDirections

    private fun performForgotPassword() {
        requireActivity().getIntents().openWebPage(Links.FORGOT_PASSWORD)
    }

    /**
     * The steps run in order: the sign-in must succeed before the channel data sync, and the
     * activity finishes only after both. Any exception therefore leaves the screen open for
     * another attempt.
     */
    private fun performLogin() = launch {
        val progress = Alerts.showLoading(this@SignInWithEmailDialog)
        try {
            val email = requireView().findViewById<EditText>(R.id.etEmail).text.toString()
            val password = requireView().findViewById<EditText>(R.id.etPassword).text.toString()
            val auth = vm.signInWithEmail(email, password)
            vm.syncUserData(Brasarel.activeChannel)
            Analytics.trackEvent(LoginEvent(auth.first.id, false))
            requireActivity().run {
                setResult(Activity.RESULT_OK)
                finish()
            }
        } catch (ex: CancellationException) {
            // Cancellation is rethrown so a cancelled coroutine is not reported as a login error;
            // the finally block still dismisses the progress alert.
            throw ex
        } catch (ex: Exception) {
            LOG.e(this@SignInWithEmailDialog.javaClass.simpleName, "onLoginError", ex)
            when (ex) {
                is NoInternetException -> {
                    Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.error_no_internet))
                }

                is FieldValidationException -> {
                    Alerts.showSimpleMessageDialog(
                        requireActivity(),
                        getString(R.string.brasarel_error_unknown_credentials)
                    )
                }

                is CredentialsUnknownException -> {
                    Alerts.showSimpleMessageDialog(
                        requireActivity(),
                        getString(R.string.brasarel_error_unknown_credentials)
                    )
                }

                else -> {
                    // Any other exception, already logged above, only shows a short toast.
                    toast(R.string.error_unknown_error)
                }
            }

        } finally {
            progress.dismiss()
        }
    }

    private fun performRegister() {
        findNavController().navigate(directions.openRegistration())
    }

    private fun setupUI() {
        // The continue-free option is hidden on this screen.
        requireView().findViewById<TextView>(R.id.tvContinueFree).isGone = true


        requireView().findViewById<TextView>(R.id.tvOptionEmail).setOnClickListener {
            performLogin()
        }
        requireView().findViewById<TextView>(R.id.tvForgotPassowrd).setOnClickListener {
            performForgotPassword()
        }
        requireView().findViewById<TextView>(R.id.tvRegister).setOnClickListener {
            performRegister()
        }

        requireView().findViewById<TextView>(R.id.tvToS_PP).addOnLinkClickListener { _, url ->
            if (url == "link://privacy_policy") {
                requireActivity().getIntents().openWebPage(Links.PRIVACY_POLICY)
            } else if (url == "link://terms_of_service") {
                requireActivity().getIntents().openWebPage(Links.TERMS_OF_SERVISE)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }
}
