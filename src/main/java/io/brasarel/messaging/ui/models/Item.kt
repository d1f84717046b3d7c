/*
 * Models chat entries as a closed set of row kinds, each of which exposes a date.
 */
package io.brasarel.messaging.ui.models

import java.util.Date

sealed class Item {

  abstract val date: Date

  class Debug(
    val value: Any
  ) : Item() {

    /**
     * Stamped with the time the instance is constructed.
     */
    override val date = Date()
  }

  data class Info(

    val id: Long,

    val text: CharSequence,

    override val date: Date
  ) : Item()

  data class Message(
    val id: Long,
    val self: Boolean,
    val isSeen: Boolean,
    val createdAt: Date,
    val createdBy: MessageAuthor,

    val reactions: MessageReactions,
    val message: String?,

    val content: MessageContent
  ) : Item() {

    /**
     * Mirrors createdAt, so date and createdAt always match.
     */
    override val date = createdAt
  }
}
