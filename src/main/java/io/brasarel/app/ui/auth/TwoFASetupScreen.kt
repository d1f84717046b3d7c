/*
 * Lets a user finish two-factor setup. It shows the account email, the shared secret and a barcode
 * image taken from the navigation argument, then logs in through LoginViewModel with the email,
 * the password and a typed one-time code. A clipboard listener only sets a flag; onResume reads
 * that flag and, if the clipboard holds a code matching Validator.PASS_CODE, offers to paste it
 * and log in. Results come back through onLoginSuccess, which routes by channel count, or through
 * onErrorReceived, which picks a message; both first dismiss the waiting dialog that login shows.
 */
package io.brasarel.app.ui.auth

import android.animation.LayoutTransition
import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import io.kit.base.extentions.clipboardManager
import io.kit.base.extentions.lastClipboardText
import io.kit.base.extentions.snack
import io.kit.base.extentions.toClipBoard
import io.brasarel.app.R
import io.brasarel.app.Navigator
import io.brasarel.app.ui.Alerts
import io.brasarel.app.ui.BaseScreen
import io.brasarel.app.ui.start.login.LoginViewModel
import io.brasarel.app.utils.Validator
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.entities.User
import io.brasarel.sdk.AuthRequireLockError
import io.brasarel.sdk.CoreError
import io.brasarel.sdk.data.entity.Channel
import io.brasarel.sdk.errors.CredentialsUnknownException
import java.io.IOException

class TwoFASetupScreen : BaseScreen(R.layout.screen_2fa_setup) {

    private val directions = TwoFASetupScreenDirections.Companion

    private val args by navArgs<TwoFASetupScreenArgs>()
    /**
     * Lazy, so the arguments bundle is read only on first use, and every later read sees the same
     * TwoFAData instance.
     */
    private val data: TwoFAData by lazy { args.data }
    private val mViewModel by viewModels<LoginViewModel>()

    /**
     * Set in onViewCreated and null before that, so the safe calls in login and in both callbacks
     * do nothing if they run earlier.
     */
    private var progress: AlertDialog? = null
    /**
     * Nothing here resets this to false, so once any clipboard change has been seen, every later
     * resume checks the clipboard again.
     */
    private var mClipChanged = false

    private val mClipListener = ClipboardManager.OnPrimaryClipChangedListener {
        mClipChanged = true
    }

    /**
     * Returns quietly when no change was seen or the clipboard has no text. On a PASS_CODE match
     * it asks the user first, then fills the code field and calls login, which reads that field
     * back.
     */
    private fun checkClipBoard() {
        if (!mClipChanged) return
        val clipText = requireActivity().clipboardManager().lastClipboardText() ?: return
        if (Validator.PASS_CODE.matches(clipText)) {
            Alerts.showAddPasscodeFromBuffer(requireContext()) {
                requireView().findViewById<EditText>(R.id.auth_otp_code).setText(clipText)
                login()
            }
        }
    }

    private fun copyCodeToClipboard() {
        requireActivity().toClipBoard(data.secret)
        Toast.makeText(
            requireActivity(),
            R.string.brasarel_2fa_toast_copied_to_clipboard,
            Toast.LENGTH_SHORT
        ).show()
    }

    private fun login() {
        val otpCode = requireView().findViewById<EditText>(R.id.auth_otp_code)
            .text.toString()
        // Only an empty field is rejected here; any other text goes to the view model as typed.
        if (otpCode.isEmpty()) {
            Toast.makeText(
                requireActivity(),
                R.string.brasarel_2fa_error_no_passcode,
                Toast.LENGTH_SHORT
            ).show()
            return
        }
        // Whichever callback the view model invokes dismisses this dialog.
        progress?.show()
        mViewModel.login(data.email, data.password, otpCode, ::onLoginSuccess, ::onErrorReceived)
    }

    internal fun onErrorReceived(e: Throwable) {
        progress?.dismiss()
        // An app-lock requirement gets its own dialog instead of a snackbar, and the error is
        // dropped if the fragment is no longer attached to an activity.
        if (e is AuthRequireLockError) {
            Alerts.showAppLockReqiredDialog(activity ?: return)
            return
        }
        // The snackbar needs a view, so after onDestroyView the message is skipped.
        view ?: return
        snack(
            when (e) {
                is CoreError -> getString(e.description)
                // Refused credentials arrive as an IOException too (ErrorInterceptor's), so they go first.
                is CredentialsUnknownException -> getString(R.string.brasarel_error_unknown_credentials)
                is IOException -> getString(R.string.error_no_internet)
                else -> getString(R.string.brasarel_error_unknown_credentials)
            }
        )
    }

