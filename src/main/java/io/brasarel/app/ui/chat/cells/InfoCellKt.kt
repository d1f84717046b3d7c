/*
 * Builds the chat list cell for info events such as joins, renames, pins and user changes. It
 * claims only MessageCell.Info items and shows a short text for each one in the layout's text
 * view.
 */
package io.brasarel.app.ui.chat.cells

import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.app.databinding.LiMessageInfoBinding
import io.brasarel.app.shortMessage
import io.brasarel.app.ui.chat.models.MessageCell

fun infoCell(): Cell<MessageCell> =
    cell<MessageCell, MessageCell.Info, LiMessageInfoBinding>(LiMessageInfoBinding::inflate) {
        // Only Info subtypes pass, so bind below always receives a MessageCell.Info as message.
        on { item, index, adapter -> item is MessageCell.Info }
        bind { item, message, position, adapter -> val binding = this
            // Each branch calls shortMessage on that subtype's own item, using the row's context
            // to build the text. The when is used as a value and has no else, so adding an Info
            // subtype stops compiling until it gets a branch here.
            binding.text.text = when (message) {
                is MessageCell.Info.AddUsers             -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.ChangeChatAccess     -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.ChangeChatDescription-> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.ChangeChatName       -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.Create               -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.Join                 -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.Leave                -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.PinPost              -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.PinStory             -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.RemoveUsers          -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.UnPinPost            -> message.item.shortMessage(binding.root.context)
                is MessageCell.Info.UnPinStory           -> message.item.shortMessage(binding.root.context)
            }
        }
    }
