/*
 * Keep per-post reaction counts in a Room table, with a converter between Reaction values and
 * their text names.
 */
package io.brasarel.sdk.data.db.tables

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey
import androidx.room.TypeConverter

@Entity(tableName = "reactions")
data class ReactionsTable(
    @PrimaryKey val postId: Long,
    @Embedded(prefix = "reactions_") val reactions: Reactions,
) {
    data class Reactions(
        val like: Int,
        val love: Int,
        val haha: Int,
        val wow: Int,
        val sad: Int,
        val angry: Int,
        val own: Reaction?,
    )

    enum class Reaction {
        Like, Love, Haha, Wow, Sad, Angry;

        /**
         * The two methods round-trip, so "Like" gives Like and Like gives "Like" again; matching
         * is case-sensitive, so "like" or any unknown text gives null.
         */
        class Converter {
            @TypeConverter
            fun from(str: String?): Reaction? {
                return when (str) {
                    "Like" -> Like
                    "Love" -> Love
                    "Haha" -> Haha
                    "Wow" -> Wow
                    "Sad" -> Sad
                    "Angry" -> Angry
                    else -> null
                }
            }

            @TypeConverter
            fun to(reaction: Reaction?): String? {
                return when (reaction) {
                    // A null reaction gives null text, and from maps null text back to null.
                    null -> null
                    Like -> "Like"
                    Love -> "Love"
                    Haha -> "Haha"
                    Wow -> "Wow"
                    Sad -> "Sad"
                    Angry -> "Angry"
                }
            }
        }
    }
}
