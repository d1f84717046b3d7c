/*
 * Holds one comment as immutable values: ids linking it to other records, its nesting level and
 * reply count, text, author, timestamps and a nested record of reaction counts. Both data classes
 * compare, hash and copy by every constructor field.
 */
package io.brasarel.sdk.v2.domain.entities

import java.util.Date

data class CommentEntity(val id: Long,
                                val parentId: Long?,
                                val storyId: Long,
                                val itemId: Long,
                                val hidden: Boolean,
                                val level: Int,
                                val repliesCount: Int,
                                val content: String,
                                val reaction: ReactionsEntity,
                                val author: UserEntity,
                                val createdAt: Date,
                                val updatedAt: Date?) {


    /**
     * Six integer counts plus a nullable own string; nothing here checks that counts are
     * non-negative.
     */
    data class ReactionsEntity (val like: Int,
                                val love: Int,
                                val haha: Int,
                                val wow:  Int,
                                val sad:  Int,
                                val angry: Int,
                                val own: String?)
}
