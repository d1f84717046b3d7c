/*
 * Builds the chat list cell for date separators: it claims only DateSeparator items and writes the
 * item's formatted date into the layout's date text.
 */
package io.brasarel.app.ui.chat.cells

import io.kit.uimessages.utils.DateUtil
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.LiMessageDateSeparatorBinding
import io.brasarel.app.ui.chat.models.MessageCell

fun dateCeparatorCell(): Cell<MessageCell> =
    cell<MessageCell, MessageCell.DateSeparator, LiMessageDateSeparatorBinding>(LiMessageDateSeparatorBinding::inflate) {
        on { item, _, _ -> item is MessageCell.DateSeparator }
        bind { _, item, _, _ -> val binding = this
            // Destructuring takes the separator's first component, the date to show.
            val (date) = item
            // The quoted comma and space are literal text between the weekday name and the
            // day.month.year part.
            binding.date.text = DateUtil.format(date, "EEEE', 'dd.MM.yyyy")
        }
    }
