/*
 * Shows one chat: a reversed, paged message list, a toolbar, a message editor with @-mention
 * suggestions, and attachment picking. Flows from ChatViewModel (messages, chat, typing,
 * suggestions, unread count) are collected in coroutines tied to the view lifecycle and pushed
 * into the views. User actions travel the other way, from the editor callbacks to
 * Brasarel.messaging and the view model. The fragment also observes its own lifecycle: it restores
 * the draft on resume, and on pause it saves the draft and marks messages read. The last touch
 * point on the overlay is kept in x and y and later used to place the long-press actions dialog.
 */
package io.brasarel.app.ui.chat

import android.app.Application
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.drawToBitmap
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import by.kirich1409.viewbindingdelegate.viewBinding
import io.kit.base.dpI
import io.kit.base.extentions.hideKeyboard
import io.kit.base.extentions.findUrl
import io.brasarel.app.R
import io.brasarel.app.cell.ListCellAdapter
import io.brasarel.app.cell.listAdapter
import io.brasarel.app.databinding.FragmentChatBinding
import io.brasarel.app.ui.MessageActionsDialog
import io.brasarel.app.ui.chat.suggestions.suggestionCell
import io.brasarel.app.ui.chat.suggestions.suggestionDiffer
import io.brasarel.app.ui.chat_attachment.AttachmentPreviewFragment
import io.brasarel.app.v2.presentation.ui.preloader.PreloadDialog
import io.brasarel.app.v2.utils.requireApplication
import io.brasarel.chat_ui.reatures.mention.insertMention
import io.brasarel.chat_ui.reatures.mention.messageHtmlToSpanned
import io.brasarel.chat_ui.reatures.mention.edit.MentionTextWatcher
import io.brasarel.chat_ui.reatures.mention.suggestions.MentionSuggestion
import io.brasarel.chat_ui.views.MessageEditView
import io.brasarel.media_picker.MediaPicker
import io.brasarel.messaging.ui.adapter.MsgAdapter
import io.brasarel.messaging.ui.adapter.decorator.DateDecorator
import io.brasarel.messaging.ui.adapter.events.ClickEvent
import io.brasarel.messaging.ui.adapter.events.ClickEvent.ShortClickEvent
import io.brasarel.messaging.ui.models.Item
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.nonpretty
import io.brasarel.sdk.printToLog
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Member
import io.brasarel.sdk.messaging.Timetoken
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlin.math.min

class ChatFragment : Fragment(R.layout.fragment_chat), MessageEditView.MessageEditorCallback, LifecycleObserver {
    val binding by viewBinding(FragmentChatBinding::bind)
    val args by navArgs<ChatFragmentArgs>()
    /**
     * The factory builds the view model from the chat id in the navigation arguments and the
     * Application.
     */
    val viewModel: ChatViewModel by viewModels { ChatViewModelFactory(args.chatId, requireActivity().application) }
    /**
     * Created with the fragment, but its callback reads binding, so it only works while the view
     * exists. A new message scrolls the list only if the newest item (position 0) is already the
     * first visible one, so a user reading older messages is not pulled down.
     */
    val adapter = MsgAdapter(::onMessageClick).apply {
        // new messages scroll callback
        onNewMessage = {
            if (binding.messages.scrollPosition() == 0) binding.messages.scrollToNewMessages()
        }
    }

    /**
     * Each item pairs a member with the character range of the "@…" text in the editor; that range
     * comes back in onMentionSelected to say what to replace.
     */
    val suggestionAdapter: ListCellAdapter<Pair<Member, IntRange>> = listAdapter {
        register(suggestionCell(::onMentionSelected))
        diffCallback(suggestionDiffer())
    }

    /**
     * Last touch coordinates on the overlay, relative to that view, written by its touch listener
     * and read when a long click opens the actions dialog.
     */
    private var x = 0
    private var y = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Registering is what makes the @OnLifecycleEvent methods below run. It uses the fragment
        // lifecycle, not the view lifecycle.
        lifecycle.addObserver(this)

