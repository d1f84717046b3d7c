/*
 * Shows one in-app message as a dialog, looked up by the id from the navigation arguments. setupUI
 * fills the card, image, texts and up to two action buttons, and each button click runs its action
 * through handleAction and then records an analytics event. Every close goes through the
 * overridden dismiss, which records a Dismiss event and marks the message completed through the
 * view model.
 */
package io.brasarel.iam.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ShareCompat
import androidx.core.net.toUri
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import io.brasarel.analytics.InAppMessageEvent
import io.brasarel.analytics.InAppMessageEvent.ActionType
import io.brasarel.analytics.InAppMessageEvent.UserAction
import io.brasarel.analytics.UserEventTracker
import io.brasarel.iam.domain.model.InAppMessage
import io.brasarel.iam.ui.databinding.IamDialogInAppMessageBinding
import io.brasarel.navigation.Deeplinks
import io.brasarel.navigation.LinkHelper
import io.brasarel.navigation.getIntents
import org.koin.android.ext.android.get

class InAppMessageDialog : AppCompatDialogFragment() {

    /**
     * The layout is inflated here so that the binding delegate below has a view to bind to.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        inflater.inflate(R.layout.iam_dialog_in_app_message, container, false)

    override fun getTheme(): Int = R.style.InAppMessage_Dialog

    private val binding by viewBinding(IamDialogInAppMessageBinding::bind)

    private val args by navArgs<InAppMessageDialogArgs>()

    private val viewModel: InAppMessageDialogViewModel by viewModels()

    /**
     * Resolved from Koin on first use, so the lookup happens only when an event is first tracked.
     */
    private val tracker: UserEventTracker by lazy { get() }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Runs only once the view exists, because setupUI reads and writes views through binding.
        setupUI()
    }

    /**
     * Every branch ends in the overridden dismiss, so each action also gets the Dismiss event and
     * the completion bookkeeping.
     */
    private fun handleAction(action: InAppMessage.Action) {
        when (action) {
            is InAppMessage.Action.Cancel -> {
                dismiss()
            }
            is InAppMessage.Action.OpenUrl -> {
                // External links go to the browser; other links are handed to the navigation graph
                // as an in-app OpenLink deeplink.
                if (LinkHelper.isExternal(action.url)) {
                    requireActivity().getIntents().openBrowser(action.url.toUri())
                } else {
                    findNavController().navigate(Deeplinks.OpenLink(url = action.url))
                }

                dismiss()
            }
            is InAppMessage.Action.OpenUrlExternal -> {
                requireActivity().getIntents().openBrowser(action.url.toUri())

                dismiss()
            }
            is InAppMessage.Action.Share -> {
                // Shares the link as plain text through the system chooser.
                ShareCompat.IntentBuilder(requireContext())
                    .setType("text/*")
                    .setText(action.link)
                    .startChooser()

                dismiss()
            }
        }
    }

    private fun setupUI() {
        // A null result means no message is known for this id, so the dialog closes at once
        // without a View event.
        val message = viewModel.getInAppMessage(args.aimId)

        if (message == null) {
            dismiss()
            return
        } else {
            track(message, UserAction.View)
        }

        binding.card.setCardBackgroundColor(message.backgroundColor)
        binding.btnCancel.setOnClickListener { dismiss() }

        Glide.with(binding.image)
            .load(message.image?.url)
            .into(binding.image)
        binding.image.isVisible = message.image != null

        // Uses the image's own size as the aspect ratio, e.g. width 1200 and height 600 give
        // "1200:600"; without an image it falls back to "16:9".
        val ratio = message.image?.let { "${it.width}:${it.height}" } ?: "16:9"
        binding.image.updateLayoutParams<ConstraintLayout.LayoutParams> {
            dimensionRatio = ratio
        }

        // The logo takes the image's place only when the message has no image.
        binding.logo.isVisible = message.image == null

        binding.title.text = message.title
        binding.title.setTextColor(message.titleColor)
        binding.message.text = message.message
        binding.message.setTextColor(message.messageColor)

        // Each button is shown and wired only if the message defines that action.
        message.primaryAction?.let { primaryAction ->
            binding.btnPrimary.isVisible = true
            binding.btnPrimary.text = primaryAction.title
            binding.btnPrimary.setTextColor(primaryAction.textColor)
            binding.btnPrimary.background?.setTint(primaryAction.backgroundColor)
            // handleAction dismisses before track runs here, so the Dismiss event is recorded
            // before the Primary event.
            binding.btnPrimary.setOnClickListener {
                handleAction(primaryAction.action)
                track(message, UserAction.Primary)
            }
        }

        message.secondaryAction?.let { secondaryAction ->
            binding.btnSecondary.isVisible = true
            binding.btnSecondary.text = secondaryAction.title
            binding.btnSecondary.setTextColor(secondaryAction.textColor)
            binding.btnSecondary.background?.setTint(secondaryAction.backgroundColor)
            binding.btnSecondary.setOnClickListener {
                handleAction(secondaryAction.action)
                track(message, UserAction.Secondary)
            }
        }
    }

    private fun track(message: InAppMessage, action: UserAction) {
        // Cancel and a missing action both count as Close with no link, Share as Other with no
        // link, and both URL kinds as Link carrying the URL.
        val (primaryActionType, primaryActionLink) = when (val act = message.primaryAction?.action) {
            is InAppMessage.Action.Cancel,
            null -> ActionType.Close to null
            is InAppMessage.Action.Share -> ActionType.Other to null
            is InAppMessage.Action.OpenUrl -> ActionType.Link to act.url
            is InAppMessage.Action.OpenUrlExternal -> ActionType.Link to act.url
        }

        val (secondaryActionType, secondaryActionLink) = when (val act = message.secondaryAction?.action) {
            is InAppMessage.Action.Cancel,
            null -> ActionType.Close to null
            is InAppMessage.Action.Share -> ActionType.Other to null
            is InAppMessage.Action.OpenUrl -> ActionType.Link to act.url
            is InAppMessage.Action.OpenUrlExternal -> ActionType.Link to act.url
        }

        val analytics = InAppMessageEvent(
            message.id,
            message.title,
            message.message,
            primaryActionType,
            primaryActionLink,
            secondaryActionType,
            secondaryActionLink,
            action,
        )
        // The event name and its bundle both come from the InAppMessageEvent built above.
        tracker.track(analytics.event, analytics.toBundle())
    }

    /**
     * Every dismissal path ends here, including the Cancel button and each action: the message is
     * looked up again, a Dismiss event is tracked, and its id is marked complete.
     */
    override fun dismiss() {
        super.dismiss()

        viewModel.getInAppMessage(args.aimId)
            ?.also { track(it, UserAction.Dismiss) }
            ?.id
            ?.also { viewModel.setInAppMessageComplete(it) }
    }
}
