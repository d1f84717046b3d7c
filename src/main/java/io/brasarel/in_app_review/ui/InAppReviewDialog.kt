/*
 * Shows a non-cancelable dialog that offers a Play in-app review and requests the review info as
 * soon as the view exists. Each of four buttons records a choice through the view model, then
 * dismisses. Only the yes button launches the review flow, and only if the request has already
 * succeeded.
 */
package io.brasarel.in_app_review.ui

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.viewModels
import by.kirich1409.viewbindingdelegate.viewBinding
import com.google.android.play.core.ktx.launchReview
import com.google.android.play.core.ktx.requestReview
import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManagerFactory
import io.brasarel.base.utils.launch
import io.brasarel.in_app_review.ui.databinding.IarDialogInAppReviewBinding
import kotlinx.coroutines.Dispatchers

class InAppReviewDialog :
    DialogFragment(R.layout.iar_dialog_in_app_review) {

    private val binding by viewBinding(IarDialogInAppReviewBinding::bind)

    override fun getTheme(): Int = R.style.Brasarel_Popup_Dialog

    init {
        // Back presses and outside taps cannot close it, so one of the buttons must decide.
        isCancelable = false
    }

    private val viewModel: InAppReviewViewModel by viewModels()

    /**
     * Lazy because requireContext throws until the fragment is attached.
     */
    private val reviewManager by lazy { ReviewManagerFactory.create(requireContext()) }

    /**
     * Stays null until requestReview succeeds; a failure leaves it null.
     */
    private var review: ReviewInfo? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Request the review flow up front so it is ready when the user agrees.
        launch {
            kotlin.runCatching { reviewManager.requestReview() }
                .onSuccess {
                    review = it
                    Log.d("InAppReviewDialog", "success")
                }
                .onFailure { Log.d("InAppReviewDialog", "error", it) }
        }
        binding.iarPopupNo.setOnClickListener {
            launch {
                viewModel.setRemindMe()
                dismiss()
            }
        }
        binding.iarPopupYes.setOnClickListener {
            // Captured before dismiss so that the later launchReview still has an activity after
            // the fragment detaches.
            val activity = requireActivity()
            launch(Dispatchers.Main) {
                viewModel.setShown()
                // If the request failed or has not finished yet, only setShown is recorded.
                review?.let {
                    reviewManager.launchReview(activity, it)
                }
            }
            // Runs at once, without waiting for setShown to finish.
            dismiss()
        }
        binding.iarRemindMe.setOnClickListener {
            launch {
                viewModel.setRemindMe()
                dismiss()
            }
        }
        binding.iarDontAsk.setOnClickListener {
            launch {
                viewModel.setDontAskMe()
                dismiss()
            }
        }
    }
}
