/*
 * Binds one promoted chat to its row views: the avatar, the title, the type icon and a click
 * handler that reports this chat.
 */
package io.brasarel.promotions.ui

import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import io.kit.base.glide.textImage
import io.brasarel.promotions.domain.model.PromotedChat
import io.brasarel.promotions.ui.databinding.PromoItemChatBinding

class ChatPromotionItemViewHolder(
    private val binding: PromoItemChatBinding,
    private val onClick: (PromotedChat) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    fun bind(promotion: PromotedChat) {
        // A null image falls back to a text image made from the title, and both are cropped to a
        // circle.
        Glide.with(binding.avatar)
            .load(promotion.image ?: textImage(promotion.title))
            .circleCrop()
            .into(binding.avatar)
        binding.title.text = promotion.title
        // Set again on every bind so that a recycled row reports the chat it now shows.
        binding.root.setOnClickListener { onClick(promotion) }
        binding.type.setImageResource(when (promotion.type) {
            PromotedChat.Type.GroupChat -> R.drawable.promo_ic_chat_public
            PromotedChat.Type.PublicChat -> R.drawable.promo_ic_chat_all_read
        })
    }
}
