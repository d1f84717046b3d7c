/*
 * Lays out a list as sections, each followed by its subsections, on top of a single RecyclerView
 * position space. Subclasses supply counts, view types, holders and binding per section or
 * subsection. getItemViewType tags each type with a flag bit, and onCreateViewHolder strips that
 * bit to pick the section or subsection factory.
 */
package io.brasarel.app.ui.common.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SectionsAdapter<VH : RecyclerView.ViewHolder> : RecyclerView.Adapter<VH>() {

    companion object {
        /**
         * Flag bits ORed into view types, so subclass view types must leave bits 16 and 17 clear
         * or the two kinds get mixed up.
         */
        const val SECTION = 1 shl 16
        const val SUBSECTION = 1 shl 17
    }

    abstract fun getSectionCount(): Int
    abstract fun getSubsectionCount(section: Int): Int

    abstract fun getSectionViewType(section: Int): Int
    abstract fun getSubsectionViewType(section: Int, subsection: Int): Int

    abstract fun onCreateSectionViewHolder(parent: ViewGroup, type: Int): VH
    abstract fun onCreateSubsectionViewHolder(parent: ViewGroup, type: Int): VH

    abstract fun onBindSectionViewHolder(holder: VH, section: Int)
    abstract fun onBindSubsectionViewHolder(holder: VH, section: Int, subsection: Int)

    override fun getItemCount(): Int {
        val sectionCount = getSectionCount()
        // For example, two sections with 2 and 1 subsections give 2 + 3 = 5 items.
        return sectionCount + (0 until sectionCount).sumBy { getSubsectionCount(it) }
    }

    /**
     * Walks the sections, counting one row per header plus its subsections, until position falls
     * in a block. With subsection counts [2, 1], position 2 binds subsection 1 of section 0 and
     * position 3 binds the header of section 1.
     */
    override fun onBindViewHolder(holder: VH, position: Int) {
        var count = 0
        for (section in 0..getSectionCount()) {
            if (position == count) {
                return onBindSectionViewHolder(holder, section)
            } else {
                count++
            }

            val subsectionCount = getSubsectionCount(section)

            if (position in count until count + subsectionCount) {
                // diff is the subsection index within this section, counted from the row after the
                // header.
                val diff = position - count
                return onBindSubsectionViewHolder(holder, section, diff)
            } else {
                count += subsectionCount
            }
        }
        // Reached only when position lies past every counted row.
        throw NotImplementedError()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        if (viewType and SECTION != 0) {
            // xor clears the flag bit that getItemViewType added, so the factory gets the
            // subclass's own type back.
            val newType = viewType xor SECTION
            return onCreateSectionViewHolder(parent, newType)
        }
        if (viewType and SUBSECTION != 0) {
            val newType = viewType xor SUBSECTION
            return onCreateSubsectionViewHolder(parent, newType)
        }
        throw NotImplementedError()
    }

    /**
     * Uses the same walk as onBindViewHolder, so a position always maps to the same section or
     * subsection in both methods.
     */
    override fun getItemViewType(position: Int): Int {
        var count = 0
        for (section in 0..getSectionCount()) {
            if (position == count) {
                return SECTION or getSectionViewType(section)
            } else {
                count++
            }
            val subsectionCount = getSubsectionCount(section)
            if (position in count until count + subsectionCount) {
                val diff = position - count
                return SUBSECTION or getSubsectionViewType(section, diff)
            } else {
                count += subsectionCount
            }
        }
        throw NotImplementedError()
    }
}
