/*
 * Builds and shows the app's dialogs: a full-screen loading fragment, confirmation and error
 * prompts, plain messages, a clipboard passcode prompt, a screen-lock request and a wait message.
 * LoadingDialog keeps its cancelable and shadow flags in its arguments bundle, so they survive the
 * fragment being re-created, and reads the shadow flag when its dialog is built. The other helpers
 * build a dialog from string resources or text, wire button callbacks and usually show it at once.
 * Several helpers return the dialog so the caller can dismiss it later.
 */
package io.brasarel.app.ui

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import io.kit.base.then
import io.brasarel.app.Navigator
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.utils.common.applyIf

object Alerts {

    class LoadingDialog : AppDialogFragment(
        R.layout.dialog_preload,
        R.style.FullScreenTransparentDialog
    ) {

        companion object {

            /**
             * A missing arguments bundle gives false through the elvis fallback, and a missing key
             * also reads as false.
             */
            private fun LoadingDialog.getCancelable() = arguments?.getBoolean("cancelable")

                ?: false

            private fun LoadingDialog.getShadow() = arguments?.getBoolean("shadow") ?: false

            fun instanse(cancelable: Boolean = false, shadow: Boolean): LoadingDialog =
                LoadingDialog().apply {
                    arguments = bundleOf(
                        "cancelable" to cancelable,
                        "shadow" to shadow
                    )
                    // Without this line the dialog would stay non-cancelable from init, even when
                    // cancelable is true, until it is re-created from its arguments.
                    isCancelable = cancelable
                }
        }

        init {
            // Arguments are not yet set during construction, so this falls back to false; the
            // companion's instanse applies the "cancelable" flag once the arguments are stored.
            this.isCancelable = getCancelable()
        }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            return super.onCreateDialog(savedInstanceState).apply {
                // With shadow true the content behind the window is dimmed to half. With shadow
                // false the dim is 0, so the background shows through unchanged.
                window!!.setDimAmount(if (getShadow()) 0.5f else 0f)
            }
        }
    }

    fun showLoading(fragment: Fragment, cancelable: Boolean = false, shadow: Boolean = false) =
        LoadingDialog.instanse(cancelable, shadow).apply {
            // The dialog is shown in the parent fragment manager with no tag. The returned
            // instance is the caller's handle for dismissing it.
            show(fragment.parentFragmentManager, null)
        }

    fun showConfirmationDialog(
        context: Context,
        title: Int,
        message: Int,
        positiveButton: Pair<Int, (DialogInterface) -> Unit>? = null,
        negativeButton: Pair<Int, (DialogInterface) -> Unit>? = null,
        cancelable: Boolean = true
    ): AlertDialog {
        return AlertDialog.Builder(context)
            .setTitle(title)
            .setMessage(message)
            .apply {
                // Each button is added only when its pair is given. Its callback receives the
                // DialogInterface so it can close the dialog itself.
                if (negativeButton != null) {
                    setNegativeButton(negativeButton.first) { dialog, _ ->
                        negativeButton.second(dialog)
                    }
                }
                if (positiveButton != null) {
                    setPositiveButton(positiveButton.first) { dialog, _ ->
                        positiveButton.second(dialog)
                    }
                }
            }
            .setCancelable(cancelable)
            .show()
    }

    /**
     * Cancel is always shown. Retry appears only when a retry callback is passed, and it closes
     * the dialog before calling the callback.
     */
    fun showErrorDialog(activity: Activity, @StringRes message: Int, retry: (() -> Unit)? = null) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .setNegativeButton(R.string.action_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .applyIf(retry != null) {
                setPositiveButton(R.string.action_retry) { dialog, _ ->
                    dialog.cancel()
                    // The safe call is needed because the lambda captures the nullable parameter,
                    // even though applyIf only adds this button when retry is non-null.
                    retry?.invoke()
                }
            }.show()
    }

    /**
     * Resolves the resource to text, then delegates to the String overload.
     */
    fun showSimpleMessageDialog(activity: Activity, @StringRes messageRes: Int) {
        val str = activity.getString(messageRes)
        showSimpleMessageDialog(activity, str)
    }

    fun showSimpleMessageDialog(activity: Activity, message: String) {
        MaterialAlertDialogBuilder(activity)
            .setMessage(message)
            .show()
    }

    fun showSimpleMessageDialog(
        activity: Activity,
        title: String,
        message: String
    ) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(title)
            .setMessage(message)
            .show()
    }

    fun showAddPasscodeFromBuffer(context: Context, onPaste: () -> Unit) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.brasarel_2fa_dialog_passcode_in_buffer_title)
            .setMessage(R.string.brasarel_2fa_dialog_passcode_in_buffer_message)
            .setPositiveButton(R.string.brasarel_2fa_dialog_passcode_in_buffer_paste) { dialog, _ ->
                onPaste()
                // onPaste runs before the dialog closes, so the callback executes while the dialog
                // is still open.
                dialog.cancel()
            }.setNegativeButton(R.string.brasarel_2fa_dialog_passcode_in_buffer_cancel) { dialog, _ ->
                dialog.cancel()
            }
            .show()
    }

    /**
     * Back and outside taps cannot close this dialog; only No or Yes can. With Yes, dismiss() is
     * evaluated as the argument to then, after the navigation to the screen-lock settings has been
     * started.
     */
    fun showAppLockReqiredDialog(activity: Activity) {
        MaterialAlertDialogBuilder(activity)
            .setTitle(R.string.brasarel_dialog_app_lock_title)
            .setMessage(R.string.brasarel_dialog_app_lock_text)
            .setNegativeButton(R.string.brasarel_dialog_app_no) { dialog, _ ->
                dialog.dismiss()
            }.setPositiveButton(R.string.brasarel_dialog_app_yes) { dialog, _ ->
                Navigator.navDeviceScreenLockSettinga(activity).then(dialog.dismiss())
            }.setCancelable(false).show()
    }

    /**
     * Creates the dialog without showing it, so the caller decides when to call show().
     */
    fun waiting(context: Context, cancelable: Boolean = false): AlertDialog {
        val dialog = MaterialAlertDialogBuilder(context)
            .setMessage(R.string.brasarel_dialog_wait)
            .setCancelable(cancelable)
            .create()
        return dialog
    }


    /**
     * Shows the dialog built by waiting and returns it so the caller can dismiss it when the work
     * ends.
     */
    fun showWaiting(context: Context, cancelable: Boolean = false): AlertDialog {
        val dialog = waiting(context, cancelable)
        dialog.show()

        return dialog
    }
}
