/*
 * Edits a MediaDraft through three validated rich-text fields and two media selectors, one for the
 * main content file and one for a preview image. Picker results come back through onMediaSelected
 * and onMediaError, keyed by request code, and each handler builds a new draft with copy and
 * passes it to setDraft. bindDraft writes a draft's values into the views. getDraft merges the
 * current field text into the base draft, so every copy made here starts from what the user has
 * typed. onViewCreated initialises the lateinit views and must run before any other override.
 */
package io.brasarel.app.ui.sharing.editors

import android.view.View
import io.brasarel.app.R
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.utils.Validator
import io.brasarel.app.views.MediaSelectorView
import io.brasarel.app.views.RichtextView
import io.brasarel.sdk.sharing.drafts.DraftType
import io.brasarel.sdk.sharing.drafts.MediaDraft
import java.io.File

// Request codes: 178 = preview image picker, 179 = content media picker
class MediaDraftEditor(selectMediaCallback: DraftEditor.SelectMediaCallback) : DraftEditor<MediaDraft>(selectMediaCallback)
{
    override fun getResId(): Int = R.layout.edit_media_draft

    private lateinit var mComment: RichtextView
    private lateinit var mPreview: MediaSelectorView
    private lateinit var mContent: MediaSelectorView
    private lateinit var mCaption: RichtextView
    private lateinit var mText: RichtextView

    override fun onMediaError(code: Int, type: MediaType, messageId: Int)
    {
        // A failed content pick resets the draft to the generic Media type and clears all three
        // content files, whatever kind was requested. Other types leave the draft unchanged.
        if (code == 179) when (type)
        {
            MediaType.ImageSelect -> setDraft(getDraft().copy(type = DraftType.Media, image = null, video = null, audio =null))
            MediaType.VideoSelect-> setDraft(getDraft().copy(type = DraftType.Media, image = null, video = null, audio =null))
            MediaType.AudioSelect -> setDraft(getDraft().copy(type = DraftType.Media, image = null, video = null, audio =null))
            else -> {}
        }

        if (code == 179)
            mContent.setError(messageId)

        if (code == 178)
        {
            setDraft(getDraft().copy(preview =null))
            mContent.setError(messageId)
        }
    }

    override fun onMediaSelected(code: Int, type: MediaType, media: File)
    {
        if (code == 179) when (type)
        {
            // Only the matching file field is set; the other two keep their earlier values, and
            // the type decides which one bindDraft shows. The preview is dropped so that an old
            // preview does not stay attached to new content.
            MediaType.ImageSelect -> setDraft(getDraft().copy(type = DraftType.Image, image = media, preview = null))
            MediaType.VideoSelect -> setDraft(getDraft().copy(type = DraftType.Video, video = media, preview = null))
            MediaType.AudioSelect -> setDraft(getDraft().copy(type = DraftType.Audio, audio = media, preview = null))
            else -> {}
        }

        if (code == 178)
            setDraft(getDraft().copy(preview =media))
    }

    override fun onViewCreated(view: View)
    {
        mComment = view.findViewById(R.id.draft_media_comment)
        mPreview = view.findViewById(R.id.draft_media_preview)
        mContent = view.findViewById(R.id.draft_media_content)
        mCaption = view.findViewById(R.id.draft_media_caption)
        mText = view.findViewById(R.id.draft_media_text)

        // The validators attached to these three fields run in validateDraft.
        mComment.apply {
            addValidators(*Validator.COMMNENT_VALIDATORS)
        }

        mCaption.apply {
            addValidators(*Validator.CAPTION_VALIDATORS)
        }

        mText.apply {
            addValidators(*Validator.TEXT_VALIDATORS)
        }

        mPreview.apply {
            onDeleteClickListener = {
                setDraft(getDraft().copy(preview =null))
            }

            // Code 178 with ImageSelect sends the result to the preview branch of onMediaSelected.
            onSelectClickListener = {
                selectMediaCallback!!.selectMedia(178, MediaType.ImageSelect)
            }
        }

        mContent.apply {
            onDeleteClickListener = {
                setDraft(getDraft().copy(type = DraftType.Media, image = null, video = null, audio =null))
            }

            // This asks with MediaSelect under code 179, but onMediaSelected changes the draft
            // only when the result arrives as ImageSelect, VideoSelect or AudioSelect.
            onSelectClickListener = {
                selectMediaCallback!!.selectMedia(179, MediaType.MediaSelect)
            }
        }
    }

    override fun validateDraft(): Boolean
    {
        val current = getDraft()
        // The content check runs first and returns early, so text-field errors are not shown until
        // a content file is present.
        if (current.image == null && current.video == null && current.audio == null)
        {
            mContent.setError(R.string.brasarel_publicher_field_media_error)
            return false
        }

        // The non-short-circuit `and` runs all three validate calls, so every invalid field shows
        // its error instead of stopping at the first failure.
        return mComment.validate() and
                mCaption.validate() and
                mText.validate()
    }

    override fun bindDraft(draft: MediaDraft)
    {
        mComment.setText(draft.comment ?: "")
        mCaption.setText(draft.caption ?: "")
        mText.setText(draft.text ?: "")
        // Preview
        mPreview.visibility = if (draft.type == DraftType.Video || draft.type == DraftType.Audio)
            View.VISIBLE else View.GONE
        mPreview.setImagePreview(draft.preview)

        // Media
        when(draft.type)
        {
            // Any other type, such as the generic Media type set after a delete or error, clears
            // the content selector.
            DraftType.Image -> mContent.setImagePreview(draft.image)
            DraftType.Video -> mContent.setVideoPreview(draft.video)
            DraftType.Audio -> mContent.setAudioPreview(draft.audio)
            else -> mContent.clear()
        }
    }

    /**
     * The text fields are the source of comment, caption and text, while the base draft supplies
     * the type and files. The views must already be bound.
     */
    override fun getDraft(): MediaDraft = super.getDraft().copy(
        comment =mComment.getText(),
        caption =mCaption.getText(),
        text =mText.getText())
}
