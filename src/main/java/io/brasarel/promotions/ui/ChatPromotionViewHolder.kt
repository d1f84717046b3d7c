/*
 * Shows the promoted chats as a horizontal strip inside one row of an outer list, using its own
 * ChatPromotionItemAdapter and wiring the see-all button.
 */
package io.brasarel.promotions.ui

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.databinding.PromoItemChatsListBinding

class ChatPromotionViewHolder(
    private val binding: PromoItemChatsListBinding,
    private val onAllClick: () -> Unit,
    private val onPromotionClick: (PromotedChat) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Created once per holder, so each diff compares against the list bound last time.
     */
    private val adapter = ChatPromotionItemAdapter(onPromotionClick)

    init {
        binding.promoChatsList.adapter = adapter
        binding.promoChatsList.layoutManager = LinearLayoutManager(
            binding.root.context,
            RecyclerView.HORIZONTAL,
            false
        )
        binding.promoSeeAll.setOnClickListener { onAllClick() }
    }

    fun bind(data: List<PromotedChat>) {
        // Scrolls back to the start only when the chat ids changed, so rebinding the same chats
        // keeps the scroll position.
        if (adapter.setData(data)) {
            binding.promoChatsList.scrollToPosition(0)
        }
    }
}
