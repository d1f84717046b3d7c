/*
 * Shows a full-screen overlay for one chat message: a background snapshot, and a bitmap of the
 * message that starts at the message's original spot and slides toward the screen's vertical
 * centre, with a reaction bar and an options menu. Callers build an Args, and show() packs it into
 * the fragment arguments. args is read lazily from those arguments, and the chat view model is
 * keyed by its chatId. onViewCreated lays out and animates the snapshot, then wires reactions and
 * options. Every action ends by dismissing the dialog. The option buttons get listeners only after
 * the chat and message load in the view's lifecycle scope.
 */
package io.brasarel.app.ui

import android.animation.ValueAnimator
import android.graphics.Bitmap
import android.graphics.Point
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import io.kit.base.NavigationTargets
import io.kit.base.clipboard.cliphelper
import io.kit.base.extentions.toast
import io.kit.base.navigator
import io.brasarel.app.R
import io.brasarel.app.databinding.DialogMessageActionsBinding
import io.brasarel.app.ui.chat.ChatFragment
import io.brasarel.app.ui.chat.ChatViewModel
import io.brasarel.app.utils.isNotNullOrBlank
import io.brasarel.messaging.ui.models.Item
import io.brasarel.messaging.ui.models.MessageContent
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.models.MessageReaction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch

class MessageActionsDialog : DialogFragment(R.layout.dialog_message_actions) {

  private val binding by viewBinding(DialogMessageActionsBinding::bind)

  /**
   * Kept so onDestroyView can cancel the slide; otherwise its update listener could touch binding
   * after the view is gone.
   */
  private var slideAnimator: ValueAnimator? = null

  override fun getTheme(): Int = R.style.FullScreenTransparentDialog

  data class Args(
    val view: Bitmap,
    val reactionsEnabled: Boolean,
    val background: Bitmap,
    val location: Point,
    val gravity: Float,
    val messageId: Long,
    val chatId: Long,
    val clickX: Int,
    val clickY: Int
  ) {
    companion object {
      /**
       * The two bitmaps and the point are required, and the !! throws if one is absent. Missing
       * primitive keys fall back to 0 or false. The keys must match toBundle.
       */
      fun fromBundle(bundle: Bundle): Args {
        val view = bundle.getParcelable<Bitmap>("view")!!
        val background = bundle.getParcelable<Bitmap>("background")!!
        val location = bundle.getParcelable<Point>("location")!!
        val gravity = bundle.getFloat("gravity")
        val messageId = bundle.getLong("messageId")
        val chatId = bundle.getLong("chatId")
        val clickX = bundle.getInt("clickX")
        val clickY = bundle.getInt("clickY")
        val reactionsEnabled = bundle.getBoolean("reactionsEnabled")
        return Args(
          view,
          reactionsEnabled,
          background,
          location,
          gravity,
          messageId,
          chatId,
          clickX,
          clickY
        )
      }

      /**
       * Keys mirror fromBundle; renaming one side alone makes values default silently or the !!
       * throw.
       */
      fun toBundle(args: Args) = bundleOf(
        "view" to args.view,
        "background" to args.background,
        "location" to args.location,
        "gravity" to args.gravity,
        "messageId" to args.messageId,
        "chatId" to args.chatId,
        "clickX" to args.clickX,
        "clickY" to args.clickY,
        "reactionsEnabled" to args.reactionsEnabled
      )
    }
  }

  /**
   * Lazy so the bundle is parsed only after show() has set arguments; a dialog created without
   * arguments throws here.
   */
  private val args: Args by lazy {
    Args.fromBundle(
      requireNotNull(arguments) {
        "Arguments must be not null"
      }
    )
  }

  /**
   * Built with the chat screen's factory for args.chatId, but owned by this dialog, so it is a
   * separate instance from the chat screen's.
   */
  private val viewModel by viewModels<ChatViewModel> {
    ChatFragment.ChatViewModelFactory(args.chatId, requireActivity().application)
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    Log.d("MessageActionsDialog", "args: $args")

    Glide
      .with(binding.background)
      .load(args.background)
      .into(binding.background)

    Glide
      .with(binding.messageView)
      .load(args.view)
      .into(binding.messageView)

    // The margins and size pin the snapshot exactly over the message's original on-screen bounds
    // before the slide begins.
    val params = binding.messageView.layoutParams as ConstraintLayout.LayoutParams
    params.leftMargin = args.location.x
    params.topMargin = args.location.y
    params.width = args.view.width
    params.height = args.view.height

    // Slide the message snapshot from its original position towards the vertical centre of the screen.
    slideAnimator = ValueAnimator.ofInt(
      args.location.y,
      requireActivity().window.decorView.height / 2 - args.view.height
    ).apply {
      // Each frame writes the interpolated topMargin back through layoutParams to force a
      // relayout. The end value puts the snapshot's bottom edge on the centre line: with a decor
      // height of 2000 and a bitmap height of 300, topMargin moves from location.y to 700 over 300
      // ms.
      addUpdateListener {
        with(binding.messageView) {
          val params = layoutParams as ConstraintLayout.LayoutParams
          params.topMargin = it.animatedValue as Int
          layoutParams = params
        }
      }
      duration = 300
    }.also { it.start() }

    with(binding.reactions.root) {
      val params = layoutParams as ConstraintLayout.LayoutParams
      // A bias of 0 puts the reaction bar at the left and 1 at the right; gravity is passed
      // straight through, so it is expected to lie in 0..1.
      params.horizontalBias = args.gravity
      layoutParams = params
    }

    binding.reactions.root.isVisible = args.reactionsEnabled

    // A tap on the backdrop, or anywhere that no child consumes, closes the dialog.
    binding.root.setOnClickListener {
      dismiss()
    }

    setupReactions()
    setupOptions()
  }

