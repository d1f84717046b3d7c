/*
 * Holds a channel as deserialized by Gson, with owner, organisation, pinned story and story
 * summaries, and derives edit permissions from its role field.
 */
package io.brasarel.sdk.model

import com.google.gson.annotations.SerializedName
import io.brasarel.sdk.data.types.Role
import java.util.Date

data class TChannel(
  @SerializedName("id") val id: Long,
  @SerializedName("name") val name: String,
  @SerializedName("subdomain") val subdomain: String,
  @SerializedName("url") val url: String,
  @SerializedName("role") val role: Role,
  @SerializedName("ownerId") val ownerId: Long,
  @SerializedName("ownerEmail") val ownerEmail: String,
  @SerializedName("ownerName") val ownerName: String,
  @SerializedName("organisationId") val organisationId: Long,
  @SerializedName("organisationName") val organisationName: String,
  @SerializedName("pinnedStoryId") val pinnedStoryId: Long?,
  @SerializedName("created") val created: Date,
  @SerializedName("stories") val stories: List<TStoryInfo>,
) {
  /**
   * EditorLimited may edit only when at least one listed story grants it access, so an empty story
   * list yields false.
   */
  fun canEdit(): Boolean = when (role) {
    Role.Owner, Role.Admin, Role.Editor, Role.Staff -> true
    Role.EditorLimited -> stories.any { it.allowAccessToEditorLimited }
    Role.Reader -> false
  }

  /**
   * Unlike canEdit, EditorLimited never opens the dashboard editor, even when some story allows
   * it.
   */
  fun canOpenDashboardEdit(): Boolean = when (role) {
    Role.Owner, Role.Admin, Role.Editor, Role.Staff -> true
    Role.EditorLimited -> false
    Role.Reader -> false
  }

  /**
   * Story summary whose allowAccessToEditorLimited flag drives canEdit.
   */
  data class TStoryInfo(
    @SerializedName("id") val id: Long,
    @SerializedName("title") val title: String,
    @SerializedName("status") val status: PublishStatus,
    @SerializedName("allowAccessToEditorLimited") val allowAccessToEditorLimited: Boolean,
  )
}
