/*
 * Lets the list treat two Users as the same row by id, and as unchanged when fully equal.
 */
package io.brasarel.app.v2.presentation.ui.users.adapter

import com.evtaza.cycler.Cycler

import io.brasarel.app.v2.entities.User

fun diffCallback() = object : Cycler.ItemComparator<User> {
    override fun isItemSame(old: User, new: User) = old.id == new.id
    override fun isItemContentSame(old: User, new: User) = old == new
}