    internal fun onLoginSuccess(user: User, channels: List<Channel>) {
        progress?.dismiss()
        // For example, one channel opens the main screen straight away, three open the
        // start-channel screen, and none keeps the user here with an unauthorized message.
        when (channels.size) {
            0 -> Snackbar.make(
                requireView(),
                R.string.error_user_unauthorized,
                Snackbar.LENGTH_SHORT
            ).show()
            1 -> findNavController().navigate(directions.openMain())
            else -> findNavController().navigate(
                directions.actionScreen2FAToScreenStartChannel()
            )
        }
    }

    /**
     * Tries three targets in turn, and an ActivityNotFoundException falls through to the next:
     * first data.optLink, then the authenticator package's page in the store app, then the same
     * page on the web, which is called without a catch.
     */
    private fun openGoogleAuthApp() {
        try {
            Navigator.view(requireActivity(), data.optLink)
            return
        } catch (e: ActivityNotFoundException) {
        }
        try {
            Navigator.view(
                requireActivity(),
                "market://details?id=com.google.android.apps.authenticator2"
            )
            return
        } catch (e: ActivityNotFoundException) {
        }
        Navigator.view(
            requireActivity(),
            "https://play.google.com/store/apps/details?id=com.google.android.apps.authenticator2"
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration in onViewCreated, so the listener, which captures this
        // fragment, does not stay on the clipboard service after the view is gone.
        requireContext().clipboardManager().removePrimaryClipChangedListener(mClipListener)
    }

    override fun onResume() {
        super.onResume()
        // Runs on each resume, so a code copied in another app is offered when the user comes
        // back.
        checkClipBoard()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireContext().clipboardManager().addPrimaryClipChangedListener(mClipListener)

        progress = Alerts.waiting(requireContext())

        view.findViewById<EditText>(R.id.auth_user_email).setOnKeyListener(null)
        view.findViewById<EditText>(R.id.auth_user_secret).setOnKeyListener(null)

        view.findViewById<EditText>(R.id.auth_user_email).setText(data.email)
        view.findViewById<EditText>(R.id.auth_user_secret).setText(data.secret)
        // decodeByteArray returns null for bytes it cannot decode, and that leaves the image
        // empty.
        view.findViewById<ImageView>(R.id.auth_barcode).setImageBitmap(
            BitmapFactory.decodeByteArray(data.barcode, 0, data.barcode.size)
        )

        // Starts on the manual group. The two switch actions below always show one group and hide
        // the other.
        view.findViewById<View>(R.id.auth_group_manual).visible(true)
        view.findViewById<View>(R.id.auth_group_barcode).visible(false)

        view.findViewById<TextView>(R.id.auth_action_switch_to_barcode).setOnClickListener {
            view.findViewById<View>(R.id.auth_group_barcode).visible(true)
            view.findViewById<View>(R.id.auth_group_manual).visible(false)
        }

        view.findViewById<TextView>(R.id.auth_action_switch_to_manual).setOnClickListener {
            view.findViewById<View>(R.id.auth_group_manual).visible(true)
            view.findViewById<View>(R.id.auth_group_barcode).visible(false)
        }

        view.findViewById<TextView>(R.id.auth_action_support).setOnClickListener {
            Navigator.sendEmail(requireActivity(), "support@company.example")
        }

        view.findViewById<TextView>(R.id.auth_action_cancel).setOnClickListener {
            requireActivity().onBackPressed()
        }

        view.findViewById<TextView>(R.id.auth_action_copy_secret).setOnClickListener {
            copyCodeToClipboard()
        }

        view.findViewById<TextView>(R.id.auth_action_open_auth_app).setOnClickListener {
            openGoogleAuthApp()
        }

        view.findViewById<TextView>(R.id.auth_action_login).setOnClickListener {
            login()
        }

        // CHANGING transitions animate the card's size when the groups swap visibility.
        view.findViewById<ConstraintLayout>(R.id.auth_card_root)
            .layoutTransition
            .enableTransitionType(LayoutTransition.CHANGING)
    }

}
