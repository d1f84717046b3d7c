/*
 * Shows a bottom-sheet dialog where the user picks an abuse reason for a post, chat, user, comment
 * or message, adds a comment and sends the report. The launch helpers put a target string and an
 * id into the arguments. onViewCreated checks ReportsStorage and closes at once if that target was
 * already reported; otherwise it sets up the reason list and the report form. Picking a reason
 * swaps the list for the form and expands the sheet. sendReport then calls the view-model method
 * for the target in a coroutine, records the send in storage and dismisses.
 */
package io.brasarel.abuse_reports.ui

import android.content.Context.INPUT_METHOD_SERVICE
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.core.view.updatePadding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.kit.base.extentions.toast
import io.brasarel.abuse_reports.ui.databinding.FragmentAbuseReportBinding
import io.brasarel.abuse_reports.ui.models.AbuseReportReason
import io.brasarel.abuse_reports.ui.reason_list.AbuseReasonAdapter
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class AbuseReportDialog : DialogFragment(R.layout.fragment_abuse_report) {

    companion object {
        private val TAG = AbuseReportDialog::class.java.simpleName

        /**
         * Each launcher shows a new dialog whose target string must equal one of the literals that
         * onViewCreated and sendReport compare against.
         */
        fun launchPostReport(fm: FragmentManager, targetId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("post", targetId).toBundle()
            }.show(fm, TAG)
        }

        fun launchChatReport(fm: FragmentManager, targetId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("chat", targetId).toBundle()
            }.show(fm, TAG)
        }

        fun launchUserReport(fm: FragmentManager, targetId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("user", targetId).toBundle()
            }.show(fm, TAG)
        }

        fun launchCommentReport(fm: FragmentManager, targetId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("comment", targetId).toBundle()
            }.show(fm, TAG)
        }

        fun launchMessageReport(fm: FragmentManager, targetId: Long) {
            AbuseReportDialog().apply {
                arguments = AbuseReportDialogArgs("message", targetId).toBundle()
            }.show(fm, TAG)
        }
    }

    private val binding: FragmentAbuseReportBinding by viewBinding()

    /**
     * This is lazy so that binding.sheet is looked up only once the view exists; onSelected is
     * where it is first used.
     */
    private val behaviour: BottomSheetBehavior<ConstraintLayout> by lazy {
        BottomSheetBehavior.from(binding.sheet)
    }

    /**
     * The view model comes from Koin and is shared with the host, which also supplies the reasons
     * shown in the list.
     */
    private val viewModel: AbuseReportViewModel by sharedViewModel()

    override fun getTheme() = R.style.AbuseDialogTheme

    private val args: AbuseReportDialogArgs by navArgs()

    /**
     * The adapter is built with the fragment, and its selection callback routes each chosen row to
     * onSelected.
     */
    private val adapter = AbuseReasonAdapter(onSelected = this::onSelected)
    /**
     * This is lazy because requireContext works only once the fragment is attached.
     */
    private val storage by lazy {
        ReportsStorage(requireContext())
    }

    /**
     * This stays null until a reason is chosen; sendReport returns early while it is null.
     */
    private var reason: AbuseReportReason? = null

    /**
     * The sheet is set to wrap content so it sizes to the report form rather than the reason list.
     * The relayout and expand are posted so they run after the visibility swap has taken effect,
     * and the sheet then measures the new content.
     */
    internal fun onSelected(reason: AbuseReportReason) {
        this.reason = reason
        binding.sheet.updateLayoutParams<CoordinatorLayout.LayoutParams> {
            height = CoordinatorLayout.LayoutParams.WRAP_CONTENT
        }
        binding.reasonView.root.isGone = true
        binding.reportView.root.isVisible = true
        binding.root.post {
            binding.sheet.apply {
                requestLayout()
                invalidate()
            }
            behaviour.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun setupReasonView() {
        binding.reasonView.apply {
            reasonsList.adapter = this@AbuseReportDialog.adapter
            reasonsList.layoutManager = LinearLayoutManager(requireContext())
            adapter.submitData(viewModel.abuseReasons)
            val dividerItemDecoration =
                DividerItemDecoration(requireContext(), DividerItemDecoration.VERTICAL)
            // The !! throws if the divider drawable cannot be loaded.
            dividerItemDecoration.setDrawable(
                ContextCompat.getDrawable(
                    requireContext(),
                    R.drawable.abuse_report_divider_shape
                )!!
            )
            reasonsList.addItemDecoration(dividerItemDecoration)
        }
    }

    private fun setupReportView() {
        binding.reportView.apply {
            cancel.setOnClickListener {
                dismiss()
            }
            submit.root.setOnClickListener {
                sendReport()
            }
        }
    }

    /**
     * The spinner is shown and the button disabled before any suspension, which blocks a second
     * submit while the request runs. An exception from the view model or from storage lands in the
     * catch, which re-enables the button so the user can retry.
     */
    private fun sendReport() = lifecycleScope.launch {
        try {
            binding.reportView.submit.progressBar.isVisible = true
            binding.reportView.submit.root.isEnabled = false
            val comment = binding.reportView.comment.text.toString()
            val reason = reason ?: return@launch
            // Storage is written only after the view-model call returns normally, so a failed send
            // is never recorded as sent and the user can report again.
            when (args.target) {
                "post" -> {
                    viewModel.reportPostAbuseReport(comment, reason.reason, args.targetId)
                    storage.savePostReportSent(args.targetId)
                }
                "chat" -> {
                    viewModel.reportChatAbuseReport(comment, reason.reason, args.targetId)
                    storage.saveChatReportSent(args.targetId)
                }
                "user" -> {
                    viewModel.reportUserAbuseReport(comment, reason.reason, args.targetId)
                    storage.saveUserReportSent(args.targetId)
                }
                "comment" -> {
                    viewModel.reportCommentAbuseReport(comment, reason.reason, args.targetId)
                    storage.saveCommentReportSent(args.targetId)
                }
                "message" -> {
                    viewModel.reportMessageAbuseReport(comment, reason.reason, args.targetId)
                    storage.saveMessageReportSent(args.targetId)
                }
            }
            toast(R.string.abuse_report_successfully_sent)
            // The keyboard is hidden before dismiss so it does not stay open over the host screen.
            val inputMethodManager =
                requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(binding.reportView.comment.windowToken, 0)
            dismiss()
        } catch (e: Exception) {
            e.printStackTrace()
            toast(R.string.abuse_report_error_sent)
            binding.reportView.submit.progressBar.isGone = true
            binding.reportView.submit.root.isEnabled = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // These checks run before super and before setup, so an already-reported target only shows
        // a toast and the return skips all wiring.
        when {
            args.target == "post" && storage.isPostReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                dismiss()
                return
            }
            args.target == "comment" && storage.isCommentReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                dismiss()
                return
            }
            args.target == "chat" && storage.isChatReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                dismiss()
                return
            }
            args.target == "message" && storage.isMessageReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                dismiss()
                return
            }
            args.target == "user" && storage.isUserReportSent(args.targetId) -> {
                toast(R.string.abuse_report_already_sent)
                dismiss()
                return
            }
        }
        super.onViewCreated(view, savedInstanceState)
        setupReasonView()
        setupReportView()
        // Resize mode plus setDecorFitsSystemWindows(false) hands inset handling to the listener
        // below.
        dialog!!.window!!.apply {
            setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        WindowCompat.setDecorFitsSystemWindows(dialog!!.window!!, false)
        // The bottom padding is the bottom of the combined IME and system-bar insets. For example,
        // with a 48px navigation bar and an 800px keyboard the padding is 800, and with the
        // keyboard hidden it falls back to 48.
        ViewCompat.setOnApplyWindowInsetsListener(view) { view, insets ->
            binding.sheet.updatePadding(
                bottom = insets.getInsets(
                    WindowInsetsCompat.Type.ime()
                            or WindowInsetsCompat.Type.systemBars()
                ).bottom
            )
            Log.d("WindowInsetsCompat", "OnApplyWindowInsetsListener")
            Log.d(
                "WindowInsetsCompat",
                "updatePadding: ${insets.getInsets(WindowInsetsCompat.Type.ime() or WindowInsetsCompat.Type.systemBars()).bottom}"
            )
            // The insets are returned unconsumed so child views still receive them.
            return@setOnApplyWindowInsetsListener insets
        }
        // A tap on the root view, outside what the sheet handles, closes the dialog.
        binding.root.setOnClickListener {
            dismiss()
        }
    }

}