  override fun onDestroyView() {
    slideAnimator?.cancel()
    slideAnimator = null
    super.onDestroyView()
  }

  private fun setupReactions() {
    // The reaction is posted first. The tapped icon then shrinks to 0.8 over 150 ms and grows back
    // over 150 ms, and the dialog dismisses at the end. The coroutine is tied to the view
    // lifecycle, so it is cancelled if the view is destroyed first.
    val postReaction: (View, MessageReaction) -> Job = { v, type ->
      viewLifecycleOwner.lifecycleScope.launch {
        viewModel.postMessageReaction(args.messageId, type)
        v
          .animate()
          .scaleX(0.8f)
          .scaleY(0.8f)
          .setDuration(150)
          .withEndAction {
            v
              .animate()
              .scaleX(1f)
              .scaleY(1f)
              .setDuration(150)
              .withEndAction {
                dismiss()
              }
              .start()
          }
          .start()
      }
    }
    binding.reactions.imLike.setOnClickListener { postReaction(it, MessageReaction.Like) }
    binding.reactions.imLove.setOnClickListener { postReaction(it, MessageReaction.Love) }
    binding.reactions.imHaha.setOnClickListener { postReaction(it, MessageReaction.Haha) }
    binding.reactions.imWow.setOnClickListener { postReaction(it, MessageReaction.Wow) }
    // The imSorry button maps to the Sad reaction.
    binding.reactions.imSorry.setOnClickListener { postReaction(it, MessageReaction.Sad) }
    binding.reactions.imAngry.setOnClickListener { postReaction(it, MessageReaction.Angry) }
  }

  private fun setupOptions() {
    viewLifecycleOwner.lifecycleScope.launch {
      // Only the first emitted chat is used. If it is null or the flow ends empty, a toast appears
      // and the option buttons keep their layout state with no listeners.
      val chat = viewModel.chat.firstOrNull()
      if (chat == null) {
        toast("Chat is null")
        return@launch
      }

      // A missing item, or one that is not an Item.Message, takes the same early exit.
      val message = viewModel.getMessageById(args.messageId) as? Item.Message
      if (message == null) {
        toast("Message is null")
        return@launch
      }

      with(binding.options) {
        copyMessage.isVisible = message.message.isNotNullOrBlank()
        // Copy source is shown only for the two content types that carry a url, which the click
        // handler below reads.
        copySource.isVisible = message.content is MessageContent.SocialQuote ||
          message.content is MessageContent.Article

        copyMessage.setOnClickListener {
          // The button is hidden for null or blank text, so the empty fallback only satisfies the
          // nullable type.
          requireContext().cliphelper().save(message.message ?: "")
          dismiss()
        }

        copySource.setOnClickListener {
          val url = when (val content = message.content) {
            is MessageContent.SocialQuote -> content.url
            is MessageContent.Article -> content.url
            else -> ""
          }
          requireContext().cliphelper().save(url)
          dismiss()
        }

        reportAbuse.setOnClickListener {
          requireActivity().run {
            // Runs with the activity as receiver, which stays reachable for navigation after the
            // dialog is dismissed.
            dismiss()
            navigator().navigate(NavigationTargets.MessageAbuseReportTarget(message.id))
          }
        }

        deleteMessage.isVisible =
          chat.permissions == Chat.Access.Admin || message.self
        deleteMessage.setOnClickListener {
          // Calls the SDK directly rather than the view model, and dismisses without waiting for
          // any result.
          Brasarel.messaging.deleteMessage(args.chatId, args.messageId)
          dismiss()
        }
      }
    }
  }

  companion object {
    /**
     * Registers under the fixed tag "MessageActionsDialog" in the given FragmentManager.
     */
    fun show(fm: FragmentManager, args: Args) = MessageActionsDialog().also {
      it.arguments = Args.toBundle(args)
      it.show(fm, "MessageActionsDialog")
    }
  }
}
