/*
 * Builds a debug cell that accepts every MessageCell, whatever its type or position, and shows its
 * runtime class name, a colon and pretty(item) as plain text.
 */
package io.brasarel.app.ui.chat.cells

import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.LiDebugBinding
import io.brasarel.app.ui.chat.models.MessageCell
import io.brasarel.sdk.pretty

fun debugCell(): Cell<MessageCell> =
    cell(LiDebugBinding::inflate) {
        on { _, _, _ -> true }
        bind { _, item, _, _ -> val binding = this
            binding.text.text = "${item.javaClass.name}:${pretty(item)}"
        }
    }
