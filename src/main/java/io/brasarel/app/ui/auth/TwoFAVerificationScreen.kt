/*
 * Asks for a two-factor passcode and logs the user in with it, using the email and password passed
 * in through navigation arguments. A progress dialog is shown before LoginViewModel.login runs,
 * and both its success and error callbacks dismiss it. A clipboard listener is added in
 * onViewCreated and removed in onDestroyView. Its flag is read in onResume, so a passcode copied
 * while the user was in another app can be offered on return. On success, the screen either shows
 * an error or opens the main screen, depending on how many channels come back.
 */
package io.brasarel.app.ui.auth

import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.lastClipboardText
import io.brasarel.app.R
import io.brasarel.app.analytic.Analytics
import io.brasarel.app.analytic.events.SwitchChannelEvent
import io.brasarel.app.analytic.events.user.LoginEvent
import io.brasarel.app.common.SoftInputMode
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.BaseScreen
import io.brasarel.app.ui.start.login.LoginViewModel
import io.brasarel.app.utils.Validator
import io.brasarel.app.v2.entities.User
import io.brasarel.sdk.AuthRequireLockError
import io.brasarel.sdk.CoreError
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.errors.CredentialsUnknownException
import java.io.IOException

@SoftInputMode(mode = 1)
class TwoFAVerificationScreen : BaseScreen(R.layout.screen_2fa_verification) {

  private val directions = TwoFAVerificationScreenDirections
  private val args: TwoFAVerificationScreenArgs by navArgs()
  /**
   * Lazy because Alerts.waiting needs requireContext(), which only works once the fragment is
   * attached; the dialog is built on first show.
   */
  private val progress: AlertDialog by lazy { Alerts.waiting(requireContext()) }
  private val mViewModel: LoginViewModel by viewModels()
  /**
   * Set only by mClipListener, so it stays false until the clipboard changes after onViewCreated
   * has registered the listener.
   */
  private var mClipChanged: Boolean = false

  private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener {
    mClipChanged = true
  }

  // Offers to fill in a passcode that was copied to the clipboard while this screen was shown.
  private fun checkClipBoard() {
    if (!mClipChanged) return
    val clipboard = requireActivity().clipboardManager()
    val clipboardText = clipboard.lastClipboardText() ?: return
    // Text that does not match Validator.PASS_CODE is ignored, so the offer only appears for text
    // shaped like a passcode.
    if (!Validator.PASS_CODE.matches(clipboardText)) return
    Alerts.showAddPasscodeFromBuffer(requireContext()) {
      requireView().findViewById<EditText>(R.id.verification_passcode).setText(clipboardText)
      // Filling the field first lets login() read the pasted passcode through the same path as a
      // typed one.
      login()
    }
  }

  private fun login() {
    val passcode = requireView().findViewById<EditText>(R.id.verification_passcode).text.toString()
    // An empty field stops the flow with a toast before the dialog is shown or a request is made.
    if (passcode.isEmpty()) {
      Toast.makeText(requireActivity(), R.string.brasarel_2fa_error_no_passcode, Toast.LENGTH_SHORT)
          .show()
      return
    }
    progress.show()
    mViewModel.login(args.email, args.password, passcode, this::onLoginSuccess, this::onErrorReceived)
  }

  private fun onErrorReceived(e: Throwable) {
    progress.dismiss()
    if (e is AuthRequireLockError) {
      // If the fragment is already detached there is no activity, so nothing is shown. The dialog
      // has still been dismissed above.
      Alerts.showAppLockReqiredDialog(activity ?: return)
      return
    }
    // The view can be gone by the time the async error arrives, so the snackbar is skipped rather
    // than calling requireView().
    val root = view ?: return
    // Order matters: each branch is checked top to bottom, so a CoreError uses its own description
    // resource before any type check below. Any other error falls back to the unknown-credentials
    // text.
    val text = when (e) {
      is CoreError -> getString(e.description)
      // Refused credentials arrive as an IOException too (ErrorInterceptor's), so they go first.
      is CredentialsUnknownException -> getString(R.string.brasarel_error_unknown_credentials)
      is IOException -> getString(R.string.error_no_internet)
      else -> getString(R.string.brasarel_error_unknown_credentials)
    }
    Snackbar.make(root.findViewById<CoordinatorLayout>(R.id.verification_root), text, Snackbar.LENGTH_SHORT).show()
  }

  private fun onLoginSuccess(user: User, channels: List<Channel>) {
    Analytics.trackEvent(LoginEvent(user.id, false))
    progress.dismiss()
    // With no channels the user stays on this screen with an error. With exactly one channel a
    // SwitchChannelEvent is tracked for it before navigating. With more than one, the main screen
    // opens directly. Both navigating cases use the default "feed" tab.
    when (channels.size) {
      0 -> Snackbar.make(requireView(), R.string.error_user_unauthorized, Snackbar.LENGTH_SHORT)
          .show()
      1 -> {
        Analytics.trackEvent(SwitchChannelEvent(channels[0]))
        findNavController().navigate(directions.openMain())
      }
      else -> findNavController().navigate(directions.openMain())
    }
  }

  override fun onDestroyView() {
    super.onDestroyView()
    requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
  }

  override fun onResume() {
    super.onResume()
    checkClipBoard()
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    requireView().findViewById<TextView>(R.id.verification_action_validate).setOnClickListener { login() }
    requireView().findViewById<TextView>(R.id.verification_action_help).setOnClickListener {
      findNavController().navigate(directions.navigatePasscodeToRecovery(args.email, args.password))
    }
    requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)
  }
}
