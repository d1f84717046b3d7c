/*
 * Edits a SocialDraft through validated comment and quote fields, a read-only URL field that opens
 * the link when tapped, and a preview image selector. The preview picker uses request code 178.
 * Its result is stored as imageFile with image cleared, while bindDraft shows image in preference
 * to imageFile. getDraft overlays only the comment and quote text, so url always comes from the
 * base draft. A draft passes validation only when both text fields validate and it has a quote or
 * an image.
 */
package io.brasarel.app.ui.sharing.editors

import android.view.View
import android.widget.Toast
import io.brasarel.app.Navigator
import io.brasarel.app.R
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.utils.Validator
import io.brasarel.app.views.MediaSelectorView
import io.brasarel.app.views.RichtextView
import io.brasarel.sdk.sharing.drafts.SocialDraft
import java.io.File

// Request code 178 = preview image picker
class SocialDraftEditor(selectMediaCallback: DraftEditor.SelectMediaCallback) : DraftEditor<SocialDraft>(selectMediaCallback)
{
    override fun getResId(): Int = R.layout.edit_social_draft

    private lateinit var mComment: RichtextView
    private lateinit var mUrl: RichtextView
    private lateinit var mPreview: MediaSelectorView
    private lateinit var mQuote: RichtextView

    override fun onMediaError(code: Int, type: MediaType, messageId: Int)
    {
        if (code == 178 && type == MediaType.ImageSelect)
        {
            // A failed pick clears both image fields, which removes any earlier preview.
            setDraft(getDraft().copy(image =null, imageFile =null))
            mPreview.setError(messageId)
        }
    }

    override fun onMediaSelected(code: Int, type: MediaType, media: File)
    {
        if (code == 178 && type == MediaType.ImageSelect)
            // Clearing image makes the picked file the one bindDraft shows, because image wins
            // when both are set.
            setDraft(getDraft().copy(image =null, imageFile =media))
    }

    override fun onViewCreated(view: View)
    {
        mComment = view.findViewById(R.id.draft_social_comment)
        mUrl = view.findViewById(R.id.draft_social_url)
        mPreview = view.findViewById(R.id.draft_social_preview)
        mQuote = view.findViewById(R.id.draft_social_quote)

        mPreview.apply {
            onDeleteClickListener = {
                setDraft(getDraft().copy(image =null, imageFile =null))
            }

            onSelectClickListener = {
                selectMediaCallback!!.selectMedia(178, MediaType.ImageSelect)
            }
        }

        mComment.apply {
            addValidators(*Validator.COMMNENT_VALIDATORS)
        }

        mQuote.apply {
            addValidators(*Validator.QUOTE_VALIDATORS)
        }

        // The listener sits on the inner text view and opens the URL held by the base draft, since
        // getDraft never reads mUrl.
        mUrl.getMText().setOnClickListener {
            Navigator.view(it.context, getDraft().url)
        }
    }

    override fun validateDraft(): Boolean
    {
        // The non-short-circuit `or` runs both validators, so both fields show their errors.
        if (!mComment.validate() or !mQuote.validate())
            return false

        // For example, an empty quote with no image shows the toast and returns false, while a
        // quote of "hi" with no image passes.
        val hasQuote = getDraft().quote.isNotEmpty()
        val hasImage = getDraft().image != null || getDraft().imageFile != null

        if (!(hasImage || hasQuote)) {
            Toast.makeText(getContext(), R.string.brasarel_publicher_field_social_empty, Toast.LENGTH_LONG).show()
            return false
        }

        return true
    }

    override fun bindDraft(draft: SocialDraft)
    {
        mComment.setText(draft.comment ?: "")
        mUrl.setText(draft.url)
        mQuote.setText(draft.quote)
        // The URL is displayed only; edits could not reach the draft anyway, because getDraft does
        // not read this field.
        mUrl.isEnabled =false

        val image = draft.image
        val imageFile = draft.imageFile

        when
        {
            // A set image takes precedence over a local imageFile.
            image != null -> mPreview.setImagePreview(image)
            imageFile != null -> mPreview.setImagePreview(imageFile)
            else -> mPreview.clear()
        }
    }

    override fun getDraft(): SocialDraft = super.getDraft().copy(
        comment =mComment.getText(),
        quote =mQuote.getText())
}
