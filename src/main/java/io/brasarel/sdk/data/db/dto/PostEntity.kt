package io.brasarel.sdk.data.db.dto

import androidx.room.Embedded
import androidx.room.Relation
import io.brasarel.sdk.data.db.tables.PostTable
import io.brasarel.sdk.data.db.tables.ReactionsTable
import io.brasarel.sdk.data.db.tables.translations.TranslationEntity

/**
 * Room loads the post row and then runs one query per relation keyed on the post id, so a post
 * with no reactions row cannot fill the non-null reactions field, while translation may be null.
 */
data class PostEntity(
    @Embedded
    val post: PostTable,
    @Relation(
        parentColumn = "id",
        entityColumn = "postId"
    )
    var reactions: ReactionsTable,
    @Relation(
        parentColumn = "id",
        entityColumn = "id"
    )
    var translation: TranslationEntity?
)
