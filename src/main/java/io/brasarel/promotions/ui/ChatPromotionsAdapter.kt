/*
 * Outer adapter that shows all promoted chats as one ChatPromotionViewHolder row, or as no row
 * when the list is empty.
 */
package io.brasarel.promotions.ui

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.databinding.PromoItemChatsListBinding

class ChatPromotionsAdapter(
    private val onAllClick: () -> Unit,
    private val onPromotionClick: (PromotedChat) -> Unit,
) : RecyclerView.Adapter<ChatPromotionViewHolder>() {

    private val data = mutableListOf<PromotedChat>()

    @SuppressLint("NotifyDataSetChanged")
    fun setData(promotions: List<PromotedChat>) {
        // Returns early when both lists hold the same items by equals, whatever the order: going
        // from [A, B] to [B, A] gives no refresh.
        if (promotions.containsAll(data) && data.containsAll(promotions)) return
        data.clear()
        data.addAll(promotions)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatPromotionViewHolder {
        return ChatPromotionViewHolder(
            binding = PromoItemChatsListBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onAllClick = onAllClick,
            onPromotionClick = onPromotionClick,
        )
    }

    override fun onBindViewHolder(holder: ChatPromotionViewHolder, position: Int) {
        // The single row gets the whole list, and the nested adapter diffs it.
        holder.bind(data)
    }

    /**
     * At most one row, so an empty list also hides the see-all button.
     */
    override fun getItemCount(): Int = if (data.isEmpty()) 0 else 1
}
