package io.brasarel.sdk.data.db.tables

/**
 * Holds only a message id; no other field is stored.
 */
data class DeletedMessages(
  val messageId: Long
)
