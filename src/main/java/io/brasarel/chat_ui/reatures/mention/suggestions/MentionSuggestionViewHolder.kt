package io.brasarel.chat_ui.reatures.mention.suggestions

import android.text.SpannableStringBuilder
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.chat_ui.R

/**
 * Displays one suggestion as a name and a round avatar. Taps are passed on as an adapter position
 * to the onItemClick that the adapter installs.
 */
class MentionSuggestionViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    val avatar: ImageView = itemView.findViewById(R.id.mention_suggestion_item_avatar)
    val name: TextView = itemView.findViewById(R.id.mention_suggestion_item_name)
    var onItemClick: ((Int) -> Unit)? = null

    init {
        // Clips the avatar to its view outline.
        avatar.clipToOutline = true
        // Taps while the holder has no position, such as during a removal animation, are ignored.
        itemView.setOnClickListener { if (adapterPosition != RecyclerView.NO_POSITION) onItemClick?.invoke(adapterPosition) }
    }

    fun bind(suggestion: MentionSuggestion) {
        name.text = SpannableStringBuilder(suggestion.title)
        avatar.loadCircleAvatar(suggestion.title, suggestion.icon, true)
    }
}
