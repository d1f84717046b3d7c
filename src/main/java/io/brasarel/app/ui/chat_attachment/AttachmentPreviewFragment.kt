/*
 * Shows a full-screen dialog that previews a picked image or video URI and lets the user add a
 * message with member mentions before posting it to a chat. show() puts the chat id and URI into
 * the arguments bundle, and Args reads them back lazily on first use. A ChatViewModel built from
 * that chat id supplies mention suggestions: starting a mention in the editor queries it, and its
 * suggestions flow refills the list. Picking a suggestion inserts the mention and resets the
 * query. Sending wraps the URI and message text in a PostAttachmentBody and hands it to the
 * callback.
 */
package io.brasarel.app.ui.chat_attachment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import by.kirich1409.viewbindingdelegate.viewBinding
import com.bumptech.glide.Glide
import io.kit.base.dpI
import io.kit.base.extentions.VideoUri
import io.kit.base.extentions.toSpec
import io.kit.base.extentions.toast
import io.kit.base.extentions.visible
import io.brasarel.app.R
import io.brasarel.app.cell.listAdapter
import io.brasarel.app.ui.chat.ChatViewModel
import io.brasarel.app.ui.chat.suggestions.suggestionCell
import io.brasarel.app.ui.chat.suggestions.suggestionDiffer
import io.brasarel.app.v2.utils.addOnSuccessListener
import io.brasarel.chat_ui.databinding.FragmentAttachmentPreviewBinding
import io.brasarel.chat_ui.reatures.mention.insertMention
import io.brasarel.chat_ui.reatures.mention.edit.MentionTextWatcher
import io.brasarel.chat_ui.reatures.mention.suggestions.MentionSuggestion
import io.brasarel.chat_ui.views.MessageEditView
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.messaging.internal.attachment.PostAttachmentBody
import kotlin.Pair
import kotlin.ranges.IntRange
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class AttachmentPreviewFragment : DialogFragment(R.layout.fragment_attachment_preview) {

    companion object {
        /**
         * Used as the fragment-manager tag when the dialog is shown.
         */
        val tag: String = AttachmentPreviewFragment::class.java.simpleName

        fun show(
            activity: FragmentActivity,
            chatId: Long,
            uri: Uri,
            callback: (PostAttachmentBody) -> Unit
        ) {
            val fragment =
                AttachmentPreviewFragment()
            // The callback lives only on this instance and is not in the arguments bundle, so a
            // fragment recreated by the system gets the default, which posts and closes itself.
            fragment.callback = callback
            fragment.arguments = Args(chatId, uri).toBundle()
            fragment.show(activity.supportFragmentManager, tag)
        }
    }

    /**
     * The default passes an empty completion lambda to postAttachment, so its outcome is not
     * observed here.
     */
    private var callback: (PostAttachmentBody) -> Unit = { body ->
        Brasarel.messaging.postAttachment(args.chatId, body) {}
        dismiss()
    }

    /**
     * Lazy, so the bundle is read on first access; if arguments are absent then, fromBundle
     * throws.
     */
    private val args: Args by lazy { Args.fromBundle(arguments) }

    /**
     * A custom factory is needed because ChatViewModel takes the chat id in its constructor; by
     * viewModels scopes it to this dialog fragment.
     */
    private val viewModel: ChatViewModel by viewModels {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return ChatViewModel(args.chatId, requireActivity().application) as T
            }
        }
    }

    private val binding by viewBinding(FragmentAttachmentPreviewBinding::bind)

    /**
     * Each item pairs a member with the text range the mention will replace; tapping a row calls
     * onMentionSelected with both.
     */
    private val suggestionAdapter = listAdapter<Pair<Member, IntRange>> {
        register(suggestionCell(::onMentionSelected))
        diffCallback(suggestionDiffer())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setStyle must run before the dialog is created, which is why it is called in onCreate
        // rather than onViewCreated.
        setStyle(STYLE_NORMAL, R.style.BrasarelDialogFullSize)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.toolbar.setNavigationOnClickListener { onBackClick() }

        // The video marker's visibility is set only in the success listener, so after a failed
        // load it keeps whatever the layout gives it.
        Glide.with(binding.ivPreview)
            .load(args.uri)
            .addOnSuccessListener { binding.ivVideo.visible(args.uri.toSpec(requireContext()) is VideoUri) }
            .into(binding.ivPreview)

        setupMention()

        // Empty messages are allowed so the attachment can be sent without text; attaching is
        // disabled because this dialog already carries one.
        binding.messageEdit.allowEmptyMessage = true
        binding.messageEdit.disableAttach()
        binding.messageEdit.setCallback(object : MessageEditView.MessageEditorCallback {
            override fun onAttachButtonClick() {}

            override fun onSendButtonClick() {
                onPostClick()
            }

            override fun onUserTyping(typing: Boolean) {}
        })
    }

    private fun onBackClick() {
        dismiss()
    }

    private fun onMentionSelected(member: Member, range: IntRange) {
        val suggestion =
            MentionSuggestion(member.id, member.name, member.email, member.avatar)

        // The range comes from the suggestion row and marks the typed mention text that
        // insertMention replaces.
        binding.messageEdit.getEditText().text.insertMention(suggestion, range)

        binding.mentionSuggestionsRv.visibility = View.GONE

        // Sends a null query with range 0..0, the same call made when mentioning ends.
        viewModel.querySuggestions(null, 0..0)
    }

    private fun onPostClick() {
        binding.messageEdit.showSendAnimation()

        // Once posting starts, back navigation no longer dismisses and only shows a toast; the
        // callback (the chat screen) closes the dialog once it has started the upload.
        binding.toolbar.setNavigationOnClickListener { toast("Uploading...") }

        // The message text is read at the moment of sending, so edits made during the send
        // animation are not included.
        callback.invoke(PostAttachmentBody(args.uri, message = binding.messageEdit.getMessage()))
    }

    private fun setupMention() {
        binding.mentionSuggestionsRv.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        binding.mentionSuggestionsRv.adapter = suggestionAdapter

        // Tied to the view lifecycle so collection stops before the binding is gone; collectLatest
        // drops an unfinished update when a newer list arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.suggestions.collectLatest { list ->
                suggestionAdapter.setData(list)
                binding.mentionSuggestionsRv.updateLayoutParams {
                    // Each row is taken as 40dp, capped at 200dp; e.g. 3 suggestions give 120dp, 8
                    // give 200dp.
                    height = kotlin.math.min(200.dpI, 40.dpI * list.size)
                }
            }
        }

        binding.messageEdit.onMentionCallback = object : MentionTextWatcher.MentioningCallback {
            override fun onMentioningEnd() {
                binding.mentionSuggestionsRv.visibility = View.GONE
                viewModel.querySuggestions(null, 0..0)
            }

            // The typed mention text and its range go to the view model; the list stays visible
            // until a pick or onMentioningEnd hides it.
            override fun onMentioningStart(mention: String, range: IntRange) {
                binding.mentionSuggestionsRv.visibility = View.VISIBLE

                viewModel.querySuggestions(mention, range)
            }
        }
    }

    private data class Args(val chatId: Long, val uri: Uri) {
        /**
         * These keys must match the ones fromBundle reads.
         */
        fun toBundle() = bundleOf("chatId" to chatId, "uri" to uri)

        companion object {
            // A null bundle or missing uri throws IllegalStateException; a missing chatId is not
            // caught and reads as 0, getLong's default.
            fun fromBundle(bundle: Bundle?) = bundle?.let {
                val chatId = bundle.getLong("chatId")
                val uri = bundle.getParcelable<Uri>("uri") ?: error("Arguments must contains uri")

                Args(chatId, uri)
            } ?: error("Arguments must be not null")
        }
    }
}
