/*
 * Lets DiffUtil match chat rows across list updates: messages and info rows match by id within
 * their own kind, and equal contents are judged by equality.
 */
package io.brasarel.messaging.ui.adapter

import androidx.recyclerview.widget.DiffUtil
import io.brasarel.messaging.ui.models.Item

object MessageDiffer : DiffUtil.ItemCallback<Item>() {
    override fun areItemsTheSame(old: Item, new: Item): Boolean {
        return when {
            old is Item.Message && new is Item.Message -> {
                old.id == new.id
            }
            old is Item.Info && new is Item.Info -> {
                old.id == new.id
            }
            else -> {
                // A message and an info row never count as the same item, even with equal ids.
                false
            }
        }
    }

    override fun areContentsTheSame(old: Item, new: Item): Boolean {
        return when {
            old is Item.Message && new is Item.Message -> {
                old == new
            }
            old is Item.Info && new is Item.Info -> {
                old == new
            }
            else -> {
                false
            }
        }
    }
}
