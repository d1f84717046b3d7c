package io.brasarel.sdk.data.db.tables

/**
 * Not a data class, so instances compare by identity, not by field values.
 */
class MemberEntity(
  val id: Long,
  val name: String,
  val email: String,
  val avatar: String?,
)
