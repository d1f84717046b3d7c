package io.brasarel.app.ui.main.chats.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.databinding.LiChatBinding
import io.brasarel.sdk.domain.entity.Chat
import io.brasarel.sdk.domain.entity.Message

class ChatsAdapter(
    private val onChatClick: (chat: Chat) -> Unit,
    val showTime: Boolean = true
) : RecyclerView.Adapter<ChatViewHolder>() {

    private val data = mutableListOf<Pair<Chat, Message?>>()

    override fun getItemCount(): Int = data.size

    fun submitData(items: List<Pair<Chat, Message?>>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chatToMessage = data[position]
        holder.bind(chatToMessage.first, chatToMessage.second)
        holder.itemView.setOnClickListener {
            onChatClick(chatToMessage.first)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(
            LiChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), ChatViewHolder.Configs(
                showTime = showTime
            )
        )
    }
}
