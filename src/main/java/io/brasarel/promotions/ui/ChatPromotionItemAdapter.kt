/*
 * Backs a RecyclerView of promoted chats: setData diffs the incoming list against the held copy,
 * swaps the copy, then dispatches the diff so only changed rows update, and each row is built by
 * ChatPromotionItemViewHolder with the shared click callback.
 */
package io.brasarel.promotions.ui

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.databinding.PromoItemChatBinding

class ChatPromotionItemAdapter(
    val onClick: (PromotedChat) -> Unit,
) : RecyclerView.Adapter<ChatPromotionItemViewHolder>() {

    private val data = mutableListOf<PromotedChat>()

    /** Returns true when the set of chat ids differs from the previous data. */
    fun setData(promotions: List<PromotedChat>): Boolean {
        val promo1 = data.map { it.chatId }
        val promo2 = promotions.map { it.chatId }
        // Compares ids as sets, ignoring order and duplicates: old [1, 2] to new [2, 1] gives
        // false, while [1, 2] to [1, 2, 3] gives true.
        val doScroll = !(promo1.containsAll(promo2) && promo2.containsAll(promo1))

        Log.d("ChatPromotion", "setData: chats = ${promotions.size}, ${promotions.joinToString { it.title }}")

        // The callback reads the old data directly, so the diff must be computed before data is
        // replaced; the false argument turns off move detection.
        val diffResult = DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize(): Int = data.size
            override fun getNewListSize(): Int = promotions.size
            override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                data[oldItemPosition].chatId == promotions[newItemPosition].chatId
            override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
                data[oldItemPosition] == promotions[newItemPosition]
        }, false)

        data.clear()
        data.addAll(promotions)

        // Dispatch only after the swap, so rows rebound by these updates read the new list.
        diffResult.dispatchUpdatesTo(this)

        return doScroll
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatPromotionItemViewHolder {
        return ChatPromotionItemViewHolder(
            binding = PromoItemChatBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            ),
            onClick = onClick
        )
    }

    override fun onBindViewHolder(holder: ChatPromotionItemViewHolder, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount(): Int = data.size
}
