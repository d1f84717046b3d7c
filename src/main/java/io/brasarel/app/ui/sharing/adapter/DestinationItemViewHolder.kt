/*
 * Binds one destination row and bolds and colors each case-insensitive match of the search query
 * in its title. It forwards clicks to the adapter that DestinationAdapter sets while the row is
 * attached.
 */
package io.brasarel.app.ui.sharing.adapter

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.R
import io.brasarel.sdk.model.sharing.Destination

class DestinationItemViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val title: TextView = view.findViewById(R.id.destinatio_title)

    var adapter: DestinationAdapter? = null

    private var destination: Destination? = null

    init {
        itemView.setOnClickListener {
            adapter?.apply {
                // Does nothing until bind has set destination, or while no adapter is attached.
                onDestinationClick(destination ?: return@setOnClickListener)
            }
        }
    }

    fun bind(item: Destination, search: String) {
        destination = item

        // A blank query, including the empty one, shows the plain title without spans.
        if (search.isBlank()) {
            title.text = item.title
        } else {
            // A fresh builder on each bind keeps spans from a previous destination or query off
            // this title.
            val str = SpannableStringBuilder(item.title)
            val highlight = ColorStateList.valueOf(
                ContextCompat.getColor(title.context, R.color.brasarel_secondary)
            )

            // Matches do not overlap because each search resumes at the end of the last match: in
            // "banana", "ana" is found at 1 to 4, and the next search from 4 finds nothing, so
            // only one span is added.
            var idx = 0
            while (str.indexOf(search, idx, true) != -1) {
                val start = str.indexOf(search, idx, true)
                val end = start + search.length
                idx = end

                str.setSpan(
                    TextAppearanceSpan(
                        null,
                        Typeface.BOLD,
                        -1,
                        highlight,
                        null
                    ),
                    start, end,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
            }

            title.text = str
        }
    }
}
