/*
 * Holds one audio post as an immutable value: it overrides the thirteen fields shared through
 * PostData and adds the text, preview image and required audio media.
 */
package io.brasarel.sdk.v2.data.entities.posts

import io.brasarel.sdk.v2.data.entities.media.AudioData
import io.brasarel.sdk.v2.data.entities.media.ImageData
import io.brasarel.sdk.v2.data.entities.user.IUserData
import java.util.Date

/**
 * Data-class equality and copy cover every constructor field, comments list included; author and
 * preview may be null, and commentsCount is not derived from comments.size.
 */
data class AudioPostData(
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
    val preview: ImageData?,
    val audio: AudioData,

    ) : PostData() {

}
