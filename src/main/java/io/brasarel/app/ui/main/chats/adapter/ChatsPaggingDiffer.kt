package io.brasarel.app.ui.main.chats.adapter

import androidx.recyclerview.widget.DiffUtil
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message

class ChatsPaggingDiffer : DiffUtil.ItemCallback<Pair<Chat, Message?>>() {
    override fun areContentsTheSame(
        oldItem: Pair<Chat, Message?>,
        newItem: Pair<Chat, Message?>
    ): Boolean {

        return oldItem.first == newItem.first && oldItem.second == newItem.second
    }

    override fun areItemsTheSame(
        oldItem: Pair<Chat, Message?>,
        newItem: Pair<Chat, Message?>
    ): Boolean {
        return oldItem.first.id == newItem.first.id
    }
}
