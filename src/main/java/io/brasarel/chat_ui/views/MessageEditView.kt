/*
 * Chat composer row that wires an inner MessageInputView to send, attach and mention buttons, and
 * reports clicks and typing status through a MessageEditorCallback. Each text change reaches this
 * view as a TextWatcher, which records the edit time and recomputes whether send is enabled. The
 * same change also reaches a MentionTextWatcher, whose events are filtered by cursor position
 * before being passed to onMentionCallback. While the view is attached to a window, a coroutine
 * polls the edit time once a second to raise typing changes, and detaching cancels it. No click or
 * typing event is delivered until setCallback has been called.
 */
package io.brasarel.chat_ui.views

import android.content.Context
import android.text.Editable
import android.text.SpannableStringBuilder
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import io.kit.uimessages.utils.visible
import io.brasarel.chat_ui.R
import io.brasarel.chat_ui.reatures.mention.edit.MentionTextWatcher
import io.brasarel.chat_ui.util.UIScope
import kotlin.ranges.IntRange
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class MessageEditView @JvmOverloads constructor(context: Context,
                                                attrs: AttributeSet? = null,
                                                defStyleAttr: Int = 0): LinearLayout(context, attrs, defStyleAttr),
        TextWatcher {

    interface MessageEditorCallback {
        fun onSendButtonClick()
        fun onAttachButtonClick()
        fun onUserTyping(user_typing: Boolean)
    }

    private var mCallback: MessageEditorCallback? = null
    private val mSendProgress: ProgressBar
    private val mAttachButton: ImageView
    private val mSendButton: ImageView
    private val mMentionButton: ImageView
    private val mEdit: MessageInputView
    /**
     * Last typing state sent to the callback; the polling loop compares against it so that only
     * changes are reported.
     */
    private var mTyping: Boolean = false

    /**
     * Setting this forces the send button's enabled state to the new value at once, without
     * checking the current text; later text changes and setEnabled fold it back into their own
     * rule.
     */
    var allowEmptyMessage: Boolean = false
        set(value) {
            field = value
            mSendButton.isEnabled = value
        }

    var onMentionCallback: MentionTextWatcher.MentioningCallback? = null

    /**
     * scope of the typing status checker, created when attached to window
     */
    private var ui: UIScope? = null
    /**
     * Wall-clock time of the last text change, set in onTextChanged; starting at 0 makes the first
     * poll find no recent edit, so no typing event fires before any edit.
     */
    private var mLastEditTime: Long = 0

    init {
        inflate(context, R.layout.view_message_edit, this)

        mAttachButton = findViewById(R.id.ivAttachBtn)
        mSendButton = findViewById(R.id.ivSendBtn)
        mMentionButton = findViewById(R.id.imMention)
        mSendProgress = findViewById(R.id.pbSend)
        mEdit = findViewById(R.id.etMessageEdit)

        mEdit.addTextChangedListener(this)

        mSendButton.setOnClickListener { mCallback?.onSendButtonClick() }
        mAttachButton.setOnClickListener { mCallback?.onAttachButtonClick() }

        mSendButton.isEnabled = false

        mSendProgress.visible(false)

        val watcher = MentionTextWatcher(object : MentionTextWatcher.MentioningCallback {
            override fun onMentioningEnd() {
                onMentionCallback?.onMentioningEnd()
            }

            override fun onMentioningStart(mention: String, range: IntRange) {
                // IntRange is inclusive, and selectionStart - 1 is the character just before the
                // cursor: for range 3..7 a cursor at 8 checks index 7 and reports, while a cursor
                // at 9 checks 8 and stays silent.
                val start = range.first
                val end = range.last

                //only report a mention the cursor is inside of
                val cursorInside = (start <= mEdit.selectionStart - 1)
                        && (end >= mEdit.selectionStart - 1)

                if (cursorInside) {
                    onMentionCallback?.onMentioningStart(mention, range)
                }
            }
        })

        mEdit.addTextChangedListener(watcher)

        mMentionButton.setOnClickListener {
            val text: Editable = mEdit.text ?: SpannableStringBuilder()

            // Looks at the last character of the whole text, not the one before the cursor; an
            // empty text ends with none of these characters, so it also gets a space before the
            // '@'.
            if (!text.endsWith(' ')
                    && !text.endsWith('\t')
                    && !text.endsWith('\n')
                    && !text.endsWith('\r')) {
                mEdit.dispatchKeyEvent((KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_SPACE)))
            }

            // Sends '@' as a key-down through the edit field, so the mention watcher sees it as
            // typed text.
            mEdit.dispatchKeyEvent((KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_AT)))
        }
    }

    override fun afterTextChanged(s: Editable?) {
        // Send is enabled when the text has non-blank content or empty messages are allowed, and
        // only while this view itself is enabled; setEnabled applies the same rule.
        mSendButton.isEnabled = (!s.isNullOrBlank() or allowEmptyMessage) and this.isEnabled
    }

    /**
     *  blocks all ui elements for 3.5 sec
     */
    fun blockingAnimation() {
        mEdit.isEnabled = false
        mSendButton.isEnabled = false
        mSendProgress.visible(true)

        // After 3500 ms the field and send button are enabled and the progress is hidden, whatever
        // the text or enabled state is at that moment.
        handler.postDelayed({
            mEdit.isEnabled = true
            mSendButton.isEnabled = true
            mSendProgress.visible(false)
        }, 3500)
    }

    fun disableAttach() {
        mAttachButton.visibility = View.GONE
    }

    /**
     * @return edit view
     */
    fun getEditText(): EditText {
        return mEdit
    }

    fun getMessage(): String {
        return mEdit.getMessage()
    }


    /**
     * Ends the state set by showSendAnimation; send is enabled without checking the text.
     */
    fun hideSendAnimation() {
        mEdit.isEnabled = true
        mSendButton.isEnabled = true
        mSendProgress.visible(false)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        //start checking typing status
        ui = UIScope().apply {
            launch {
                delay(1000)

                while (true) {
                    // True when the last edit is less than 5000 ms old: an edit 3 s ago gives
                    // true, and one 6 s ago gives false.
                    val idle = (System.currentTimeMillis() - mLastEditTime) < 5000

                    // Fires only when the value differs from the stored state, so steady typing
                    // gives one true and, roughly five seconds after the last edit, one false.
                    if (mTyping xor idle) {
                        mTyping = idle

                        mCallback?.onUserTyping(mTyping)
                    }

                    delay(1000)
                }
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Cancels the scope holding the polling loop so it stops after detach; the next attach
        // builds a new scope.
        ui?.cancel()
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        //update typing time
        mLastEditTime = System.currentTimeMillis()
    }

    /**
     * resets edit text
     */
    fun reset() {
        mEdit.setText("")
    }

    /**
     * @param callback receives button clicks and typing status changes
     */
    fun setCallback(callback: MessageEditorCallback) {
        mCallback = callback
    }

    override fun setEnabled(enabled: Boolean) {

        super.setEnabled(enabled)

        mAttachButton.isEnabled = enabled
        // Same rule as afterTextChanged, applied when the enabled state changes without any change
        // to the text.
        mSendButton.isEnabled = (!mEdit.text.isNullOrBlank() or allowEmptyMessage) and enabled
        mMentionButton.isEnabled = enabled
        mEdit.isEnabled = enabled
    }

    fun setMessage(message: CharSequence) {
        mEdit.setText(message)
        // Moves the cursor after the last character; if the text is absent, the position is 0.
        mEdit.setSelection(mEdit.text?.length ?: 0)
    }

    fun showSendAnimation() {
        mEdit.isEnabled = false
        mSendButton.isEnabled = false
        mSendProgress.visible(true)
    }
}
