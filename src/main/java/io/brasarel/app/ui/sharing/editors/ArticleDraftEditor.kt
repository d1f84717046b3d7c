/*
 * Edits an article draft made of a comment, a read-only URL that opens when tapped, a preview
 * image, a source, a title and an abstract. The text fields get validators when the view is
 * created, and validateDraft runs all of them. The preview image changes only by building a new
 * draft from getDraft and passing it to setDraft, which rebinds every view. Because getDraft first
 * copies the current text of the four editable fields, typed text survives those rebinds.
 */
package io.brasarel.app.ui.sharing.editors

import android.view.View

import io.brasarel.app.Navigator
import io.brasarel.app.R
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.ui.sharing.base.DraftEditor.MediaType
import io.brasarel.app.ui.sharing.base.DraftEditor.SelectMediaCallback
import io.brasarel.app.utils.Validator
import io.brasarel.app.views.MediaSelectorView
import io.brasarel.app.views.RichtextView
import io.brasarel.sdk.sharing.drafts.ArticleDraft

import java.io.File

class ArticleDraftEditor(
    selectMediaCallback: SelectMediaCallback
) : DraftEditor<ArticleDraft>(selectMediaCallback) {

    private val resId: Int = R.layout.edit_article_draft

    private lateinit var mComment: RichtextView
    private lateinit var mUrl: RichtextView
    private lateinit var mPreview: MediaSelectorView
    private lateinit var mSource: RichtextView
    private lateinit var mTitle: RichtextView
    private lateinit var mAbstract: RichtextView

    override fun getResId(): Int {
        return resId
    }

    override fun onViewCreated(view: View) {
        mComment = view.findViewById(R.id.draft_article_comment)
        mUrl = view.findViewById(R.id.draft_article_url)
        mPreview = view.findViewById(R.id.draft_article_preview)
        mSource = view.findViewById(R.id.draft_article_source)
        mTitle = view.findViewById(R.id.draft_article_title)
        mAbstract = view.findViewById(R.id.draft_article_description)

        // Clears both the remote image and the local file, so bindDraft falls through to
        // mPreview.clear().
        mPreview.onDeleteClickListener = {
            setDraft(getDraft().copy(
                image = null,
                imageFile = null
            ))
        }

        mPreview.onSelectClickListener = {
            // 178 is the request code for picking the preview image
            selectMediaCallback!!.selectMedia(178, MediaType.ImageSelect)
        }

        // Opens the URL of the stored draft, since getDraft does not read mUrl back.
        mUrl.getMText().setOnClickListener {
            Navigator.view(it.context, getDraft().url)
        }

        mComment.addValidators(*Validator.COMMNENT_VALIDATORS)
        mSource.addValidators(*Validator.SOURCE_VALIDATORS)
        mTitle.addValidators(*Validator.TITLE_VALIDATORS)
        mAbstract.addValidators(*Validator.ABSTRACT_VALIDATORS)
    }

    override fun onMediaSelected(requestCode: Int, mediaType: MediaType, file: File) {
        // Only request code 178 with an image is handled; any other code or media type is ignored.
        when (requestCode) {
            178 -> {
                when (mediaType) {
                    MediaType.ImageSelect -> {
                        // image is set to null because bindDraft prefers image over imageFile;
                        // leaving it set would keep the old preview instead of the picked file.
                        setDraft(getDraft().copy(
                            image = null,
                            imageFile = file
                        ))
                    }
                    else -> {}
                }
            }
        }
    }

    override fun onMediaError(requestCode: Int, mediaType: MediaType, errorCode: Int) {
        when (requestCode) {
            178 -> {
                when (mediaType) {
                    MediaType.ImageSelect -> {
                        setDraft(getDraft().copy(
                            image = null,
                            imageFile = null
                        ))
                        // Runs after setDraft, whose bindDraft calls mPreview.clear() because both
                        // image fields are null, so the error is set after the clear rather than
                        // before it.
                        mPreview.setError(errorCode)
                    }
                    else -> {}
                }
            }
        }
    }

    override fun validateDraft(): Boolean {
        // The non-short-circuit and calls validate on all four fields, even when an earlier one
        // fails.
        return mComment.validate() and
                mSource.validate() and
                mTitle.validate() and
                mAbstract.validate()
    }

    override fun bindDraft(draft: ArticleDraft) {
        mComment.setText(draft.comment ?: "")
        mUrl.setText(draft.url)
        mSource.setText(draft.source)
        mTitle.setText(draft.title)
        mAbstract.setText(draft.abstract)
        // Disabled on every bind, so the URL is shown but never edited here.
        mUrl.isEnabled = false

        // Set image/preview
        if (draft.image != null) {
            // A remote image takes precedence over a local file when both are set.
            mPreview.setImagePreview(draft.image!!)
        } else if (draft.imageFile != null) {
            mPreview.setImagePreview(draft.imageFile!!)
        } else {
            mPreview.clear()
        }
    }

    override fun getDraft(): ArticleDraft {
        // Fields with no view to read from, such as url and the image pair, come from the draft
        // last passed to setDraft.
        return super.getDraft().copy(
            comment = mComment.getText(),
            title = mTitle.getText(),
            abstract = mAbstract.getText(),
            source = mSource.getText()
        )
    }
}
