/*
 * Holds one gallery post as an immutable value: it overrides the same thirteen PostData fields and
 * adds text fields plus an ordered list of gallery pages.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.GalleryPageData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * Equality and copy include the whole gallery list. Nothing here requires the list to be
 * non-empty, and commentsCount can differ from comments.size.
 */
data class GalleryPostData(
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
    val caption: String,
    val abstract: String,
    val gallery: List<GalleryPageData>,

    ) : PostData() {

}
