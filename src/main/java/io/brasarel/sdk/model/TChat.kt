/*
 * Holds a chat deserialized by Gson and derives read and write rights, a role, a display thumbnail
 * and a chat type from its raw string fields.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import io.kit.base.glide.textImage
import java.util.Date

data class TChat(
  @SerializedName("chatId") val id: Long,
  @SerializedName("name") val name: String,
  @SerializedName("type") val chatType: String,
  @SerializedName("accessType") val chatAccessType: String,
  @SerializedName("access") val access: String?,
  @SerializedName("created") val created: Date,
  @SerializedName("updated") val updated: Date,
  @SerializedName("thumbnails") val thumbnails: List<Thumb>,
) {
  /**
   * A null or unknown access value, including "banned", denies reading.
   */
  val canRead: Boolean
    get() = when (access) {
      "r" -> true
      "rw" -> true
      "admin" -> true
      else -> false
    }

  /**
   * Only "rw" and "admin" allow writing, so "r" can read but not write.
   */
  val canWrite: Boolean
    get() = when (access) {
      "admin" -> true
      "rw" -> true
      else -> false
    }

  val role: Role
    get() = when (access) {
      "banned" -> Role.Banned
      "admin" -> Role.Admin
      "rw" -> Role.Member
      "r" -> Role.Reader
      else -> Role.None
    }

  /**
   * Uses the first thumbnail's image; an empty list or a null image falls back to textImage built
   * from name.
   */
  val thumbnail: String?
    get() = thumbnails.firstOrNull()?.image ?: textImage(name)

  val type: Type
    get() = when {
      // Checks run in order, so a "p2p" chat is Direct whatever its access type, and any other
      // chat with an unmatched access type is Public.
      chatType == "p2p" -> Type.Direct
      chatAccessType == "private" -> Type.PrivateGroup
      chatAccessType == "publicWrite" -> Type.PublicGroup
      else -> Type.Public
    }

  data class Thumb(
    @SerializedName("initials") val initials: String,
    @SerializedName("image") val image: String?,
  )

  enum class Role {
    Admin, Member, Reader, Banned, None
  }

  enum class Type {
    Direct, PrivateGroup, PublicGroup, Public
  }
}
