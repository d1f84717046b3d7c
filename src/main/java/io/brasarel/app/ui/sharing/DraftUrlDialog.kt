/*
 * Shows a full-screen dialog where the user enters a URL, which is prefilled from the clipboard.
 * On submit, DraftViewModel parses the URL into a Draft, and this dialog opens DraftEditDialog
 * with that draft and the stored PublishMode, then closes itself. Callers use show, which sets
 * mode before the dialog is displayed, because process reads mode after parsing. If parsing fails,
 * a toast appears and the button is restored so the user can try again.
 */
package io.brasarel.app.ui.sharing

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import br.com.simplepass.loadingbutton.customViews.CircularProgressButton
import io.kit.base.clipboard.cliphelper
import io.kit.base.extentions.findUrl
import io.brasarel.app.R
import io.brasarel.app.common.AppDialogFragment
import io.brasarel.app.views.RichtextView
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch

class DraftUrlDialog : AppDialogFragment(R.layout.draft_url_dialog, R.style.DraftEditDialog) {

    /**
     * Scoped to this fragment through viewModels(), so it lives as long as the dialog does.
     */
    val mViewModel: DraftViewModel by viewModels()

    /**
     * Assigned only in show; process passes it on unchanged to DraftEditDialog.
     */
    private lateinit var mode: PublishMode

    companion object {

        /**
         * Creates the dialog, sets mode before show so it is ready when process runs, shows it
         * with the tag "DraftEditDialog" and returns the instance.
         */
        fun show(activity: FragmentActivity, mode: PublishMode): DraftUrlDialog {
            val dialog = DraftUrlDialog()
            dialog.mode = mode
            dialog.show(activity.supportFragmentManager, "DraftEditDialog")
            return dialog
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DraftEditDialog)
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // Stretches the dialog window to fill the screen in both directions; the window is assumed
        // non-null once super has built the dialog.
        dialog.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        return dialog
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val root = view.findViewById<ViewGroup>(R.id.draft_url_dialog_root)
        // Clips the root and its children to the root's outline, such as a rounded background
        // shape.
        root.clipToOutline = true
        root.clipChildren = true

        requireView().findViewById<ImageView>(R.id.draft_url_cancel).setOnClickListener {
            dismiss()
        }
        requireView().findViewById<CircularProgressButton>(R.id.draft_url_process)
            .setOnClickListener {
                process()
            }

        // Prefill with the first URL found in the clipboard, if any
        val urlView = requireView().findViewById<RichtextView>(R.id.draft_url_url)
        // Gives an empty string when the clipboard is empty, holds no text, or findUrl finds no
        // URL.
        val url = requireContext().cliphelper().get()?.text?.toString()?.findUrl().orEmpty()
        urlView.setText(url)

    }

    private fun process() {
        val url = requireView().findViewById<RichtextView>(R.id.draft_url_url).getText()
        // Empty input shows an error on the field and makes no parse request.
        if (url.isEmpty()) {
            requireView().findViewById<RichtextView>(R.id.draft_url_url)
                .setError(getString(R.string.brasarel_publicher_field_url_empty))
            return
        }
        // Clears any error left from an earlier attempt.
        requireView().findViewById<RichtextView>(R.id.draft_url_url).setError(null)

        launch {
            try {
                requireView().findViewById<CircularProgressButton>(R.id.draft_url_process)
                    .startAnimation()
                val draft = mViewModel.parseUrl(url)
                // Opens the edit dialog before dismissing this one.
                DraftEditDialog.show(requireActivity(), draft, mode)
                dismiss()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(
                    context,
                    getString(R.string.brasarel_publicher_field_url_error),
                    Toast.LENGTH_LONG
                ).show()
                // Stops the spinner and turns the control back into a clickable button for a
                // retry.
                requireView().findViewById<CircularProgressButton>(R.id.draft_url_process)
                    .revertAnimation()
            }
        }


    }//process


}
