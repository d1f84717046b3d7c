/*
 * Edits a text draft through two rich-text fields: an optional comment and a required text body.
 * onViewCreated must run first, because it binds the lateinit fields and attaches their
 * validators, and validateDraft, bindDraft and getDraft all rely on that. bindDraft fills the
 * fields from a draft, and getDraft copies the base draft with both field values written back.
 */
package io.brasarel.app.ui.sharing.editors

import android.view.View
import io.brasarel.app.R
import io.brasarel.app.ui.sharing.base.DraftEditor
import io.brasarel.app.utils.Validator
import io.brasarel.app.views.RichtextView
import io.brasarel.sdk.sharing.drafts.TextDraft
import java.io.File

class TextDraftEditor : DraftEditor<TextDraft>(null) {

    override fun getResId(): Int = R.layout.edit_text_draft

    private lateinit var mComment: RichtextView
    private lateinit var mText: RichtextView

    override fun onViewCreated(view: View) {
        mComment = view.findViewById(R.id.draft_text_comment)
        mText = view.findViewById(R.id.draft_text_text)

        mComment.addValidators(*Validator.COMMNENT_VALIDATORS)
        mText.addValidators(*Validator.TEXT_REQUIRED_VALIDATORS)
    }

    override fun validateDraft(): Boolean {
        // Both fields are validated so each one shows its own errors
        var isValid = mComment.validate()
        // The infix `and` does not short-circuit, so mText.validate still runs when the comment
        // has already failed.
        isValid = isValid and mText.validate()

        return isValid
    }

    override fun bindDraft(draft: TextDraft) {
        // A null comment is shown as an empty field.
        mComment.setText(draft.comment ?: "")
        mText.setText(draft.text)
    }

    override fun getDraft(): TextDraft = super.getDraft().copy(comment = mComment.getText(), text = mText.getText())

    override fun onMediaError(index: Int, type: MediaType, errorCode: Int) = Unit

    override fun onMediaSelected(index: Int, type: MediaType, media: File) = Unit
}
