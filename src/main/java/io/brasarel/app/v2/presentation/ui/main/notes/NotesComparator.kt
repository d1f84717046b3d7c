/*
 * Treats two notes as the same row when their ids match, and as unchanged only when the notes are
 * equal.
 */
package io.brasarel.app.v2.presentation.ui.main.notes

import com.evtaza.cycler.Cycler
import io.brasarel.app.v2.entities.Note

fun notesComparator(): Cycler.ItemComparator<Note> = object : Cycler.ItemComparator<Note> {
    override fun isItemSame(old: Note, new: Note): Boolean = old.id == new.id
    override fun isItemContentSame(old: Note, new: Note): Boolean = old == new
}
