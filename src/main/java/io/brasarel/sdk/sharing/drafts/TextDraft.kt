/*
 * Plain text draft made of a type, an optional comment and the text. The factories set the type to
 * Text and leave the comment null.
 */
package io.brasarel.sdk.sharing.drafts

data class TextDraft(
        override var type: DraftType,
        override val comment: String?,
        val text: String) : Draft {
        companion object {
                /**
                 * Starts a draft with empty text.
                 */
                fun empty(): TextDraft {
                        return TextDraft(DraftType.Text, null, "")
                }
                fun text(text:String): TextDraft {
                        return TextDraft(DraftType.Text, null, text)
                }
        }
}
