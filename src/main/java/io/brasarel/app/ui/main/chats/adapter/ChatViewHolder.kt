package io.brasarel.app.ui.main.chats.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.DateUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.R
import io.brasarel.app.databinding.LiChatBinding
import io.brasarel.app.shortMessage
import io.brasarel.app.utils.getString
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Chat.Access
import io.brasarel.sdk.domain.entity.Chat.AccessType
import io.brasarel.sdk.domain.entity.Chat.Type
import io.brasarel.sdk.domain.entity.Message

class ChatViewHolder(private val binding: LiChatBinding, private val configs: Configs) : RecyclerView.ViewHolder(binding.root) {


    fun bind(chat: Chat, message: Message?) {

        binding.chatName.text = chat.name
        binding.chatAvatar.loadCircleAvatar(chat.name, chat.image, chat.type == Type.Direct)

        val chatTypeIconId = when (chat.type) {
            Type.Direct -> R.drawable.ic_chat_icon_none

            Type.Group -> {
                when (chat.accessType) {
                    AccessType.PublicRead -> R.drawable.ic_chat_icon_public
                    AccessType.PublicWrite -> R.drawable.ic_chat_icon_group
                    AccessType.Private -> R.drawable.ic_chat_icon_private
                }
            }
        }
        binding.chatTypeIcon.setImageResource(chatTypeIconId)


        binding.lastMessage.text = when (chat.permissions) {
            Access.Banned -> ""
            Access.None -> getString(R.string.label_chat_public)
            else -> message?.shortMessage(itemView.context)
        }

        binding.chatUpdated.text = DateUtil.formatChatDate(message?.created ?: chat.updated)
        binding.chatUpdated.visibility = if (configs.showTime) View.VISIBLE else View.GONE

        binding.unreadCounter.text = chat.unread.toString()
        binding.unreadCounter.visibility = if (chat.unread > 0) View.VISIBLE else View.GONE
        binding.chatMuted.visibility = if (chat.receivePush || !configs.showTime) View.GONE else View.VISIBLE
    }


    fun veil(veil: Boolean) {
        when (veil) {
            true -> binding.root.veil()
            else -> binding.root.unVeil()
        }
    }



    class Configs(
        val showTime: Boolean = true
    )
}
