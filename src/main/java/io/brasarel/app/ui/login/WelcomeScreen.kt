/*
 * Shows the welcome screen in portrait and builds one of four launch controllers, chosen by
 * LaunchMode.mode, passing it the main and registration buttons and this screen as its Delegate.
 * The Delegate methods then handle the actions: demo login, navigation to the login screen, and
 * sign-up. Demo login runs as a coroutine on the main thread under a SupervisorJob. onDestroyView
 * cancels that job's children, so an unfinished login stops with the view. Back press closes the
 * whole activity instead of returning to an earlier screen.
 */
package io.brasarel.app.ui.login

import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import com.google.android.material.snackbar.Snackbar
import io.kit.base.common.INavigator
import io.brasarel.app.Navigator
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.analytic.events.user.SignUpEvent
import io.brasarel.app.common.ScreenOrientation
import io.brasarel.app.configs.AuthMode
import io.brasarel.app.configs.LaunchCounter
import io.brasarel.app.configs.LaunchMode
import io.brasarel.app.core.AppLogger
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.BaseScreen
import io.brasarel.app.ui.start.login.LoginViewModel
import io.brasarel.app.ui.start.login.RegisterDialog
import io.brasarel.app.utils.android.getBitmapFromDrawable
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.CredentialsUnknownException
import io.brasarel.sdk.errors.NoInternetException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

@ScreenOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
class WelcomeScreen : BaseScreen(R.layout.screen_start_welcome), CoroutineScope, LaunchController.Delegate {
    /**
     * Built again on each access from Main plus job. Because this is a getter, job is read only
     * when a coroutine is launched, after it has been initialised.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    /**
     * A SupervisorJob means a failed launch does not cancel the other launches. Only its children
     * are cancelled later, so the scope stays usable if the view is created again.
     */
    private val job = SupervisorJob()

    private val mViewModel: LoginViewModel by viewModels()
    private val directions = WelcomeScreenDirections

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()

