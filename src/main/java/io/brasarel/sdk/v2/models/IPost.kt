/*
 * Fields shared by posts: ids, post type, created, updated and posted dates, and optional
 * reactions and author.
 */
package io.brasarel.sdk.v2.models

import io.brasarel.sdk.v2.models.posts.IPostAuthor
import io.brasarel.sdk.v2.models.posts.ReactionsResponse
import io.brasarel.sdk.v2.types.PostType

import java.util.Date

interface IPost {
    val id: Long
    val storyId: Long
    val userId: Long
    val channelId: Long
    val type: PostType
    val created: Date
    val updated: Date
    val posted: Date
    /**
     * Nullable here, so an implementing class may narrow it to non-null.
     */
    val reactions: ReactionsResponse?
    val author: IPostAuthor?
}
