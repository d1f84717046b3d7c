/*
 * Shows a full-screen dialog that edits a Draft and uploads it to a chosen Destination. The
 * companion show sets the draft, mode and dismiss callback on the instance before showing it.
 * onViewCreated then picks an editor by draft type, attaches it, wires the buttons and preselects
 * the mode's destination. The chosen target decides whether the publish-now switch or the message
 * field is shown. publish validates the draft, uploads it in a coroutine and dismisses. Editors
 * call back into selectMedia, which runs a media picker, checks the file size, copies the file to
 * a temp file and hands it back to the editor.
 */
package io.brasarel.app.ui.sharing

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import com.google.android.material.snackbar.Snackbar
import io.kit.base.extentions.copyFrom
import io.kit.media_picker.MediaPicker
import io.brasarel.app.MainActivity
import io.brasarel.app.R
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.ui.sharing.editors.ArticleDraftEditor
import io.brasarel.app.ui.sharing.editors.MediaDraftEditor
import io.brasarel.app.ui.sharing.editors.SocialDraftEditor
import io.brasarel.app.ui.sharing.editors.TextDraftEditor
import io.brasarel.app.utils.android.getBitmapFromDrawable
import io.brasarel.app.utils.visible
import io.brasarel.app.v2.presentation.ui.main.MainViewModel
import io.brasarel.sdk.Brasarel
import io.brasarel.sdk.errors.UserApiException
import io.brasarel.sdk.errors.localised
import io.brasarel.sdk.model.sharing.Destination
import io.brasarel.sdk.sharing.drafts.Draft
import io.brasarel.sdk.sharing.drafts.DraftType
import kotlinx.android.synthetic.main.draft_edit_dialog.*
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import java.io.File
import java.util.UUID

class DraftEditDialog : DialogFragment(), DraftEditor.SelectMediaCallback {

    companion object {
        /**
         * Stores draft, mode and dismiss as plain fields, not fragment arguments, so they exist
         * only on this instance. Returns the shown dialog.
         */
        fun show(
            activity: FragmentActivity,
            draft: Draft,
            mode: PublishMode,
            dismiss:()->Unit = {}
        ): DraftEditDialog {
            val dialog = DraftEditDialog()
            dialog.draft = draft
            dialog.mode = mode
            dialog.dismissCallback = dismiss
            dialog.show(activity.supportFragmentManager, "DraftEditDialog")
            return dialog
        }

    }

    /**
     * Supplies the uiScope that the upload coroutine in publish runs in.
     */
    private val mViewModel by viewModels<DraftViewModel>()
    /**
     * Stays null until a target is picked or taken from mode.destination. publish refuses to
     * upload while it is null.
     */
    private var mUploadTarget: Destination? = null
    /**
     * Runs from the custom Dialog's dismiss, so it fires on every dismissal path, including cancel
     * and successful publish.
     */
    private var dismissCallback: () -> Unit = {}
    private lateinit var mode: PublishMode

