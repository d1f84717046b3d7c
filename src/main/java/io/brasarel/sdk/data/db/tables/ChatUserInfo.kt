package io.brasarel.sdk.data.db.tables

/**
 * Every instance defaults to the same id, so rows built without an explicit id share one key.
 */
data class ChatUserInfo(
  val id: Long = 42,
  val userId: Long,
  val userName: String,
  val userAvatar: String?
)
