/*
 * Common read-only fields of a post: ids, story, publishing flag, timestamps, reactions, author
 * and comment settings.
 */
package io.brasarel.sdk.v2.domain.entities.content

import io.brasarel.sdk.v2.domain.entities.ReactionsEntity
import io.brasarel.sdk.v2.domain.entities.UserEntity
import java.util.Date

interface IPostEntity {
    val id: Long
    val storyId: Long
    /**
     * Implementers may narrow these nullable types to non-null.
     */
    val storyName: String?
    val published: Boolean
    val created: Date?
    val updated: Date?
    val posted: Date?
    val showAuthor: Boolean
    val reactions: ReactionsEntity?
    val author: UserEntity?
    val commentsCount: Int
    val commentsEnabled: Boolean
}
