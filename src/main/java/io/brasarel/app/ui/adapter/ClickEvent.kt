/*
 * Defines a closed hierarchy of post click events, each carrying the clicked view and the affected
 * comment or post.
 */
package io.brasarel.app.ui.adapter

import android.view.View
import io.brasarel.sdk.data.db.tables.PostTable

sealed class ClickEvent {

    sealed class PostClickEvent : ClickEvent() {

        data class PostCommentLongClick(val view: View, val comment: PostTable.PostComment) : PostClickEvent()

        data class MoreActionsClick(val view: View, val post: PostTable) : PostClickEvent()
    }
}
