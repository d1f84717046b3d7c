/*
 * Holds one text post: the properties it overrides from PostData plus three strings of its own.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * No parameter has a default, so callers pass all sixteen; equality, hashCode and copy cover every
 * one of them.
 */
data class TextPostData(
    override val id: Long,
    override val storyId: Long,
    override val storyName: String,
    override val published: Boolean,
    override val author: IUserData?,
    override val options: PostData.Options,
    override val created: Date,
    override val updated: Date,
    override val posted: Date,
    override val healine: String,
    override val reactions: PostData.Reactions,
    override val commentsCount: Int,
    override val comments: List<PostData.Comment>,
    val sourse: String,
    val text: String,
    val abstract: String
) : PostData()
