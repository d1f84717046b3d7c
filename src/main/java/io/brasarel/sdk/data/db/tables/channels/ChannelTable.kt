/*
 * Room entity describing a channel row: owner, organisation and image are flattened into prefixed
 * columns, while role and the story list are saved as strings through nested TypeConverter
 * classes. Role converts through its raw text, and stories convert through JSON using the shared
 * dbJsonMapper. Room maps these columns only when the converters are registered with the database.
 */
package io.brasarel.sdk.data.db.tables.channels

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter
import com.fasterxml.jackson.annotation.JsonProperty
import io.brasarel.sdk.data.db.dbJsonMapper
import io.brasarel.sdk.data.db.serialiseList
import java.util.Date

@Entity(tableName = "channels")
data class ChannelTable(

  @PrimaryKey val id: Long,

  val name: String,

  val role: Role,

  val created: Date,

  val subdomain: String?,

  val url: String?,

  @ColumnInfo(name = "pinned") val pinnedStoryId: Long?,

  @Embedded(prefix = "owner_") val owner: Owner,

  @Embedded(prefix = "org_") val orgorganisation: Orgorganisation,

  val stories: List<Story>,

  @Embedded(prefix = "image_") val image: Image?,

  val order: Int

) {

  enum class Role(val raw: String) {
    Admin("admin"),
    Editor("editor"),

    EditorLimited("editor-limited"),

    StaffAccess("staff-access"),

    Reader("reader"),
    Unknown("");

    class Converter {

      /**
       * Any text that matches no raw value, such as "owner", falls back to Unknown instead of
       * throwing.
       */
      @TypeConverter fun fromDB(value: String): Role = Role.values().find { it.raw == value } ?: Unknown

      @TypeConverter fun toDB(value: Role): String = value.raw

    }

  }

  data class Owner(

    val id: Long,

    val name: String,

    val email: String

  )

  data class Orgorganisation(

    val id: Long,

    val name: String

  )

  data class Story(

    @JsonProperty("id")
    val id: Long,

    @JsonProperty("title")
    val title: String,

    @JsonProperty("published")
    val published: Boolean,

    @JsonProperty("allowAccessToEditorLimited")
    val allowAccessToEditorLimited: Boolean,

    @JsonProperty("allowAccessToReader")
    val allowAccessToReader: Boolean

  ) {

    class Converter {

      /**
       * Builds a List<Story> collection type so Jackson maps each JSON element to Story by its
       * JsonProperty names rather than to generic maps.
       */
      @TypeConverter fun fromDB(value: String): List<Story> {
        val mapper = dbJsonMapper
        return mapper.readValue(
          value,
          mapper.typeFactory.constructCollectionType(List::class.java, Story::class.java)
        )
      }

      @TypeConverter fun toDB(value: List<Story>): String = dbJsonMapper.serialiseList(value)

    }

  }

  /**
   * Embedded with the image_ prefix, so when every image_ column is null the image loads as null.
   * Only rightholder may be absent inside a present image.
   */
  data class Image(

    val rightholder: String? = null,

    val width: Int,

    val height: Int,

    val url: String,

    val thumb: String

  )

}
