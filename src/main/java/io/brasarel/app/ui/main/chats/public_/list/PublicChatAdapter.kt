/*
 * Backs a list of chats with a plain mutable list. Each submitData call replaces that list whole
 * and redraws every row. Rows use the shared chat view holder with the time hidden, and they
 * report taps through onChatClick.
 */
package io.brasarel.app.ui.main.chats.public_.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.app.databinding.LiChatBinding
import io.brasarel.app.ui.main.chats.adapter.ChatViewHolder
import io.brasarel.sdk.domain.entity.Chat

/**
 * Public chats come without a last message, so rows show no time and no muted mark.
 */
class PublicChatAdapter(
    private val onChatClick: (chat: Chat) -> Unit
) : RecyclerView.Adapter<ChatViewHolder>() {

    private val data = mutableListOf<Chat>()

    override fun getItemCount(): Int = data.size

    fun submitData(items: List<Chat>) {
        data.clear()
        data.addAll(items)
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ChatViewHolder, position: Int) {
        val chat = data[position]
        holder.bind(chat, null)
        // The listener is set on every bind so that a reused holder reports the chat now at its
        // position.
        holder.itemView.setOnClickListener {
            onChatClick(chat)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatViewHolder {
        return ChatViewHolder(
            LiChatBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            ), ChatViewHolder.Configs(
                showTime = false
            )
        )
    }
}
