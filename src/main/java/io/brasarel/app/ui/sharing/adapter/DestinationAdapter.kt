/*
 * Shows destination groups as sections, with their destinations as rows beneath, filtered by a
 * search query on destination titles. setData stores the full list in _data and calls filter.
 * filter rebuilds data, the filtered copy that every count and bind method reads, and keeps query
 * so item rows can highlight it. Item holders get a reference to this adapter only while attached
 * to the window, and send row clicks back through onDestinationClick to callback.
 */
package io.brasarel.app.ui.sharing.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import io.brasarel.app.R
import io.brasarel.app.ui.common.adapter.SectionsAdapter
import io.brasarel.sdk.model.sharing.DesctinationGroup
import io.brasarel.sdk.model.sharing.Destination

class DestinationAdapter(val callback: (Destination) -> Unit) : SectionsAdapter<RecyclerView.ViewHolder>() {

    /**
     * Unfiltered groups as last passed to setData; filter reads from this list and never changes
     * it.
     */
    private val _data = ArrayList<DesctinationGroup>()
    /**
     * Filtered groups currently shown; every section and subsection position passed in here
     * indexes into this list.
     */
    private val data = ArrayList<DesctinationGroup>()
    private var query: String = ""

    fun onDestinationClick(destination: Destination) {
        callback(destination)
    }

    fun setData(data: List<DesctinationGroup>) {
        _data.clear()
        _data.addAll(data)
        // An empty query matches every title, so this shows all groups that have at least one
        // destination.
        this.filter("")
    }

    fun filter(query: String) {
        this.query = query

        // Copies each group keeping only destinations whose title contains the query, ignoring
        // case, then drops groups left empty; e.g. query "par" keeps "Paris" but removes a group
        // whose only destination is "Rome".
        val filtered = _data
            .map { group ->
                group.copy(
                    destinations = group.destinations
                        .filter { destination ->
                            destination.title.contains(query, true)
                        }
                )
            }.filter { group ->
                group.destinations.isNotEmpty()
            }

        data.clear()
        data.addAll(filtered)

        // The whole list is rebound, so rows already on screen also pick up the new query for
        // highlighting.
        notifyDataSetChanged()
    }

    override fun getSectionCount(): Int {
        return data.size
    }

    override fun getSectionViewType(sectionPosition: Int): Int {
        return 0
    }

    override fun getSubsectionCount(sectionPosition: Int): Int {
        return data[sectionPosition].destinations.size
    }

    override fun getSubsectionViewType(sectionPosition: Int, subsectionPosition: Int): Int {
        return 0
    }

    override fun onBindSectionViewHolder(holder: RecyclerView.ViewHolder, sectionPosition: Int) {
        (holder as DestinationGroupViewHolder).bind(data[sectionPosition])
    }

    override fun onBindSubsectionViewHolder(
        holder: RecyclerView.ViewHolder,
        sectionPosition: Int,
        subsectionPosition: Int
    ) {
        (holder as DestinationItemViewHolder).bind(
            data[sectionPosition].destinations[subsectionPosition], query
        )
    }

    override fun onCreateSectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_destination_group,
            parent,
            false
        )

        return DestinationGroupViewHolder(view)
    }

    override fun onCreateSubsectionViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            R.layout.item_destination_item,
            parent,
            false
        )

        return DestinationItemViewHolder(view)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        super.onViewAttachedToWindow(holder)

        (holder as? DestinationItemViewHolder)?.also {
            // Lets the holder's click listener reach onDestinationClick; it is cleared again on
            // detach so a detached row no longer forwards clicks.
            it.adapter = this
        }
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        super.onViewDetachedFromWindow(holder)

        (holder as? DestinationItemViewHolder)?.also {
            it.adapter = null
        }
    }
}
