/*
 * Contract shared by every draft class: a reassignable DraftType and an optional comment.
 */
package io.brasarel.sdk.sharing.drafts

interface Draft {
    var type: DraftType
    val comment: String?
}
