/*
 * Signs a user in with email and password, or into a demo account, then routes them by how many
 * channels they have. Each sign-in runs as a coroutine that shows a loading dialog and calls the
 * view model. On success it goes to the main screen or to the channel list. Any exception goes to
 * onLoginError, which shows a message and closes the same dialog. The layout also hides its logo
 * and lower controls while the keyboard is open.
 */
package io.brasarel.app.v2.signup

import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import io.brasarel.app.R
import io.brasarel.app.SharedHelper
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.Links
import io.brasarel.app.extentions.getIntents
import io.brasarel.app.ui.Alerts
import io.brasarel.app.utils.addOnLinkClickListener
import io.kit.base.extentions.hideKeyboard
import io.brasarel.sdk.ErrorHandler
import io.brasarel.sdk.LOG
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import io.brasarel.sdk.v2.common.exceptions.FieldValidationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel

class SignInWithEmailFragment : AppFragment(R.layout.fragment_sign_in) {

    private val vm: SignUpViewModel by viewModel()
    /**
     * Holds the loading dialog of the latest sign-in attempt so that either the success path or
     * onLoginError can dismiss it.
     */
    private var dialog: DialogFragment? = null
    private val directions = SignInWithEmailFragmentDirections

    /**
     * Exceptions thrown in this block go to onLoginError, so navigation, analytics and the dismiss
     * below run only when sign-in succeeds.
     */
    private fun loginSelected() = launch(ErrorHandler(::onLoginError)) {
        dialog = Alerts.showLoading(this@SignInWithEmailFragment, false)

        val activity = requireActivity()
        activity.hideKeyboard()

        // The fields are read only after this 500 ms pause, which follows hiding the keyboard, so
        // their text is taken as it stands when the pause ends.
        delay(500)
        val etEmail = requireView().findViewById<EditText>(R.id.etEmail)
        val etPassword = requireView().findViewById<EditText>(R.id.etPassword)
        // The email is trimmed but the password is not, so spaces in the password are sent as
        // typed.
        val login = etEmail.text.toString().trim()
        val password = etPassword.text.toString()

        // The result is a pair: first the user, second that user's channel list.
        val u = vm.signInWithEmail(login, password)

        val user = u.first
        val channels = u.second

        // With exactly one channel it is stored as active and the main screen opens directly. Any
        // other count, for example two channels, opens the channel list so the user can pick one.
        if(channels.size == 1){
            val ch = channels.first()
            vm.saveActiveChannel(ch.id)
            findNavController().navigate(directions.openMain())
        }else {
            findNavController().navigate(directions.openChannelsList())
        }
        Analytics.trackEvent(LoginEvent(user.id, false))
        dialog?.dismiss()
    }

    /**
     * Works like loginSelected but with fixed demo credentials and no analytics event. It also
     * sets the launch counter back to 0 before routing by channel count.
     */
    private fun onFreeSelected() = launch(ErrorHandler(::onLoginError)) {
        dialog = Alerts.showLoading(this@SignInWithEmailFragment, false)

        val u = vm.signInDemoAcount("demo@demo-app.example", "DEMO_ACCOUNT_PASSWORD")
        val channels = u.second

        SharedHelper.setLaunchCounter(0)

        if(channels.size == 1){
            val ch = channels.first()
            vm.saveActiveChannel(ch.id)
            findNavController().navigate(directions.openMain())
        }else {
            findNavController().navigate(directions.openChannelsList())
        }
        dialog?.dismiss()
    }

    /**
     * Only the four listed exception types produce a dialog, and both validation and
     * unknown-credential errors show the same message. Every other error is only logged. The
     * loading dialog is dismissed in all cases.
     */
    fun onLoginError(e: Throwable) {
        LOG.d(javaClass.simpleName, "loginSelected", e)
        if(e is NoInternetException)
            Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.error_no_internet))
        else if(e is FieldValidationException)
            Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.brasarel_error_unknown_credentials))
        else if(e is CredentialsUnknownException)
            Alerts.showSimpleMessageDialog(requireActivity(),getString(R.string.brasarel_error_unknown_credentials))
        else if(e is UserDontHaveAnyChannelsException)
            Alerts.showSimpleMessageDialog(requireActivity(), getString(R.string.error_empty_channel_list))

        dialog?.dismiss()
    }

    private fun proceedForgotPassword() {
        requireActivity().getIntents().openWebPage(Links.FORGOT_PASSWORD)
    }

    private fun  registerSelected() {
        findNavController().navigate(directions.openRegistration())
    }

    private fun setupUI() {
        // Shown only when AuthMode.Regular.freeAccess is set; otherwise it stays invisible but
        // keeps its space in the layout.
        requireView().findViewById<TextView>(R.id.tvContinueFree).visibility = if(AuthMode.Regular.freeAccess) View.VISIBLE else View.INVISIBLE

        requireView().findViewById<TextView>(R.id.tvForgotPassowrd).setOnClickListener {
            proceedForgotPassword()
        }

        requireView().findViewById<TextView>(R.id.tvOptionEmail).setOnClickListener {
            loginSelected()
        }

        requireView().findViewById<TextView>(R.id.tvRegister).setOnClickListener {
            registerSelected()
        }

        requireView().findViewById<TextView>(R.id.tvContinueFree).setOnClickListener {
            onFreeSelected()
        }

        val tv = requireView().findViewById<TextView>(R.id.tvToS_PP)
        // Only the privacy-policy and terms-of-service link targets open a page; any other link is
        // ignored.
        tv.addOnLinkClickListener { _, link ->
            if(link == "link://privacy_policy")
                requireActivity().getIntents().openWebPage(Links.PRIVACY_POLICY)
            else if(link == "link://terms_of_service")
                requireActivity().getIntents().openWebPage(Links.TERMS_OF_SERVISE)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupUI()

        // While the keyboard is visible, the logo, free-access option, legal text and registration
        // prompt are set to GONE. The free-access option returns after the keyboard closes only if
        // freeAccess allows it.
        KeyboardObserver(this) { isVisible, _ ->

            requireView().findViewById<ImageView>(R.id.imLogo).visibility = if(!isVisible) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tvContinueFree).visibility = if(!isVisible && AuthMode.Regular.freeAccess) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tvToS_PP).visibility = if(!isVisible) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.__tvDontHaveAccount).visibility = if(!isVisible) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.tvRegister).visibility = if(!isVisible) View.VISIBLE else View.GONE
        }
    }
}