    private lateinit var draft: Draft
    private lateinit var editor: DraftEditor<*>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DraftEditDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Anonymous Dialog subclass: dismiss calls super first and then the callback, and back
        // press asks onBackPress before the default handling.
        val dialog = object : Dialog(requireContext(), theme) {
            override fun dismiss() {
                super.dismiss()
                dismissCallback()
            }

            override fun onBackPressed() {
                if (onBackPress()) return
                super.onBackPressed()
            }
        }
        // The window is asserted non-null and sized to match the parent, which makes the dialog
        // full screen.
        val window = dialog.window!!
        window.setLayout(MATCH_PARENT, MATCH_PARENT)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.draft_edit_dialog, container, true)
    }

    /**
     * Story shows only the publish-now switch, Chat shows only the message field, and no target
     * hides both. Other destination types leave both views as they were.
     */
    private fun invalidateDirectionOption() {
        when (mUploadTarget?.type) {
            null -> {
                draft_publish_now.visible(false)
                draft_message.visible(false)
            }
            Destination.Type.Story -> {
                draft_publish_now.visible(true)
                draft_message.visible(false)
            }
            Destination.Type.Chat -> {
                draft_publish_now.visible(false)
                draft_message.visible(true)
            }
            else -> Unit
        }
    }

    private fun onTargetSelected(target: Destination) {
        draft_share_target_destination.text = target.title
        draft_share_target_destination.setTextColor(Color.DKGRAY)
        mUploadTarget = target
        invalidateDirectionOption()
    }

    /**
     * Always returns false, so back press always falls through to the default dialog behaviour.
     */
    private fun onBackPress(): Boolean {
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recreated by the system, the dialog has no draft or mode, which live only on the shown
        // instance, so it closes.
        if (!::draft.isInitialized) return dismiss()
        view.findViewById<ViewGroup>(R.id.draft_edit_dialog_root).let {
            it.clipToOutline = true
            it.clipChildren = true
        }

        val group = view.findViewById<ViewGroup>(R.id.draft_container)
        // Article, Social and media editors get this fragment as their SelectMediaCallback. The
        // Text editor gets none.
        editor = when (draft.type) {
            DraftType.Article -> ArticleDraftEditor(this)
            DraftType.Social -> SocialDraftEditor(this)
            DraftType.Image,
            DraftType.Video,
            DraftType.Media,
            DraftType.Audio,
            -> MediaDraftEditor(this)
            DraftType.Text -> TextDraftEditor()
        }

        editor.attach(group)
        // Unchecked cast to DraftEditor<Draft>, because editor is typed DraftEditor<*>. It relies
        // on the when above pairing each draft type with a matching editor.
        @Suppress("UNCHECKED_CAST")
        (editor as DraftEditor<Draft>).setDraft(draft)

        draft_punlish.setOnClickListener { publish() }
        draft_share_target.setOnClickListener {
            DraftTargetsDialog.show(requireActivity(), mode) {
                onTargetSelected(it)
            }
        }


        draft_edit_cancel.setOnClickListener {
            dismiss()
        }

        invalidateDirectionOption()

        // The mode's destination is applied only when no target is set yet, so it does not
        // override a target already chosen.
        if (mUploadTarget == null && mode.destination != null) {
            onTargetSelected(mode.destination!!)
        }
    }


    private fun publish() {
        // Checks run in order: the editor's validation first, then the target. A missing target
        // turns the label red with a prompt and skips the upload.
        if (!editor.validateDraft()) return

        if (mUploadTarget == null) {
            draft_share_target_destination.setText(R.string.label_action_select_story)
            draft_share_target_destination.setTextColor(Color.RED)
            return
        }

        // The message is read on the calling thread before launching. It is sent only as typed;
        // the field may be hidden for non-Chat targets.
        val message = draft_message.text.toString()
        mViewModel.uiScope.launch {
            try {
                draft_punlish.startAnimation()
                Brasarel.publishService.upload(
                        editor.getDraft(),
                        mUploadTarget!!,
                        message,
                        draft_publish_now.isChecked)

                draft_punlish.doneLoadingAnimation(
                        Color.GREEN,
                        requireContext().getBitmapFromDrawable(R.drawable.ic_done_white_48dp)
                )

                // Keeps the green done animation visible for 1.5 seconds before closing.
                delay(1500)

                dismiss()

                // The main screen refreshes only when the host is MainActivity and publish-now was
                // checked.
                if (requireActivity() is MainActivity) {
                    if (draft_publish_now.isChecked) {
                        sharedViewModel<MainViewModel>().value.refresh()
                    }
                }

            } catch (e: UserApiException) {
                // API errors show their localised text in a Snackbar. Any other exception is
                // logged and shows a generic toast.
                Snackbar.make(requireView(), e.localised, Snackbar.LENGTH_LONG).show()
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(context, R.string.error_unknown_error, Toast.LENGTH_SHORT).show()
            } finally {
                // Runs after success as well, so the button always returns from its loading state.
                draft_punlish.revertAnimation()
            }

        }
    }


    override fun selectMedia(requestId: Int, type: DraftEditor.MediaType) {
        // Chooses the picker options for the requested type. MediaSelect offers every option, so
        // the type delivered may differ from the type requested.
        val options = when (type) {
            DraftEditor.MediaType.ImageSelect -> listOf(MediaPicker.photo(), MediaPicker.photoGallery())
            DraftEditor.MediaType.VideoSelect -> listOf(MediaPicker.video(), MediaPicker.videoGallery())
            DraftEditor.MediaType.AudioSelect -> listOf(MediaPicker.audio())
            DraftEditor.MediaType.MediaSelect -> listOf(
                    MediaPicker.photo(),
                    MediaPicker.photoGallery(),
                    MediaPicker.video(),
                    MediaPicker.videoGallery(),
                    MediaPicker.audio())
        }

        val title = getString(R.string.brasarel_publicher_title_media_select)

        MediaPicker.Builder()
                .setStyle(MediaPicker.Style(title))
                .addOptions(options)
                .setCallback { option, uris ->

                    // picker option ids mapped to the media type they deliver
                    val finalType = when (option.id) {
                        30001,
                        30002 -> DraftEditor.MediaType.ImageSelect
                        30003,
                        30004 -> DraftEditor.MediaType.VideoSelect
                        30005 -> DraftEditor.MediaType.AudioSelect
                        else -> return@setCallback
                    }

                    // Only the first returned uri is used. An empty list ends the callback with no
                    // result.
                    val uri = uris.firstOrNull() ?: return@setCallback
                    val size = requireContext().contentResolver.openFileDescriptor(uri, "r")!!.statSize
                    // The limit is 100 × 1000 × 1000 = 100,000,000 bytes. A 150,000,000-byte file
                    // is reported to the editor as an error under the requested type.
                    if (size > 100 * 1000 * 1000) {
                        editor.onMediaError(requestId, type, R.string.brasarel_publicher_field_media_error)
                        return@setCallback
                    }

                    // The temp file gets a random UUID name and the extension of the delivered
                    // type. For example, a video picked under MediaSelect gets VideoSelect's ext.
                    val tempPath = File.createTempFile("${UUID.randomUUID()}", ".${finalType.ext}")
                    tempPath.copyFrom(requireActivity().contentResolver.openInputStream(uri)!!)

                    // The editor receives the delivered type, not the requested one, along with
                    // the local copy of the file.
                    editor.onMediaSelected(requestId, finalType, tempPath)
                }.show(requireFragmentManager())
    }


}
