/*
 * Runs the login form: the email and password typed in are copied into the view model, and login
 * starts with a progress indicator shown. The result comes back through callbacks. On success, the
 * number of channels decides where to go next. On failure, the error type leads to the passcode
 * screen, the two-factor screen, a dialog or a snackbar. The view model keeps the entered
 * credentials, and they are written back into the fields whenever the view is created or its state
 * is restored.
 */
package io.brasarel.app.ui.start.login

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import io.kit.base.common.INavigator
import io.kit.base.extentions.snack
import io.kit.base.extentions.visible
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.core.ScreenName
import io.brasarel.app.analytic.events.SwitchChannelEvent
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.AppFragment
import io.brasarel.app.common.KeyboardObserver
import io.brasarel.app.common.ScreenOrientation
import io.brasarel.app.common.SoftInputMode
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.core.AppLogger
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.auth.TwoFAData
import io.brasarel.app.v2.entities.User
import io.brasarel.app.v2.entities.toUser
import io.brasarel.sdk.Auth2FASetupRequired
import io.brasarel.sdk.AuthPassodeRequired
import io.brasarel.sdk.AuthRequireLockError
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.FieldValidationException
import io.brasarel.sdk.errors.NoInternetException
import io.brasarel.sdk.errors.UserDontHaveAnyChannelsException
import java.io.IOException
import kotlinx.android.synthetic.main.screen_start_login.*
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

@ScreenName(name = "Login")
@ScreenOrientation(orientation = 1)
@SoftInputMode(mode = 2)
class LoginScreen : AppFragment(R.layout.screen_start_login) {

    private val options = AuthMode.Regular

    private val directions: LoginScreenDirections.Companion = LoginScreenDirections

    /**
     * Reached from onLoginError when 2FA setup is required, after that handler has hidden the
     * progress. So the progress is shown again while the two-factor data loads. That load reports
     * back to onTwoFactorAuthDataLoaded on success or onLoginError on failure.
     */
    private fun on2FAVerificationRequired() {
        val email = email.text
        val pass = password.text

        mViewModel.email = email
        mViewModel.pass = pass
        progress.visible(true)

        mViewModel.loadTwoFactorAuthData(email, pass, ::onTwoFactorAuthDataLoaded, ::onLoginError)
    }

    /**
     * A mailto address is opened through an ACTION_VIEW intent so the system can choose a mail
     * handler. Any other value is handed to the host activity, which must implement INavigator.
     */
    private fun onForgotPasswordClick() {
        if (getString(R.string.menu_forgot_password_url).startsWith("mailto")) {
            val intent = Intent().apply {
                action = Intent.ACTION_VIEW
                data = Uri.parse(getString(R.string.menu_forgot_password_url))
            }
            startActivity(intent)
        } else {
            (activity as INavigator).navigateToUrl(getString(R.string.menu_forgot_password_url))
        }
    }

    /**
     * The credentials are stored in the view model before login so that the passcode and 2FA
     * branches, and a recreated view, can reuse them.
     */
    private fun onLoginClick() = launch {
        val email = email.text
        val pass = password.text

        mViewModel.email = email
        mViewModel.pass = pass
        progress.visible(true)

        mViewModel.login(email, pass, false, ::onLoginSuccess, ::onLoginError)

    }

    /**
     * The progress is hidden first on every path. Dialogs are shown only while the fragment is
     * attached to an activity. Both FieldValidationException types show the same message as
     * unknown credentials. Unmatched errors show a snackbar and are logged: for example, an
     * IOException shows the no-internet text, and any other error shows the unknown-credentials
     * text.
     */
    private fun onLoginError(e: Throwable) {
        progress.visible(false)
        when (e) {
            is AuthRequireLockError -> this.activity?.run { Alerts.showAppLockReqiredDialog(this) }
            is AuthPassodeRequired -> onPasscodeVerificationRequired()
            is Auth2FASetupRequired -> on2FAVerificationRequired()
            is FieldValidationException, is io.brasarel.sdk.v2.common.exceptions.FieldValidationException -> this.activity?.let {
                Alerts.showSimpleMessageDialog(
                    activity = it,
                    message = getString(R.string.brasarel_error_unknown_credentials)
                )
            }
            is UserDontHaveAnyChannelsException ->
                this.activity?.let {
                    Alerts.showSimpleMessageDialog(it,
                        getString(R.string.error_empty_channel_list)
                    )
                }
            is CredentialsUnknownException -> this.activity?.let {
                Alerts.showSimpleMessageDialog(it, getString(R.string.brasarel_error_unknown_credentials))
            }
            is NoInternetException -> this.activity?.let {
                Alerts.showSimpleMessageDialog(it, getString(R.string.error_no_internet))
            }
            else -> {
                snack(
                    when (e) {
                        is IOException -> getString(R.string.error_no_internet)
                        else -> getString(R.string.brasarel_error_unknown_credentials)
                    }
                )
                AppLogger.logException(this, e)
            }
        }
    }

