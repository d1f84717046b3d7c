/*
 * Builds the list cell and DiffUtil callback for mention suggestions, where each item is a Member
 * paired with an IntRange. Binding loads the member's circular avatar and name and sets a click
 * that hands both the member and the range to onClick.
 */
package io.brasarel.app.ui.chat.suggestions

import androidx.recyclerview.widget.DiffUtil
import io.kit.base.glide.loadCircleAvatar
import io.brasarel.app.cell.Cell
import io.brasarel.app.cell.cell
import io.brasarel.chat_ui.databinding.MentionSuggestionItemBinding
import io.brasarel.sdk.domain.entity.Member

fun suggestionCell(
    onClick: (Member, IntRange) -> Unit
): Cell<Pair<Member, IntRange>> = cell<Pair<Member, IntRange>, Pair<Member, IntRange>, MentionSuggestionItemBinding>(
    MentionSuggestionItemBinding::inflate
) {
    on { _, _, _ -> true }

    bind { _, (member, range), _, _ ->
        mentionSuggestionItemAvatar.loadCircleAvatar(member.name, member.avatar, true)
        mentionSuggestionItemName.text = member.name

        // The listener is replaced on every bind, so a recycled view reports the member and range
        // of its latest item.
        root.setOnClickListener {
            onClick(member, range)
        }
    }
}

fun suggestionDiffer() = object : DiffUtil.ItemCallback<Pair<Member, IntRange>>() {
    override fun areContentsTheSame(
        oldItem: Pair<Member, IntRange>,
        newItem: Pair<Member, IntRange>
    ): Boolean = oldItem == newItem

    override fun areItemsTheSame(
        oldItem: Pair<Member, IntRange>,
        newItem: Pair<Member, IntRange>
    ): Boolean = oldItem.first.id == newItem.first.id
}