        setupChatHeader()

        setupMessageInput()

        setupMentionsList()

        binding.messages.adapter = adapter
        // With reverseLayout, adapter position 0 is the newest message and is drawn at the bottom,
        // so "scroll to position 0" means "scroll to latest" throughout this class.
        binding.messages.layoutManager = LinearLayoutManager(requireContext()).apply { reverseLayout = true }
        binding.messages.addItemDecoration(DateDecorator(adapter))
        binding.messages.itemAnimator = null

        binding.scrollToLatest.root.setOnClickListener { binding.messages.scrollToNewMessages() }

        // collectLatest matters because submitData suspends while a PagingData is active; a new
        // emission cancels the previous submit instead of queuing behind it.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.messages.collectLatest { adapter.submitData(it) } }

        // Each scroll-state change that lands on an incoming message emits that message's id,
        // which the view model marks as read.
        bind(binding.messages.onScrollStoppedAt()) { viewModel.setMessageRead(args.chatId, it) }
        bind(binding.messages.onScrollStoppedAt()) { viewModel.setMessageRead(args.chatId, it) }

        // Decides whether to show the jump-to-latest button and its counter from the unread count
        // and the list's position.
        bind(viewModel.unreadMessagesCount) { unreadCount ->
            val isListEmpty = (binding.messages.adapter?.itemCount ?: 0) <= 0
            // Position 0 is the newest message, so this is true when the user is already at the
            // latest message at the bottom, not the visual top.
            val isAtTop = binding.messages.getLlm().findFirstVisibleItemPosition() == 0

            // `?:` binds tighter than `>`, so a null count counts as 0. The button shows only with
            // unread messages, a non-empty list and the newest item off screen.
            binding.scrollToLatest.root.isVisible = unreadCount ?: 0 > 0 && !isAtTop && !isListEmpty
            binding.scrollToLatest.counter.text = unreadCount.toString()
            binding.scrollToLatest.counter.isVisible = unreadCount != null && unreadCount > 0
        }

