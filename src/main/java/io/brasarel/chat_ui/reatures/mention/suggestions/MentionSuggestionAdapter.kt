/*
 * Shows the users who match the typed mention query in a RecyclerView. setSuggestions stores the
 * full list sorted by title, and setFilter and reset swap the predicate. applyFilter rebuilds the
 * shown list from these and redraws every row. A tap reports the chosen user with the range saved
 * by setFilter, so the caller can replace the typed query.
 */
package io.brasarel.chat_ui.reatures.mention.suggestions

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import io.brasarel.chat_ui.R

class MentionSuggestionAdapter: RecyclerView.Adapter<MentionSuggestionViewHolder>() {

    /**
     * Full sorted list; suggestions holds the filtered subset that positions refer to.
     */
    private val _suggestions = ArrayList<MentionSuggestion>()
    private val suggestions = ArrayList<MentionSuggestion>()
    private var mentionText: String? = null
    private var mentionRange: IntRange? = null
    private var filter: ((MentionSuggestion) -> Boolean) = { true }

    fun setFilter(mention: String, range: IntRange) {
        mentionText = mention
        mentionRange = range
        // Case-insensitive substring match; an empty query keeps every user.
        setFilterInternal { item ->  item.title.contains(mention, true) }
    }

    fun reset() {
        mentionText = null
        mentionRange = null
        setFilterInternal { true }
    }

    private fun applyFilter() {
        suggestions.clear()
        suggestions.addAll(_suggestions.filter(filter))
        notifyDataSetChanged()
    }

    private fun getItemByPosition(position: Int) = suggestions[position]
    private fun setFilterInternal(filter: (MentionSuggestion) -> Boolean) {
        this.filter = filter
        applyFilter()
    }

    var onSuggestionSelected: ((MentionSuggestion, IntRange) -> Unit)? = null

    override fun getItemCount(): Int = suggestions.size

    fun setSuggestions(data: List<MentionSuggestion>) {
        _suggestions.clear()
        // The current filter is reapplied, so new data respects an active query.
        _suggestions.addAll(data.sortedBy { it.title })
        applyFilter()
    }

    override fun onBindViewHolder(holder: MentionSuggestionViewHolder, position: Int) {
        holder.bind(getItemByPosition(position))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MentionSuggestionViewHolder = MentionSuggestionViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.mention_suggestion_item, parent, false))

    override fun onViewAttachedToWindow(holder: MentionSuggestionViewHolder) {
        // The click handler exists only while the view is attached. index is a position in the
        // filtered list, and the range from setFilter must already be set.
        holder.onItemClick = { index ->
            onSuggestionSelected?.invoke(suggestions[index], mentionRange!!)
        }
    }

    override fun onViewDetachedFromWindow(holder: MentionSuggestionViewHolder) {
        holder.onItemClick = null
    }
}
