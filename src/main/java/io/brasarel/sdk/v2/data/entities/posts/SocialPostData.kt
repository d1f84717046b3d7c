/*
 * Holds one social post: the properties it overrides from PostData plus a quoted item's link,
 * person, source, text, images and creation time.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * As a data class, equality, hashCode and copy cover all twenty constructor properties;
 * quoteCreated falls back to Date(0), the epoch, when omitted, and either quote image may be null.
 */
data class SocialPostData(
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
    val quoteUrl: String,
    val quotePersonName: String,
    val quotePersonHandle: String,
    val quotePersonImage: ImageData?,
    val quoteSource: String,
    val quoteText: String,
    val quoteImage: ImageData?,
    val quoteCreated: Date = Date(0)
) : PostData()