    /**
     * The flag passed to LoginEvent is false here and true in the demo path. No channels shows a
     * snackbar and stays on this screen. Exactly one channel is tracked as the active channel and
     * opens the main screen. Two or more open the channel list.
     */
    private fun onLoginSuccess(user: User, channels: List<Channel>) {
        Analytics.trackEvent(LoginEvent(user.id, false))
        progress.visible(false)
        when {
            channels.isEmpty() -> Snackbar.make(requireView(), R.string.error_user_unauthorized, Snackbar.LENGTH_SHORT).show()
            channels.size == 1 -> {
                    Analytics.trackEvent(SwitchChannelEvent(channels[0]))
                    findNavController().navigate(directions.openMain())
                }
            else -> findNavController().navigate(R.id.NavigateLoginToChannels)
        }
    }

    /**
     * The credentials are passed on as navigation arguments. No progress is shown here, because
     * the passcode check happens on the next screen.
     */
    private fun onPasscodeVerificationRequired() {
        val email = email.text
        val pass = password.text

        mViewModel.email = email
        mViewModel.pass = pass

        findNavController().navigate(directions.navigateLoginToPasscode(email, pass))
    }

    private fun onTwoFactorAuthDataLoaded(data: TwoFAData) {
        progress.visible(false)
        findNavController().navigate(directions.navigateLoginToAuth(data))
    }

    /**
     * Scoped to this fragment, so the stored email and password outlive configuration changes.
     */
    private val mViewModel by viewModels<LoginViewModel>()

    private fun setupUI() {
        loginLoginBtn.setOnClickListener { onLoginClick() }
        loginForgotPassword.setOnClickListener { onForgotPasswordClick() }
        singInDemo.setOnClickListener { singInWithDemoAccount() }
    }

    /**
     * The waiting dialog cannot be cancelled by the user. The finally block dismisses it on every
     * exit, including the early return and coroutine cancellation.
     */
    private fun singInWithDemoAccount() = launch {
        val alert = Alerts.showWaiting(context = requireContext(), cancelable = false)

        try {
            val (user, channels) = try {
                mViewModel.loginDemo("demo@demo.example", "DEMO_PASSWORD")
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                onLoginError(e)
                return@launch
            }

            // Failures in analytics, in the toUser conversion or in navigation are also routed to
            // onLoginError, kept apart from failures of the login call itself.
            try {
                Analytics.trackEvent(LoginEvent(user.id, true))
                onLoginSuccess(user.toUser(), channels)
            } catch (e: Exception) {
                onLoginError(e)
            }
        } finally {
            alert.dismiss()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }


    /**
     * The demo button exists only when Enterprise free access is on. The keyboard observer then
     * also hides it while the keyboard is open.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
        email.text = mViewModel.email
        password.text = mViewModel.pass
        singInDemo.visibility = if (AuthMode.Enterprise.freeAccess) View.VISIBLE else View.GONE
        // Hide the demo sign-in while the keyboard is shown
        KeyboardObserver(this) { visible, _ ->
            singInDemo.visibility = if (!visible && AuthMode.Enterprise.freeAccess) View.VISIBLE else View.GONE
        }
    }

    /**
     * This runs after the framework restores the saved field text, so writing the view model
     * values again makes them take precedence over the restored text.
     */
    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        email.text = mViewModel.email
        password.text = mViewModel.pass
    }
}