        // Tied to viewLifecycleOwner, so the callback is removed with the view and not registered
        // twice when the view is recreated.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                requireActivity().finish()
            }
        })
    }


    private fun setupUI() {
        requireView().findViewById<TextView>(R.id.wsToSBtn).setOnClickListener { onTermsOfServiceClick() }
        requireView().findViewById<TextView>(R.id.wsPPBtn).setOnClickListener { onPrivacyPolicyClick() }

        // The new controller is not stored in any field; this screen keeps no reference to it.
        when (LaunchMode.mode) {
            LaunchMode.Mode.LoginAndFree -> FreeOrLoginLaunchLaunchController(
                    requireView().findViewById(R.id.wsMainActionBtn),
                    requireView().findViewById(R.id.wsRegistrationActionBtn),
                    this)
            LaunchMode.Mode.FreeWithLogin -> FreeWithLoginLaunchLaunchController(
                    requireView().findViewById(R.id.wsMainActionBtn),
                    requireView().findViewById(R.id.wsRegistrationActionBtn),
                    this
            )
            LaunchMode.Mode.Login -> LoginOnlyLaunchLaunchController(
                    requireView().findViewById(R.id.wsMainActionBtn),
                    requireView().findViewById(R.id.wsRegistrationActionBtn),
                    this)
            LaunchMode.Mode.Free -> FreeOnlyLaunchLaunchController(
                    requireView().findViewById(R.id.wsMainActionBtn),
                    requireView().findViewById(R.id.wsRegistrationActionBtn),
                    this)
        }
    }

    /**
     * The host activity must implement INavigator, or this cast throws.
     */
    private fun onTermsOfServiceClick() {
        (activity as INavigator).navigateToUrl(getString(R.string.menu_terms_of_service_url))
    }

    private fun onPrivacyPolicyClick() {
        (activity as INavigator).navigateToUrl(getString(R.string.menu_privacy_url))
    }


    /**
     * Runs on Main inside this screen's scope, so the button and navigation calls happen on the UI
     * thread.
     */
    override fun launchDemo(btn: CircularProgressButton) {
        launch {
            btn.startAnimation()
            // Waits one second after the spinner starts, before any login work begins.
            delay(1000)

            try {
                // Stops repeat taps while the demo login is running; the finally block turns the
                // button back on.
                requireView().findViewById<CircularProgressButton>(R.id.wsMainActionBtn).setEnabled(false)

                val (user, channels) = mViewModel.loginDemo("demo@sample.example", "DEMO_PASSWORD")

                // the demo user is an editor if any of its channels can be edited
                Brasarel.updateUserState { currentState ->
                    currentState.copy(
                            isEditor = channels.any { i -> i.canEdit }
                    )
                }

                btn.doneLoadingAnimation(ContextCompat.getColor(requireContext(), R.color.brasarel_primary),
                        requireContext().getBitmapFromDrawable(R.drawable.ic_done_white_48dp)
                )

                delay(200)

                Analytics.trackEvent(LoginEvent(user.id, true))

                // Zero channels shows an unauthorized snackbar and stays on this screen. One
                // channel opens main directly. Any other count, for example 3, opens the channel
                // list.
                when (channels.size) {
                    0 -> Snackbar.make(requireView(), R.string.error_user_unauthorized, Snackbar.LENGTH_SHORT).show()
                    1 -> findNavController().navigate(directions.openMain())
                    else -> findNavController().navigate(R.id.NavigateWelcomeToChannels)
                }

                // Set only when no exception is thrown, including the zero-channel case.
                LaunchCounter.isFirstLaunch = false
            } catch (ex: Exception) {
                ex.printStackTrace()
                // On failure the button goes back to its idle shape before the error dialog is
                // shown and the exception is logged.
                btn.revertAnimation()
                onReceiveLoginError(ex)
                AppLogger.logException(this@WelcomeScreen, ex)
            } finally {
                // Uses view? because finally also runs on cancellation after onDestroyView, when
                // the view may already be gone.
                view?.findViewById<CircularProgressButton>(R.id.wsMainActionBtn)?.setEnabled(true)
            }
        }
    }

    /**
     * Passes the logo as a shared element named "app_logo" to the login destination; btn is not
     * used.
     */
    override fun launchLogin(btn: CircularProgressButton) {
        val extras = FragmentNavigatorExtras(
                requireView().findViewById<ImageView>(R.id.welcomeLogoIm) to "app_logo")

        findNavController().navigate(R.id.NavigateWelcomeToLogin, null, null, extras)
    }

    override fun launchRegister(btn: CircularProgressButton) {
        // Tracked before the sign-up mode is checked, so the event is recorded even when the mode
        // is None.
        Analytics.trackEvent(SignUpEvent())

        when (AuthMode.Enterprise.signUp) {
            is AuthMode.Enterprise.SingUp.None -> return
            is AuthMode.Enterprise.SingUp.Url -> RegisterDialog.show(childFragmentManager)
            is AuthMode.Enterprise.SingUp.Email -> Navigator.sendEmail(requireActivity(), "", "", "")
        }
    }

    override fun onDestroyView() {
        // Cancelled before super, so an unfinished demo login stops while its finally block can
        // still reach the view through view?.
        job.cancelChildren()
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // Calls requireView, so it depends on the view still existing at onStop.
        requireView().findViewById<CircularProgressButton>(R.id.wsMainActionBtn).saveInitialState()
        requireView().findViewById<CircularProgressButton>(R.id.wsRegistrationActionBtn).saveInitialState()
    }

    /**
     * Chooses the message by exception type: NoInternetException shows the no-internet text, and
     * every other type shows the unknown-error text. If the fragment is detached and activity is
     * null, no dialog is shown.
     */
    private suspend fun onReceiveLoginError(ex: Exception) {
        withContext(Dispatchers.Main) {
            when (ex) {
                is CredentialsUnknownException -> Alerts.showSimpleMessageDialog(
                    activity ?: return@withContext,
                    getString(R.string.error_unknown_error)
                )
                is NoInternetException -> Alerts.showSimpleMessageDialog(
                    activity ?: return@withContext,
                    getString(R.string.error_no_internet)
                )
                else -> {
                    // generic error, show error dialog
                    Alerts.showSimpleMessageDialog(activity ?: return@withContext, getString(R.string.error_unknown_error))
                }
            }
        }
    }
}
