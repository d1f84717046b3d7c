/*
 * Tells DiffUtil how to compare MessageCell lists: rows match by id, and matched rows are then
 * checked for changed content by equality.
 */
package io.brasarel.app.ui.chat.cells

import androidx.recyclerview.widget.DiffUtil
import io.brasarel.app.ui.chat.models.MessageCell

fun messageCellDiffer(): DiffUtil.ItemCallback<MessageCell> {
    return object : DiffUtil.ItemCallback<MessageCell>() {
        override fun areItemsTheSame(old: MessageCell, new: MessageCell)
                : Boolean {
            return old.id == new.id
        }

        override fun areContentsTheSame(old: MessageCell, new: MessageCell)
                : Boolean {
            // Equal ids with unequal contents are reported as a change, not as a removal plus an
            // insertion.
            return old == new
        }
    }
}
