/*
 * Holds a video post as an immutable value. The overridden properties fill in the members that
 * PostData declares. The six extra properties carry the video's own content: a nullable preview
 * image and a required VideoData.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.media.VideoData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * As a data class, its equals, hashCode and copy cover all nineteen constructor properties.
 * commentsCount is stored apart from comments, and nothing here keeps the two in step.
 */
data class VideoPostData(
    override val id: Long,
    override val storyId: Long,
    override val storyName: String,
    override val published: Boolean,
    override val author: IUserData?,
    override val options: Options,
    override val created: Date,
    override val updated: Date,
    override val posted: Date,
    override val healine: String,
    override val reactions: Reactions,
    override val commentsCount: Int,
    override val comments: List<Comment>,

    val sourse: String,
    val text: String,
    val caption: String,
    val abstract: String,
    val preview: ImageData?,
    val video: VideoData
) : PostData()
