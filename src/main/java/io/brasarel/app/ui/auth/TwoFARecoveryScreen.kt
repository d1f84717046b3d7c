/*
 * Lets a user finish a two-factor login with a recovery code. The entered code, together with the
 * email and password from the navigation arguments, goes to the login view model. Its callbacks
 * lead either to an error message or to the next screen. A clipboard listener, live between
 * onViewCreated and onDestroyView, marks copied text so that onResume can offer to paste a
 * matching code and log in at once.
 */
package io.brasarel.app.ui.auth

import android.annotation.SuppressLint
import android.content.ClipboardManager
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.lastClipboardText
import io.kit.base.extentions.snack
import io.brasarel.app.Navigator
import io.brasarel.app.R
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
class TwoFARecoveryScreen : BaseScreen(R.layout.screen_2fa_recovery) {

    private val direction = TwoFARecoveryScreenDirections.Companion
    private val args by navArgs<TwoFARecoveryScreenArgs>()
    /**
     * Created on first use, so requireContext runs only once the screen is attached. The same
     * dialog is shown in login and dismissed by both result callbacks.
     */
    private val progress by lazy { Alerts.waiting(requireContext()) }
    private val login by viewModels<LoginViewModel>()

    // Set once the clipboard content changes; the clipboard is only inspected afterwards
    private var mClipChanged = false

    /**
     * Only records the change; the text itself is read in onResume, when the screen is back in
     * front.
     */
    private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener {
        mClipChanged = true
    }

    // Offers to use a copied recovery code as the passcode
    private fun checkClipBoard() {
        if (!mClipChanged) return
        val clipboard = requireActivity().clipboardManager().lastClipboardText() ?: return
        if (Validator.RECOVERY_CODE.matches(clipboard)) {
            // On confirmation the field must be filled before login runs, because login reads the
            // code back from that field.
            Alerts.showAddPasscodeFromBuffer(requireContext()) {
                requireView().findViewById<EditText>(R.id.recovery_passcode).setText(clipboard)
                login()
            }
        }
    }

    private fun login() {
        val code =
            requireView().findViewById<EditText>(R.id.recovery_passcode).text.toString()
        // An empty field ends here with a toast, before any progress dialog is shown or any
        // request is sent.
        if (code.isEmpty()) {
            Toast.makeText(
                requireActivity(),
                R.string.brasarel_2fa_error_no_passcode, Toast.LENGTH_SHORT
            ).show()
            return
        }
        progress.show()
        login.login(args.email, args.password, code, ::onLoginSuccess, ::onErrorReceived)
    }

    @SuppressLint("SupportAnnotationUsage")
    @StringRes
    private fun Throwable.toStringRes(): Int = when (this) {
        is CoreError -> this.description
        // Refused credentials arrive as an IOException too (ErrorInterceptor's), so they go first.
        is CredentialsUnknownException -> R.string.brasarel_error_unknown_credentials
        is IOException -> R.string.error_no_internet
        else -> R.string.brasarel_error_unknown_credentials
    }

    internal fun onErrorReceived(e: Throwable) {
        progress.dismiss()
        // A lock requirement shows a dialog instead of a snackbar. The dialog needs only the
        // activity, so it can show even when the view is gone.
        if (e is AuthRequireLockError) {
            val activity = getActivity() ?: return
            Alerts.showAppLockReqiredDialog(activity)
            return
        }
        // The result can arrive after the view is destroyed; in that case no snackbar is shown.
        view ?: return
        val message = getString(e.toStringRes())
        snack(message)
    }

    internal fun onLoginSuccess(user: User, channels: List<Channel>) {
        progress.dismiss()
        // Routes by channel count: none shows an unauthorized snackbar, exactly one opens the main
        // screen on its default feed tab, and two or more open the channel list.
        when (channels.size) {
            0 -> Snackbar.make(
                requireView(),
                R.string.error_user_unauthorized, Snackbar.LENGTH_SHORT
            ).show()
            1 -> {
                findNavController().navigate(direction.openMain())
            }
            else -> {
                findNavController().navigate(direction.openChannelsList())
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so the clipboard stops calling into this
        // screen once its view is gone.
        requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
    }

    override fun onResume() {
        super.onResume()
        checkClipBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<TextView>(R.id.recovery_action_validate)
            .setOnClickListener { this.login() }
        requireView().findViewById<TextView>(R.id.recovery_action_help)
            .setOnClickListener { Navigator.sendEmail(requireActivity(), "support@helpdesk.example") }
        requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)
    }

}
