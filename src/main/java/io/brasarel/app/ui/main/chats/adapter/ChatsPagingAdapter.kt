package io.brasarel.app.ui.main.chats.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import io.brasarel.app.databinding.LiChatBinding
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message

class ChatsPagingAdapter(
    private val config: ChatViewHolder.Configs = ChatViewHolder.Configs(),
    private val onClick: (chat: Chat) -> Unit
) :
    PagingDataAdapter<Pair<Chat, Message?>, ChatViewHolder>(
        ChatsPaggingDiffer()
    ) {

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val item = getItem(position)

        // Placeholders (not yet loaded items) are shown veiled
        holder.veil(item == null)

        item ?: return

        holder.bind(item.first, item.second)

        holder.itemView.setOnClickListener {
            onClick(item.first)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(
            LiChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ),
            config
        )
    }


}