        // remember the last touch position to place the message actions dialog
        binding.overlay.setOnTouchListener { _, event ->
            x = event.x.toInt()
            y = event.y.toInt()
            // Returning false leaves the touch unconsumed, so it still reaches the message list
            // and its click handlers.
            false
        }

        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.state.collect { }
        }
    }

    private fun setupChatHeader() {
        binding.toolbar.back.setOnClickListener { findNavController().popBackStack() }
        viewLifecycleOwner.lifecycleScope.launch {
            // Each chat emission refreshes the header from the view model's title, subtitle and
            // avatar properties, not from the emitted value itself.
            viewModel.chat.collectLatest {
                binding.toolbar.title.text = viewModel.chatTitle
                binding.toolbar.subtitle.text = viewModel.chatSubtitle
                binding.toolbar.image.setImageDrawable(viewModel.chatAvatar)
            }
        }
        // Who is typing (or, in a group, the participant count) is the header's subtitle.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.typing.collectLatest { binding.toolbar.subtitle.text = it } }
    }

    private fun setupMessageInput() {
        binding.messageEditor.setCallback(this)
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.chat.collectLatest { chat ->
                binding.messageEditor.isEnabled = !(chat == null || chat.permissions == Chat.Access.None)
            }
        }
    }

    private fun setupMentionsList() {
        binding.suggestions.adapter = suggestionAdapter
        binding.suggestions.layoutManager = LinearLayoutManager(
            requireContext(), RecyclerView.VERTICAL, true)
        bind(viewModel.suggestions) { suggestions ->
            suggestionAdapter.setData(suggestions)
            binding.suggestions.updateLayoutParams {
                // Forty dp per row, capped at 200 dp. For example, 3 suggestions give 120 dp; 7
                // give 280 dp, cut to 200 dp, about five visible rows.
                height = min(200.dpI, 40.dpI * suggestions.size)
            }
        }

        binding.messageEditor.onMentionCallback = object : MentionTextWatcher.MentioningCallback {
            override fun onMentioningStart(mention: String, range: IntRange) {
                binding.suggestions.isVisible = true
                viewModel.querySuggestions(mention, range)
            }

            override fun onMentioningEnd() {
                binding.suggestions.isVisible = false
                // Same reset call as after a mention is picked: a null query with range 0..0.
                viewModel.querySuggestions(null, 0..0)
            }
        }
    }

    private fun attachmentPreviewFragment(): AttachmentPreviewFragment? =
        (requireActivity() as AppCompatActivity).supportFragmentManager
            .findFragmentByTag(AttachmentPreviewFragment.tag) as? AttachmentPreviewFragment

    override fun onAttachButtonClick() {
        MediaPicker.Builder(this)
            .setCallback { mediaPickerResult ->
                val uri = (mediaPickerResult as? MediaPicker.Result.Success)?.uris?.firstOrNull() ?: return@setCallback
                onAttachmentSelected(uri)
            }
            .show()
    }

    private fun onAttachmentSelected(uri: Uri) {
        // The preview returns the prepared body. The post's completion callback scrolls to the
        // newest message, and the preview, found by its tag, is dismissed right after the post is
        // started, without waiting for it to finish.
        AttachmentPreviewFragment.show(requireActivity(), args.chatId, uri) { body ->
            Brasarel.messaging.postAttachment(args.chatId, body) {
                binding.messages.scrollToNewMessages()
            }
            attachmentPreviewFragment()?.dismiss()
        }
    }

    override fun onSendButtonClick() {
        val messageEditor = binding.messageEditor
        // When offline, a toast is shown and the editor keeps its text, since reset is never
        // reached.
        if (!Brasarel.isNetworkConnected()) {
            Toast.makeText(requireContext(), R.string.error_no_internet, Toast.LENGTH_SHORT).show()
            return
        }
        binding.messages.scrollToNewMessages()
        Brasarel.messaging.sendTextMessage(args.chatId, messageEditor.getMessage())
        // The message is read again before reset. If it contains a URL, the editor runs its
        // blocking animation before being cleared.
        if (messageEditor.getMessage().findUrl() != null) messageEditor.blockingAnimation()
        messageEditor.reset()
    }

    override fun onUserTyping(isTyping: Boolean) {
        // Feeds the view model's typing state.
        viewModel.isTyping.value = isTyping
    }

    private fun onMentionSelected(member: Member, atMentionIndex: IntRange) {
        val suggestion = MentionSuggestion(member.id, member.name, member.email, member.avatar)
        val editable = binding.messageEditor.getEditText().text
        // Replaces the "@…" text inside atMentionIndex with the selected member's mention, then
        // closes and clears the suggestions list.
        editable.insertMention(suggestion, atMentionIndex)
        binding.suggestions.isVisible = false
        viewModel.querySuggestions(null, 0..0)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun restoreMessageDraft() {
        // Drafts are stored per chat id and restored as spanned text from HTML. Together with
        // saveMessageDraft this round-trips the editor content across pause/resume.
        val message = Brasarel.draftService.getDraft(args.chatId)
        binding.messageEditor.setMessage(message.messageHtmlToSpanned())
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun saveMessageDraft() {
        Brasarel.draftService.setDraft(args.chatId, binding.messageEditor.getMessage())
    }

    /**
     * The cast throws ClassCastException if the list uses another layout manager. The same holds
     * for the other helpers below.
     */
    fun RecyclerView.getLlm() = (layoutManager as LinearLayoutManager)

    /**
     * Runs on every scroll-state change, not only when scrolling goes idle. Position 0 and -1
     * (empty list) return early, as do placeholders, non-message items and the user's own
     * messages. The channel has no buffer, so trySend drops a value when no collector is waiting.
     * distinctUntilChanged suppresses repeats of the same id.
     */
    private fun RecyclerView.onScrollStoppedAt(): Flow<Long> {
        val channel = Channel<Long>()
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                val firstVisiblePosition = (rv.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                // only incoming messages are reported
                val item = when {
                    firstVisiblePosition > 0 -> this@ChatFragment.adapter.snapshot()[firstVisiblePosition]?.let { item ->
                        item as? Item.Message ?: return@let null
                        if (item.self) null else item
                    }
                    else -> return
                } ?: return
                channel.trySend((item as? Item.Message)?.id ?: return)
            }
        })
        return channel.receiveAsFlow().distinctUntilChanged { old, new -> old == new }
    }

    private fun RecyclerView.onScrollStoppedAtPosition(): Flow<Int> {
        val channel = Channel<Int>()
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            var lastVisiblePosition = 0
            override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
                val llm = rv.layoutManager as LinearLayoutManager
                val firstVodsiblePosition = llm.findFirstVisibleItemPosition()
                if (firstVodsiblePosition != lastVisiblePosition)
                    channel.trySend(firstVodsiblePosition)
                lastVisiblePosition = firstVodsiblePosition
            }
        })
        return channel.receiveAsFlow().distinctUntilChanged { old, new -> old == new }
    }

    /**
     * LinearLayoutManager returns RecyclerView.NO_POSITION (-1) for an empty list, so onNewMessage
     * does not scroll then.
     */
    private fun RecyclerView.scrollPosition(): Int {
        val llm = layoutManager as LinearLayoutManager
        return llm.findFirstVisibleItemPosition()
    }

    /**
     * Long clicks pass the stored overlay touch point. A user click opens the profile, and the
     * third argument is true when the user is not viewModel.recipient. downloadOnly is true for
     * image, video, PDF and PDF read-more clicks, and false for the rest.
     */
    private fun onMessageClick(event: ClickEvent) {
        Log.d("onMessageClick", " called with: event = ${event::class.java.name}")
        when (event) {
            is ClickEvent.LongClick -> onMessageLongClick(event.view, event.messageId, event.outgoing, x, y)
            is ShortClickEvent.OnUserClick -> requireApplication().showUserProfile(childFragmentManager, event.userId, event.userId != viewModel.recipient)
            is ShortClickEvent.OnAttchmentClick.OnImageClick -> openAttachment(event.id, downloadOnly = true)
            is ShortClickEvent.OnAttchmentClick.OnVideoClick -> openAttachment(event.id, downloadOnly = true)
            is ShortClickEvent.OnAttchmentClick.OnPdfClick -> openAttachment(event.id, downloadOnly = true)
            is ShortClickEvent.OnAttchmentClick.OnAudioClick -> openAttachment(event.id, downloadOnly = false)
            is ShortClickEvent.OnAttchmentClick.OnArticleClick -> openAttachment(event.id, downloadOnly = false)
            is ShortClickEvent.OnAttchmentClick.OnSocialQuoteClick -> openAttachment(event.id, downloadOnly = false)
            is ShortClickEvent.OnAttchmentClick.OnEditorialReadMoreClick -> openAttachment(event.id, downloadOnly = false)
            is ShortClickEvent.OnAttchmentClick.OnImageReadMoreClick -> openAttachment(event.id, downloadOnly = false)
            is ShortClickEvent.OnAttchmentClick.OnVideoReadMoreClick -> openAttachment(event.id, downloadOnly = false)
            is ShortClickEvent.OnAttchmentClick.OnPdfReadMoreClick -> openAttachment(event.id, downloadOnly = true)
            is ShortClickEvent.OnAttchmentClick.OnAudioReadMoreClick -> openAttachment(event.id, downloadOnly = false)
        }
    }

    fun openAttachment(id: Long, downloadOnly: Boolean) {
        // The chat title is passed along with the chat and attachment ids.
        PreloadDialog.loadAttachment(requireActivity(), args.chatId, id, viewModel.chatTitle, downloadOnly)
    }

    /**
     * The x and y parameters shadow the fields of the same name.
     */
    private fun onMessageLongClick(view: View, messageId: Long,
                                   outgoing: Boolean, x: Int, y: Int) {
        viewLifecycleOwner.lifecycleScope.launch {
            requireActivity().hideKeyboard()
            // wait for the keyboard to hide before drawing the message
            kotlinx.coroutines.delay(150)

            // The pressed message is captured before it is hidden below.
            val bitmap = view.drawToBitmap(Bitmap.Config.ARGB_8888)

            val coordinates = intArrayOf(0, 0)
            view.getLocationInWindow(coordinates)
            coordinates.nonpretty().printToLog("onMessageLongClick1")
            // This overwrites the in-window result; only the screen position is used.
            view.getLocationOnScreen(coordinates)
            coordinates.nonpretty().printToLog("onMessageLongClick2")

            // subtract the top of the visible display frame from the dialog coordinates
            val rect: Rect = Rect()
            requireActivity().window.decorView.getWindowVisibleDisplayFrame(rect)
            // Shifts y by the top of the visible frame. For example, a screen y of 600 with
            // rect.top 72 gives 528.
            coordinates[1] -= rect.top

            // Hiding the message while capturing the root gives a background without it.
            // Visibility is restored right after.
            view.isGone = true
            val bg = binding.root.drawToBitmap(Bitmap.Config.RGB_565).apply {
                 Bitmap.createScaledBitmap(this, this.width / 8, this.height / 8, true)
            }
            view.isVisible = true

            // True for both the Admin and Member access levels.
            val isAdmin = listOf(Chat.Access.Admin, Chat.Access.Member).contains(viewModel.access)
            val p = Point(coordinates[0], coordinates[1])

            MessageActionsDialog.show(childFragmentManager, MessageActionsDialog.Args(
                bitmap,
                isAdmin,
                bg,
                p,
                if (outgoing) 0.8f else 0.2f,
                messageId,
                args.chatId,
                x,
                y,
            ))
        }
    }

    /**
     * Scrolls the message list to position 0 and marks the newest incoming message as read.
     */
    fun RecyclerView.scrollToNewMessages() {
        Log.d("RecyclerView", "scrollToNewMessages() called")
        (layoutManager as LinearLayoutManager).smoothScrollToPosition(binding.messages, RecyclerView.State(), 0)
        // Only an incoming message at position 0 is marked read; an outgoing message or a
        // non-message item ends here.
        val item = this@ChatFragment.adapter.getItemAt(0)?.takeIf { it is Item.Message && !it.self } ?: return
        val id = (item as? Item.Message)?.id ?: return
        viewLifecycleOwner.lifecycleScope.launch { viewModel.setMessageRead(args.chatId, id) }
    }

    /**
     * Marks messages as read up to the current timetoken.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun setMessagesRead() {
        // Uses the fragment's scope, not the view's, so it can be called with the view lifecycle
        // and the current timetoken is passed where a message id is passed elsewhere.
        lifecycleScope.launch {
            viewModel.setMessageRead(args.chatId, Timetoken.now().timetoken)
        }
    }

    /**
     * modelClass is ignored: ChatViewModel is returned for any request, and the unchecked cast
     * only holds when ChatViewModel was asked for.
     */
    class ChatViewModelFactory(private val id: Long, private val context: Application) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return ChatViewModel(id, context) as T
        }
    }

    /**
     * Collects in the view lifecycle scope, so collection stops when the view is destroyed.
     * collectLatest cancels an unfinished block when a newer value arrives.
     */
    fun <T> Fragment.bind(sourse: Flow<T>, block: suspend (T) -> Unit) {
        viewLifecycleOwner.lifecycleScope.launch {
            sourse.collectLatest { block(it) }
        }
    }
}
