/*
 * Room entity storing a member's id, name, email and nullable avatar, keyed by id.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "members")
class MemberEntity(
  @PrimaryKey val id: Long,
  val name: String,
  val email: String,
  val avatar: String?,
)
